/*
 * Renames the connected device. The allowed UTF-8 byte length comes from DeviceFunction's result
 * for function 3. The current name comes from the "device_name" intent extra or, failing that,
 * from a device query whose type-201 reply fills the field. The save button checks connection
 * state, emptiness and whether the name changed, then modifyName checks the byte length, shows a
 * waiting popup and sends the rename. The type-202 reply closes the popup and, on success, caches
 * the new name and offers to return it as the activity result.
 */
package com.dormerio.edifierconnect.common

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class CommonEditNameActivity : NewBaseActivity() {
    private val TAG = "EditNameActivity"

    /**
     * preName holds the name last loaded from the intent or the device. Saving a name equal to it
     * sends nothing.
     */
    private var preName = ""
    private var willName = ""
    /**
     * maxModifyNameSize is the upper limit on the name's UTF-8 byte count. It stays 0 when
     * function 3 reports 0 or any value not listed in initViewOnCreate.
     */
    private var maxModifyNameSize = 0

    override fun getContentViewResId(): Int {
        return when (skinValue) {
            // skinValues 6 and 11 share one layout.
            6, 11 -> R.layout.activity_edit_name_nbp2
            10 -> R.layout.activity_edit_name_nx
            9 -> R.layout.activity_edit_name_minions_v2
            else->R.layout.activity_edit_name
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {

        // A first byte of 1 means the rename succeeded. The waiting popup is dismissed either way.
        if (commandType == 202) {
            val isModifySuccess = data[0] == 1.toByte()
            disMissWaitingPOP()
            if (isModifySuccess) {
                // The saved name is read again from the field and cleaned the same way as in the
                // save handler.
                val deviceName = findViewById<EditText>(R.id.btName).text.toString().trim().replace("\n".toRegex(), "")
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, deviceName)
                Log.v(TAG, "receiveDataFromService etName:$deviceName")
                // Both callbacks set RESULT_OK with the new name under "device_name"; only the
                // first also finishes the activity.
                showSelectablePromptDialog(getString(R.string.warm_tips),
                    getString(R.string.edit_name_tip), "", getString(R.string.sure),false,
                    { setResult(RESULT_OK, Intent().putExtra("device_name", deviceName))
                        finish() },
                    { setResult(RESULT_OK, Intent().putExtra("device_name", deviceName)) })
            }
        } else if (commandType == 201) {
            try {
                // The whole reply array is decoded as UTF-8 and becomes both preName and the field
                // text.
                val name_get = String(data, Charset.forName("UTF-8"))
                Log.d(TAG, "name_get:$name_get"+" ,namebytes_str:"
                        +MyUtils.Bytes2HexString(data))
                preName = name_get
                findViewById<EditText>(R.id.btName).setText(name_get)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar?.let {
            titleBar.setTitleText(R.string.title_device_name)
        }
        titleBar.setRightText(R.string.save_)
        // Function 3 results map to byte limits: 0 gives 0 and disables the field, 1 gives 24, 2
        // gives 30, 3 gives 29 and 4 gives 35. Any other result leaves the limit at 0 with the
        // field enabled, so every changed name then fails the length check.
        if (DeviceFunction.sharedInstance().isHaveFunction(
                3
            ) == 0
        ) {
            maxModifyNameSize = 0
            findViewById<EditText>(R.id.btName).clearFocus()
            findViewById<EditText>(R.id.btName).isEnabled = false

        } else if (DeviceFunction.sharedInstance().isHaveFunction(
                3
            ) == 1) {
            maxModifyNameSize = 24
        } else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 2) {
            maxModifyNameSize = 30

        } else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 3){
            maxModifyNameSize = 29

        }else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 4){
            maxModifyNameSize = 35

        }

        Log.v("dzq","maxModifyNameSize："+maxModifyNameSize)

        var deviceName: String? = intent.getStringExtra("device_name")
        // A missing or empty extra triggers a name query. The type-201 reply then fills preName
        // and the field.
        if (TextUtils.isEmpty(deviceName)){
            sendData2Serivce(commandData.queryBleName())
        }else{
            preName=deviceName ?: ""
            findViewById<EditText>(R.id.btName).setText(deviceName)
        }

        titleBar.rightText.setOnClickListener{
            // A twsOnline value other than 3 blocks saving only when the product bean exists and
            // isIsTWS is true. Without a product bean the save goes ahead.
            if (DormerioApplication.twsOnline!= 3){
                DormerioApplication.getProductBean()?.let {
                    if (it.isIsTWS){
                        Toast.makeText(context,resources.getString(R.string.tws_tips),Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
            }
            // The text is trimmed and its newlines removed, so " Buds\n" becomes "Buds".
            willName=findViewById<EditText>(R.id.btName).text.toString().trim().replace("\n".toRegex(),"")
            if (MyUtils.isStrEmpty(willName)) {
                Toast.makeText(context,resources.getString(R.string.device_name_empty),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Log.v("dzq","preName:$preName , willName:$willName")
            // For an unchanged name the keyboard closes and no command is sent.
            if (preName == willName) {
                findViewById<EditText>(R.id.btName).clearFocus()
                hideInput()
                return@setOnClickListener
            }
            hideInput()

            //提交名字
            modifyName()
        }

        findViewById<EditText>(R.id.btName).onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Gaining focus moves the cursor to the end of the text.
                    findViewById<EditText>(R.id.btName).setSelection(findViewById<EditText>(R.id.btName).text.length)
                }
            }
        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener {
            // The clear button empties the field only; nothing is sent.
            findViewById<EditText>(R.id.btName).setText("")
        }

        if (skinValue == SkinType.MINIONS_V2){
            titleBar.rightText.setTextColor(resources.getColor(R.color.white))
        }

    }

    /**
     * Returns false when the name is empty or over the byte limit, and true once the rename
     * command has been sent.
     */
    private fun modifyName(): Boolean {
        // Counts UTF-8 bytes of the trimmed text without newlines, as it will be sent. A
        // 12-character Chinese name is 36 bytes, which is over a 35 limit.
        val realLen = findViewById<EditText>(R.id.btName).getText().toString().trim().replace("\n".toRegex(), "").toByteArray().size
        Log.d(TAG, "modifyName: 长度=$realLen")
        var modifyNameString = findViewById<EditText>(R.id.btName).text.toString().trim().replace("\n".toRegex(), "")
        if (TextUtils.isEmpty(modifyNameString)) {
            Z.showShorttimeToast(this, R.string.device_name_empty)
            return false
        }

        // The command is built before the length check, so a rejected name is only logged, never
        // sent.
        val queryBleName = commandData.modifyA2DPName(modifyNameString)
        Log.d(TAG,
            "发送蓝牙名的16进制-->" + MyUtils.Bytes2HexString(queryBleName) + ",指令长度:" + queryBleName.size)
        // The comparison is strict, so with a limit of 35 a name of exactly 35 bytes is accepted.
        if (realLen > maxModifyNameSize) {
            hideSoftKeyboard()
            Z.showShorttimeToast(this, resources.getString(R.string.name_error))
            return false
        }
        // The popup stays up until the type-202 reply dismisses it.
        showWaitingPOP()
        Log.d(TAG, "名字字节长度: " + (queryBleName.size - 5))
        sendData2Serivce(queryBleName)
        return true
    }

    /**
     * Connection status changes are ignored on this screen.
     */
    override fun bleStatus(status: BleConnectStatus?) {
    }
}
