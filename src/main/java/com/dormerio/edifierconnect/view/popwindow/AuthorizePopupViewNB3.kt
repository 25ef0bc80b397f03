/*
 * Shows a bottom popup asking the user to accept the service agreement and privacy policy. The
 * welcome text is lowercased, and both document titles are located inside it and made bold, black,
 * non-underlined clickable links. The accept and decline buttons each report an event, dismiss the
 * popup and then notify the listener. Every callback goes through a safe call, so without a
 * listener the links do nothing and the buttons only dismiss.
 */
package com.dormerio.edifierconnect.view.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import java.util.Locale

class AuthorizePopupViewNB3(context: Context) : CustomBottomPopupView(context) {

    private var mContext: Context = context
    private var contextStr: String
    override fun getImplLayoutId(): Int {
        return R.layout.popwindow_authorize_apply_nb3
    }

    init {
        mContext = context
        // Lowercased with the default locale so that the indexOf searches in onCreate, which
        // lowercase the titles the same way, match whatever casing the translations use.
        contextStr = context.getString(R.string.welcome_use_service_new).lowercase(Locale.getDefault())
    }

    override fun onCreate() {
        super.onCreate()
        val spannableString = SpannableStringBuilder(contextStr)
        val clickableSpanService: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // false marks the service agreement, and the privacy-policy span passes true.
                onItemClickListener?.onItemContentClick(false)
            }

            // super sets the theme link colour and an underline, so both are overridden after it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#000000")
                ds.isUnderlineText = false
            }
        }
        val clickableSpanPrivacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onItemClickListener?.onItemContentClick(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#000000")
                ds.isUnderlineText = false
            }
        }
        val servicesAgreement = context.getString(R.string.services_agreement_new).lowercase(Locale.getDefault())
        // indexOf finds only the first occurrence. For example, in "read the terms" the title
        // "terms" starts at 9, so the span covers 9 up to the exclusive end 14.
        val startIndexService = contextStr.indexOf(servicesAgreement, 0)
        val privacyPolicy = context.getString(R.string.privacy_policy_new).lowercase(Locale.getDefault())
        val startIndexPrivacyPolicy = contextStr.indexOf(privacyPolicy, 0)
        spannableString.setSpan(
            clickableSpanService,
            startIndexService,
            startIndexService + servicesAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A separate StyleSpan instance is needed per range, because setting an already attached
        // span object again only moves it.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexService,
            startIndexService + servicesAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpanPrivacyPolicy,
            startIndexPrivacyPolicy,
            startIndexPrivacyPolicy + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexPrivacyPolicy,
            startIndexPrivacyPolicy + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans' onClick;
        // without it the links only display.
        findViewById<TextView>(R.id.tvService).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvService).text = spannableString
        findViewById<TextView>(R.id.comfirm_tv).setOnClickListener {
            uploadBuryPointOfPageFunc(R.string.welcome_use_new, "底部同意按钮点击事件", "进入app")
            // dismiss runs before the listener callback, so the popup is already closing when the
            // listener acts.
            dismiss()
            onItemClickListener?.onItemPositiveClick()
        }
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            uploadBuryPointOfPageFunc(R.string.welcome_use_new, "底部不同意按钮点击事件", "退出app")
            dismiss()
            onItemClickListener?.onItemNegativeClick()
        }
    }


    /**
     * Callbacks read this field at click time, so setting it before or after onCreate both work,
     * and a later call replaces the earlier listener.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemNegativeClick()
        fun onItemPositiveClick()
        fun onItemContentClick(url: String)
        /**
         * Of the two onItemContentClick overloads, this popup calls only the Boolean one, with
         * true for the privacy policy.
         */
        fun onItemContentClick(isJumpPrivacy: Boolean)

    }
}
