/*
 * Collects the user's height, weight, age and sex on a form, checks the three numbers as they are
 * typed, and saves them through SportRepository. onCreate adds a filter to the weight field,
 * disables the Complete button, wires the click and text listeners, then reads the launch extra.
 * In edit mode the stored profile is loaded into the fields. Every text change runs checkBtEnable,
 * which turns Complete on only when all three fields are filled and in range. Complete calls
 * updatePersonInfo, which caches and uploads the profile, then finishes, first opening
 * SportsActivity when not editing.
 */
package com.dormerio.edifierconnect.sports.view.sport_person_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.sports.bean.PersonInfoBean
import com.dormerio.edifierconnect.sports.repository.SportRepository
import com.dormerio.edifierconnect.sports.view.SportsActivity
import com.dormerio.edifierconnect.sports.view.UiUtils
import com.dormerio.edifierconnect.utile.BaseData
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportPersonInfoActivity : NewBaseActivity() {
    val TAG = SportPersonInfoActivity::class.java.name
    /**
     * Set once from EXTRA_IS_EDIT by intentExtras. It picks the title, whether stored data is
     * loaded, and whether a successful save opens SportsActivity.
     */
    var isEdit = false

    override fun getContentViewResId(): Int {
        return R.layout.activity_sport_person_info
    }

    /**
     * No-op, so connection changes leave this form untouched.
     */
    override fun bleStatus(status: BleConnectStatus?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.GONE
        findViewById<EditText>(R.id.etWeight).filters = arrayOf<InputFilter>(MoneyInputFilter())
        // Starts disabled because a new form is empty. checkBtEnable turns it back on once the
        // fields are valid.
        setCompleteEnable(false)
        initListener()
        addKeyBoardView()
        // Male is preselected, so a new form always has one sex icon selected.
        findViewById<ImageView>(R.id.ivMan).setSelected(true)
        // The age unit label is hidden only when the default locale's language is English.
        findViewById<TextView>(R.id.tvAgeUnit).visibility =
            if (Locale.getDefault().language == Locale.ENGLISH.language) View.GONE else View.VISIBLE
        intentExtras()
    }

    private fun initListener() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The two icon handlers always leave exactly one of ivMan and ivWoman selected.
        // updatePersonInfo reads that selection as the gender.
        findViewById<ImageView>(R.id.ivMan).setOnClickListener {
            findViewById<ImageView>(R.id.ivMan).setSelected(true)
            findViewById<ImageView>(R.id.ivWoman).setSelected(false)
        }
        // The text labels forward to their icons with performClick, so the selection logic lives
        // only in the icon handlers.
        findViewById<TextView>(R.id.tvMan).setOnClickListener {
            findViewById<ImageView>(R.id.ivMan).performClick()
        }
        findViewById<ImageView>(R.id.ivWoman).setOnClickListener {
            findViewById<ImageView>(R.id.ivMan).setSelected(false)
            findViewById<ImageView>(R.id.ivWoman).setSelected(true)
        }
        findViewById<TextView>(R.id.tvWoman).setOnClickListener {
            findViewById<ImageView>(R.id.ivWoman).performClick()
        }

        findViewById<TextView>(R.id.tvComplete).setOnClickListener {
            // Anything thrown while saving, such as a parse failure, is printed and logged, and
            // the screen stays open.
            try {
                updatePersonInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("bugly-${this::class.java.simpleName}", "updatePersonInfo: $e")
            }
        }

        // Tapping a row focuses its field, puts the cursor after the existing text and opens the
        // keyboard.
        findViewById<View>(R.id.viewHeight).setOnClickListener {
            findViewById<EditText>(R.id.etHeight).requestFocus()
            findViewById<EditText>(R.id.etHeight).setSelection(findViewById<EditText>(R.id.etHeight).text.toString().length)
            showSoftKeyboard(findViewById<EditText>(R.id.etHeight))
        }
        findViewById<View>(R.id.viewWeight).setOnClickListener {
            findViewById<EditText>(R.id.etWeight).requestFocus()
            findViewById<EditText>(R.id.etWeight).setSelection(findViewById<EditText>(R.id.etWeight).text.toString().length)
            showSoftKeyboard(findViewById<EditText>(R.id.etWeight))
        }
        findViewById<View>(R.id.viewAge).setOnClickListener {
            findViewById<EditText>(R.id.etAge).requestFocus()
            findViewById<EditText>(R.id.etAge).setSelection(findViewById<EditText>(R.id.etAge).text.toString().length)
            showSoftKeyboard(findViewById<View>(R.id.viewAge))
        }
    }

    private fun addKeyBoardView() {
        // All three watchers re-run validation after every edit, including the setText calls made
        // when edit-mode data is filled in.
        findViewById<EditText>(R.id.etHeight).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkBtEnable()
            }
        })

        findViewById<EditText>(R.id.etWeight).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkBtEnable()
            }
        })

        findViewById<EditText>(R.id.etAge).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkBtEnable()
            }
        })
    }

    private fun intentExtras() {
        isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
        if (isEdit) {
            findViewById<AppCompatTextView>(R.id.tvTitle).setText(R.string.sport_person_info_title_in_edit)
            // On success the upload flag is set and the fetched values are copied into a new
            // cached PersonInfoBean with id 0. The fill step below runs whether or not the fetch
            // succeeded, so a failed fetch still shows any earlier cached profile.
            SportRepository.getPersonInfo(lifecycleScope) { isSuccess, personInfoBean, info ->
                isSuccess.takeIf { it }?.apply {
                    BaseData.isUploadSport = true
                    personInfoBean?.run {
                        BaseData.defaultPersonInfo = PersonInfoBean(0, age, height, sex, weight)
                    }
                }
                // A height of 0 is treated as no stored profile, and the form is left empty.
                BaseData.defaultPersonInfo?.takeIf { it.height != 0 }?.apply {
                    // The view writes go through the main dispatcher, so they run on the UI thread
                    // whichever thread delivers the callback.
                    lifecycleScope.launch(Dispatchers.Main) {
                        findViewById<EditText>(R.id.etHeight).setText("${height}")
                        // Weight is stored in thousandths, so 70000 is shown as "70.0".
                        findViewById<EditText>(R.id.etWeight).setText("${weight / 1000.0}")
                        findViewById<EditText>(R.id.etAge).setText("${age}")
                        findViewById<ImageView>(R.id.ivMan).setSelected(sex == 1)
                        findViewById<ImageView>(R.id.ivWoman).setSelected(sex == 2)
                    }
                }
            }
        }
    }

    private fun checkBtEnable() {
        val height = findViewById<EditText>(R.id.etHeight).text
        val weight = findViewById<EditText>(R.id.etWeight).text
        val age = findViewById<EditText>(R.id.etAge).text
        // The first pass only checks for blank fields and returns early. Empty text therefore
        // never reaches toInt or parseDouble below.
        var enable = height.isNullOrEmpty().not() && weight.isNullOrEmpty().not() && age.isNullOrEmpty().not()
        setCompleteEnable(enable)
        if(enable.not()){
            return
        }
        enable = true
        val height1 = findViewById<EditText>(R.id.etHeight).text.toString()
        val weight1 = findViewById<EditText>(R.id.etWeight).text.toString()
        val age1 = findViewById<EditText>(R.id.etAge).text.toString()
        // Only the first out-of-range field is flagged
        if ((height1.toInt() > 300) || height1.toInt() <= 0) {
            findViewById<EditText>(R.id.etHeight).error = getString(R.string.sport_error_data_anomaly)
            enable = false
        } else if (java.lang.Double.parseDouble(weight1) > 500 || java.lang.Double.parseDouble(
                weight1
            ) <= 0
        ) {
            findViewById<EditText>(R.id.etWeight).error = getString(R.string.sport_error_data_anomaly)
            enable = false
        } else if (age1.toInt() > 150 || age1.toInt() <= 0) {
            findViewById<EditText>(R.id.etAge).error = getString(R.string.sport_error_data_anomaly)
            enable = false
        }
        // Overrides the enable from the first pass when a range check failed.
        setCompleteEnable(enable)
    }

    private fun updatePersonInfo() {
        // The keyboard is closed before the field values are read.
        hideSoftKeyboard()
        val height = findViewById<EditText>(R.id.etHeight).text.toString()
        val weight = findViewById<EditText>(R.id.etWeight).text.toString()
        val age = findViewById<EditText>(R.id.etAge).text.toString()
        // Any state other than ivMan selected is saved as 2.
        val gender = if (findViewById<ImageView>(R.id.ivMan).isSelected()) 1 else 2
        Log.i(TAG, "height=" + height + ",weight=" + weight + ",age=" + age + ",gender=" + gender)
        // The displayed weight is scaled by 1000 and rounded, so "65.5" becomes 65500, matching
        // how intentExtras divides it back.
        val personInfoBean = PersonInfoBean(0,age.toInt(), height.toInt(), gender, Math.round(java.lang.Double.parseDouble(weight) * 1000).toInt())
        // The cache is updated before the upload finishes, so it holds the new values even if the
        // upload fails.
        BaseData.defaultPersonInfo = personInfoBean
        // On success the upload flag is set. A new user is sent on to SportsActivity, and the form
        // finishes in both modes. On failure the repository message is toasted and the form stays
        // open for another try.
        SportRepository.addPersonInfo(lifecycleScope,personInfoBean) { isSuccess, msg ->
            if (isSuccess) {
                BaseData.isUploadSport = true
                if (isEdit.not()) {
                    startActivity(Intent(getContext(), SportsActivity::class.java))
                }
                finish()
            } else {
                UiUtils.toast(this,msg)
            }
        }
    }

    /**
     * The disabled state is shown by dimming the button to 30% opacity.
     */
    private fun setCompleteEnable(isEnable: Boolean) {
        findViewById<TextView>(R.id.tvComplete).isEnabled = isEnable
        if (isEnable) {
            findViewById<TextView>(R.id.tvComplete).alpha = 1.0f
        } else {
            findViewById<TextView>(R.id.tvComplete).alpha = 0.3f
        }
    }


    companion object {
        /**
         * Key shared by startWithEdit, which writes it, and intentExtras, which reads it.
         */
        private const val EXTRA_IS_EDIT = "isEdit"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SportPersonInfoActivity::class.java)
            context.startActivity(intent)
        }


        @JvmStatic
        fun startWithEdit(context: Context,  isEdit: Boolean) {
            val intent = Intent(context, SportPersonInfoActivity::class.java)
            intent.putExtra(EXTRA_IS_EDIT, isEdit)
            context.startActivity(intent)
        }
    }
}
