/*
 * Shows the settings screen for a connected speaker. It builds a grid of feature entries from
 * DeviceFunction flags and the product record, sends each tap to another screen or a confirmation
 * prompt, and lets the user rename the device. Requests go out through sendData2Serivce as byte
 * commands built by commandData. Replies come back in receiveDataFromService, keyed by command
 * type, and fill in the name, version and address labels. A rename runs from showEditNameDialog to
 * modifyName, which sends the command and shows a waiting popup; the type 202 reply closes it and
 * either keeps newName in name or puts the old label back.
 */
package com.dormerio.edifierconnect.s3000

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.AuthenticityQueryActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewProxyBaseActivity
import com.dormerio.edifierconnect.common.CommonProductDetailActivity
import com.dormerio.edifierconnect.dpp.DppSettingAdapter
import com.dormerio.edifierconnect.mode.DeviceFunBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.dialog.LoadDia
import com.dormerio.library.net.ProgressGifDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.internal.CancelAdapt
import java.io.Serializable
import java.nio.charset.Charset
import java.util.Random

class S3000SettingActivity : NewProxyBaseActivity(), CancelAdapt {

    private val TAG = "S3000SettingActivity"
    private var name = ""
    /**
     * Latest name confirmed in the edit dialog; it is copied into name only after a success reply
     * of type 202.
     */
    internal var newName = ""
    /**
     * Last name read from the device or last submitted from the dialog; the dialog sends nothing
     * when the new name equals it.
     */
    internal var preName = ""
    private lateinit var progressGifDialog: ProgressGifDialog
    private val funs = mutableListOf<DeviceFunBean>()
    private lateinit var settingAdapter: DppSettingAdapter
    /**
     * Largest number of name bytes the rename command may carry; set in initViewOnCreate and left
     * at 0 when no branch there matches.
     */
    private var maxModifyNameSize: Int = 0
    /**
     * Shown and hidden by showOrHideLoad, which flips it on each call.
     */
    private lateinit var loadDia: LoadDia

    override fun getContentViewResId(): Int = R.layout.activity_s3000_setting

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // The limit depends on what isHaveFunction(3) returns: 1 gives 24, 2 gives 30, 3 gives 29.
        // Any other result leaves 0, so modifyName then rejects every command longer than its
        // fixed 5 extra bytes.
        if (DeviceFunction.sharedInstance().isHaveFunction(3)==1){
            maxModifyNameSize = 24
        }else if (DeviceFunction.sharedInstance().isHaveFunction(3)==2){
            maxModifyNameSize = 30
        }else if (DeviceFunction.sharedInstance().isHaveFunction(3)==3){
            maxModifyNameSize = 29
        }
        // The product image is loaded only when the value is neither null nor empty.
        DeviceType.getProductImg()?.let {
            if(it!=""){
                GlideUtil.loadBoxImageOfEarphone(this@S3000SettingActivity,it,findViewById(R.id.deviceImg))
            }

        }
        loadDia = LoadDia(this, skinValue)
        titleBar?.setTitleText(R.string.setting)
        progressGifDialog = ProgressGifDialog(this)
        progressGifDialog.setCanceledOnTouchOutside(false)
        progressGifDialog.setCancelable(false)
        // The list must be filled before DppSettingAdapter is created on it, since nothing here
        // notifies the adapter of later additions.
        intitItem()
        findViewById<RecyclerView>(R.id.funRecyclerView).layoutManager =
                GridLayoutManager(this, 3)
        settingAdapter = DppSettingAdapter(this, funs)
        findViewById<RecyclerView>(R.id.funRecyclerView).adapter = settingAdapter
        settingAdapter.setOnItemClickListener {
            uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", it.funName)
            when (it.funName) {
                R.string.menu_manual -> {
                    // Nothing opens when there is no product record; otherwise the record is
                    // passed as a Serializable extra.
                    val bean = DormerioApplication.getProductBean()
                    bean?.let {
                        uploadBuryPointOfPage(R.string.setting, getActiveDiffTime(), "产品详情")
                        val intent = Intent(this, CommonProductDetailActivity::class.java)
                        intent.putExtra("product", bean as Serializable)
                        hideSoftKeyboard()
                        startActivity(intent)
                    }

                }
                R.string.restore_factory_ -> {
                    // Factory reset is sent only after the user confirms the prompt.
                    showPromptDialog(
                        resources.getString(R.string.restore_factory), getString(R.string.restore_factory_content_on)
                    ) { sendData2Serivce(commandData.recoverDevice()) }
                }
                R.string.check_the_authenticity -> {
                    // Shows the loading dialog, then after a random delay of 0 to 3999 ms calls
                    // the same toggle again to hide it and opens AuthenticityQueryActivity; this
                    // depends on nothing else toggling loadDia in between.
                    showOrHideLoad()
                    Handler().postDelayed(Runnable {
                        showOrHideLoad()
                        startActivity(Intent(this, AuthenticityQueryActivity::class.java))
                    }, Random().nextInt(4000).toLong())
                }
                R.string.input_source_settings -> {
                    uploadBuryPointOfPage(R.string.setting, getActiveDiffTime(), R.string.input_source_settings)
                    hideSoftKeyboard()
                    startActivity(Intent(this, InputSourceSettingsActivity::class.java))
                }
                R.string.menu_dis_ble -> {
                    showPromptDialog(
                        resources.getString(it.funName),
                        resources.getString(R.string.dig_dis_a2dp_content)
                    ) { sendData2Serivce(commandData.disconnectA2DP()) }
                }
            }
        }

        // Prefills the dialog with whatever the name label shows at the moment of the tap.
        findViewById<ImageView>(R.id.editName).setOnClickListener { showEditNameDialog(findViewById<TextView>(R.id.btName).text.toString()) }

        titleBar!!.setRightText(R.string.star_score)

        val deviceName = intent.getStringExtra("device_name")
        Z.Log(TAG,"initViewOnCreate_deviceName:$deviceName")
        // With no name passed in, the device is asked for it and the reply of type 201 fills the
        // label; version and address are queried in either case.
        if (TextUtils.isEmpty(deviceName)){
            sendData2Serivce(commandData.queryBleName())
        } else{
            name = deviceName ?: ""
            findViewById<TextView>(R.id.btName).text = deviceName
        }
        sendData2Serivce(commandData.queryVersion())
        sendData2Serivce(commandData.queryBleAddress())
    }
    private fun showEditNameDialog(nameStr: String) {

        val deviceDialog = XPopup.Builder(this).dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CenterPopupView(this) {
                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.prompt_edit_name_s3000
                }

                private fun initView() {
                    val tvContent = findViewById<EditText>(R.id.edit_name_et)
                    // An empty current name leaves the field blank and does not raise the
                    // keyboard.
                    if (!TextUtils.isEmpty(nameStr)) {
                        tvContent.setText(nameStr)
                        tvContent.setSelection(nameStr.length)
                        showSoftKeyboard(tvContent)
                    }
                    findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
                        // Leading and trailing spaces and any newlines are removed, so a name of
                        // only spaces counts as empty and keeps the dialog open after the toast.
                        newName = tvContent.text.toString().trim().replace("\n","")
                        if(MyUtils.isStrEmpty(newName)){
                            Toast.makeText(context, resources.getString(R.string.device_name_empty), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // preName is updated as soon as modifyName returns, whatever the device
                        // later replies.
                        if (!(preName == newName)) {
                            modifyName(newName)
                            preName = newName
                        }
                        hideInput()
                        dismiss()
                    }
                    findViewById<View>(R.id.cancel_tv).setOnClickListener {
                        dismiss()
                    }
                }
            })
        deviceDialog.show()
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG,"receiveDataFromService data_str:"+MyUtils.Bytes2HexString(data)+",commandType："+commandType)
        var content: String? = null
        when (commandType) {
            201 -> {
                // Type 201 carries the device name as UTF-8 bytes; it also resets preName, so
                // renaming to the name just read sends nothing.
                content = String(data, Charset.forName("UTF-8"))
                Z.Log(TAG,"name_get:$content"+" ,namebytes_str:"+MyUtils.Bytes2HexString(data))
                preName = content
                name = content
                findViewById<TextView>(R.id.btName).text = content
            }

            198 -> {
                // At least two bytes are read unconditionally. Example: bytes 1, 2, 3 give
                // "1.2.3", while bytes 1, 2 give "1.2", because a patch of 0 is shown only when a
                // third byte exists.
                var major = data[0].toInt().and(0xFF)
                val minor = data[1].toInt().and(0xFF)
                val patch  = if (data.size > 2) {
                    data[2].toInt().and(0xFF)
                } else {
                    0
                }

                val deviceVersion = getString(R.string.device_version)
                val version = if (data.size > 2)  "$major.$minor.$patch"  else "$major.$minor"
                content = "版本号：$version"
                Log.d(TAG, content)
                findViewById<TextView>(R.id.btVersion).text = "$deviceVersion:$version"
                // The version is saved under the device type's string form, and only when a device
                // type is set.
                DormerioApplication.DEVICE_TYPE?.let {
                    SharedPreferencesManager.putString(it.toString(),version)
                }
            }
            200 -> {
                val length = data.size
                // Builds deviceMac from each byte's hex form joined by colons, so two bytes give
                // "XX:YY". An empty array skips the loop and keeps the previous value.
                for (i in 0 until length) {
                    if (i == 0) {
                        deviceMac = MyUtils.Byte2HexString(data[i])
                    } else {
                        deviceMac += ":" + MyUtils.Byte2HexString(data[i])
                    }
                }
                val deviceMacLabel = getString(R.string.device_mac)
                // The address held by DormerioApplication is displayed in preference to the one
                // just received.
                if(!TextUtils.isEmpty(DormerioApplication.deviceMac)) {
                    findViewById<TextView>(R.id.btAdd).text = "$deviceMacLabel: ${DormerioApplication.deviceMac}"
                }else {
                    findViewById<TextView>(R.id.btAdd).text = "$deviceMacLabel: $deviceMac"
                }
                Log.d(TAG, "当前MAC:$deviceMac")
            }
            202 -> {
                // A first byte of 1 means success; any other value is treated as failure. The
                // first byte is read without a size check.
                Z.showShorttimeToast(this, resources.getString(if (data[0].toInt() == 1) R.string.device_modify_success else R.string.device_modify_failure))
                if (progressGifDialog.isShowing) {
                    progressGifDialog.dismiss()
                }
                // Closes the popup opened by modifyName, on both success and failure.
                disMissWaitingPOP()
                if (data[0].toInt() == 1) {
                    name = newName
                    // The result intent and the cached name are set only when the user answers
                    // this prompt, not when the rename succeeds.
                    showSelectablePromptDialog(
                            getString(R.string.warm_tips),
                            getString(R.string.edit_name_tip),
                            { result ->
                                run {
                                    setResult(Activity.RESULT_OK, Intent().putExtra("device_name", name))
                                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)
                                }
                            }
                    )
                }
                // On failure this restores name, which is the last name confirmed in this screen
                // and starts as the name passed in or read from the device.
                findViewById<TextView>(R.id.btName).text = name
            }
            else ->{
            }
        }
    }

    /**
     * Rejects an empty name with a toast. Otherwise it builds the rename command, checks its
     * length against maxModifyNameSize, and sends it.
     */
    internal fun modifyName(name: String) {
        if (TextUtils.isEmpty(name)) {
            Z.showShorttimeToast(this, R.string.device_name_empty)
        } else {
            val sendByteData = commandData.modifyA2DPName(name)
            Log.d(TAG, "发送蓝牙名的16进制-->" + MyUtils.Bytes2HexString(sendByteData) + ",指令长度:" + sendByteData.size)
            // the command carries 5 bytes besides the name itself
            if (sendByteData.size-5 > maxModifyNameSize){
                Z.showShorttimeToast(this, resources.getString(R.string.name_error))
                return
            }
            // The popup opened here stays up until the reply of type 202 dismisses it.
            showWaitingPOP()

            Log.d(TAG, "名字字节长度: "+(sendByteData.size - 5))
            sendData2Serivce(sendByteData)
        }
    }


    /**
     * The order of adding sets the grid order, three per row: manual, input source when bit 0 of
     * byte 19 is set, disconnect, factory reset when bit 5 of byte 17 is set, then authenticity
     * check.
     */
    private fun intitItem() {
        funs.add(DeviceFunBean(R.string.menu_manual, R.mipmap.user_manual_s3000, false))

        // Byte 19 is read only after isHaveFunction(19) returns something other than -1; byte 17
        // below is guarded the same way.
        if (DeviceFunction.sharedInstance().isHaveFunction(19) !=-1
            && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19),0)==1){
            funs.add(DeviceFunBean(R.string.input_source_settings, R.mipmap.input_source_settings, false))
        }
        funs.add(DeviceFunBean(R.string.menu_dis_ble, R.mipmap.disconnect_bt_s3000, false))

        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1
                && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17),5)==1
                ){
            funs.add(DeviceFunBean(R.string.restore_factory_, R.mipmap.restore_factory_s3000, false))
        }
        addAntiCounterfeiting()

    }
    private fun addAntiCounterfeiting(){
        val product = DormerioApplication.getProductBean()
        // A missing product record or any showArea other than 1 leaves the entry out.
        val needAddAntiCounterfeiting = product?.showArea == 1
        if (needAddAntiCounterfeiting)
            funs.add(DeviceFunBean(R.string.check_the_authenticity, R.mipmap.icon_check_s3000_setting, false))
    }

    fun showOrHideLoad() {
        if (!loadDia.isShowing) {
            loadDia.show()
        } else {
            loadDia.dismiss()
        }
    }

}
