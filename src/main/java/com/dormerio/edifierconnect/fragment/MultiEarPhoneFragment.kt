/*
 * Hosts one child fragment in the earphone_flyt container and swaps it between a disconnected view
 * (CommonSeriesFragment) and a connected home view chosen by product and skin. changeFrament is
 * the gate: it checks isFirstInit and isCurConnect and only then calls execChange. On connect,
 * execChange replaces the child and caches product details in shared preferences and a
 * BluetoothMacState row. bleStatus drives the switch back to disconnected, while the only in-class
 * path to the connected view is onActivityCreated.
 */
package com.dormerio.edifierconnect.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiHomeFragment
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.bluetoothpair.onlite.BluetoothMacState
import com.dormerio.edifierconnect.bluetoothpair.onlite.BluetoothMacStateLite
import com.dormerio.edifierconnect.common.CommonSeriesFragment
import com.dormerio.edifierconnect.h180plus.H180PlusMasterFragment
import com.dormerio.edifierconnect.hecate.HecateHomeFragment
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.hacknife.onlite.OnLiteFactory

class MultiEarPhoneFragment : NewBaseFragment() {

    private var mHandler: Handler = Handler()
    private var homeFragment: HecateHomeFragment? = null
    private var isCurConnect = false//当前是否连接ble

    private val TAG = "EarPhoneFragment"
    /**
     * Stays set until the first execChange that runs while the fragment is added; until then
     * changeFrament switches regardless of isCurConnect.
     */
    private var isFirstInit = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_earphone, container, false)
    }
    /**
     * Shows the connected view at start only when the hosting activity was launched with
     * is_from_seriesactivity true and the bound service reports a connection; a null service
     * counts as disconnected, and any other launch starts on the disconnected view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        forbidReceiveData = false
        val isConnected = DormerioApplication.bindService?.isDeviceConnect ?: false
        val activity = activity ?: return
        var isFromSeriesAc = activity.intent.getBooleanExtra("is_from_seriesactivity", false)
        Z.Log(TAG, "onActivityCreated_changeFrament,isConnected :$isConnected,isFromSeriesAc:$isFromSeriesAc")
        if (isFromSeriesAc){
            changeFrament(isConnected)
        }else{
            changeFrament(false)
        }
    }

    /**
     * Only the first child is inspected; when it is the CommonSeriesFragment it is asked to query
     * device functions, and the status itself is only logged. With no children nothing happens.
     */
    fun setScanFragmentStatus(status: BleConnectStatus) {
        if (childFragmentManager.fragments != null && childFragmentManager.fragments.size > 0) {
            Log.w(TAG, "setScanFragmentStatus_fragments_size:${childFragmentManager.fragments.size}")
            val fragment: Fragment = childFragmentManager.fragments[0]
            if (fragment is CommonSeriesFragment) {
                Z.Log(TAG, "setScanFragmentStatus_bleStatus:$status")
                fragment.queryDeviceFunction()
            }
        }
    }

    /**
     * 改变fragment显示
     * 1，未加入宿主时，若已连接则重启应用
     * 2，首次初始化时直接切换；之后仅当连接状态和当前连接状态不一致时才切换
     */
    fun changeFrament(isConnect: Boolean) {
        Z.Log(TAG, "changeFrament isConnect :$isConnect,isAdded:$isAdded,isCurConnect:$isCurConnect，isFirstInit:$isFirstInit")
        // Not attached: a connected report restarts the app through the base class, a disconnected
        // one is dropped, and isFirstInit stays unchanged.
        if (!isAdded) {
            if (isConnect) {
                restartApp()
            }
            return
        } else if (isFirstInit) {
            Log.v("trace","isFirstInit:${isFirstInit}")
            execChange(isConnect)
            isFirstInit = false
        } else if(isCurConnect != isConnect) {
            Log.v("trace","isCurConnect:${isCurConnect}")
            execChange(isConnect)
        }
    }
    /**
     * 按连接状态切换子fragment
     */
    fun execChange(isConnect:Boolean) {
        // Any exception while building or committing the transaction is logged and swallowed, so
        // the current child may stay as it was.
        try {
            val localSkin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
            Z.Log(TAG, "execChange_isConnect:$isConnect ,localSkin:$localSkin")
            val mFragmentManager = childFragmentManager
            val mFragmentTransaction = mFragmentManager.beginTransaction()
            if (isConnect) {
                isCurConnect = true
                var fragment = mFragmentManager.findFragmentByTag(CommonSeriesFragment::class.java.name)
                if (fragment != null) {
                    fragment = fragment as CommonSeriesFragment
                }
                if (localSkin == SkinType.HECATE) {
                    changStatusIconCollor(activity, false)
                }
                dismissPairingDailog()
                // H180 Plus products take precedence over the skin; otherwise the HECATE skin gets
                // HecateHomeFragment and every other skin gets MultiHomeFragment.
                if (MyUtils.isH180Plus(DormerioApplication.getProductBean())) {
                    mFragmentTransaction.replace(R.id.earphone_flyt, H180PlusMasterFragment())
                } else {
                    mFragmentTransaction.replace(R.id.earphone_flyt, if (localSkin==SkinType.HECATE) HecateHomeFragment() else MultiHomeFragment())
                }

                // 缓存是否支持查找设备
                saveFindProductResult()
                // 缓存蓝牙地址和产品图片
                saveBluetoothMacState()
                // 缓存灵动歌词状态
                saveDynamicLyricResult()
            } else {
                if (localSkin == SkinType.HECATE) {
                    changStatusIconCollor(activity, false)
                }
                // Tagged with its class name so the connected branch can look it up by that same
                // tag.
                mFragmentTransaction.replace(R.id.earphone_flyt, CommonSeriesFragment(), CommonSeriesFragment::class.java.name)
                isCurConnect = false
            }
            // Allowing state loss lets the swap go through even after the activity has saved its
            // state, e.g. when a disconnect arrives in the background; the change may then be lost
            // if the activity is recreated.
            mFragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            Z.Log(TAG, "execChange_Exception:" + e.message)
        }

    }

    /**
     * 申请电话状态相关权限
     */
    private fun requestPermission() {
        if (context != null) {
            // Asks for READ_PHONE_STATE and PROCESS_OUTGOING_CALLS with request code 0x01; the
            // result goes to the activity, and nothing is requested when the fragment has no
            // context.
            ActivityCompat.requestPermissions(context as Activity, arrayOf("android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS"), 0x01)
        }
    }

    /**
     * 获取灵动歌词状态
     */
    private fun saveDynamicLyricResult() {
        val productBean: ProductBean? = DormerioApplication.getProductBean()
        if (productBean != null) {
            // Stores the product's isSupportDynamicIyrics value as it is; with no product bean the
            // old value is kept.
            SharedPreferencesManager.putInt("support_dynamic_lyric", productBean.isSupportDynamicIyrics)
        }
    }

    /**
     * 获取是否支持查找设备
     */
    private fun saveFindProductResult() {
        val productBean: ProductBean? = DormerioApplication.getProductBean()
        if (productBean != null) {
            val findDevices = SharedPreferencesManager.getString("support_find_product")
            // Supported products append their model to the stored list with no separator, e.g.
            // stored "X1" plus model "Y2" gives "X1Y2"; an unsupported product clears the whole
            // list, including models saved earlier.
            if (productBean.isFind == 1) {//支持发现
                SharedPreferencesManager.putString("support_find_product", findDevices + productBean.productModel)
            } else {
                SharedPreferencesManager.putString("support_find_product", "")
            }
        }
    }

    /**
     * 保存蓝牙mac地址
     */
    private fun saveBluetoothMacState() {
        if (DormerioApplication.getProductBean() != null && DormerioApplication.bindService != null) {
            val address = DormerioApplication.bindService?.A2DPAddress
            Log.v(TAG,"saveBluetoothMacState address:"+address)
            val state = BluetoothMacState()
            state.address = address
            state.valid = "true"
            val productBean: ProductBean? = DormerioApplication.getProductBean()
            state.cover = productBean!!.productImageLink
            // The where-object carries only the address, so the match passed to updataOrInsert is
            // by address alone.
            val stateWhere = BluetoothMacState()
            stateWhere.address = address
            OnLiteFactory.create(BluetoothMacStateLite::class.java).updataOrInsert(state, stateWhere)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.isAdded && childFragmentManager.fragments.size > 0) {
            for (fragment in childFragmentManager.fragments) {
                fragment.onConfigurationChanged(newConfig)
            }
        }
    }

    fun getCurFrament() {
    }

    override fun bleStatus(status: BleConnectStatus) {
        Z.Log(TAG,"bleStatus status:"+status+"  changeFrament");
        // Either disconnect clears the cached notification map before swapping to the disconnected
        // view. BLE_CONNECTED does not switch views; it only requests phone permissions, and not
        // while the app is in the background. Other statuses are ignored.
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            MemoryCacheManager.getInstance().clearNotificationMap()
            changeFrament(false)
        } else if (status == BleConnectStatus.BLE_CONNECTED) {
            if (DormerioApplication.isAppOnBackGround) {
                return
            }
            requestPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        Z.Log(TAG, "------onResume-----")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.w(TAG, "onActivityResult,requestCode:$requestCode ,resultCode:$resultCode,isAdded:$isAdded")
        if (!isAdded) {
            return
        }
        if (childFragmentManager.fragments != null && childFragmentManager.fragments.size > 0) {
            for (fragment in childFragmentManager.fragments) {
                if (!fragment.isDetached) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        // Published even when there is no child, so observers see every request code that reaches
        // this attached fragment; assigning value needs the main thread, where onActivityResult is
        // delivered.
        LiveDataManager.getLiveDataOfActivityResult().value = requestCode

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint isVisibleToUser:$isVisibleToUser")
        // Records this fragment's visibility in the shared status map under KEY_IS_TWS_VISIBLE.
        MemoryCacheManager.getInstance().setDataToStatusMap(ConstantUtil.KEY_IS_TWS_VISIBLE, isVisibleToUser)
    }
}
