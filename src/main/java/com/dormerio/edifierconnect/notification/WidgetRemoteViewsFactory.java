/*
 * Builds and draws the rows of a home-screen collection widget that switches noise, equaliser,
 * scene and study modes on a connected audio device. updateInitList reads capability bytes from
 * DeviceFunction, values cached in MemoryCacheManager and the night-mode flag, then rebuilds the
 * static widgetBeanList. The refresh methods flip selection flags on that same list when a mode
 * changes, and getViewAt turns each bean into a RemoteViews row whose click carries the bean. All
 * state sits in static fields, so every factory instance, the static builders and the timer
 * callbacks share one list, context, skin and dark flag. excuCountDownTimer and onDataSetChanged
 * together detect a widget that was not redrawn within three seconds and ask a registered callback
 * to refresh it.
 */
package com.dormerio.edifierconnect.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.DeviceUtilKt;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.Z;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Platform RemoteViewsFactory for a collection widget. Because every field is static, constructing
 * another factory replaces the list and context seen by all earlier instances and by the static
 * refresh methods.
 */
public class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private static final String TAG = "WidgetRemoteViewsFactor";
    /**
     * Shared row model. updateInitList and the constructor replace the reference, the refresh
     * methods change selection flags in place, and onDestroy clears it. Several refresh branches
     * reach items by position (get(0) to get(4)), so the order in which updateInitList adds items
     * is part of the contract with refreshItemData.
     */
    public static List<WidgetBean> widgetBeanList = new ArrayList<>();
    /**
     * Set only by the constructor. getViewAt, the colour helpers and one label in updateInitList
     * read it, so a factory must exist before rows are drawn.
     */
    private static Context mContext;

    /**
     * True when the night bits of the configuration uiMode equal UI_MODE_NIGHT_YES. It picks icon
     * variants when the list is built and text colours when rows are drawn, so icons follow a
     * theme switch only after updateInitList runs again.
     */
    private static boolean isDarkBg;

    private static int downTimerCount = 1;
    /**
     * Cleared when a countdown starts and set by onDataSetChanged. The timer callbacks read it to
     * tell whether the host asked for fresh data within the three-second window.
     */
    private static boolean isDataSetChanged = false;
    /**
     * Handle saved in onSubscribe. cancelCountDownTimer disposes it and sets it to null, so a
     * second cancel does nothing.
     */
    private static Disposable mTimerDisposable;
    private static OnRefreshWgtCallback refreshWgtCallback;
    /**
     * Cleared when a countdown subscribes and set by getViewAt for any in-range position, so it
     * records whether at least one row was drawn during the window.
     */
    private static boolean isItemRendered = false;//用于判断桌面小部件是否有效
    /**
     * Skin value worked out by the last updateInitList call and read later by refreshItemData and
     * getViewAt. Until the first build it holds the int default 0.
     */
    private static int skin;

    /**
     * Replaces any earlier callback. Passing null stops refresh requests, because onComplete
     * checks for null before calling it.
     */
    public static void setRefreshWgtCallback(OnRefreshWgtCallback refreshWgtCallback) {
        WidgetRemoteViewsFactory.refreshWgtCallback = refreshWgtCallback;
    }

    /**
     * Stores the context and list in the static fields. This is a reference assignment, so the
     * caller's list becomes the shared list, and a later updateInitList clear() empties it too.
     */
    public WidgetRemoteViewsFactory(Context context, List<WidgetBean> widgetBeanList) {
        Log.d(TAG, "widgetBeanList_size:" + widgetBeanList.size());
        mContext = context;
        WidgetRemoteViewsFactory.widgetBeanList = widgetBeanList;
        // The UI_MODE_NIGHT_MASK bits are kept and compared with YES, so a uiMode with night set
        // and any type bits still gives true.
        isDarkBg = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Cached index of the current equaliser preset, read before the selection pass below.
        int curPosition = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());
        // With no device type known, the preset stored in SharedPreferences is used instead of the
        // cached one. The single-argument overload touches only items of index type 111, which
        // setEqData builds.
        refreshItemData(DormerioApplication.DEVICE_TYPE == null ? SharedPreferencesManager.getInt(ConstantUtil.INSTANCE.getKEY_CUREQ()) : curPosition);
    }

    /**
     * Rebuilds the whole row list in a fixed order: noise-control items, fixed per-device pairs,
     * study mode, EQ presets (before or after scenes depending on skin), scene modes, and last the
     * open-app item. Each item's selected flag is set from the state cached at build time.
     */
    public static void updateInitList(Context context) {
        isDarkBg = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // 初始化列表
        widgetBeanList.clear();
        // The shared list was already cleared, so when notifyOperateBean is null the widget ends
        // up with zero rows (getCount returns 0) rather than stale ones.
        if (DormerioApplication.notifyOperateBean == null) return;
        SharedPreferencesInfo sharedPreferencesInfo = new SharedPreferencesInfo(DormerioApplication.context);
        // Skin saved in preferences under key "skin". Here it serves only the log lines, because
        // it is overwritten just below.
        skin = sharedPreferencesInfo.LoadInt("skin");
        // Skin reported by capability 14 of the connected device.
        int deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14);
        Log.w(TAG, "updateInitList deviceSkin:" + deviceSkin + ",skin:" + skin);
        Z.LogE("test", "WidgetRemoteViewsFactory  ++++++++ updateInitList deviceSkin:" + deviceSkin + ",skin:" + skin);
        // After this check skin equals deviceSkin in every case: when the two differ it is
        // replaced, and when they match it already has that value.
        if (deviceSkin != skin) {
            skin = deviceSkin;
        }
        // A few specific device-type strings force fixed skin values (6, 111 or 8) whatever
        // capability 14 reports. These are checked after the capability value, so they win.
        if (DormerioApplication.DEVICE_TYPE != null && (DormerioApplication.DEVICE_TYPE.toString().equals("00005400-0000-1000-8000-00805f9b34fb") || DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00006E00-0000-1000-8000-00805f9b34fb"))) {
            skin = 6;
        } else if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005000-0000-1000-8000-00805f9b34fb")) {
            skin = 111;
        } else if (DormerioApplication.DEVICE_TYPE != null && (DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00006a00-0000-1000-8000-00805f9b34fb") || DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00007200-0000-1000-8000-00805f9b34fb"))) {
            skin = 8;
        }
        // Items go into a fresh local list that is published only at the end, so readers see the
        // cleared list until the build finishes.
        List<WidgetBean> list = new ArrayList<>();
        MemoryCacheManager memoryCacheManager = MemoryCacheManager.getInstance();
        // Bit string of the first capability byte. Only character 0 and characters 4 to 7 are read
        // below.
        String noiseStr = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
        Z.LogW(TAG, "------> 1 进到这里来了~~~~~Factory进来了 noiseStr.charAt(0)=" + noiseStr.charAt(0) + "    DeviceType.hasANC()=" + DeviceType.hasANC());
        // The noise section is entered when character 0 is '1' or when DeviceType.hasANC() reports
        // support.
        if (noiseStr.charAt(0) == '1' || DeviceType.hasANC()) {//是否支持主动降噪
            // Reading characters 4 to 7 in order gives the pattern 0010. That pattern produces a
            // two-item list typed 12 and 13, which refreshItemData handles together with types 0
            // and 2.
            if (noiseStr.charAt(7) == '0' && noiseStr.charAt(6) == '1' && noiseStr.charAt(5) == '0' && noiseStr.charAt(4) == '0') {//0010
                memoryCacheManager.getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_NOISE_CANCELLATION());
                list.add(new WidgetBean(12, R.mipmap.noise_cancel_n_wgt_g, R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.monitor_on), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                list.add(new WidgetBean(13, R.mipmap.ambient_sound_n_wgt_g, R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.monitor_off), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
            } else if (!(noiseStr.charAt(7) == '0' && noiseStr.charAt(6) == '0' && noiseStr.charAt(5) == '0' && noiseStr.charAt(4) == '0')) {
                boolean noiseStatus = DormerioApplication.notifyOperateBean.getNosiseCancel();
                // Five-item layout typed 14, 0, 1, 2, 15 at positions 0 to 4. refreshItemData's
                // matching skin branches clear siblings by these positions, e.g. selecting type 0
                // at position 1 clears positions 0, 2, 3 and 4.
                if (skin == SkinType.NEOBUDS_S) {
                    list.add(new WidgetBean(14, isDarkBg ? R.mipmap.standard_n_wgt_nbs : R.mipmap.standard_n_wgt_nbs_g, isDarkBg ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_s_wgt_nbs_g, context.getString(R.string.normal_mode), DormerioApplication.notifyOperateBean.getStandardNc(), -1));//标准模式
                    list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql_high), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                    list.add(new WidgetBean(1, isDarkBg ? R.mipmap.soft_denoise_n_wgt : R.mipmap.soft_denoise_n_wgt_g, isDarkBg ? R.mipmap.soft_denoise_s_wgt : R.mipmap.soft_denoise_s_wgt_g, context.getString(R.string.jz_ql_soft), DormerioApplication.notifyOperateBean.getMildNosiseCancel(), -1));
                    list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt_neos : R.mipmap.ambient_sound_n_wgt_g_neos, isDarkBg ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_s_wgt_g_neos, context.getString(R.string.jz_jt), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                    list.add(new WidgetBean(15, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, context.getString(R.string.fwind_dryness), DormerioApplication.notifyOperateBean.getFwindDry(), -1));
                } else {
                    // Masking leaves 0 to 15 even if the byte is negative; for example a first
                    // byte of 0x2E gives fun_0 = 14. Values 5, 6, 8 and 11 to 15 pick a layout
                    // here, and other values fall through to the denoiseFunIndex checks.
                    int fun_0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;//获取功能集合第一个字节，选取低四位
                    // Cached 1-based index of the active noise mode. Type-19 items are preselected
                    // when it equals their value, e.g. funIndex 3 marks the third type-19 item.
                    int funIndex = (int) memoryCacheManager.getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
                    // Cached noise-function variant. It picks the layout when fun_0 matches none
                    // of the earlier values, and refreshItemData and getViewAt read it again.
                    int denoiseFunIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
                    Z.LogW(TAG, "----> 进到这里来了~~~~~~~~~~~~~~~~funIndex=" + denoiseFunIndex + "     fun_0=" + fun_0);
                    Z.Log(TAG, "ncStatus:" + noiseStatus + ",fun_0:" + fun_0 + ",skin:" + skin + ",funIndex:" + denoiseFunIndex);
                    Z.LogE("test", "WidgetRemoteViewsFactory  ++++++++ ncStatus:" + noiseStatus + ",fun_0:" + fun_0 + ",skin:" + skin + ",funIndex:" + denoiseFunIndex);
                    // Two items typed 0 and 1. refreshItemData clears position 1 when type 0 is
                    // chosen and position 0 when type 1 is chosen.
                    if (fun_0 == 5) {
                        list.add(new WidgetBean(0, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, context.getString(R.string.jz_ql_high), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                        list.add(new WidgetBean(1, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql_mild), DormerioApplication.notifyOperateBean.getMildNosiseCancel(), -1));
                    } else if (fun_0 == 6) {//devicefunction中第一个字节[0-0x0f] == 0x06
                        list.add(new WidgetBean(0, isDarkBg ? R.mipmap.high_denoise_n_wgt_nedp : R.mipmap.high_denoise_n_wgt_nedp_g, isDarkBg ? R.mipmap.high_denoise_s_wgt_nedp : R.mipmap.high_denoise_s_wgt_nedp_g, context.getString(R.string.jz_ql_high), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                        list.add(new WidgetBean(1, isDarkBg ? R.mipmap.mild_denoise_n_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp_g, isDarkBg ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_s_wgt_nedp_g, context.getString(R.string.jz_ql_soft), DormerioApplication.notifyOperateBean.getMildNosiseCancel(), -1));
                        list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt_nedp : R.mipmap.ambient_sound_n_wgt_nedp_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt_nedp : R.mipmap.ambient_sound_s_wgt_nedp_g, context.getString(R.string.jz_jt), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                        list.add(new WidgetBean(14, isDarkBg ? R.mipmap.standard_nc_n_wgt : R.mipmap.standard_nc_n_wgt_g, isDarkBg ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_s_wgt_g, context.getString(R.string.normal_mode), DormerioApplication.notifyOperateBean.getStandardNc(), -1));
                    } else if (fun_0 == 8) {
                        list.add(new WidgetBean(0, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, context.getString(R.string.jz_ql_high), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                        list.add(new WidgetBean(1, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql_soft), DormerioApplication.notifyOperateBean.getMildNosiseCancel(), -1));
                        list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                        list.add(new WidgetBean(14, isDarkBg ? R.mipmap.voice_enhance_n_wgt : R.mipmap.voice_enhance_n_wgt_g, isDarkBg ? R.mipmap.voice_enhance_s_wgt : R.mipmap.voice_enhance_s_wgt_g, context.getString(R.string.voice_enhancement), DormerioApplication.notifyOperateBean.getStandardNc(), -1));
                        list.add(new WidgetBean(15, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, context.getString(R.string.fwind_dryness), DormerioApplication.notifyOperateBean.getFwindDry(), -1));
                    } else if (fun_0 == 11) {
                        list.add(new WidgetBean(0, isDarkBg ? R.mipmap.mild_denoise_n_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp_g, isDarkBg ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_s_wgt_nedp_g, context.getString(R.string.jz_ql_soft), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                        list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt_nedp : R.mipmap.ambient_sound_n_wgt_nedp_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt_nedp : R.mipmap.ambient_sound_s_wgt_nedp_g, context.getString(R.string.standard), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                    } else if (fun_0 == 12) {
                        list.add(new WidgetBean(14, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, context.getString(R.string.jz_ql_close), DormerioApplication.notifyOperateBean.getStandardNc(), -1));
                        list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, getNoiseCancellationText(context), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                        list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                    } else if (fun_0 == 13) {
                        // Same order as fun_0 12. Only the first item's icon and label depend on
                        // the device type.
                        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008c00-0000-1000-8000-00805f9b34fb")) {
                            list.add(new WidgetBean(14, isDarkBg ? R.mipmap.tws_denoise_off_n : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s : R.mipmap.tws_denoise_off_s_wgt_g, context.getString(R.string.jz_ql_close), DormerioApplication.notifyOperateBean.getStandardNc(), -1));
                        } else {
                            list.add(new WidgetBean(14, isDarkBg ? R.mipmap.standard_nc_n_wgt : R.mipmap.standard_nc_n_wgt_g, isDarkBg ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_s_wgt_g, context.getString(R.string.normal_mode), DormerioApplication.notifyOperateBean.getStandardNc(), -1));
                        }
                        list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, getNoiseCancellationText(context), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                        list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                    } else if (fun_0 == 14) {//降噪模式定义
                        String[] noiseNames = context.getResources().getStringArray(R.array.dblclick_w860nb_pro);
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, noiseNames[0], funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, noiseNames[1], funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, noiseNames[2], funIndex == 3, 3));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, noiseNames[3], funIndex == 4, 4));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, noiseNames[4], funIndex == 5, 5));
                    } else if (fun_0 == 15) {
                        String[] noiseNames = context.getResources().getStringArray(R.array.denoise_14);
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, context.getString(R.string.jz_ql_high), funIndex == 1, 1));
                        if (denoiseFunIndex == 20) {
                            list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, noiseNames[1], funIndex == 2, 2));
                        } else {
                            list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql_soft), funIndex == 2, 2));
                        }
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt), funIndex == 3, 3));
                        if (denoiseFunIndex == 18 || denoiseFunIndex == 20) {
                            list.add(new WidgetBean(19, R.mipmap.tws_denoise_off_n_wgt_g, R.mipmap.tws_denoise_off_s_wgt_g, context.getString(R.string.jz_ql_close), funIndex == 4, 4));
                        } else {
                            list.add(new WidgetBean(19, isDarkBg ? R.mipmap.standard_nc_n_wgt : R.mipmap.standard_nc_n_wgt_g, isDarkBg ? R.mipmap.standard_nc_s_wgt : R.mipmap.standard_nc_s_wgt_g, context.getString(R.string.normal_mode), funIndex == 4, 4));
                            list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, context.getString(R.string.fwind_dryness), funIndex == 5, 5));
                        }
                    } else if (fun_0 == 3 && denoiseFunIndex == 0) {
                        String transMode = context.getString(R.string.jz_jt);
                        list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, getNoiseCancellationText(context), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                        list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, transMode, DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                    } else if (denoiseFunIndex == 16) {
                        String[] noiseNames = context.getResources().getStringArray(R.array.dblclick_w860nb_pro);
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, noiseNames[0], funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, DeviceUtilKt.isTWS1Pro2() ? mContext.getString(R.string.jz_ql_mild) : noiseNames[1], funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, noiseNames[2], funIndex == 3, 3));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, noiseNames[3], funIndex == 4, 4));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, noiseNames[4], funIndex == 5, 5));
                    } else if (denoiseFunIndex == 17) {
                        Log.i(TAG, "updateInitList: " + funIndex);
                        list.add(new WidgetBean(14, isDarkBg ? R.mipmap.auto_denoise_n_wgt : R.mipmap.auto_denoise_n_wgt_g, isDarkBg ? R.mipmap.auto_denoise_s_wgt : R.mipmap.auto_denoise_s_wgt_g, context.getString(R.string.jz_ql_auto), funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt), funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.standard_n_wgt_nbs : R.mipmap.standard_n_wgt_nbs_g, isDarkBg ? R.mipmap.standard_s_wgt_nbs : R.mipmap.standard_s_wgt_nbs_g, context.getString(R.string.jz_ql_close), funIndex == 3, 3));
                    } else if (denoiseFunIndex == 19) {
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt_nbsp2 : R.mipmap.high_denoise_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.high_denoise_s_wgt_nbsp2 : R.mipmap.high_denoise_s_wgt_g_nbsp2, context.getString(R.string.jz_ql_high), funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.soft_denoise_n_wgt_nbsp2 : R.mipmap.soft_denoise_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.soft_denoise_s_wgt_nbsp2 : R.mipmap.soft_denoise_s_wgt_g_nbsp2, context.getString(R.string.jz_ql_soft), funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.mild_denoise_n_wgt_nbsp2 : R.mipmap.mild_denoise_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.mild_denoise_s_wgt_nbsp2 : R.mipmap.mild_denoise_s_wgt_g_nbsp2, context.getString(R.string.jz_ql_mild), funIndex == 3, 3));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt_nbsp2 : R.mipmap.ambient_sound_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.ambient_sound_s_wgt_nbsp2 : R.mipmap.ambient_sound_s_wgt_g_nbsp2, context.getString(R.string.jz_jt), funIndex == 4, 4));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt_nbsp2 : R.mipmap.fwind_dryness_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.fwind_dryness_s_wgt_nbsp2 : R.mipmap.fwind_dryness_s_wgt_g_nbsp2, context.getString(R.string.fwind_dryness), funIndex == 5, 5));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.denoise_off_n_wgt_nbsp2 : R.mipmap.denoise_off_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.denoise_off_s_wgt_nbsp2 : R.mipmap.denoise_off_s_wgt_g_nbsp2, context.getString(R.string.jz_ql_close), funIndex == 6, 6));
                    } else if (denoiseFunIndex == 22) {
                        String[] noiseNames = context.getResources().getStringArray(R.array.denoise_16);
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, noiseNames[0], funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, noiseNames[1], funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, noiseNames[2], funIndex == 3, 3));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, noiseNames[3], funIndex == 4, 4));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, noiseNames[4], funIndex == 5, 5));
                    } else if (denoiseFunIndex == 23) {
                        String[] noiseNames = context.getResources().getStringArray(R.array.dblclick_0x17);
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, noiseNames[0], funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, noiseNames[1], funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, noiseNames[2], funIndex == 3, 3));
                    } else if (denoiseFunIndex == 25) {
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, context.getString(R.string.jz_ql_high), funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql_soft), funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.auto_denoise_n_wgt : R.mipmap.auto_denoise_n_wgt_g, isDarkBg ? R.mipmap.auto_denoise_s_wgt : R.mipmap.auto_denoise_s_wgt_g, context.getString(R.string.jz_ql_auto), funIndex == 3, 3));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, context.getString(R.string.fwind_dryness), funIndex == 4, 4));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt), funIndex == 5, 5));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, context.getString(R.string.jz_ql_close), funIndex == 6, 6));
                    } else if (denoiseFunIndex == 27) {
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.high_denoise_n_wgt : R.mipmap.high_denoise_n_wgt_g, isDarkBg ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_s_wgt_g, context.getString(R.string.jz_ql_high), funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql_soft), funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.broadband_denoise_n_wgt : R.mipmap.broadband_denoise_n_wgt_g, isDarkBg ? R.mipmap.broadband_denoise_s_wgt : R.mipmap.broadband_denoise_s_wgt_g, context.getString(R.string.denoise_broadband), funIndex == 3, 3));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, context.getString(R.string.fwind_dryness), funIndex == 4, 4));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt), funIndex == 5, 5));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, context.getString(R.string.jz_ql_close), funIndex == 6, 6));
                    } else if (denoiseFunIndex == 21 || denoiseFunIndex == 24) {
                        int denoiseIndex = (int) memoryCacheManager.getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
                        Log.i(TAG, "updateInitList111: " + denoiseIndex);

                        String[] mt6DenoiseNames = context.getResources().getStringArray(R.array.dblclick_mt6);
                        String noiseText = mt6DenoiseNames[0];
                        // Variant 24 keeps the same icons and order but replaces the first label
                        // with the plain noise-cancel string.
                        if (denoiseFunIndex == 24) {
                            noiseText = context.getString(R.string.jz_ql);
                        }
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, noiseText, denoiseIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt_neos : R.mipmap.ambient_sound_n_wgt_g_neos, isDarkBg ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_s_wgt_g_neos, mt6DenoiseNames[1], denoiseIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.fwind_dryness_n_wgt : R.mipmap.fwind_dryness_n_wgt_g, isDarkBg ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_s_wgt_g, mt6DenoiseNames[2], denoiseIndex == 3, 3));
                    } else if (denoiseFunIndex == 28) {
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql), funIndex == 1, 1));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.ambient_sound_n_wgt_neos : R.mipmap.ambient_sound_n_wgt_g_neos, isDarkBg ? R.mipmap.ambient_sound_s_wgt_neos : R.mipmap.ambient_sound_s_wgt_g_neos, context.getString(R.string.jz_jt_), funIndex == 2, 2));
                        list.add(new WidgetBean(19, isDarkBg ? R.mipmap.tws_denoise_off_n_wgt : R.mipmap.tws_denoise_off_n_wgt_g, isDarkBg ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_s_wgt_g, context.getString(R.string.jz_ql_close), funIndex == 3, 3));
                    } else {
                        // Fallback on skin. The two skin-specific pairs and the HECATE pair are
                        // typed 0 and 2, selected from the bean's noise-cancel and ambient flags.
                        if (skin == SkinType.MINIONS) {
                            list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt_min : R.mipmap.noise_cancel_n_wgt_min_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt_min : R.mipmap.noise_cancel_s_wgt_min_g, getNoiseCancellationText(context), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                            list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt_min : R.mipmap.ambient_sound_n_wgt_min_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt_min : R.mipmap.ambient_sound_s_wgt_min_g, context.getString(R.string.jz_jt), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                        } else if (skin == SkinType.DREAMPODS_PRO) {
                            list.add(new WidgetBean(0, isDarkBg ? R.mipmap.mild_denoise_n_wgt_nedp : R.mipmap.mild_denoise_n_wgt_nedp_g, isDarkBg ? R.mipmap.mild_denoise_s_wgt_nedp : R.mipmap.mild_denoise_s_wgt_nedp_g, getNoiseCancellationText(context), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                            list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt_nedp : R.mipmap.ambient_sound_n_wgt_nedp_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt_nedp : R.mipmap.ambient_sound_s_wgt_nedp_g, context.getString(R.string.standard), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                        } else {
                            String transMode = context.getString(R.string.jz_jt);
                            if (skin == SkinType.HECATE) {
                                list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt_gx : R.mipmap.noise_cancel_n_wgt_gx_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt_gx : R.mipmap.noise_cancel_s_wgt_gx_g, getNoiseCancellationText(context), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                                list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt_gx : R.mipmap.ambient_sound_n_wgt_gx_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt_gx : R.mipmap.ambient_sound_s_wgt_gx_g, transMode, DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                            } else if (denoiseFunIndex != 0) {
                                list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, getNoiseCancellationText(context), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));
                                list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, transMode, DormerioApplication.notifyOperateBean.getAmbientSound(), -1));
                            }
                        }
                    }
                }
            }
        }
        // For devices that pass this DeviceUtilKt check, two more items typed 0 and 2 are appended
        // after whatever the noise section added.
        if (DeviceUtilKt.is820()) {
            list.add(new WidgetBean(0, isDarkBg ? R.mipmap.noise_cancel_n_wgt : R.mipmap.noise_cancel_n_wgt_g, isDarkBg ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_s_wgt_g, context.getString(R.string.jz_ql_), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));//降噪
            list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ambient_sound_n_wgt : R.mipmap.ambient_sound_n_wgt_g, isDarkBg ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_s_wgt_g, context.getString(R.string.jz_jt_), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));//MONITOR
        }
        // These pairs reuse types 0 and 2 and take their selection from the noise-cancel and
        // ambient flags, so refreshItemData's type-0 and type-2 handling drives them too.
        if (skin == SkinType.STAX_S3 || DeviceUtilKt.isS5()) {
            if (DeviceUtilKt.isS5()) {
                list.add(new WidgetBean(0, isDarkBg ? R.mipmap.genuine_leather_n_wgt_s5 : R.mipmap.genuine_leather_n_wgt_s5_g, isDarkBg ? R.mipmap.genuine_leather_s_wgt_s5 : R.mipmap.genuine_leather_s_wgt_s5_g, context.getString(R.string.genuine_leather), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));//真皮触感
                list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ice_feeling_n_wgt_s5 : R.mipmap.ice_feeling_n_wgt_s5_g, isDarkBg ? R.mipmap.ice_feeling_s_wgt_s5 : R.mipmap.ice_feeling_s_wgt_s5_g, context.getString(R.string.ice_feeling), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));//冰肌凉感
            } else {
                list.add(new WidgetBean(0, isDarkBg ? R.mipmap.genuine_leather_n_wgt : R.mipmap.genuine_leather_n_wgt_g, isDarkBg ? R.mipmap.genuine_leather_s_wgt : R.mipmap.genuine_leather_s_wgt_g, context.getString(R.string.genuine_leather), DormerioApplication.notifyOperateBean.getNosiseCancel(), -1));//真皮触感
                list.add(new WidgetBean(2, isDarkBg ? R.mipmap.ice_feeling_n_wgt : R.mipmap.ice_feeling_n_wgt_g, isDarkBg ? R.mipmap.ice_feeling_s_wgt : R.mipmap.ice_feeling_s_wgt_g, context.getString(R.string.ice_feeling), DormerioApplication.notifyOperateBean.getAmbientSound(), -1));//冰肌凉感
            }
        }

        // Study items are added when capability 21 exists and bit 3 of that byte is 1. The cached
        // study-mode position picks which of the three starts selected.
        if (DeviceFunction.sharedInstance().isHaveFunction(21) != -1) {//学习模式
            int studySwitch = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 3);//0:OFF 1:ON
            Log.i(TAG, "------>    study:" + studySwitch);
            if (studySwitch == 1) {
                int choosePosition = (int) memoryCacheManager.getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_STUDY_MODE());
                setStudyModeData(list, context, choosePosition);
            }
        }

        // Capability 13 describes the EQ layout, and 0 means no EQ items. setEqData reads the same
        // capability again to choose its branch.
        int eqValue = DeviceFunction.sharedInstance().isHaveFunction(13);
        Log.i(TAG, "------>    eqValue:" + eqValue);
        // This call and the one after the scene section are exact complements when eqValue is
        // nonzero, so the EQ block is added exactly once, either before or after the scene items.
        if (eqValue != 0 && (skin != SkinType.NEOBUDS_PRO2 || DeviceUtilKt.isS5())) {
            setEqData(list, context, skin);
        }

        // Scene items need capability 17 and bit 6 of that byte set to 1. Three skin values skip
        // the list logic and get a single game item.
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1) {//模式设置
            int mode = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 6);//0:OFF 1:ON
            if (mode == 1) { //on
                if (skin != SkinType.DREAMPODS_PRO && skin != SkinType.NEOBUDS_PRO && skin != SkinType.MINIONS) {
                    int supportList = (int) memoryCacheManager.getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST());
                    int sceneModeIndex = (int) memoryCacheManager.getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX());
                    Log.d(TAG, "supportList:" + supportList + ",result:" + sceneModeIndex);
                    // supportList picks the scene set. 3 gives music, game and spatial items typed
                    // 17, 3 and 18 with values 0 to 2. 2 gives music and game plus a movie item
                    // typed 18. Other nonzero values give music and game only.
                    if (supportList != 0) {
                        if (supportList == 3) {
                            list.add(new WidgetBean(17, isDarkBg ? R.mipmap.music_n_wgt_nbsp2 : R.mipmap.music_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.music_s_wgt_nbsp2 : R.mipmap.music_s_wgt_g_nbsp2, context.getString(R.string.music_prm_sound), sceneModeIndex == 0, 0));//音乐
                            list.add(new WidgetBean(3, isDarkBg ? R.mipmap.game_n_wgt_nbsp2 : R.mipmap.game_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.game_s_wgt_nbsp2 : R.mipmap.game_s_wgt_g_nbsp2, context.getString(R.string.game), sceneModeIndex == 1, 1));//游戏
                            list.add(new WidgetBean(18, isDarkBg ? R.mipmap.space_audio_n_wgt : R.mipmap.space_audio_n_wgt_g, isDarkBg ? R.mipmap.space_audio_s_wgt : R.mipmap.space_audio_s_wgt_g, context.getString(R.string.space_audio), sceneModeIndex == 2, 2));//空间音频
                        } else {
                            list.add(new WidgetBean(17, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g, context.getString(R.string.menu_music), sceneModeIndex == 0, 0));
                            // This line is reached only with supportList nonzero, so the ternary
                            // resolves to sceneModeIndex == 1.
                            list.add(new WidgetBean(3, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g, isDarkBg ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_on_wgt_g, context.getString(R.string.game_mode), supportList == 0 ? DormerioApplication.notifyOperateBean.getGameMode() : sceneModeIndex == 1, 1));
                        }
                    } else if (DeviceUtilKt.isS5()) {
                        list.add(new WidgetBean(3, isDarkBg ? R.mipmap.game_n_wgt_nbsp2 : R.mipmap.game_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.game_s_wgt_nbsp2 : R.mipmap.game_s_wgt_g_nbsp2, context.getString(R.string.game), sceneModeIndex == 1, 1));
                    } else {
                        // Here supportList is 0, so the ternary takes the bean's game-mode flag.
                        list.add(new WidgetBean(3, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g, isDarkBg ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_on_wgt_g, context.getString(R.string.game_mode), supportList == 0 ? DormerioApplication.notifyOperateBean.getGameMode() : sceneModeIndex == 1, 1));
                    }
                    // Adds the movie item with value 2, which refreshItemDataWithSceneMode selects
                    // when given 2.
                    if (supportList == 2) {
                        list.add(new WidgetBean(18, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g, context.getString(R.string.cinema_prm_sound), sceneModeIndex == 2, 2));
                    }
                } else {
                    // A single game item with value 1, selected from the bean's game-mode flag.
                    list.add(new WidgetBean(3, isDarkBg ? R.mipmap.game_mode_off_wgt_nedp : R.mipmap.game_mode_off_wgt_nedp_g, isDarkBg ? R.mipmap.game_mode_on_wgt_nedp : R.mipmap.game_mode_on_wgt_nedp_g, context.getString(R.string.menu_game), DormerioApplication.notifyOperateBean.getGameMode(), 1));//游戏模式
                }
            }
        }

        // Runs only for the one skin value excluded earlier, on non-S5 devices, so the EQ items
        // follow the scene items in that case.
        if (eqValue != 0 && skin == SkinType.NEOBUDS_PRO2 && !DeviceUtilKt.isS5()) {
            setEqData(list, context, skin);
        }
        // The last item opens the app (sendCommandToDevice case 444).
        int openAppIcon = isDarkBg ? R.drawable.selector_notify_open_app : R.drawable.selector_notify_open_app_g;
        // Both icon slots hold the same selector drawable, so its icon looks the same whether
        // selected or not, and only the text colour can change.
        list.add(new WidgetBean(444, openAppIcon, openAppIcon, context.getString(R.string.app_name), false, -1));
        // Publishing the new reference makes getCount and getViewAt use it on the next data-set
        // pass.
        widgetBeanList = list;
    }

    /**
     * Returns the jz_ql label by default. It switches to home_title_jz when DEVICE_TYPE matches
     * one of four specific strings, each compared only after a null check.
     */
    private static String getNoiseCancellationText(Context context) {
        String noiseText = context.getString(R.string.jz_ql);
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004800-0000-1000-8000-00805f9b34fb") ||
                DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004300-0000-1000-8000-00805f9b34fb") ||
                DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00003800-0000-1000-8000-00805f9b34fb") ||
                DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002600-0000-1000-8000-00805f9b34fb")) {
            noiseText = context.getString(R.string.home_title_jz);
        }
        return noiseText;
    }

    /*学习模式*/
    private static void setStudyModeData(List<WidgetBean> list, Context context, int choosePosition) {
        // Three type-20 items with values 0 to 2, selected where choosePosition matches. Type 20
        // is in isSupportMode, so refreshItemDataWithSceneMode also updates them.
        list.add(new WidgetBean(20, isDarkBg ? R.mipmap.beishu_mode_dark_un : R.mipmap.beishu_mode_light_un, isDarkBg ? R.mipmap.beishu_mode_dark_s : R.mipmap.beishu_mode_light_s, context.getString(R.string.scene_recite), choosePosition == 0, 0));
        list.add(new WidgetBean(20, isDarkBg ? R.mipmap.wangke_mode_dark_un : R.mipmap.wangke_mode_light_un, isDarkBg ? R.mipmap.wangke_mode_dark_s : R.mipmap.wangke_mode_light_s, context.getString(R.string.scene_online_courses), choosePosition == 1, 1));
        list.add(new WidgetBean(20, isDarkBg ? R.mipmap.music_mode_dark_un : R.mipmap.music_mode_light_un, isDarkBg ? R.mipmap.music_mode_dark_s : R.mipmap.music_mode_light_s, context.getString(R.string.music_mode), choosePosition == 2, 2));
    }

    /**
     * Adds EQ preset items, all typed 111, with values counting from 0 in display order. Some
     * branches preselect the cached preset (curPosition) and others start every item unselected
     * and rely on refreshItemData(int) to mark one.
     */
    private static void setEqData(List<WidgetBean> list, Context context, int skin) {
        int fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13);
        int curPosition = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());
        int denoiseFunIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
        Z.LogE(TAG, "WidgetRemoteViewsFactory  ++++++++ setEqData     fun_13=" + fun_13 + ",curPosition:" + curPosition);

        // Three presets with values 0 to 2 for capability value 3. Value 2 adds nothing, and every
        // other value goes through the chain below.
        if (fun_13 == 3) {
            list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, context.getString(R.string.classic), false, 0));
            list.add(new WidgetBean(111, isDarkBg ? R.mipmap.popular_mode_n_wgt : R.mipmap.popular_mode_n_wgt_g, isDarkBg ? R.mipmap.popular_mode_s_wgt : R.mipmap.popular_mode_s_wgt_g, context.getString(R.string.popular), false, 1));
            list.add(new WidgetBean(111, isDarkBg ? R.mipmap.rock_mode_n_wgt : R.mipmap.rock_mode_n_wgt_g, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g, context.getString(R.string.rock), false, 2));
        } else if (fun_13 != 2) {
            if (fun_13 == 6) {
                // Two device-type cases differ only in the labels of the first two presets. The
                // game preset at value 2 is shared.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002600-0000-1000-8000-00805f9b34fb")) {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.standard_mode_n_wgt : R.mipmap.standard_mode_n_wgt_g, isDarkBg ? R.mipmap.standard_mode_s_wgt : R.mipmap.standard_mode_s_wgt_g, context.getString(R.string.normal_mode), false, 0));
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g, context.getString(R.string.spatial_audio), false, 1));
                } else {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.standard_mode_n_wgt : R.mipmap.standard_mode_n_wgt_g, isDarkBg ? R.mipmap.standard_mode_s_wgt : R.mipmap.standard_mode_s_wgt_g, context.getString(R.string.standard), false, 0));
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g, context.getString(R.string.atmos), false, 1));
                }
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g, isDarkBg ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_on_wgt_g, context.getString(R.string.game_mode), false, 2));
            } else if (fun_13 == 7) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQCustom);
                // Three presets whose values match curPosition. The two other skin cases add two
                // skin-specific presets plus a shared custom preset at value 2.
                if (skin == SkinType.NEOBUDS_PRO2) {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.eq_pure_n_wgt_nbsp2 : R.mipmap.eq_pure_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.eq_pure_s_wgt_nbsp2 : R.mipmap.eq_pure_s_wgt_g_nbsp2, eqNames[0], curPosition == 0, 0));
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.donggan_mode_n_wgt_s5 : R.mipmap.donggan_mode_n_wgt_s5_g, isDarkBg ? R.mipmap.donggan_mode_s_wgt_s5 : R.mipmap.donggan_mode_s_wgt_s5_g, eqNames[1], curPosition == 1, 1));
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.eq_customized_n_wgt_nbsp2 : R.mipmap.eq_customized_n_wgt_g_nbsp2, isDarkBg ? R.mipmap.eq_customized_s_wgt_nbsp2 : R.mipmap.eq_customized_s_wgt_g_nbsp2, eqNames[2], curPosition == 2, 2));
                } else {
                    if (skin == SkinType.NEOBUDS_S) {
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, eqNames[0], false, 0));
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_nbs : R.mipmap.dynamic_mode_n_wgt_nbs_g, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_nbs : R.mipmap.dynamic_mode_s_wgt_nbs_g, eqNames[1], false, 1));
                    } else if (skin == SkinType.NEOBUDS_PRO) {
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.pure_mode_n_wgt_neo : R.mipmap.pure_mode_n_wgt_neo_g, isDarkBg ? R.mipmap.pure_mode_s_wgt_neo : R.mipmap.pure_mode_s_wgt_neo_g, eqNames[0], false, 0));
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_neo : R.mipmap.dynamic_mode_n_wgt_neo_g, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_neo : R.mipmap.dynamic_mode_s_wgt_neo_g, eqNames[1], false, 1));
                    } else {
                        // [后台] 均衡模式 (通用)
                        Log.v(TAG, "setEqData_curPosition:" + curPosition);
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.pure_mode_n_wgt : R.mipmap.pure_mode_n_wgt_g, isDarkBg ? R.mipmap.pure_mode_s_wgt : R.mipmap.pure_mode_s_wgt_g, eqNames[0], curPosition == 0, 0));
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.dynamic_mode_n_wgt : R.mipmap.dynamic_mode_n_wgt_g, isDarkBg ? R.mipmap.dynamic_mode_s_wgt : R.mipmap.dynamic_mode_s_wgt_g, eqNames[1], curPosition == 1, 1));
                    }
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g, eqNames[2], false, 2));
                }
            } else if (fun_13 == 8) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQName8);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.pure_mode_n_wgt : R.mipmap.pure_mode_n_wgt_g, isDarkBg ? R.mipmap.pure_mode_s_wgt : R.mipmap.pure_mode_s_wgt_g, eqNames[0], curPosition == 0, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.dynamic_mode_n_wgt : R.mipmap.dynamic_mode_n_wgt_g, isDarkBg ? R.mipmap.dynamic_mode_s_wgt : R.mipmap.dynamic_mode_s_wgt_g, eqNames[1], curPosition == 1, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g, eqNames[2], curPosition == 2, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g, eqNames[3], curPosition == 3, 3));
            } else if (fun_13 == 9) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQName9);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, eqNames[0], false, 0));
                // One device type gets the literal label "Hi-Fi"; the others use the second array
                // entry.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00006E00-0000-1000-8000-00805f9b34fb")) {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.hifi_mode_n_wgt_s3 : R.mipmap.hifi_mode_n_wgt_s3_g, isDarkBg ? R.mipmap.hifi_mode_s_wgt_s3 : R.mipmap.hifi_mode_s_wgt_s3_g, "Hi-Fi", false, 1));
                } else {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.hifi_mode_n_wgt_s3 : R.mipmap.hifi_mode_n_wgt_s3_g, isDarkBg ? R.mipmap.hifi_mode_s_wgt_s3 : R.mipmap.hifi_mode_s_wgt_s3_g, eqNames[1], false, 1));
                }
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.stax_mode_n_wgt_s3 : R.mipmap.stax_mode_n_wgt_s3_g, isDarkBg ? R.mipmap.stax_mode_s_wgt_s3 : R.mipmap.stax_mode_s_wgt_s3_g, eqNames[2], false, 2));
            } else if (fun_13 == 22) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQName16);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.yuansheng_mode_n_wgt_s5 : R.mipmap.yuansheng_mode_n_wgt_s5_g, isDarkBg ? R.mipmap.yuansheng_mode_s_wgt_s5 : R.mipmap.yuansheng_mode_s_wgt_s5_g, eqNames[0], false, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.donggan_mode_n_wgt_s5 : R.mipmap.donggan_mode_n_wgt_s5_g, isDarkBg ? R.mipmap.donggan_mode_s_wgt_s5 : R.mipmap.donggan_mode_s_wgt_s5_g, eqNames[1], false, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.jianting_mode_n_wgt_s5 : R.mipmap.jianting_mode_n_wgt_s5_g, isDarkBg ? R.mipmap.jianting_mode_s_wgt_s5 : R.mipmap.jianting_mode_s_wgt_s5_g, eqNames[2], false, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.diy_mode_n_wgt_s5 : R.mipmap.diy_mode_n_wgt_s5_g, isDarkBg ? R.mipmap.diy_mode_s_s5_wgt : R.mipmap.diy_mode_s_s5_wgt_g, eqNames[3], false, 3));
            } else if (fun_13 == 10) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQNameA);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt_s3000 : R.mipmap.classic_mode_n_wgt_s3000_g, isDarkBg ? R.mipmap.classic_mode_s_wgt_s3000 : R.mipmap.classic_mode_s_wgt_s3000_g, eqNames[0], false, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.monitor_mode_n_wgt_s3000 : R.mipmap.monitor_mode_n_wgt_s3000_g, isDarkBg ? R.mipmap.monitor_mode_s_wgt_s3000 : R.mipmap.monitor_mode_s_wgt_s3000_g, eqNames[1], false, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_s3000 : R.mipmap.dynamic_mode_n_wgt_s3000_g, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_s3000 : R.mipmap.dynamic_mode_s_wgt_s3000_g, eqNames[2], false, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.voice_mode_n_wgt_s3000 : R.mipmap.voice_enhance_n_wgt_g, isDarkBg ? R.mipmap.voice_mode_s_wgt_s3000 : R.mipmap.voice_enhance_s_wgt_g, eqNames[3], false, 3));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.custom_mode_n_wgt_s3000 : R.mipmap.custom_mode_n_wgt_s3000_g, isDarkBg ? R.mipmap.custom_mode_s_wgt_s3000 : R.mipmap.custom_mode_s_wgt_s3000_g, eqNames[4], false, 4));
            } else if (fun_13 == 16) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQNameA);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt_fun10 : R.mipmap.classic_mode_n_wgt_fun10_g, isDarkBg ? R.mipmap.classic_mode_s_wgt_fun10 : R.mipmap.classic_mode_s_wgt_fun10_g, eqNames[0], false, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.monitor_mode_n_wgt : R.mipmap.monitor_mode_n_wgt_g, isDarkBg ? R.mipmap.monitor_mode_s_wgt : R.mipmap.monitor_mode_s_wgt_g, eqNames[1], false, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_fun10 : R.mipmap.dynamic_mode_n_wgt_fun10_g, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_fun10 : R.mipmap.dynamic_mode_s_wgt_fun10_g, eqNames[2], false, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.voice_mode_n_wgt : R.mipmap.voice_mode_n_wgt_g, isDarkBg ? R.mipmap.voice_mode_s_wgt : R.mipmap.voice_mode_s_wgt_g, eqNames[3], false, 3));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g, eqNames[4], false, 4));
            } else if (fun_13 == 18) {
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt_fun10 : R.mipmap.classic_mode_n_wgt_fun10_g, isDarkBg ? R.mipmap.classic_mode_s_wgt_fun10 : R.mipmap.classic_mode_s_wgt_fun10_g, context.getString(R.string.classic), false, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.monitor_mode_n_wgt : R.mipmap.monitor_mode_n_wgt_g, isDarkBg ? R.mipmap.monitor_mode_s_wgt : R.mipmap.monitor_mode_s_wgt_g, context.getString(R.string.monitor), false, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25, context.getString(R.string.game), false, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.voice_mode_n_wgt : R.mipmap.voice_mode_n_wgt_g, isDarkBg ? R.mipmap.voice_mode_s_wgt : R.mipmap.voice_mode_s_wgt_g, context.getString(R.string.vocal), false, 3));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g, context.getString(R.string.diy), false, 4));
            } else if (fun_13 == 12) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQNameC);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g, eqNames[0], false, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25, eqNames[1], false, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g, eqNames[2], false, 2));
                // The fourth preset (value 3) is added only when DEVICE_TYPE is non-null and
                // differs from this one string. A null DEVICE_TYPE leaves three presets.
                if (DormerioApplication.DEVICE_TYPE != null && !DormerioApplication.DEVICE_TYPE.toString().equals("00008e00-0000-1000-8000-00805f9b34fb")) {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g, isDarkBg ? R.mipmap.diy_mode_s_wgt : R.mipmap.diy_mode_s_wgt_g, eqNames[3], false, 3));
                }
            } else if (fun_13 == 14) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQNameC);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g, eqNames[0], false, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25, eqNames[1], false, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g, eqNames[2], false, 2));
            } else if (fun_13 == 15) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQNameC);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g, eqNames[0], false, 0));
                // The array entries are placed out of order: entry 2 becomes value 1 and entry 1
                // becomes value 2. Values follow display order, not array order.
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g, eqNames[2], false, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25, eqNames[1], false, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g, isDarkBg ? R.mipmap.diy_mode_s_wgt : R.mipmap.diy_mode_s_wgt_g, eqNames[3], false, 3));
            } else if (fun_13 == 1 && denoiseFunIndex == 22 || denoiseFunIndex == 17) {//经典流行等等
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, context.getString(R.string.classic), curPosition == 0, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.popular_mode_n_wgt : R.mipmap.popular_mode_n_wgt_g, isDarkBg ? R.mipmap.popular_mode_s_wgt : R.mipmap.popular_mode_s_wgt_g, context.getString(R.string.popular), curPosition == 1, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classical_mode_n_wgt : R.mipmap.classical_mode_n_wgt_g, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g, getClassicalText(context, R.string.classical), curPosition == 2, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.rock_mode_n_wgt : R.mipmap.rock_mode_n_wgt_g, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g, context.getString(R.string.rock), curPosition == 3, 3));
            } else if (fun_13 == 17) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQName11);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, eqNames[0], curPosition == 0, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.base_mode_n : R.mipmap.base_mode_n_g, isDarkBg ? R.mipmap.base_mode_s : R.mipmap.base_mode_s_g, eqNames[1], curPosition == 1, 1));
            } else if (fun_13 == 20) {
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, context.getString(R.string.classic), curPosition == 0, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.popular_mode_n_wgt : R.mipmap.popular_mode_n_wgt_g, isDarkBg ? R.mipmap.popular_mode_s_wgt : R.mipmap.popular_mode_s_wgt_g, context.getString(R.string.popular), curPosition == 1, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.base_mode_n : R.mipmap.base_mode_n_g, isDarkBg ? R.mipmap.base_mode_s : R.mipmap.base_mode_s_g, context.getString(R.string.sub_base), curPosition == 2, 2));
            } else if (fun_13 == 21) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQName15);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g, eqNames[0], curPosition == 0, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g, eqNames[1], curPosition == 1, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.icon_eq_news_n : R.mipmap.icon_eq_news_n_g, isDarkBg ? R.mipmap.icon_eq_news_s : R.mipmap.icon_eq_news_s_g, eqNames[2], curPosition == 2, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25, eqNames[3], curPosition == 3, 3));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g, isDarkBg ? R.mipmap.diy_mode_s_wgt : R.mipmap.diy_mode_s_wgt_g, eqNames[4], curPosition == 4, 4));
            } else if (skin == SkinType.DREAMPODS_PRO) {
                String[] eqNames = context.getResources().getStringArray(R.array.EQName);
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, eqNames[0], curPosition == 0, 0));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.popular_mode_n_wgt_dpp : R.mipmap.popular_mode_n_wgt_dpp_g, isDarkBg ? R.mipmap.popular_mode_s_wgt_dpp : R.mipmap.popular_mode_s_wgt_dpp_g, eqNames[1], curPosition == 1, 1));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classical_mode_n_wgt_dpp : R.mipmap.classical_mode_n_wgt_dpp_g, isDarkBg ? R.mipmap.classical_mode_s_wgt_dpp : R.mipmap.classical_mode_s_wgt_dpp_g, getClassicalText(context, eqNames[2]), curPosition == 2, 2));
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.rock_mode_n_wgt_dpp : R.mipmap.rock_mode_n_wgt_dpp_g, isDarkBg ? R.mipmap.rock_mode_s_wgt_dpp : R.mipmap.rock_mode_s_wgt_dpp_g, eqNames[3], curPosition == 3, 3));
            } else {
                // [后台] 均衡模式 (旧)
                String deviceVersion_wgt = (new SharedPreferencesInfo(context)).LoadString(ConstantUtil.INSTANCE.getKEY_DEVICEVERSION());
                Log.i(TAG, "deviceVersion_wgt:" + deviceVersion_wgt);
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && deviceVersion_wgt.equals("1.0.1")) {
                    Log.d(TAG, "Device is w200bt_neck abroad!");
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classical_mode_n_wgt : R.mipmap.classical_mode_n_wgt_g, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g, getClassicalText(context, R.string.classical), false, 0));
                } else {
                    Log.d(TAG, "Device is other device!");
                    if (skin == SkinType.MINIONS_V2) {
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt_min_v2 : R.mipmap.classic_mode_n_wgt_g_min_v2, isDarkBg ? R.mipmap.classic_mode_s_wgt_min_v2 : R.mipmap.classic_mode_s_wgt_g_min_v2, context.getString(R.string.classic), false, 0));
                    } else {
                        list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, context.getString(R.string.classic), curPosition == 0, 0));
                    }
                }
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.popular_mode_n_wgt : R.mipmap.popular_mode_n_wgt_g, isDarkBg ? R.mipmap.popular_mode_s_wgt : R.mipmap.popular_mode_s_wgt_g, context.getString(R.string.popular), curPosition == 1, 1));
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && deviceVersion_wgt.equals("1.0.1")) {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g, context.getString(R.string.classic), false, 2));
                } else {
                    list.add(new WidgetBean(111, isDarkBg ? R.mipmap.classical_mode_n_wgt : R.mipmap.classical_mode_n_wgt_g, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g, getClassicalText(context, R.string.classical), curPosition == 2, 2));
                }
                list.add(new WidgetBean(111, isDarkBg ? R.mipmap.rock_mode_n_wgt : R.mipmap.rock_mode_n_wgt_g, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g, context.getString(R.string.rock), curPosition == 3, 3));
            }
        }
    }

    /**
     * Overload for a ready label. With a product bean present, product id 170 or higher picks
     * classical_ and lower ids pick classical; with no bean the given text is returned.
     */
    private static String getClassicalText(Context context, String defaultText) {
        String string = defaultText;
        if (DormerioApplication.getProductBean() != null) {
            if (DormerioApplication.getProductBean().getId() >= 170) {
                string = context.getString(R.string.classical_);
            } else {
                string = context.getString(R.string.classical);
            }
        }
        return string;
    }

    /**
     * Same rule as the String overload, but the default is looked up from a resource id. The
     * lookup happens first, so the id must be valid even when a product bean overrides the text.
     */
    private static String getClassicalText(Context context, int resId) {
        String string = context.getString(resId);
        if (DormerioApplication.getProductBean() != null) {
            if (DormerioApplication.getProductBean().getId() >= 170) {
                string = context.getString(R.string.classical_);
            } else {
                string = context.getString(R.string.classical);
            }
        }
        return string;
    }

    /*判断是否需要刷新列表*/
    private static boolean checkIndexIsInvalid(int indexType) {
        // True only for index types 0, 1 and 2. refreshItemData uses it with index 333 to clear
        // those items.
        boolean isInvalid = false;
        switch (indexType) {
            case 0:
                isInvalid = true;
                break;
            case 1:
                isInvalid = true;
                break;
            case 2:
                isInvalid = true;
                break;
        }
        return isInvalid;
    }

    /*判断是否是模式*/
    private static boolean isSupportMode(int IndexType) {
        // True only for types 3, 17, 18 and 20, the types that refreshItemDataWithSceneMode
        // updates by value.
        boolean isInvalid = false;
        switch (IndexType) {
            case 3:
                isInvalid = true;
                break;
            case 17:
                isInvalid = true;
                break;
            case 18:
                isInvalid = true;
                break;
            case 20:
                isInvalid = true;
                break;
        }
        return isInvalid;
    }

    /**
     * Applies a single-type selection change. Each item whose type equals index gets IsSelect, and
     * its noise siblings are cleared by fixed positions that depend on skin, fun_0 or
     * denoiseFunIndex. It assumes the list was built by updateInitList for the same device state;
     * otherwise get can throw IndexOutOfBoundsException.
     */
    public static void refreshItemData(final int index, boolean IsSelect) {
        int fun_0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;//获取功能集合第一个字节，选取低四位
        Z.Log(TAG, "---->  refreshItemData widgetBeanList_size:" + widgetBeanList.size() + ",curIsSelect:" + IsSelect + ",index:" + index + ",fun_3:" + fun_0 + ",skin:" + skin);
        boolean itemStatus = IsSelect;
        // Read once before the loop, so all branches in this pass see the same variant value.
        int denoiseFunIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
        Z.LogE(TAG, "fundex=" + denoiseFunIndex);
        for (WidgetBean widgetBean : widgetBeanList) {
            Z.LogE(TAG, "---->  refreshItemData IndexType:" + widgetBean.getIndexType() + ",index:" + index + ",text:" + widgetBean.getText() + ",IsSelect:" + widgetBean.isSelected());
            // Index 333 clears every item typed 0, 1 or 2 and skips further handling for them.
            // Other types fall through, but no shown item has type 333.
            if (index == 333 && checkIndexIsInvalid(widgetBean.getIndexType())) {
                widgetBean.setSelected(false);
                continue;
            }
            Z.Log(TAG, "---->   (widgetBean.getIndexType() == index)=" + (widgetBean.getIndexType() == index));
            if (widgetBean.getIndexType() == index) {
                switch (index) {
                    // Types 0 and 12 share a branch. The item is set to IsSelect while siblings
                    // are cleared regardless of IsSelect. Example: fun_0 12 with order 14, 0, 2
                    // clears positions 0 and 2 and leaves position 1 as set.
                    case 0:
                    case 12:
                        itemStatus = IsSelect;
                        widgetBean.setSelected(itemStatus);
                        // For the five-item skin layout (14, 0, 1, 2, 15), positions 3 and 4 are
                        // touched only when the list holds more than three items.
                        if (skin == SkinType.NEOBUDS_S) {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            if (widgetBeanList.size() > 3) {
                                widgetBeanList.get(3).setSelected(false);
                                widgetBeanList.get(4).setSelected(false);
                            }
                        } else if (fun_0 == 3) {
                            widgetBeanList.get(1).setSelected(false);
                        } else if (fun_0 == 5) {
                            widgetBeanList.get(1).setSelected(false);
                        } else if (fun_0 == 6) {
                            widgetBeanList.get(1).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            widgetBeanList.get(3).setSelected(false);
                        } else if (fun_0 == 8) {
                            widgetBeanList.get(1).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            widgetBeanList.get(3).setSelected(false);
                            widgetBeanList.get(4).setSelected(false);
                        } else if (fun_0 == 11) {
                            widgetBeanList.get(1).setSelected(false);
                        } else if (fun_0 == 12 || fun_0 == 13) {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                        } else if (denoiseFunIndex == 17) {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(1).setSelected(true);
                            widgetBeanList.get(2).setSelected(false);
                        } else if (DeviceUtilKt.isSupportEarmuffByte18Bit3()) {
                            widgetBeanList.get(1).setSelected(false);
                        }
                        break;
                    // Type 1 exists only in the two-item layout and in the four- or five-item
                    // layouts with type 1 at position 1 (or position 2 for the five-item skin).
                    // Each branch clears the other noise positions.
                    case 1:
                        itemStatus = IsSelect;
                        widgetBean.setSelected(itemStatus);
                        if (skin == SkinType.NEOBUDS_S) {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(1).setSelected(false);
                            if (widgetBeanList.size() > 3) {
                                widgetBeanList.get(3).setSelected(false);
                                widgetBeanList.get(4).setSelected(false);
                            }
                        } else if (fun_0 == 6) {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            widgetBeanList.get(3).setSelected(false);
                        } else if (fun_0 == 8) {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            widgetBeanList.get(3).setSelected(false);
                            widgetBeanList.get(4).setSelected(false);
                        } else if (fun_0 == 11) {
                            widgetBeanList.get(1).setSelected(false);
                        } else if (fun_0 == 5) {
                            widgetBeanList.get(0).setSelected(false);
                        } else {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                        }
                        break;
                    // Types 2 and 13 share a branch. Example: fun_0 12 with order 14, 0, 2 clears
                    // positions 1 and 0, leaving the ambient item at position 2 as set.
                    case 2:
                    case 13:
                        itemStatus = IsSelect;
                        widgetBean.setSelected(itemStatus);
                        if (skin == SkinType.NEOBUDS_S) {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(1).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            if (widgetBeanList.size() > 3) {
                                widgetBeanList.get(4).setSelected(false);
                            }
                        } else {
                            if (fun_0 == 5 || fun_0 == 12 || fun_0 == 13) {
                                widgetBeanList.get(1).setSelected(false);
                            }
                            widgetBeanList.get(0).setSelected(false);
                            if (fun_0 == 6 || fun_0 == 8) {
                                widgetBeanList.get(1).setSelected(false);
                                widgetBeanList.get(3).setSelected(false);
                                if (fun_0 == 8) {
                                    widgetBeanList.get(4).setSelected(false);
                                }
                            } else if (fun_0 == 7 || fun_0 == 11) {
                                widgetBeanList.get(0).setSelected(false);
                            } else if (denoiseFunIndex == 17) {
                                widgetBeanList.get(0).setSelected(false);
                                widgetBeanList.get(1).setSelected(false);
                                widgetBeanList.get(2).setSelected(true);
                            }
                        }
                        break;
                    // Type 14 clears the other noise positions. In the default path positions 0 to
                    // 2 are cleared, position 4 too for fun_0 8, and for variant 17 position 0
                    // (the auto item) is then switched back on.
                    case 14:
                        itemStatus = IsSelect;
                        widgetBean.setSelected(itemStatus);
                        if (skin == SkinType.NEOBUDS_S) {
                            widgetBeanList.get(1).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            if (widgetBeanList.size() > 3) {
                                widgetBeanList.get(3).setSelected(false);
                                widgetBeanList.get(4).setSelected(false);
                            }
                        } else if (fun_0 == 11) {
                            widgetBeanList.get(0).setSelected(false);
                        } else if (fun_0 == 12 || fun_0 == 13) {
                            widgetBeanList.get(1).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                        } else {
                            widgetBeanList.get(0).setSelected(false);
                            widgetBeanList.get(1).setSelected(false);
                            widgetBeanList.get(2).setSelected(false);
                            if (fun_0 == 8) {
                                widgetBeanList.get(4).setSelected(false);
                            }
                            if (denoiseFunIndex == 17) {
                                widgetBeanList.get(0).setSelected(true);
                                widgetBeanList.get(1).setSelected(false);
                                widgetBeanList.get(2).setSelected(false);
                            }
                        }
                        break;
                    // Type 15 closes the five-item layouts by clearing positions 0 to 3, leaving
                    // the type-15 item at position 4 as set.
                    case 15:
                        itemStatus = IsSelect;
                        widgetBean.setSelected(itemStatus);
                        widgetBeanList.get(0).setSelected(false);
                        widgetBeanList.get(1).setSelected(false);
                        widgetBeanList.get(2).setSelected(false);
                        widgetBeanList.get(3).setSelected(false);
                        break;
                    // Cases 21, 23 and 24 set fixed positions and ignore IsSelect.
                    case 21:
                        widgetBeanList.get(0).setSelected(true);
                        widgetBeanList.get(1).setSelected(false);
                        widgetBeanList.get(2).setSelected(false);
                        break;
                    case 23:
                        widgetBeanList.get(0).setSelected(false);
                        widgetBeanList.get(1).setSelected(true);
                        widgetBeanList.get(2).setSelected(false);
                        break;
                    case 24:
                        widgetBeanList.get(0).setSelected(false);
                        widgetBeanList.get(1).setSelected(false);
                        widgetBeanList.get(2).setSelected(true);
                        break;
                    default:
                        Log.w(TAG, "refreshItemData_default IndexType:" + widgetBean.getIndexType() + ",index:" + index + ",text:" + widgetBean.getText() + ",IsSelect:" + IsSelect);
                        itemStatus = IsSelect;
                        widgetBean.setSelected(itemStatus);
                        break;
                }
            }
            // For variants 21, 24 and 28 the index is mapped onto fixed positions: 2 selects
            // position 2, 0 selects position 1, and 1 selects position 0. This runs on every loop
            // pass, and each pass writes the same values.
            if (denoiseFunIndex == 21 || denoiseFunIndex == 24 || denoiseFunIndex == 28) {

                if (index == 2) {
                    widgetBeanList.get(0).setSelected(false);
                    widgetBeanList.get(1).setSelected(false);
                    widgetBeanList.get(2).setSelected(true);
                } else if (index == 0) {
                    widgetBeanList.get(0).setSelected(false);
                    widgetBeanList.get(1).setSelected(true);
                    widgetBeanList.get(2).setSelected(false);
                } else if (index == 1) {
                    widgetBeanList.get(0).setSelected(true);
                    widgetBeanList.get(1).setSelected(false);
                    widgetBeanList.get(2).setSelected(false);
                }
            }
        }
    }

    /**
     * Marks the EQ preset whose value equals EqValue and clears the other type-111 items. Example:
     * EqValue 2 selects the third preset, and a value with no match leaves none selected. Non-EQ
     * items are untouched.
     */
    public static void refreshItemData(int EqValue) {
        Log.i(TAG, "refreshItemEqData widgetBeanList_size:" + widgetBeanList.size());
        // Read but not used in the loop below.
        int denoiseFunIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
        for (WidgetBean widgetBean : widgetBeanList) {
            Log.i(TAG, "refreshItemData IndexType:" + widgetBean.getIndexType() + ",IndexType:" + widgetBean.getIndexType() + ",result:" + EqValue + ",EqValue:" + widgetBean.getEqValue());
            if (widgetBean.getIndexType() == 111) {
                if (EqValue == widgetBean.getEqValue()) {
                    widgetBean.setSelected(true);
                } else
                    widgetBean.setSelected(false);
            }
        }
    }

    /*降噪模式更新更新*/
    public static void refreshItemDataWithDenoiseMode(int noiseValue) {
        // Same matching rule as the EQ refresh, applied to type-19 noise items. Example:
        // noiseValue 3 selects the type-19 item built with value 3 and clears the rest.
        Z.LogW(TAG, "refreshItemDataWithDenoiseMode widgetBeanList_size:" + widgetBeanList.size());
        for (WidgetBean widgetBean : widgetBeanList) {
            Z.LogW(TAG, "refreshItemDataWithDenoiseMode Name:" + widgetBean.getText() + ",IndexType:" + widgetBean.getIndexType() + ",result:" + noiseValue + ",EqValue:" + widgetBean.getEqValue());
            if (widgetBean.getIndexType() == 19) {
                if (noiseValue == widgetBean.getEqValue()) {
                    widgetBean.setSelected(true);
                } else
                    widgetBean.setSelected(false);
            }
        }
    }

    /*模式场景更新*/
    public static void refreshItemDataWithSceneMode(int isSelect) {
        // Selects by value across types 3, 17, 18 and 20, so one call updates scene and study
        // items together. Example: 1 selects the game scene and the second study item.
        Log.i(TAG, "refreshItemDataWithSceneMode widgetBeanList_size:" + widgetBeanList.size());
        for (WidgetBean widgetBean : widgetBeanList) {
            Log.i(TAG, "refreshItemDataWithSceneMode IndexType:" + widgetBean.getIndexType() + ",IndexType:" + widgetBean.getIndexType() + ",result:" + isSelect + ",EqValue:" + widgetBean.getEqValue());
            if (isSupportMode(widgetBean.getIndexType())) {
                if (isSelect == widgetBean.getEqValue()) {
                    widgetBean.setSelected(true);
                } else
                    widgetBean.setSelected(false);
            }
        }
    }

    /**
     * Starts a three-second single-shot check. If by then no onDataSetChanged arrived, the app is
     * in the background and no row was drawn, the registered callback is asked to refresh the
     * widget.
     */
    public static void excuCountDownTimer() {
        Log.d(TAG, "-----excuCountDownTimer-----");
        isDataSetChanged = false;
        // Observable.timer emits on RxJava's computation scheduler by default, so these callbacks
        // run off the main thread and write the static flags from there.
        Observable.timer((long) 3, TimeUnit.SECONDS)
                .doOnDispose(() -> {
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Z.Log(TAG, "excuCountDownTimer onSubscribe");
                        // Storing the handle lets cancelCountDownTimer stop this countdown.
                        // Clearing isItemRendered starts the window with no rows drawn.
                        mTimerDisposable = d;
                        isItemRendered = false;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Z.Log(TAG, "excuCountDownTimer_onNext aLong:" + aLong + ",isDataSetChanged:" + isDataSetChanged);
                        // When the host has already requested data, the countdown is disposed
                        // here. onComplete also tests isDataSetChanged, so no refresh is requested
                        // in that case.
                        if (isDataSetChanged) {
                            cancelCountDownTimer();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "excuCountDownTimer_onError:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        Z.Log(TAG, "excuCountDownTimer onComplete  isDataSetChanged:" + isDataSetChanged + ",isAppOnBackGround:" + DormerioApplication.isAppOnBackGround + ",isDataSetChanged2:" + isItemRendered);
                        // All three conditions must hold: no data-set request, app in background,
                        // no row drawn. Any one failing means no refresh request.
                        if (!isDataSetChanged && DormerioApplication.isAppOnBackGround && !isItemRendered) {
                            if (refreshWgtCallback != null) {
                                refreshWgtCallback.onRefresh();
                            }
                        }
                    }
                });
    }

    /**
     * Disposes the running countdown if any and resets its counter. Calling it with no countdown
     * running does nothing.
     */
    public static void cancelCountDownTimer() {
        if (mTimerDisposable != null) {
            Z.Log(TAG, "excuCancelCountDownTimer");
            mTimerDisposable.dispose();
            mTimerDisposable = null;
            downTimerCount = 1;
        }
    }


    /**
     * Needs no setup: the list and context are supplied through the constructor and
     * updateInitList.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        Z.Log(TAG, "onDataSetChanged");
        // Only records the request for the countdown. The list itself is rebuilt by
        // updateInitList, not here.
        isDataSetChanged = true;
    }

    @Override
    public void onDestroy() {
        // Clears the shared list, which also empties any list passed to the constructor and leaves
        // the static refresh methods with nothing to update until the next build.
        widgetBeanList.clear();
    }

    @Override
    public int getCount() {
        // Row count follows the current shared list, so it is 0 after onDestroy or an early return
        // from updateInitList.
        return widgetBeanList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Out-of-range positions return null instead of throwing, which can happen if the list
        // shrank after the host read getCount.
        if (position < 0 || position >= widgetBeanList.size()) {
            return null;
        } else {
            // Any drawn row counts as rendered for the countdown.
            isItemRendered = true;
            WidgetBean widgetBean = widgetBeanList.get(position);
            // All rows share one layout, which matches getViewTypeCount returning 1.
            RemoteViews view = new RemoteViews(mContext.getPackageName(), R.layout.item_desktop_widget);
            Log.i(TAG, "------> getViewAt itemStatus:" + widgetBean.isSelected() + ",position:" + position + ",IndexType:" + widgetBean.getIndexType() + ",text:" + widgetBean.getText());
            String text = widgetBean.getText();
            // Labels equal to certain mode strings that contain line breaks are joined onto one
            // line. The check compares against the stored label, so each rule applies only when
            // the resource text itself holds a newline.
            if (widgetBean.getText().equals(mContext.getString(R.string.jz_ql_high)) && widgetBean.getText().contains("\n")) {
                text = widgetBean.getText().replace("\n", "");
            }
            // For one skin, the plain noise-cancel and ambient labels have their line breaks
            // removed, again taken from the stored label.
            if (skin == SkinType.MINIONS && (text.equals(mContext.getString(R.string.jz_ql)) || text.equals(mContext.getString(R.string.jz_jt)))) {
                text = widgetBean.getText().replace("\n", "");
            }
            if ((text.equals(mContext.getString(R.string.jz_ql_high)) || text.equals(mContext.getString(R.string.jz_ql_soft))
                    || text.equals(mContext.getString(R.string.jz_ql_mild)) || text.equals(mContext.getString(R.string.voice_enhancement)))
                    && widgetBean.getText().contains("\n")) {
                text = widgetBean.getText().replace("\n", "");
            }

            int fun_0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0f;//获取功能集合第一个字节，选取低四位
            Z.Log(TAG, "deviceFunction_3:" + fun_0);
            int denoiseFunIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX());
            //非中文环境字体设置小
            if (!MyUtils.isZh() && (fun_0 == 5 || fun_0 == 6 || fun_0 == 8 || fun_0 == 11 || fun_0 == 12 || denoiseFunIndex == 17 || denoiseFunIndex == 22 || denoiseFunIndex == 28)) {
                view.setTextViewTextSize(R.id.app_widget_tv, TypedValue.COMPLEX_UNIT_SP, 8);
            }
            view.setTextViewText(R.id.app_widget_tv, text);
            // Selected rows use a darker text colour and the selected icon; unselected rows use a
            // translucent colour and the normal icon, each in its dark or light variant.
            view.setTextColor(R.id.app_widget_tv, widgetBean.isSelected() ? getSelectTextColor() : getDefaultTextColor());
            view.setImageViewResource(R.id.app_widget_iv, widgetBean.isSelected() ? widgetBean.getSrcSId() : widgetBean.getSrcNId());
            Intent intent = new Intent();
            // The fill-in intent is merged by the platform with the collection's pending-intent
            // template, so the click handler gets the tapped bean under the extra key "content".
            intent.putExtra("content", widgetBean);
            view.setOnClickFillInIntent(R.id.app_widget_llyt, intent);
            return view;
        }
    }

    /**
     * Dark theme gives white and light theme gives gray_3333, chosen from the static dark flag.
     */
    private int getSelectTextColor() {
        int textColor = mContext.getResources().getColor(R.color.gray_3333);
        if (isDarkBg) {
            textColor = mContext.getResources().getColor(R.color.white);
        }
        return textColor;
    }

    /**
     * Dark theme gives white_99ffff and light theme gives gray_993333.
     */
    private int getDefaultTextColor() {
        int textColor = mContext.getResources().getColor(R.color.gray_993333);
        if (isDarkBg) {
            textColor = mContext.getResources().getColor(R.color.white_99ffff);
        }
        return textColor;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the platform show its default loading view while rows are prepared.
        Context context = DormerioApplication.context;
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.item_desktop_widget);
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // One layout serves every row, so a single view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the list is rebuilt with a different
        // order.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Declares ids stable, so the host may reuse rows by id; combined with position ids, rows
        // are matched by position across refreshes.
        return true;
    }
}
