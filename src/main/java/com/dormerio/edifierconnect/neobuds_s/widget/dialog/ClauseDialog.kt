/*
 * Shows a bottom dialog that asks the user to agree to a services agreement and a privacy policy
 * before going on. The prompt is one text line assembled from four string resources, and each of
 * the two document titles in it is made bold, recoloured and tappable. Tapping a title opens
 * DormerioShopActivity, passing a web address and the title's string resource id as extras.
 * Callers register callbacks through the chainable setters, and onReady fills the layout and wires
 * the Done and Cancel buttons to those callbacks.
 */
package com.dormerio.edifierconnect.neobuds_s.widget.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.dormerio.edifierconnect.DormerioShopActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.widget.dialog.base.BaseBottomDialog
import com.dormerio.edifierconnect.utile.ConstantUtil

class ClauseDialog(context: Context) : BaseBottomDialog(context) {

    /**
     * Both callbacks stay null until their setters run; the button then only dismisses the dialog.
     */
    private var confirm: (() -> Unit)? = null
    private var cancel: (() -> Unit)? = null

    /**
     * Returns this so the setters chain, and a later call replaces the earlier callback.
     */
    fun setOnConfirmListener(confirm: () -> Unit): ClauseDialog {
        this.confirm = confirm
        return this
    }

    fun setOnCancelListener(cancel: () -> Unit): ClauseDialog {
        this.cancel = cancel
        return this
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_clause_nb3
    }

    override fun onReady() {
        // Stops a tap outside the dialog from closing it without a choice.
        setCanceledOnTouchOutside(false)
        val builder = SpannableStringBuilder()
        val readStr = context.getString(R.string.please_read_and_agree)
        builder.append(readStr)
        val serviceStr = context.getString(R.string.services_agreement)
        builder.append(serviceStr)

        // Span ranges come from the lengths of the appended strings, with the end excluded; with a
        // 10-character readStr and an 8-character serviceStr, the title covers 10 to 18.
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            readStr.length,
            readStr.length + serviceStr.length,
            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The title extra is an Int resource id, not text, so the receiving activity must
                // read it as an int.
                context.startActivity(Intent(context, DormerioShopActivity::class.java).apply {
                    putExtra(ConstantUtil.EXTRA_URL_WEB, "https://www.vendor.example/cn/instruction/ServiceAgreement.html")
                    putExtra(ConstantUtil.EXTRA_TITLE_WEB, R.string.services_agreement)
                })
            }
        }, readStr.length, readStr.length + serviceStr.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            readStr.length,
            readStr.length + serviceStr.length,
            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val andStr = context.getString(R.string.and)
        builder.append(andStr)
        val policyStr = context.getString(R.string.privacy_policy)
        builder.append(policyStr)
        // The policy range skips the "and" text, which keeps the default style; continuing the
        // example with a 3-character andStr and a 6-character policyStr, it spans 21 to 27.
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            readStr.length + serviceStr.length + andStr.length,
            readStr.length + serviceStr.length + andStr.length + policyStr.length,
            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, DormerioShopActivity::class.java).apply {
                    putExtra(ConstantUtil.EXTRA_URL_WEB, "https://www.vendor.example/cn/instruction/PrivacyPolicy.html")
                    putExtra(ConstantUtil.EXTRA_TITLE_WEB, R.string.privacy_policy)
                })
            }
        }, readStr.length + serviceStr.length + andStr.length, readStr.length + serviceStr.length + andStr.length + policyStr.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            readStr.length + serviceStr.length + andStr.length,
            readStr.length + serviceStr.length + andStr.length + policyStr.length,
            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvReadAgree).text = builder
        // Without LinkMovementMethod the ClickableSpan taps would not reach onClick.
        findViewById<TextView>(R.id.tvReadAgree).movementMethod = LinkMovementMethod.getInstance()


        // The dialog is dismissed before the callback runs, so the callback acts after the dialog
        // is closed.
        findViewById<TextView>(R.id.tvDone).setOnClickListener {
            dismiss()
            confirm?.invoke()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            cancel?.invoke()
        }
    }
}
