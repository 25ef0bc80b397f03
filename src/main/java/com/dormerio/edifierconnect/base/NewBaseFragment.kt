/*
 * Decides, after a device connects, which home screen the host activity opens, and offers
 * skin-styled prompt dialogs and device-capability checks to subclass fragments. launchToMain
 * compares the skin stored under "skin" with the skin derived from the connected device. It
 * persists the device skin through saveSkin, which also publishes it to the skin LiveData. It then
 * either starts QcmStartPageActivity or asks MultiSkinMainActivity to show the home fragment.
 * Capability checks read function flags from the DeviceFunction singleton. Both prompt dialogs
 * pick their XPopup layout from skinValue.
 */
package com.dormerio.edifierconnect.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.neobuds_s.QcmStartPageActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.library.AndroidBottomSoftBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import java.util.GregorianCalendar

abstract class NewBaseFragment : BaseFragment() {

    private val TAG = "NewBaseFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Service data, BLE status changes and raw command bytes are ignored here unless a subclass
     * overrides these callbacks.
     */
    override fun receiveDataFromService(obj: Any?) {
    }

    override fun bleStatus(status: BleConnectStatus) {
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
    }

    /**
     * Does nothing when the fragment is detached, because every step runs inside activity?.apply.
     */
    fun launchToMain() {
        if (activity == null)
            Z.Log(TAG,"launchToMain activity is null!")
        activity?.apply {
            // This flag is set before any navigation, so it is set even when the later branches
            // navigate nowhere.
            MemoryCacheManager.getInstance().isChangeSkinFinish = true
            //即使服务和ACTIVITY 都意外关闭，还可以通过软件内取到皮肤值
            val skinValue = SharedPreferencesInfo(this).LoadInt("skin")
            // This is the starting skin, taken from the result for function 14; a matching
            // DEVICE_TYPE below replaces it.
            var deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14)
            // The checks run in order, and a later match overwrites an earlier one. Some compare
            // case-sensitively with ==, others use equals(..., true), and the last only needs the
            // string to contain the value.
            DormerioApplication.DEVICE_TYPE?.let {
                val uuid_device: String = it.toString()
                Z.Log(TAG, "uuid_device:" + uuid_device + ",deviceSkin:" + deviceSkin + ",skinValue: " + skinValue)
                if (uuid_device == "00005000-0000-1000-8000-00805f9b34fb") { // Min
                    deviceSkin = 111
                }
                if (uuid_device == "00005400-0000-1000-8000-00805f9b34fb" || uuid_device.equals("00006E00-0000-1000-8000-00805f9b34fb",true)) {
                    deviceSkin = 6
                }
                if (uuid_device == "00005700-0000-1000-8000-00805f9b34fb" || uuid_device == "00003400-0000-1000-8000-00805f9b34fb") { // nb3
                    deviceSkin = 333
                }
                if (uuid_device.equals("00006a00-0000-1000-8000-00805f9b34fb",true) || uuid_device.equals("00007200-0000-1000-8000-00805f9b34fb",true)) { // nbs
                    deviceSkin = 8
                }
                if (uuid_device.contains("00009100-0000-1000-8000-00805f9b34fb")) { // nx
                    deviceSkin = 10
                }
            }
            Z.Log(
                TAG,
                "skinValue:" + skinValue + ",deviceSkin:" + deviceSkin + ",DormerioApplication.DEVICE_TYPE:" + DormerioApplication.DEVICE_TYPE
            )
            var bChangeView = false
            // The device skin wins only on a first run where the device skin is INITIALIZE,
            // DEFAULT_, COMMON or MARVEL. For example, stored INITIALIZE with device COMMON gives
            // currentSkin = COMMON.
            if (skinValue == SkinType.INITIALIZE) {//第一次打开软件
                if (deviceSkin == SkinType.INITIALIZE || deviceSkin == SkinType.DEFAULT_ || deviceSkin == SkinType.COMMON || deviceSkin == SkinType.MARVEL) {
                    bChangeView = true
                }
            }
            val currentSkin = if (bChangeView) deviceSkin else skinValue
            // deviceSkin is always saved, even when currentSkin keeps the old value. Stored 3 with
            // device 6 takes the else branch now, but 6 is saved, so the next launch finds 6 == 6
            // and takes the first branch.
            saveSkin(deviceSkin)
            if (currentSkin == deviceSkin) {
                // In this branch, a host that is not MultiSkinMainActivity leads to no navigation
                // at all.
                if (this is MultiSkinMainActivity) {
                    val haveAudio = DeviceFunction.sharedInstance().isHaveFunction(19)
                    // A result of -1 means function 19 is absent, so the home fragment is shown
                    // directly.
                    if (haveAudio != -1 ) {
                        val flags = DeviceFunction.sharedInstance().getByte(19)
                        val audioState = MyUtils.getBit(flags, 2)
                        if (audioState == 1) {
                            activity?.apply {
                                // getActiveDiffTime must not be null here, or !! throws
                                // NullPointerException before the start page opens.
                                val activeDiffTime = (this as MultiSkinMainActivity).getActiveDiffTime()!!
                                uploadBuryPointOfPage("主页_门廊", activeDiffTime, "骁龙声启动")
                            }
                            val intent = Intent(this, QcmStartPageActivity::class.java)
                            intent.putExtra("IS_SKIP", false)
                            startActivity(intent)
                        } else {
                            (activity as MultiSkinMainActivity).changeToHomeFragment(deviceSkin)
                        }
                    } else {
                        (activity as MultiSkinMainActivity).changeToHomeFragment(deviceSkin)
                    }
                }
            } else {
                // Same audio decision as above, but with no type check, so the host activity must
                // be a MultiSkinMainActivity or the casts throw ClassCastException.
                val haveAudio = DeviceFunction.sharedInstance().isHaveFunction(19)
                if (haveAudio != -1) {
                    val flags = DeviceFunction.sharedInstance().getByte(19)
                    val audioState = MyUtils.getBit(flags, 2)
                    if (audioState == 1) {
                        activity?.apply {
                            val activeDiffTime = (this as MultiSkinMainActivity).getActiveDiffTime()!!
                            uploadBuryPointOfPage("主页_门廊", activeDiffTime, "骁龙声启动")
                        }
                        val intent = Intent(this, QcmStartPageActivity::class.java)
                        intent.putExtra("IS_SKIP", false)
                        Z.Log("dzq","launch main intent :${intent} ,activityName:${activity?.componentName}")
                        startActivity(intent)
                    } else {
                        (activity as MultiSkinMainActivity).changeToHomeFragment(deviceSkin)
                    }
                } else {
                    (activity as MultiSkinMainActivity).changeToHomeFragment(deviceSkin)
                }
            }
        }
    }

    /**
     * Writes the preference and the LiveData together, so observers and later launchToMain calls
     * see the same skin.
     */
    fun saveSkin(deviceSkin: Int) {
        SharedPreferencesInfo(this.activity).apply {
            SaveInt("skin", deviceSkin)
            // Setting value on LiveData must happen on the main thread.
            LiveDataManager.getLiveDataOfSkinValue().value = deviceSkin
            Log.w("SongPlayNewActivity", "NewBase   initViewOnCreate: deviceSkin=" + deviceSkin)
        }
    }


    /**
     * 获取音效类型,
     * 1 骁龙声
     * 2 功能位20支持的音效
     * 0 都不是
     */
    protected fun getAudioType(): Int {
        // Function 19 is checked first, so a device with bit 2 set in both functions returns 1,
        // not 2. A device with neither function returns 0.
        val haveAudio = DeviceFunction.sharedInstance().isHaveFunction(19)
        if (haveAudio != -1) {
            val flags = DeviceFunction.sharedInstance().getByte(19)
            val audioState = MyUtils.getBit(flags, 2)
            if (audioState == 1) {
                return 1
            }
        }
        val haveOtherAudio = DeviceFunction.sharedInstance().isHaveFunction(20)
        if (haveOtherAudio != -1) {
            val flags = DeviceFunction.sharedInstance().getByte(20)
            val audioState = MyUtils.getBit(flags, 2)
            if (audioState == 1) {
                return 2
            }
        }
        return 0
    }


    /**
     * 是否获取步数数据
     */
    private fun isSupportStepCounts(): Boolean {
        // True only when function 12 exists and bit 6 of its flag byte is 1.
        val haveAudio = DeviceFunction.sharedInstance().isHaveFunction(12)
        if (haveAudio != -1) {
            val flags = DeviceFunction.sharedInstance().getByte(12)
            val audioState = MyUtils.getBit(flags, 6)
            return audioState == 1
        }
        return false
    }


    /**
     * 获取当前时间的Byte数组
     */
    protected open fun getCurTimeStamp(): ByteArray {
        // A new GregorianCalendar holds the current time in the default time zone, which
        // MyUtils.calendar2Bytes encodes.
        val calendar = GregorianCalendar()
        return MyUtils.calendar2Bytes(calendar)
    }

    /**
     * 是否可选的提示对话框
     */
    open fun showSelectablePromptDialog(
        titleStr: String?, contentStr: String?, cancelStr: String?, okStr: String?
        , dismissOnTouchOutside: Boolean?, confirmListener: View.OnClickListener?
        , cancelListener: View.OnClickListener?
    ) {
        // Back always dismisses the dialog, while the caller chooses whether a touch outside does.
        val builder =
            XPopup.Builder(activity).dismissOnBackPressed(true).dismissOnTouchOutside(dismissOnTouchOutside)
        builder.asCustom(object : CenterPopupView(requireContext()) {

            private var title: TextView? = null
            private var content: TextView? = null
            private var ok: Button? = null
            private var cancel: Button? = null


            // Called from onCreate, so the lookups find views in the layout chosen by
            // getImplLayoutId. Every such layout must contain ok and cancel, or the !! below
            // throw.
            private fun initView() {
                title = findViewById(R.id.title)
                content = findViewById(R.id.content)
                ok = findViewById(R.id.ok)
                cancel = findViewById(R.id.cancel)
                title?.apply { text = titleStr }
                content?.apply { text = contentStr }
                // An empty or null okStr keeps the layout's own button text.
                if (!TextUtils.isEmpty(okStr)) {
                    ok!!.text = okStr
                }
                if (!TextUtils.isEmpty(cancelStr)) {
                    cancel!!.text = cancelStr
                }
                // TextUtils.isEmpty treats null as empty, so a null cancelStr hides the cancel
                // button.
                cancel!!.visibility = if (!TextUtils.isEmpty(cancelStr)) View.VISIBLE else View.GONE
                // OK dismisses before notifying and passes the ok button as the view. Cancel
                // notifies first and then dismisses.
                ok!!.setOnClickListener {
                    dismiss()
                    confirmListener?.onClick(ok)
                }
                cancel!!.setOnClickListener {
                    cancelListener?.onClick(it)
                    dismiss()
                }
            }

            override fun getImplLayoutId(): Int {
                // 4, 6 and 11 share one layout, and any unlisted value, INITIALIZE included, falls
                // back to the nb3 layout.
                return when (skinValue) {
                    3 -> R.layout.prompt_layout_hecate
                    4, 11 -> R.layout.prompt_layout_s3
                    5 -> R.layout.prompt_layout_dpp
                    111 -> R.layout.prompt_layout_min
                    9 -> R.layout.prompt_layout_minions_v2
                    7 -> R.layout.prompt_layout_s3000
                    333 -> R.layout.prompt_layout_nb3
                    8 -> R.layout.prompt_layout_nbs
                    6 -> R.layout.prompt_layout_s3
                    10 -> R.layout.prompt_layout_nx
                    else -> R.layout.prompt_layout_nb3
                }
            }

            // Overrides the library sizing without calling super, centring the content and setting
            // only its bottom padding.
            override fun applySize(isShowNavBar: Boolean) {//修改会显示虚拟按键宽度，适配横屏
                //是否横屏：
                val screenRotateDegree = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .rotation
                val mPopupContentView = popupContentView
                val layoutParams = popupContentView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER
                mPopupContentView.layoutParams = layoutParams
                val hasVirturlKey = AndroidBottomSoftBar.getHasVirtualKey(this@NewBaseFragment.activity)
                // Landscape drops the bottom padding to 0, while ROTATION_0 uses the value from
                // getHasVirtualKey as padding. ROTATION_180 matches no case and keeps the current
                // padding.
                when (screenRotateDegree) {
                    Surface.ROTATION_90, Surface.ROTATION_270 -> mPopupContentView.setPadding(
                        mPopupContentView.paddingLeft,
                        mPopupContentView.paddingTop,
                        mPopupContentView.paddingRight,
                        0
                    )

                    Surface.ROTATION_0 -> mPopupContentView.setPadding(
                        mPopupContentView.paddingLeft,
                        mPopupContentView.paddingTop,
                        mPopupContentView.paddingRight,
                        hasVirturlKey
                    )

                }
            }

            override fun onCreate() {
                initView()
            }
        }).show()
    }

    /**
     *  判断是不是被禁用权限
     */
    protected open fun isDisablePermission(permission: String?): Boolean {
        // A null permission gives false. Otherwise the result is true only when the permission is
        // denied and no rationale should be shown, which Android reports both before the first
        // request and after the user chose not to be asked again.
        return if (permission == null) {
            false
        } else !ActivityCompat.shouldShowRequestPermissionRationale(
            (requireActivity()),
            permission
        ) && ActivityCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_DENIED
    }


    /**
     * 单独的提示
     */
    var singlePromptDialog: BasePopupView? = null
    /**
     * The last dialog shown is kept in singlePromptDialog, so a call made while it is still
     * showing returns without opening a second one.
     */
    open fun showSinglePromptDialog(
        titleStr: String?, contentStr: String?, onClickListener: View.OnClickListener?
    ) {
        singlePromptDialog?.apply {
            if (this.isShow) {
                return
            }
        }
        // Neither back nor an outside touch closes it, so the ok button is the only way out.
        val builder = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
        singlePromptDialog = builder.asCustom(object : CenterPopupView(requireContext()) {

            private var title: TextView? = null
            private var content: TextView? = null
            private var ok: Button? = null


            private fun initView() {
                title = findViewById(R.id.title)
                content = findViewById(R.id.content)
                ok = findViewById(R.id.ok)
                title?.apply { text = titleStr }
                content?.apply { text = contentStr }
                // A layout without an ok view leaves the dialog with no way to close it.
                ok?.apply {
                    setOnClickListener {
                        dismiss()
                        onClickListener?.onClick(ok)
                    }
                }
            }

            override fun getImplLayoutId(): Int {
                // Only 3 and 4 have their own layouts here, and every other skin uses the generic
                // single-button layout.
                return when (skinValue) {
                    3 -> R.layout.prompt_layout_hecate
                    4 -> R.layout.prompt_layout_single_neo
                    else -> R.layout.prompt_layout_single
                }
            }

            // Same orientation padding as the selectable dialog: 0 in landscape, the virtual key
            // value at ROTATION_0, unchanged at ROTATION_180.
            override fun applySize(isShowNavBar: Boolean) {//修改会显示虚拟按键宽度，适配横屏
                //是否横屏：
                val screenRotateDegree = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .rotation
                val mPopupContentView = popupContentView
                val layoutParams = popupContentView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER
                mPopupContentView.layoutParams = layoutParams
                val hasVirturlKey = AndroidBottomSoftBar.getHasVirtualKey(this@NewBaseFragment.activity)
                when (screenRotateDegree) {
                    Surface.ROTATION_90, Surface.ROTATION_270 -> mPopupContentView.setPadding(
                        mPopupContentView.paddingLeft,
                        mPopupContentView.paddingTop,
                        mPopupContentView.paddingRight,
                        0
                    )

                    Surface.ROTATION_0 -> mPopupContentView.setPadding(
                        mPopupContentView.paddingLeft,
                        mPopupContentView.paddingTop,
                        mPopupContentView.paddingRight,
                        hasVirturlKey
                    )

                }
            }

            // The views are bound only once the popup is created, after its layout exists.
            override fun onCreate() {
                initView()
            }
        }).show()
    }


}
