package com.dormerio.edifierconnect.notification;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.NotifyOperateBean;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceInfoUtils;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.DeviceUtilKt;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.SystemUtil;

/**
 * Builds the notification's RemoteViews for the connected earbuds from connection status, the
 * notification cache in MemoryCacheManager and the DeviceFunction capability bytes. showSmallView
 * draws both the small and the big layout, and isBigView only changes request codes, text sizes
 * and the open-app button. RemoteViews replays its actions in the order they were added, so when a
 * later step sets the same view again, the later call wins. The order of the blocks in
 * showSmallView is therefore part of its behaviour.
 */
public class NotificationOptManager {

    /**
     * Used for strings, resources and every PendingIntent. It must be set before showSmallView
     * runs.
     */
    private Context mContext;
    /**
     * One Intent is reused for every button. Each putExtra overwrites the previous value under
     * that key. Keys that a button does not set, such as NOTIFY_ITEM_DATA, carry over into every
     * PendingIntent created later in the same pass and in later passes.
     */
    private Intent mIntent;
    /**
     * Selects icon and label variants. This method checks the values 3, 5, 6, 8, 9, 11 and 333.
     */
    private int skin;
    /**
     * Rewritten from capability byte 0 on every online draw. It is only read within the same call.
     */
    private String noiseStr = "";
    /**
     * The default 111 matches none of the twsType values checked here (1, 4, 5, 6, 10, 11, 13, 15,
     * 16, 17, 18), so the default styling applies.
     */
    private int twsType = 111;
    /**
     * True selects the plain icon names, and false selects the "_g" light-background variants.
     */
    private boolean isDarkBg=false;
    /**
     * Stays -1 until the first online draw. After that it is reread from the cache on every call,
     * and -1 matches no mFunIndex layout.
     */
    private int mFunIndex = -1;

    /**
     * 通知栏小界面的运作
     */
    private void showSmallView(RemoteViews mRemoteViews, NotifyOperateBean dataBean, boolean isBigView) {
        // The logo is set before the connection check, so it also shows in the offline layout.
        loadFestivalLogo(mRemoteViews);
        //先显示下灰色的文字，因为可能连接不上，显示：“未连接”
        if (dataBean.getBleConnectStatus() != null||DormerioApplication.DEVICE_TYPE==null) {
            final BleConnectStatus connectStatus = dataBean.getBleConnectStatus();
            Z.LogE("NotificationOptManager", "connectStatus:" + connectStatus+",isBigView:"+isBigView);

            // Offline state: every online and battery group is hidden, and the app name replaces
            // the device name.
            if (connectStatus != BleConnectStatus.BLE_CONNECTED || DormerioApplication.DEVICE_TYPE == null) {
                mRemoteViews.setViewVisibility(R.id.app_open_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.device_online_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.device_offline_llyt, VISIBLE);
                mRemoteViews.setTextColor(R.id.connect_status_tv, getDefaultTextColor());
                mRemoteViews.setTextViewText(R.id.device_name_tv, mContext.getString(R.string.app_name));
                // The status text for each state. A2DP_CONNECTED means the link is still being set
                // up, BLE_SCANTIMEOUT shows a failure text, and the other states show the
                // disconnected or no-A2DP texts. BLE_CONNECTED with a null device type matches
                // none of these, so it falls to the override below.
                if (connectStatus == BleConnectStatus.A2DP_CONNECTED) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connecting_device));
                } else if (connectStatus == BleConnectStatus.BLE_DISCONNECT) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.ble_status_disconnected));
                    // Only the disconnected and scan-timeout texts are forced to 15sp. The other
                    // statuses do not set a size here.
                    mRemoteViews.setTextViewTextSize(R.id.connect_status_tv, TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (connectStatus == BleConnectStatus.BLE_SCANTIMEOUT) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.connect_fail_wgt_app));
                    // After a scan timeout, tapping the status text goes to the same
                    // createIntent() target as the open-app button.
                    mRemoteViews.setOnClickPendingIntent(R.id.connect_status_tv, createIntent());
                    mRemoteViews.setTextViewTextSize(R.id.connect_status_tv, TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (connectStatus == BleConnectStatus.A2DP_DISCONNECT) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.no_a2dp_title));
                }

                // A null device type replaces whatever status text was set above.
                if (DormerioApplication.DEVICE_TYPE == null) {
                    mRemoteViews.setTextViewText(R.id.connect_status_tv, mContext.getString(R.string.no_a2dp_title));
                }


                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 15);


                // Returns before any cache read. None of the online views are configured in the
                // offline state.
                return;
            }
        }


        // The cache stores Objects, and this cast unboxes one. A missing key makes the cast throw
        // NullPointerException, and a non-Integer value makes it throw ClassCastException. The
        // same holds for every (int) read from getDataFromNotificationMap below.
        mFunIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
        // noiseStr is indexed 0 to 7 further down, so getBits must return at least eight
        // characters.
        noiseStr = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
        final String deviceName = (String) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME());
        // deviceName must be non-null in the cache. Its length() is read here before anything else
        // draws the online layout.
        Z.LogE("NotificationOptManager", "showSmallView  deviceNameLength:" + deviceName.length() + ",deviceName:" + deviceName+ ",mFunIndex:" + mFunIndex);
        mRemoteViews.setViewVisibility(R.id.device_offline_llyt, GONE);
        mRemoteViews.setViewVisibility(R.id.device_online_llyt, VISIBLE);
        mRemoteViews.setViewVisibility(R.id.app_open_llyt, VISIBLE);
        // mFunIndex 0x10 keeps the noise-cancel group's earlier visibility. Every other value
        // starts with it hidden.
        if (mFunIndex != 0x10){
            mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, GONE);
        }
        mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, GONE);
        mRemoteViews.setViewVisibility(R.id.other_llyt, GONE);
        // On API 27 and above the title takes the app's select color. Below that it takes the
        // compat helper's title color, and if no helper exists no color is set.
        if (Build.VERSION.SDK_INT >= 27) {
            mRemoteViews.setTextColor(R.id.device_name_tv, getSelectTextColor());
        }else if (DormerioApplication.notificationCompatColor != null) {
            DormerioApplication.notificationCompatColor.setContentTitleColor(mRemoteViews, R.id.device_name_tv);
        }
        mRemoteViews.setTextColor(R.id.left_battery_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.right_battery_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.wired_battery_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.left_battery_tip_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.right_battery_tip_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.box_battery_tip_tv, getSelectTextColor());
        mRemoteViews.setTextColor(R.id.box_battery_tv, getSelectTextColor());

        mRemoteViews.setTextColor(R.id.app_open_tv, getDefaultTextColor());
        // ANC devices start with both noise and ambient buttons shown. The TWS branch below can
        // still hide them or change their labels and icons.
        if (DeviceType.hasANC()) {
            Z.LogE("NotificationOptManager", "device type  is  380NB");
            mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
            mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, getNoiseCancellationText(mContext));
            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt_));
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
            // Dark backgrounds use the plain icon names. Light backgrounds use the "_g" variants.
            // Every isDarkBg split in this method follows the same rule.
            if (isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
        }

        // A battery value of 0 is shown as the off-line text rather than "0%".
        final int leftBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY());
        final int rightBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY());

        // The first character of the capability bit string decides between the TWS layout (left,
        // right and case batteries) and the single wired-battery layout.
        if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]).charAt(0) == '1') {
            Z.LogE("NotificationOptManager", "device type is TWS");
            mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, VISIBLE);
            // left_battery_tv is made visible explicitly, because another layout may have hidden
            // it.
            mRemoteViews.setViewVisibility(R.id.left_battery_tv, VISIBLE);
            mRemoteViews.setTextViewText(R.id.left_battery_tv, leftBattery + "%");
            mRemoteViews.setTextViewText(R.id.right_battery_tv, rightBattery + "%");
            showDiffBatteryImage(leftBattery, R.id.left_battery_iv, mRemoteViews);
            showDiffBatteryImage(rightBattery, R.id.right_battery_iv, mRemoteViews);

            // 杰理样式的电量图标
            if (skin == 9||twsType==17||twsType==18||isSupportFigureBatShow()) {
                showDiffBatteryOfJieliImage(leftBattery, R.id.left_battery_jl_iv, 2, mRemoteViews);
                showDiffBatteryOfJieliImage(rightBattery, R.id.right_battery_jl_iv, 3, mRemoteViews);
            }


            // 充电仓电量
            if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 7) == 1) {
                mRemoteViews.setViewVisibility(R.id.box_battery_llyt, VISIBLE);
            } else {
                mRemoteViews.setViewVisibility(R.id.box_battery_llyt, GONE);
            }


            mRemoteViews.setTextViewText(R.id.device_name_tv, deviceName);
            // The small layout on Android 12 uses 11sp for the name. Every other case uses 13sp.
            if(!isBigView&&DeviceInfoUtils.isAndroid12()){
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 11);

            }else{
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 13);

            }

            final int boxBattery = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY());
            Log.d("NotificationOptManager", "boxBattery:" + boxBattery);
            // A case level of 0 shows the off-line text, but showDiffBatteryImage still receives
            // the 0.
            if (boxBattery != 0) {
                mRemoteViews.setTextViewText(R.id.box_battery_tv, boxBattery + "%");
            } else {
                mRemoteViews.setTextViewText(R.id.box_battery_tv, mContext.getString(R.string.off_line));
            }
            showDiffBatteryImage(boxBattery, R.id.box_battery_iv, mRemoteViews);




            if (skin == 9||twsType==17||twsType==18||isSupportFigureBatShow()){

                showDiffBatteryOfJieliImage(boxBattery, R.id.box_battery_jl_iv, 1, mRemoteViews);
            }

            // The "%" text set above is replaced here. These checks must stay after that
            // setTextViewText.
            if (leftBattery == 0) {
                mRemoteViews.setTextViewText(R.id.left_battery_tv, mContext.getString(R.string.off_line));
            }

            if (rightBattery == 0) {
                mRemoteViews.setTextViewText(R.id.right_battery_tv, mContext.getString(R.string.off_line));
            }

            // Positions 4 to 7 of the bit string all '0' means no noise-control feature, so both
            // slots are hidden. This overrides the ANC block above. For example, "10000000" hides
            // both slots and "10000001" shows them.
            if (noiseStr.charAt(7) == '0' && noiseStr.charAt(6) == '0' && noiseStr.charAt(5) == '0' && noiseStr.charAt(4) == '0') {
                Log.w("NotificationOptManager", "noise_cancel_llyt IS NUll !");
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, GONE);
            } else {
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                // twsType 1 reuses the two slots as monitor on and off. The highlight follows
                // getAmbienceState, and the light-background icons are used whatever isDarkBg is.
                if (twsType == 1) {
                    mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.monitor_on));
                    mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.monitor_off));
                    if (dataBean.getAmbienceState()) {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, R.mipmap.noise_cancel_s_wgt_g);
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, R.mipmap.ambient_sound_n_wgt_g);
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, getDefaultTextColor());
                    } else {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, R.mipmap.noise_cancel_n_wgt_g);
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, getDefaultTextColor());
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, R.mipmap.ambient_sound_s_wgt_g);
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, getSelectTextColor());
                    }
                } else {
                    mRemoteViews.setTextViewText(R.id.noise_cancel_tv, getNoiseCancellationText(mContext));
                    // For twsType 10, 11 and 13 the ambient label changes only for skin 3.
                    // Otherwise it keeps the label already set.
                    if(twsType==11||twsType==10||twsType==13){
                        if (skin== 3){
                            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.ambient_sound));
                        }
                    }else {
                        mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt_));
                    }
                    if (DormerioApplication.DEVICE_TYPE != null) {
                        // These two device types always use the jz_jt_ label, overriding the
                        // twsType choice just above.
                        if (DormerioApplication.DEVICE_TYPE.toString().equals("00005900-0000-1000-8000-00805f9b34fb")||DormerioApplication.DEVICE_TYPE.toString().equals("00005800-0000-1000-8000-00805f9b34fb")) {
                             mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt_));
                        }
                    }
                    if (twsType == 16) {
                        // twsType 16 shows jz_jt on a single line and uses the "_min" icon set.
                        mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt).replace("\n", ""));
                        if (isDarkBg) {
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_min : R.mipmap.noise_cancel_n_wgt_min);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_min : R.mipmap.ambient_sound_n_wgt_min);
                        }else {
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_min_g : R.mipmap.noise_cancel_n_wgt_min_g);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_min_g : R.mipmap.ambient_sound_n_wgt_min_g);
                        }
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
                    } else {
                        // Skin 5 shows the standard label in the ambient slot, with the
                        // mild-denoise icons in the noise slot.
                        if (skin == 5) {
                            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.standard));
                            if (isDarkBg) {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp : R.mipmap.ambient_sound_n_wgt_nedp);
                            }else {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp_g : R.mipmap.mild_denoise_n_wgt_nedp_g);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp_g : R.mipmap.ambient_sound_n_wgt_nedp_g);
                            }
                        }else if (skin == 3) {
                            if (isDarkBg) {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_gx : R.mipmap.noise_cancel_n_wgt_gx);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_gx : R.mipmap.ambient_sound_n_wgt_gx);
                            }else {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_gx_g : R.mipmap.noise_cancel_n_wgt_gx_g);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_gx_g : R.mipmap.ambient_sound_n_wgt_gx_g);
                            }
                        } else if (skin != 333 && skin != 8) {
                            // 其他皮肤按背景切换图标
                            Log.w("NotificationOptManager", "590行进来了   isDarkBg="+isDarkBg);
                            if (isDarkBg) {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                            }else {
                                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                            }
                        }
                    }
                    // The text colors are set again after every icon branch. Skins 333 and 8
                    // change only these colors and keep their icons.
                    mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                    mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
                }
            }


        } else {
            // Non-TWS devices show a single wired battery, or none at all.
            Z.LogE("NotificationOptManager", "device type  is not TWS ,twsType:" + twsType + ",leftBattery:" + leftBattery +"       skin="+skin);
            mRemoteViews.setTextViewText(R.id.device_name_tv, deviceName);
            if(!isBigView&&DeviceInfoUtils.isAndroid12()){
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 11);

            }else{
                mRemoteViews.setTextViewTextSize(R.id.device_name_tv, TypedValue.COMPLEX_UNIT_SP, 13);

            }
            // Skin 6 and S5 devices reuse the noise and ambient slots for the genuine_leather and
            // ice_feeling options. S5 uses its own "_s5" icons.
            if (skin == 6  || DeviceUtilKt.isS5()) {
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.genuine_leather));
                mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.ice_feeling));
                if (DeviceUtilKt.isS5()){
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt_s5 : R.mipmap.genuine_leather_n_wgt_s5);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt_s5 : R.mipmap.ice_feeling_n_wgt_s5);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt_s5_g : R.mipmap.genuine_leather_n_wgt_s5_g);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt_s5_g : R.mipmap.ice_feeling_n_wgt_s5_g);
                    }
                }else {
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt : R.mipmap.genuine_leather_n_wgt);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt : R.mipmap.ice_feeling_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.genuine_leather_s_wgt_g : R.mipmap.genuine_leather_n_wgt_g);
                        mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ice_feeling_s_wgt_g : R.mipmap.ice_feeling_n_wgt_g);
                    }
                }
                mRemoteViews.setTextColor(R.id.noise_cancel_tv, dataBean.getNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.ambient_sound_tv, dataBean.getAmbientSound() ? getSelectTextColor() : getDefaultTextColor());
            }
            // The wired battery is shown only when capability byte 1 is non-zero and
            // isHaveFunction(14) is not 7. Otherwise every battery group is hidden.
            int leftBatteryDownMode = 0;
            if (DeviceFunction.sharedInstance().deviceFunction[1] != 0) {
                leftBatteryDownMode = 1;
            }
            if (DeviceFunction.sharedInstance().isHaveFunction(14) != 7 && leftBatteryDownMode != 0) {
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
                mRemoteViews.setTextViewText(R.id.wired_battery_tv, leftBattery + "%");
                showDiffBatteryImage(leftBattery, R.id.wired_battery_iv, mRemoteViews);
                // The charging flag must be an Integer in the cache. Only the value 1 counts as
                // charging.
                boolean isCharging = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CHARGING_BATTERY()) == 1;

                if (isCharging) {
                    // The charging icon replaces the level image set by showDiffBatteryImage, so
                    // it must come after that call.
                    mRemoteViews.setImageViewResource(R.id.wired_battery_iv, R.mipmap.main_charging_icon_com);
                }
            } else {
                mRemoteViews.setViewVisibility(R.id.wired_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.tws_battery_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.jieli_battery_llyt, GONE);
            }
        }

        // Only the low nibble of the first capability byte picks the button list. For example,
        // 0x3E & 0xF = 0x0E.
        final int deviceFunction_3 = DeviceFunction.sharedInstance().deviceFunction[0] & 0xF;
        Z.LogW("NotificationOptManager", "这里的值用于区分列表的按钮======deviceFunction_3:" + deviceFunction_3);
        // Codes 0x00–0x04, 0x07, 0x09 and 0x0A take this branch. Codes 0x05, 0x06, 0x08 and
        // 0x0B–0x0F take the else branch below.
        if (deviceFunction_3 != 0x05 && deviceFunction_3 != 0x06 && deviceFunction_3 != 0x08 && deviceFunction_3 <= 0x0A) {
            // Code 0x00 hides the standard and mild slots, leaving only the noise and ambient
            // slots.
            if (deviceFunction_3 == 0x00) {
                Z.LogE("NotificationOptManager", "mFunIndex =" + mFunIndex);
                mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
            } else if (deviceFunction_3 == 3) {
                // For code 3, denoiseIndex 2 highlights the off icon and 3 highlights ambient.
                // Other values leave both unselected.
                int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
                Z.LogE("NotificationOptManager", "mFunIndex =" + mFunIndex);
                Z.LogE("NotificationOptManager", "denoiseIndex =" + denoiseIndex);
                Z.LogE("NotificationOptManager", "isDarkBg =" + isDarkBg);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 2 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 2 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                }
            }else if (twsType == 13)
            {
                // twsType 13 shows five buttons: noise, ambient, standard, mild and dry mode. It
                // is reached only when the code is neither 0 nor 3.
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                Log.d("NotificationOptManager", "getFwindDry:" + dataBean.getFwindDry());
                if (isDarkBg){
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.soft_denoise_s_wgt : R.mipmap.soft_denoise_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry() ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                } else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.soft_denoise_s_wgt_g : R.mipmap.soft_denoise_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry() ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                }
                //正常模式
                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.normal_mode));
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, dataBean.getMildNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
                //风干按钮
                mRemoteViews.setViewVisibility(R.id.other_llyt, VISIBLE);
                mRemoteViews.setTextColor(R.id.other_tv, dataBean.getFwindDry() ? getSelectTextColor() : getDefaultTextColor());

                // The mild slot shows the soft label, and the noise slot gets the high label
                // further down.
                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, mContext.getString(R.string.jz_ql_soft));

                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                // Every button gets a broadcast PendingIntent built from the one shared mIntent.
                // PendingIntent identity compares the request code and the Intent's filter fields
                // but ignores extras. So each button needs its own request code, or two buttons
                // resolve to the same PendingIntent and one set of extras is lost. The big layout
                // usually uses the small code × 21 (14 → 294, 44 → 924, 3 → 63), and the denoise
                // list uses small + 380 (19 → 399, 38 → 418), so both layouts can be posted
                // without matching each other.
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));

                //风干模式
                mIntent.putExtra("NOTIFY_KEY", 44);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getFwindDry());
                mRemoteViews.setOnClickPendingIntent(R.id.other_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 924 : 44, mIntent, getIntentType()));


                // When noise cancelling is disabled, only NOTIFY_KEY changes to -1. NOTIFY_DATA
                // still holds the value put for the dry-mode button just above and travels with
                // the -1 key.
                if (dataBean.isNoiseCancelEnable()) {
                    mIntent.putExtra("NOTIFY_KEY", 1);
                    mIntent.putExtra("NOTIFY_DATA", dataBean.getMildNosiseCancel());
                } else {
                    mIntent.putExtra("NOTIFY_KEY", -1);
                }

                // The label is set after the PendingIntents. Only view actions apply here, so this
                // order does not affect the intents.
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getString(R.string.jz_ql_high));
                mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 21 : 1, mIntent, getIntentType()));

            } else {
                // mFunIndex 0 hides every denoise slot. The noise and ambient slots come back only
                // when function 18 exists and bit 3 of byte 18 is set.
                if (mFunIndex != 0x10) {
                    if (mFunIndex == 0) {
                        Z.LogE("NotificationOptManager", "mFunIndex =  972行=" + mFunIndex);
                        mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, GONE);
                        if (DeviceFunction.sharedInstance().isHaveFunction(18) != 0) {
                            Z.LogE("NotificationOptManager", "showSmallView: 0x00" + dataBean.getStandardNc() + ",denoiseIndex:" + dataBean.getAmbientSound());
                            if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(18), 3) == 1) {
                                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                                mRemoteViews.setViewVisibility(R.id.ambient_sound_llyt, VISIBLE);
                            }
                        }
                    } else {
                        mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                        mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                    }
                }
            }
        } else {
            // This is read separately from the denoiseIndex near the end of the method. Both come
            // from the same cache key.
            int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
            Z.LogE("NotificationOptManager", "mildNosiseCancel:" + dataBean.getMildNosiseCancel()+",deviceFunction_3:"+deviceFunction_3+",denoiseIndex:"+denoiseIndex);
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high));

            // Code 0x06 shows standard, high, mild and ambient, with the standard slot labelled
            // normal mode.
            if(deviceFunction_3 == 0x06) {
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.high_denoise_s_wgt_nedp : R.mipmap.high_denoise_n_wgt_nedp);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp : R.mipmap.ambient_sound_n_wgt_nedp);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.high_denoise_s_wgt_nedp_g : R.mipmap.high_denoise_n_wgt_nedp_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp_g : R.mipmap.mild_denoise_n_wgt_nedp_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_nedp_g : R.mipmap.ambient_sound_n_wgt_nedp_g);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt_g : R.mipmap.standard_nc_n_wgt_g);
                }
                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv,mContext.getString(R.string.jz_ql_soft));
                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.normal_mode));
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
                // 一加 LE2100/LE2120 始终显示打开应用按钮
                if(SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")&&(SystemUtil.getSystemModel().equals("LE2100")||SystemUtil.getSystemModel().equals("LE2120"))) {
                    mRemoteViews.setViewVisibility(R.id.app_open_llyt, VISIBLE);
                }else {
                    mRemoteViews.setViewVisibility(R.id.app_open_llyt, isBigView ? VISIBLE : GONE);
                }

            }else if (deviceFunction_3 == 8) {


                // Code 0x08 uses the standard slot for voice enhancement and other_llyt for dry
                // mode.
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.other_llyt,VISIBLE);  //风干图标
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound()? R.mipmap.ambient_sound_s_wgt:R.mipmap.ambient_sound_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel()? R.mipmap.high_denoise_s_wgt:R.mipmap.high_denoise_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel()? R.mipmap.noise_cancel_s_wgt:R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc()? R.mipmap.voice_enhance_s_wgt:R.mipmap.voice_enhance_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry()? R.mipmap.fwind_dryness_s_wgt:R.mipmap.fwind_dryness_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound()? R.mipmap.ambient_sound_s_wgt_g:R.mipmap.ambient_sound_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel()? R.mipmap.high_denoise_s_wgt_g:R.mipmap.high_denoise_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, dataBean.getMildNosiseCancel()? R.mipmap.noise_cancel_s_wgt_g:R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc()? R.mipmap.voice_enhance_s_wgt_g:R.mipmap.voice_enhance_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.other_iv, dataBean.getFwindDry()? R.mipmap.fwind_dryness_s_wgt_g:R.mipmap.fwind_dryness_n_wgt_g);
                }


                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high));
                mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getString(R.string.jz_jt));
                // English locales replace the ambient label with a fixed two-line text.
                if(MyUtils.isEN()){
                    mRemoteViews.setTextViewText(R.id.ambient_sound_tv, "Ambient \n Sound");

                }
                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv,mContext.getString(R.string.jz_ql_soft));

                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.voice_enhancement));
                //风干
                mRemoteViews.setTextColor(R.id.other_tv, dataBean.getFwindDry() ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextViewText(R.id.other_tv, mContext.getString(R.string.fwind_dryness));
                mIntent.putExtra("NOTIFY_KEY", 44);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getFwindDry());
                mRemoteViews.setOnClickPendingIntent(R.id.other_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 924 : 44, mIntent, getIntentType()));
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
                mRemoteViews.setViewVisibility(R.id.app_open_llyt, isBigView ? VISIBLE : GONE);


            } else if (deviceFunction_3 == 0x0b) {
                // Code 0x0B hides the mild slot and shows the soft label and mild icons in the
                // noise slot.
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp);
                } else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.mild_denoise_s_wgt_nedp_g : R.mipmap.mild_denoise_n_wgt_nedp_g);
                }
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_soft_));
            } else if (deviceFunction_3 == 0x0c) {

                // Code 0x0C turns the standard slot into noise-cancel off, with the off icon and
                // the jz_ql_close label.
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.jz_ql_close));
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql));
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                }
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
            }
            else if (deviceFunction_3 == 0x0d) {
                mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
                // For this one device type, the standard slot is labelled jz_ql_close and uses the
                // off icon. Every other 0x0D device shows normal mode with the standard icon.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008c00-0000-1000-8000-00805f9b34fb")) {
                    mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.jz_ql_close));

                } else {
                    mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getString(R.string.normal_mode));

                }
                mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql));
                mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, GONE);

                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008c00-0000-1000-8000-00805f9b34fb")) {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s : R.mipmap.tws_denoise_off_n);
                    } else {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_n_wgt);
                    }
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, dataBean.getNosiseCancel() ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, dataBean.getAmbientSound() ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008c00-0000-1000-8000-00805f9b34fb")) {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                    } else {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, dataBean.getStandardNc() ? R.mipmap.standard_nc_s_wgt_g : R.mipmap.standard_nc_n_wgt_g);
                    }
                }
                mRemoteViews.setTextColor(R.id.standard_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
                mIntent.putExtra("NOTIFY_KEY", 14);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));
            } else if (deviceFunction_3 == 0x0E) {
                mContext.getResources().getStringArray(R.array.dblclick_w820nb_pro);
                int funIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());

                Z.LogE("NotificationOptManager", "deviceFunction_3 == 0x0E    funIndex:" + funIndex + ",denoiseIndex:" + denoiseIndex);
                // Code 0x0E offers five options: off, ambient, mild, high and auto.
                mRemoteViews.setViewVisibility(R.id.noise_cancel_llyt, VISIBLE);

                    // add0x10Bean is called here and again near the end when mFunIndex is 0x10.
                    // The two checks read the same cache key, so both calls normally happen
                    // together.
                    if (funIndex == 0x10) {
                        add0x10Bean(mRemoteViews, isBigView);
                    }else {


                        // This denoiseIndex is the local read at the start of this else branch,
                        // not the one read near the end of the method. 1 = off, 2 = ambient, 3 =
                        // mild, 4 = high and 5 = auto.
                        if (isDarkBg) {
                            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 1 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 4 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                            mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, denoiseIndex == 5 ? R.mipmap.auto_denoise_s_wgt : R.mipmap.auto_denoise_n_wgt);
                        }else {
                            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 1 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 4 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                            mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, denoiseIndex == 5 ? R.mipmap.auto_denoise_s_wgt_g : R.mipmap.auto_denoise_n_wgt_g);
                        }
                        mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
                        mRemoteViews.setTextColor(R.id.auto_denoise_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
                    }


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    // With funIndex 0x10 the slot-to-value mapping runs backwards: close → 5,
                    // ambient → 4, mild → 3, noise → 2, auto → 1. Otherwise the values are 1 to 5
                    // in that same slot order, matching the denoiseIndex highlights above.
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 5 : 0x01);
                    mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));



                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 4 : 0x02);
                    mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 3);
                    mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 2 : 4);
                    mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", funIndex == 0x10 ? 1 : 5);
                    mRemoteViews.setOnClickPendingIntent(R.id.auto_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            } else if (deviceFunction_3 == 0x0F) {

                // For code 0x0F, denoiseIndex 1 highlights the noise slot, 2 the mild slot and 3
                // the ambient slot. Values 4 and 5 are drawn further down, depending on funIndex.
                int funIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                }else {
                    mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                }

                mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
                mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());

                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 1);
                mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 2);
                mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));

                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 3);
                mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
                //风干
                mIntent.putExtra("NOTIFY_KEY", 19);
                mIntent.putExtra("NOTIFY_DATA", 5);
                mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));



                // funIndex 18 or 20 moves option 4 to the off slot and rebinds it. The
                // standard_llyt target set above stays in place.
                if (funIndex == 18 || funIndex == 20) {

                    // denoise_14 must have at least two entries, because index 1 is read when
                    // funIndex is 20.
                    String[] denoiseList = mContext.getResources().getStringArray(R.array.denoise_14);

                    if (funIndex == 20) {
                        mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, denoiseList[1]);
                    }

                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 4 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 4 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
                    }

                    mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());


                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 4);
                    mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));
                } else {
                    // Any other funIndex shows option 4 as standard and option 5 as dry mode, and
                    // rebinds both.
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 4 ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_n_wgt);
                        mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 4 ? R.mipmap.standard_nc_s_wgt_g : R.mipmap.standard_nc_n_wgt_g);
                        mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                    }

                    mRemoteViews.setTextColor(R.id.standard_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
                    mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());

                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 4);
                    mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
                    mIntent.putExtra("NOTIFY_KEY", 19);
                    mIntent.putExtra("NOTIFY_DATA", 5);
                    mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));
                }

            }

            else {
                // Of the codes that reach the else branch, only 0x05 is not handled by a case
                // above, so it is the one that lands here.
                mRemoteViews.setViewVisibility(R.id.standard_llyt, GONE);
                mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, mContext.getString(R.string.jz_ql_mild));
            }


            // This applies only to the codes below 0x0E, which are bound just below. When
            // disabled, NOTIFY_DATA keeps the value put for the previous button.
            if (dataBean.isNoiseCancelEnable()) {
                mIntent.putExtra("NOTIFY_KEY", 1);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getMildNosiseCancel());
            } else {
                mIntent.putExtra("NOTIFY_KEY", -1);
            }
            // The 0x0E and 0x0F layouts bind mild_noise_cancel_llyt themselves with NOTIFY_KEY 19.
            // Binding it here for them would replace that target, since the last
            // setOnClickPendingIntent on a view wins.
            if (deviceFunction_3 < 0x0E) {
                mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 21 : 1, mIntent, getIntentType()));
                mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, dataBean.getMildNosiseCancel() ? getSelectTextColor() : getDefaultTextColor());
            }
        }
        /**
         * 学习模式
         */
        if (DeviceFunction.sharedInstance().isHaveFunction(0x15) != -1) {
            // The study buttons appear only when function 0x15 exists and bit 3 of byte 0x15 is
            // set. When the bit is 0, their visibility is left unchanged.
            int study = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(0x15), 3);
            Log.i("NotificationOptManager", "------>    study:" + study);
            Log.i("NotificationOptManager", "------>  强转前  study_mode:" + MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_STUDY_MODE()));
            // This cast throws if the study-mode key is missing or is not an Integer. The raw
            // value is logged just before it for that reason.
            int study_mode = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_STUDY_MODE());
            Log.i("NotificationOptManager", "------>  后 study_mode:" + study_mode);
            if (study == 1) {
                mRemoteViews.setViewVisibility(R.id.recite_mode_llyt, VISIBLE);
                // These first icons follow getGameMode. The study_mode block below replaces them
                // for the values 0, 1 and 2, so any other value keeps them.
                mRemoteViews.setImageViewResource(R.id.recite_mode_iv, dataBean.getGameMode() ? R.mipmap.beishu_mode_light_s : R.mipmap.beishu_mode_light_un);
                int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

                mIntent.putExtra("NOTIFY_KEY", 20);
                mIntent.putExtra("NOTIFY_DATA", 0);
                mRemoteViews.setOnClickPendingIntent(R.id.recite_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 420 : 21, mIntent, getIntentType()));


                mRemoteViews.setViewVisibility(R.id.online_class_mode_llyt, VISIBLE);
                mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, dataBean.getGameMode() ? R.mipmap.wangke_mode_light_s : R.mipmap.wangke_mode_light_un);
                modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

                mIntent.putExtra("NOTIFY_KEY", 20);
                mIntent.putExtra("NOTIFY_DATA", 1);
                mRemoteViews.setOnClickPendingIntent(R.id.online_class_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 23, mIntent, getIntentType()));


                mRemoteViews.setViewVisibility(R.id.music1_mode_llyt, VISIBLE);
                mRemoteViews.setImageViewResource(R.id.music1_mode_iv, dataBean.getGameMode() ? R.mipmap.music_mode_light_s : R.mipmap.music_mode_light_un);
                modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

                mIntent.putExtra("NOTIFY_KEY", 20);
                mIntent.putExtra("NOTIFY_DATA", 2);
                mRemoteViews.setOnClickPendingIntent(R.id.music1_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 24, mIntent, getIntentType()));
                // study_mode 0, 1 and 2 each highlight one of the recite, online-class and music
                // buttons.
                if (study_mode == 0) {
                    mRemoteViews.setTextColor(R.id.recite_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.recite_mode_iv, isDarkBg ? R.mipmap.beishu_mode_dark_s : R.mipmap.beishu_mode_light_s);
                    mRemoteViews.setTextColor(R.id.online_class_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, isDarkBg ? R.mipmap.wangke_mode_dark_un : R.mipmap.wangke_mode_light_un);
                    mRemoteViews.setTextColor(R.id.music1_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.music1_mode_iv, isDarkBg ? R.mipmap.music_mode_dark_un : R.mipmap.music_mode_light_un);
                } else if (study_mode == 1) {
                    mRemoteViews.setTextColor(R.id.recite_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.recite_mode_iv, isDarkBg ? R.mipmap.beishu_mode_dark_un : R.mipmap.beishu_mode_light_un);
                    mRemoteViews.setTextColor(R.id.online_class_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, isDarkBg ? R.mipmap.wangke_mode_dark_s : R.mipmap.wangke_mode_light_s);
                    mRemoteViews.setTextColor(R.id.music1_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.music1_mode_iv, isDarkBg ? R.mipmap.music_mode_dark_un : R.mipmap.music_mode_light_un);

                } else if (study_mode == 2) {
                    mRemoteViews.setTextColor(R.id.recite_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.recite_mode_iv, isDarkBg ? R.mipmap.beishu_mode_dark_un : R.mipmap.beishu_mode_light_un);
                    mRemoteViews.setTextColor(R.id.online_class_mode_tv, getDefaultTextColor());
                    mRemoteViews.setImageViewResource(R.id.online_class_mode_iv, isDarkBg ? R.mipmap.wangke_mode_dark_un : R.mipmap.wangke_mode_light_un);
                    mRemoteViews.setTextColor(R.id.music1_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.music1_mode_iv, isDarkBg ? R.mipmap.music_mode_dark_s : R.mipmap.music_mode_light_s);


                }
            }
        } else {
            // Without function 0x15 the three study buttons are always hidden.
            mRemoteViews.setViewVisibility(R.id.recite_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.online_class_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.music1_mode_llyt, GONE);
        }

        // 场景模式 / 游戏模式
        if (DeviceFunction.sharedInstance().isHaveFunction(0x11) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(0x11), 6) == 1 && mFunIndex != 0x11) {
                mRemoteViews.setViewVisibility(R.id.game_mode_llyt, VISIBLE);

                byte QC16MovieMode = DeviceFunction.sharedInstance().deviceFunction[9];
                int QC16Movie_state = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST());
                Z.LogE("NotificationOptManager", "MovieModeState:" + dataBean.getMovieModeState() + ",supportList:" + QC16Movie_state);
                // The support list decides the scene buttons: 1 shows music, 2 adds cinema, 3 adds
                // space audio, and any other value shows the single game button.
                if (QC16Movie_state == 0x01) {
                    int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());
                    Log.d("NotificationOptManager", "supportList:" + QC16Movie_state + ",sceneIndex:" + modelIndex);
                    showSceneModeView(modelIndex, mRemoteViews);
                    mRemoteViews.setViewVisibility(R.id.music_mode_llyt, VISIBLE);
                    mIntent.putExtra("NOTIFY_KEY", 17);
                    // modelIndex 0 means music, 1 game and 2 cinema or space audio. Each button
                    // sends whether its own mode is the current one.
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 0);
                    mRemoteViews.setOnClickPendingIntent(R.id.music_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));
                }
                else if (QC16Movie_state == 0x02) {
                    int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());
                    Z.LogE("NotificationOptManager", "supportList:" + QC16Movie_state + ",sceneIndex:" + modelIndex);
                    showSceneModeView(modelIndex, mRemoteViews);
                    mRemoteViews.setViewVisibility(R.id.music_mode_llyt, VISIBLE);

                    mIntent.putExtra("NOTIFY_KEY", 17);
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 0);
                    mRemoteViews.setOnClickPendingIntent(R.id.music_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));
                    mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, VISIBLE);

                    mIntent.putExtra("NOTIFY_KEY", 18);
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 2);
                    mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 396 : 18, mIntent, getIntentType()));


                }else if (QC16Movie_state == 0x03) {
                    int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());
                    Z.LogE("NotificationOptManager", "supportList:" + QC16Movie_state + ",sceneIndex:" + modelIndex);
                    showSceneModeView(modelIndex, mRemoteViews);
                    mIntent.putExtra("NOTIFY_KEY", 17);
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 0);
                    mRemoteViews.setOnClickPendingIntent(R.id.music_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));

                    mIntent.putExtra("NOTIFY_KEY", 18);
                    mIntent.putExtra("NOTIFY_DATA", modelIndex == 2);
                    mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 396 : 18, mIntent, getIntentType()));

                    // Space audio sends NOTIFY_KEY 18 with the int 2, while cinema sends key 18
                    // with a boolean. A receiver reading NOTIFY_DATA has to handle both types.
                    mIntent.putExtra("NOTIFY_KEY", 18);
                    mIntent.putExtra("NOTIFY_DATA", 2);
                    mRemoteViews.setViewVisibility(R.id.space_audio_llyt, VISIBLE);

                    mRemoteViews.setOnClickPendingIntent(R.id.space_audio_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 378 : 18, mIntent, getIntentType()));
                    mRemoteViews.setTextColor(R.id.space_audio_tv, modelIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
                    if (isDarkBg) {
                        mRemoteViews.setImageViewResource(R.id.space_audio_iv,modelIndex == 2? R.mipmap.space_audio_s_wgt :R.mipmap.space_audio_n_wgt);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.space_audio_iv,modelIndex == 2? R.mipmap.space_audio_s_wgt_g :R.mipmap.space_audio_n_wgt_g);
                    }
                    if (isDarkBg){
                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, modelIndex == 1?R.mipmap.game_s_wgt_nbsp2:R.mipmap.game_n_wgt_nbsp2);
                    }else {
                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, modelIndex == 1?R.mipmap.game_s_wgt_g_nbsp2:R.mipmap.game_n_wgt_g_nbsp2);
                    }

                }  else {

                    // Any other support list hides music and shows game mode as a plain on/off
                    // button.
                    mRemoteViews.setViewVisibility(R.id.music_mode_llyt, GONE);

                    mRemoteViews.setTextViewText(R.id.game_mode_tv, mContext.getString(R.string.menu_game));
                    mRemoteViews.setTextColor(R.id.game_mode_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());

                    if(!DormerioApplication.DEVICE_TYPE.toString().equals("0000a100-0000-1000-8000-00805f9b34fb")){
                        DormerioApplication.DEVICE_TYPE.toString().equals("00007900-0000-1000-8000-00805f9b34fb");
                    }

                            // twsType 10, 15 and 16 use the "_nedp" game icons, and skin 11 uses
                            // "_nbsp2". Every other device uses the default set.
                            if(isDarkBg){
                                if(twsType != 15 && twsType != 10 && twsType != 16&&skin!=11){
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt :R.mipmap.game_mode_off_wgt);
                                } else if (skin==11){
                                    if (isDarkBg) {
                                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_s_wgt_nbsp2:R.mipmap.game_n_wgt_nbsp2);
                                    } else {
                                        mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_s_wgt_g_nbsp2:R.mipmap.game_n_wgt_g_nbsp2);
                                    }
                                }else {
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_nedp:R.mipmap.game_mode_off_wgt_nedp);
                                }
                            }else {
                                if(twsType != 15&&twsType != 10 &&twsType != 16 &&skin!=11){
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g:R.mipmap.game_mode_off_wgt_g);
                                } else if (skin==11){
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_s_wgt_g_nbsp2:R.mipmap.game_n_wgt_g_nbsp2);
                                }else
                                {
                                    mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_nedp_g:R.mipmap.game_mode_off_wgt_nedp_g);
                                }

                            }


                        }
        } else {
            mRemoteViews.setViewVisibility(R.id.music_mode_llyt, GONE);
            // Skin 8 keeps game_mode_llyt's earlier visibility when scene mode is unavailable.
            if(skin != 8){
                mRemoteViews.setViewVisibility(R.id.game_mode_llyt, GONE);
            }
        }

        Z.LogE("NotificationOptManager", "NosiseCancel_state:" + dataBean.getNosiseCancel() + ",isNoiseCancelEnable:" + dataBean.isNoiseCancelEnable() + ",deviceFunction_3:" + deviceFunction_3 +", mFunIndex"+ mFunIndex);

        // The noise and ambient buttons are bound here only for the older layouts. Codes 0x0E and
        // 0x0F and mFunIndex 0x10 have already bound these slots with NOTIFY_KEY 19, and binding
        // them again here would replace those targets.
        if(deviceFunction_3 < 0x0E){
            if(mFunIndex!=0x10){
                // twsType 1 sends key 22 with true for the first slot and false for the second.
                // The current ambience state goes in NOTIFY_ITEM_DATA.
                if (twsType == 1) {
                    mIntent.putExtra("NOTIFY_KEY", 22);
                    mIntent.putExtra("NOTIFY_DATA", true);
                    mIntent.putExtra("NOTIFY_ITEM_DATA", dataBean.getAmbienceState());
                } else if(mFunIndex==0x11){
                    mIntent.putExtra("NOTIFY_KEY", 0);
                    mIntent.putExtra("NOTIFY_DATA", dataBean.getNosiseCancel());
                } else {
                    // The noise button stays active if noise cancelling is enabled, if the earmuff
                    // bit is supported, or if the code is 0x0D. Otherwise it sends key -1.
                    if (dataBean.isNoiseCancelEnable()||DeviceUtilKt.isSupportEarmuffByte18Bit3()||deviceFunction_3 == 0x0D) {
                        mIntent.putExtra("NOTIFY_KEY", 0);
                        mIntent.putExtra("NOTIFY_DATA", dataBean.getNosiseCancel());
                    } else {
                        mIntent.putExtra("NOTIFY_KEY", -1);
                    }
                }
                Z.LogE("NotificationOptManager", "AmbientSound_state：" + dataBean.getAmbientSound());
                mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, 0, mIntent, getIntentType()));
                if (twsType == 1) {
                    mIntent.putExtra("NOTIFY_KEY", 22);
                    mIntent.putExtra("NOTIFY_DATA", false);
                    mIntent.putExtra("NOTIFY_ITEM_DATA", dataBean.getAmbienceState());
                } else {
                    mIntent.putExtra("NOTIFY_KEY", 2);
                    mIntent.putExtra("NOTIFY_DATA", dataBean.getAmbientSound());
                }
                mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 42 : 2, mIntent, getIntentType()));
            }
        }


        // The game button is bound on every call, even when it is hidden. The 0x11 and 0x13
        // layouts below rebind or add their own game targets.
        mIntent.putExtra("NOTIFY_KEY", 3);
        Z.LogE("NotificationOptManager", "GameMode_state:" + dataBean.getGameMode());
        mIntent.putExtra("NOTIFY_DATA", dataBean.getGameMode());
        mRemoteViews.setOnClickPendingIntent(R.id.game_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 63 : 3, mIntent, getIntentType()));


        Z.LogE("NotificationOptManager", "isHaveFunction13=" + DeviceFunction.sharedInstance().isHaveFunction(13));
        // A non-zero isHaveFunction(13) shows the EQ buttons and highlights the cached current EQ.
        if (DeviceFunction.sharedInstance().isHaveFunction(13) != 0) {
            showModeOfEQ(mRemoteViews, isBigView, dataBean);
            int currentEq = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());
            setEqMode(currentEq, mRemoteViews, isBigView);
        } else {
            // This block runs after the scene-mode block. When function 13 is absent, it hides
            // cinema_mode_llyt even if support list 2 or 3 made it visible above, because the
            // later GONE is applied last.
            mRemoteViews.setViewVisibility(R.id.classic_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.popular_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.classical_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, GONE);
            mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, GONE);
        }

        Log.w("NotificationOptManager", "showSmallView: mFunIndex=" + mFunIndex);
        // This is read once, after every block above, and is shared by all the mFunIndex layouts
        // below. It must be an Integer in the cache, or the unboxing cast throws.
        final int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
        // mFunIndex picks an extra layout that redraws slots already set above. These blocks run
        // after the capability-based ones, so their icons, texts and targets win.
        if(mFunIndex==0x10){
            add0x10Bean(mRemoteViews, isBigView);
        }else if (mFunIndex == 0x11) {
            mRemoteViews.setTextViewText(R.id.game_mode_tv, mContext.getString(R.string.menu_game));
            Z.LogE("NotificationOptManager", "showSmallView: 0x11" + dataBean.getStandardNc()+",denoiseIndex:"+denoiseIndex);
            if (isDarkBg) {
                // For 0x11 the auto slot follows getStandardNc. The close slot shows the standard
                // icon and highlights when denoiseIndex is 3.
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, dataBean.getStandardNc() ? R.mipmap.auto_denoise_s_wgt : R.mipmap.auto_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv, dataBean.getStandardNc() ? R.mipmap.auto_denoise_s_wgt_g : R.mipmap.auto_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }
            // Game mode is forced visible here, because the scene block above skips 0x11.
            mRemoteViews.setViewVisibility(R.id.game_mode_llyt, VISIBLE);
            mRemoteViews.setTextColor(R.id.game_mode_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());
            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_off_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.game_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g : R.mipmap.game_mode_off_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.auto_denoise_tv, dataBean.getStandardNc() ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mIntent.putExtra("NOTIFY_KEY", 14);
            mIntent.putExtra("NOTIFY_DATA", dataBean.getStandardNc());
            mRemoteViews.setOnClickPendingIntent(R.id.auto_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 294 : 14, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 2);
            // The ambient button sends key 2 with whether ambient (index 2) is the current mode.
            mIntent.putExtra("NOTIFY_DATA", denoiseIndex == 2);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 42 : 2, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 95, mIntent, getIntentType()));

        }else if (mFunIndex == 0x13) {
            // 0x13 shows six denoise options (1 high, 2 soft, 3 mild, 4 ambient, 5 dry, 6 off),
            // three scene modes and three EQ presets.
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high));

            int modelIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());

            int eqMode = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_nbsp2 : R.mipmap.high_denoise_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.soft_denoise_s_wgt_nbsp2 : R.mipmap.soft_denoise_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.mild_denoise_s_wgt_nbsp2 : R.mipmap.mild_denoise_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt_nbsp2 : R.mipmap.ambient_sound_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt_nbsp2 : R.mipmap.fwind_dryness_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 6 ? R.mipmap.denoise_off_s_wgt_nbsp2 : R.mipmap.denoise_off_n_wgt_nbsp2);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g_nbsp2 : R.mipmap.high_denoise_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.soft_denoise_s_wgt_g_nbsp2 : R.mipmap.soft_denoise_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 3 ? R.mipmap.mild_denoise_s_wgt_g_nbsp2 : R.mipmap.mild_denoise_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt_g_nbsp2 : R.mipmap.ambient_sound_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 5 ? R.mipmap.fwind_dryness_s_wgt_g_nbsp2 : R.mipmap.fwind_dryness_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 6 ? R.mipmap.denoise_off_s_wgt_g_nbsp2 : R.mipmap.denoise_off_n_wgt_g_nbsp2);
            }

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.music_iv, modelIndex == 0 ? R.mipmap.music_s_wgt_nbsp2 : R.mipmap.music_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.game_iv, modelIndex == 1 ? R.mipmap.game_s_wgt_nbsp2 : R.mipmap.game_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.space_audio_iv, modelIndex == 2 ? R.mipmap.space_audio_s_wgt : R.mipmap.space_audio_n_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.music_iv, modelIndex == 0 ? R.mipmap.music_s_wgt_g_nbsp2 : R.mipmap.music_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.game_iv, modelIndex == 1 ? R.mipmap.game_s_wgt_g_nbsp2 : R.mipmap.game_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.space_audio_iv, modelIndex == 2 ? R.mipmap.space_audio_s_wgt_g : R.mipmap.space_audio_n_wgt_g);
            }

            mRemoteViews.setTextColor(R.id.music_tv, modelIndex == 0 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.game_tv, modelIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.space_audio_tv, modelIndex == 2 ? getSelectTextColor() : getDefaultTextColor());

            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.soft_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 6 ? getSelectTextColor() : getDefaultTextColor());

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, eqMode == 0 ? R.mipmap.eq_pure_s_wgt_nbsp2 : R.mipmap.eq_pure_n_wgt_nbsp2);
                mRemoteViews.setImageViewResource(R.id.dynamic_mode_iv, eqMode == 1 ? R.mipmap.donggan_mode_s_wgt_s5 : R.mipmap.donggan_mode_n_wgt_s5);
                mRemoteViews.setImageViewResource(R.id.customized_mode_iv, eqMode == 2 ? R.mipmap.eq_customized_s_wgt_nbsp2 : R.mipmap.eq_customized_n_wgt_nbsp2);
            }else {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, eqMode == 0 ? R.mipmap.eq_pure_s_wgt_g_nbsp2 : R.mipmap.eq_pure_n_wgt_g_nbsp2);
                mRemoteViews.setImageViewResource(R.id.dynamic_mode_iv, eqMode == 1 ? R.mipmap.donggan_mode_s_wgt_s5_g : R.mipmap.donggan_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.customized_mode_iv, eqMode == 2 ? R.mipmap.eq_customized_s_wgt_g_nbsp2 : R.mipmap.eq_customized_n_wgt_g_nbsp2);
            }
            mRemoteViews.setTextColor(R.id.classic_mode_tv, eqMode == 0 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.dynamic_mode_tv, eqMode == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.customized_mode_tv, eqMode == 2 ? getSelectTextColor() : getDefaultTextColor());
            //降噪切换
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.soft_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 6);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));

            /**
             * 场景模式切换
             */
            mIntent.putExtra("NOTIFY_KEY", 17);
            mIntent.putExtra("NOTIFY_DATA", 0);
            mRemoteViews.setOnClickPendingIntent(R.id.music_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 357 : 17, mIntent, getIntentType()));


            // Here game mode sends key 3 with the int 1, while the generic game button sends key 3
            // with a boolean.
            mIntent.putExtra("NOTIFY_KEY", 3);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.game_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 63 : 3, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 18);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.space_audio_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 378 : 18, mIntent, getIntentType()));

            /**
             * EQ切换
             */
            mIntent.putExtra("NOTIFY_KEY", 4);
            // The EQ presets use keys 4, 5 and 6 with data 0, 1 and 2, matching eqMode 0 pure, 1
            // dynamic and 2 customized.
            mIntent.putExtra("NOTIFY_DATA", 0);
            mRemoteViews.setOnClickPendingIntent(R.id.pure_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 84 : 4, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 5);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.dynamic_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 105 : 5, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 6);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.customized_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 126 : 6, mIntent, getIntentType()));


        }

        if(mFunIndex==0x15 ||mFunIndex==0x18){
            // 0x15 and 0x18 remap the slots: standard holds noise cancel (1), the noise slot holds
            // ambient (2) and the ambient slot holds dry mode (3). Only standard_llyt is bound and
            // colored here. The other two keep their earlier targets and colors.
            mRemoteViews.setViewVisibility(R.id.standard_llyt, VISIBLE);
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
            }
            // 0x18 labels the standard slot jz_ql, and 0x15 labels it jz_ql_soft_.
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getResources().getText(R.string.jz_jt_));
            if (mFunIndex ==0x18){
                mRemoteViews.setTextViewText(R.id.standard_tv,mContext.getResources().getText(R.string.jz_ql));
            }else {
                mRemoteViews.setTextViewText(R.id.standard_tv,mContext.getResources().getText(R.string.jz_ql_soft_));
            }
            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getResources().getText(R.string.fwind_dryness));
            mRemoteViews.setTextColor(R.id.standard_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
        }
        // 28 is 0x1C. It matches 0x15 except that the ambient slot holds the off option (3).
        if (mFunIndex==28){
            mRemoteViews.setViewVisibility(R.id.standard_llyt,VISIBLE);
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.standard_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));
            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.standard_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getResources().getText(R.string.jz_jt_));
            mRemoteViews.setTextViewText(R.id.standard_tv, mContext.getResources().getText(R.string.jz_ql));
            mRemoteViews.setTextViewText(R.id.ambient_sound_tv, mContext.getResources().getText(R.string.jz_ql_close));
        }

        // 0x16 offers five options: 1 high, 2 broadband in the auto slot, 3 dry mode in the mild
        // slot, 4 ambient and 5 off.
        if(mFunIndex==0x16){
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            if (isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.auto_denoise_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getResources().getText(R.string.jz_ql_high));
            mRemoteViews.setTextViewText(R.id.auto_denoise_tv,mContext.getResources().getText(R.string.broadband_denoise));
            mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv,mContext.getResources().getText(R.string.fwind_dryness));

            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.auto_denoise_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.auto_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

        }

        // 0x17 changes no visibility, so the noise, ambient and close slots must already be
        // visible from earlier steps.
        if(mFunIndex==0x17){
            if (isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 2 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 3 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            // dblclick_nb5_left_double must have at least one entry.
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getResources().getStringArray(R.array.dblclick_nb5_left_double)[0]);
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


        }
        // 0x19 offers six options: 1 high, 2 soft, 3 mild, 4 dry mode in the ambient slot, 5
        // ambient in the dry slot, and 6 off.
        if (mFunIndex==0x19){
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);

           mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getString(R.string.jz_ql_high_));
           mRemoteViews.setTextViewText(R.id.ambient_sound_tv,mContext.getResources().getText(R.string.fwind_dryness));
            if(isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 3 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.soft_noise_cancel_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv ,denoiseIndex == 3? R.mipmap.auto_denoise_s_wgt_g : R.mipmap.auto_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            // end_mode2_iv gets only its game icon here. It has no click target in this method.
            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt: R.mipmap.game_mode_off_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g: R.mipmap.game_mode_off_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.soft_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 6 ? getSelectTextColor() : getDefaultTextColor());

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.soft_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));


            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));
            //风干
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 6);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));
        }
        // 0x1B offers six options: 1 high, 2 mild, 3 broadband, 4 dry mode, 5 ambient and 6 off.
        if (mFunIndex==0x1B){
            mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, VISIBLE);
            mRemoteViews.setTextViewText(R.id.noise_cancel_tv,mContext.getString(R.string.jz_ql_high));
            if(isDarkBg){
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
                mRemoteViews.setImageViewResource(R.id.broadband_denoise_iv, denoiseIndex == 3 ? R.mipmap.broadband_denoise_s_wgt : R.mipmap.broadband_denoise_n_wgt);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_n_wgt_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_n_wgt_nbs);
            }else {
                mRemoteViews.setImageViewResource(R.id.noise_cancel_iv,denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv,denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.broadband_denoise_iv,denoiseIndex == 3 ? R.mipmap.broadband_denoise_s_wgt_g : R.mipmap.broadband_denoise_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv,denoiseIndex == 4 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.ambient_sound_iv,denoiseIndex == 5 ? R.mipmap.ambient_sound_s_wgt_g_neos : R.mipmap.ambient_sound_n_wgt_g_neos);
                mRemoteViews.setImageViewResource(R.id.denoise_close_iv,denoiseIndex == 6 ? R.mipmap.standard_s_wgt_nbs_g : R.mipmap.standard_n_wgt_nbs_g);
            }

            if (isDarkBg) {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt: R.mipmap.game_mode_off_wgt);
            }else {
                mRemoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g: R.mipmap.game_mode_off_wgt_g);
            }
            mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.broadband_denoise_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());
            mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 6 ? getSelectTextColor() : getDefaultTextColor());

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 1);
            mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 399 : 19, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 2);
            mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 418 : 38, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 3);
            mRemoteViews.setOnClickPendingIntent(R.id.broadband_denoise_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 437 : 57, mIntent, getIntentType()));

            //风干
            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 4);
            mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 456 : 76, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 5);
            mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 475 : 95, mIntent, getIntentType()));

            mIntent.putExtra("NOTIFY_KEY", 19);
            mIntent.putExtra("NOTIFY_DATA", 6);
            mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 494 : 114, mIntent, getIntentType()));
        }
        // 小视图下部分机型隐藏打开应用按钮
        if(!isBigView){
            // This runs after the code 0x06 and 0x08 rules, so twsType 1, 4, 5 and 6 always hide
            // the open-app button in the small layout.
            if(twsType==1||twsType==4||twsType==5||twsType==6){
                mRemoteViews.setViewVisibility(R.id.app_open_llyt, GONE);
            }
        }


        // The 0x13 layout swaps in its own open-app selector right after the default one is set.
        mRemoteViews.setImageViewResource(R.id.app_open_iv, isDarkBg ? R.drawable.selector_notify_open_app : R.drawable.selector_notify_open_app_g);
        if(mFunIndex==0x13){
            mRemoteViews.setImageViewResource(R.id.app_open_iv, isDarkBg ? R.drawable.selector_notify_open_app_nbp2 : R.drawable.selector_notify_open_app_g_nbp2);
        }

        // The open-app target is bound last, whatever layout was drawn.
        mRemoteViews.setOnClickPendingIntent(R.id.app_open_llyt, createIntent());

    }
}
