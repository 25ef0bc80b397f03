/*
 * Edits a name and returns it to the calling screen through setResult. Nothing is sent to a device
 * here. The title depends on the "is_customized" and "is_speaker_add" extras, and the field is
 * prefilled from "customized_name". The save action validates the text, then returns the cleaned
 * name together with the customized flag.
 */
package com.dormerio.edifierconnect.common

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.MyUtils

class CommonRenameCustomizedActivity : NewBaseActivity() {
    private val TAG = "EditNameActivity"
    private var name = ""
    private var newName = ""
    private var preName = ""
    /**
     * The limit counts bytes of the default charset encoding, which is UTF-8 on Android, not
     * characters. A 10-character Chinese name is 30 bytes and is rejected; 28 ASCII letters pass.
     */
    private var maxModifyNameSize = 28
    /**
     * Skins 10 and 11 have their own layouts; all others share the default.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            10 -> R.layout.activity_edit_name_nx
            11 -> R.layout.activity_edit_name_nbp2
            else -> R.layout.activity_edit_name
        }
    }

    /**
     * Connection changes are ignored on this screen.
     */
    override fun bleStatus(status: BleConnectStatus) {

    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        val isCustomized = intent.getBooleanExtra("is_customized", false)
        val isSpeaker = intent.getBooleanExtra("is_speaker_add", false)

        titleBar?.apply {
            setTitleText(R.string.rename)
            setRightText(R.string.save_)
            Log.i(TAG, "initViewOnCreate: $isCustomized")
            // Final title: customized without speaker gives "new customized file"; speaker and
            // customized gives "new EQ file"; speaker alone gives "rename". Otherwise the rename
            // title set above stays.
            if (isCustomized && !isSpeaker) {
                setTitleText(R.string.new_customized_file)
            }
            if (isSpeaker) {
                if (isCustomized) {
                    setTitleText(R.string.new_eq_file)
                } else {
                    setTitleText(R.string.rename)
                }
            }
            // Uses a smaller title on small screens when the locale is not Chinese.
            if (!MyUtils.isZh() && DeviceInfoUtils.isSmallScreen(this@CommonRenameCustomizedActivity)) {
                setTitleTextSize(15F)
            }
        }
        val customizedName = intent.getStringExtra("customized_name")
        findViewById<EditText>(R.id.btName).setText(customizedName)
        titleBar.rightText.setOnClickListener {
            // When twsOnline is not 3 and the current product is TWS, saving is blocked with a
            // tip. A null product bean skips this check.
            if (DormerioApplication.twsOnline != 3) {
                DormerioApplication.getProductBean()?.let {
                    if (it.isIsTWS) {
                        Toast.makeText(getContext(),
                            resources.getString(R.string.tws_tips),
                            Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
            }
            // Trims the text, then removes newlines so pasted multi-line text becomes one line;
            // spaces inside the name are kept.
            newName = findViewById<EditText>(R.id.btName).text.toString().trim().replace("\n", "")
            // The empty check runs before the byte-length check, so an empty field always shows
            // the empty-name message.
            if (TextUtils.isEmpty(newName)) {
                Toast.makeText(getContext(),
                    resources.getString(R.string.device_name_empty),
                    Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (newName.toByteArray().size > maxModifyNameSize) {
                Toast.makeText(this, resources.getString(R.string.name_error), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            } else {
                val intent =
                    Intent().apply {
                        putExtra("customized_name", newName)
                        putExtra("is_customized", isCustomized)
                    }
                // Echoes the customized flag back with the name, so the caller can tell which case
                // it opened.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // The clear button only empties the field; nothing is returned.
        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener {
            findViewById<EditText>(R.id.btName).setText("")
        }
    }
}
