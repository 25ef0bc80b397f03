package com.dormerio.edifierconnect.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;

/**
 * 通知栏处理类
 */
public class NotificationOptManager {
    private Context mContext;
    private Intent mIntent;
    /**
     * 111 matches none of the twsType values tested in setEqMode, so until it is changed every
     * twsType check takes its fallback path.
     */
    private int twsType = 111;
    private int skin;
    private boolean isDarkBg = false;
    /**
     * -1 matches neither 16 nor 25, so until it is set the big-view rock selection falls through
     * to the end slot.
     */
    private int mFunIndex = -1;


    /**
     * Rebuilds every EQ slot on mRemoteViews in three stages: unselected icons and labels for the
     * device layout, then default text colors, then the highlight for eq_index. Later stages
     * overwrite earlier ones, so keep this order. isBigView picks separate PendingIntent request
     * codes and a few label and highlight rules.
     */
    private void setEqMode(int eq_index, RemoteViews mRemoteViews, boolean isBigView) {
        int fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13);
        // Only the low four bits are kept, so iNoiseState is always between 0 and 15. The values
        // 12 and 15 are tested below.
        int iNoiseState = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0F;
        final String msg = new SharedPreferencesInfo(mContext).LoadString("deviceVersion");
        int  supportList = (int)MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST());
        Log.v("NotificationOptManager", "setEqMode_supportList:"+supportList);
        // The cinema slot shows only when the support list equals 2. Branches 10, 16 and 18 below
        // force it visible regardless of this value.
        mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt,
                supportList ==2  ? View.VISIBLE : View.GONE);


        // twsType 6 skips every fun_13 layout and label rule below. It gets only the three icons
        // set here plus the shared colors and the highlight.
        if (twsType == 6) {
            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_n_wgt : R.mipmap.standard_mode_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
        } else {
            Log.i("NotificationOptManager", "fun_13:" + fun_13 + ",skin:" + skin);
            if (fun_13 == 7) {
                if (twsType == 13) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_nbs : R.mipmap.dynamic_mode_n_wgt_nbs_g);
                } else if (twsType == 10) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_n_wgt_neo : R.mipmap.pure_mode_n_wgt_neo_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_neo : R.mipmap.dynamic_mode_n_wgt_neo_g);
                } else {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_n_wgt : R.mipmap.pure_mode_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt : R.mipmap.dynamic_mode_n_wgt_g);
                }
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);
            } else if (fun_13 == 8) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_n_wgt : R.mipmap.pure_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt : R.mipmap.dynamic_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g);
                // This layout relabels the classical slot and moves custom to the end slot. Case 3
                // below therefore highlights end_mode rather than rock_mode for fun_13 8.
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.atmos));
                mRemoteViews.setImageViewResource(R.id.end_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);

            } else if (fun_13 == 6) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.standard_mode_n);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, R.mipmap.atmos_mode_n);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
            } else if (fun_13 == 9) {  //设置stax
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.hifi_mode_n_wgt_s3 : R.mipmap.hifi_mode_n_wgt_s3_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.stax_mode_n_wgt_s3 : R.mipmap.stax_mode_n_wgt_s3_g);
            } else if (fun_13 == 22) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.yuansheng_mode_n_wgt_s5 : R.mipmap.yuansheng_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.donggan_mode_n_wgt_s5 : R.mipmap.donggan_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.jianting_mode_n_wgt_s5 : R.mipmap.jianting_mode_n_wgt_s5_g);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt_s5 : R.mipmap.diy_mode_n_wgt_s5_g);
            } else if (fun_13 == 10) {
                // Forces the fourth and fifth slots visible whatever supportList said above, and
                // hides the rock slot. The slots used are classic, popular, classical, blues and
                // cinema.
                mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);

                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.classic_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, R.mipmap.monitor_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, R.mipmap.dynamic_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, R.mipmap.voice_mode_n_wgt_s3000);
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, R.mipmap.custom_mode_n_wgt_s3000);
                } else {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.classic_mode_n_wgt_s3000_g);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, R.mipmap.monitor_mode_n_wgt_s3000_g);
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, R.mipmap.dynamic_mode_n_wgt_s3000_g);
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, R.mipmap.voice_enhance_n_wgt_g);
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, R.mipmap.custom_mode_n_wgt_s3000_g);
                }
                mIntent.putExtra("NOTIFY_KEY", 8);
                mIntent.putExtra("NOTIFY_DATA", 3);
                // mIntent is one shared object, so its extras must be set right before each
                // getBroadcast call. The request codes must also differ (8 and 168 here, 16 and
                // 336 for the next slot). PendingIntents that differ only in extras are treated as
                // the same one, so both clicks would end up sending the same data.
                mRemoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
                // These putExtra calls overwrite the keys set for the previous slot. After this
                // branch mIntent still holds NOTIFY_KEY 16 and NOTIFY_DATA 4, and any later reuse
                // of the intent sees those values.
                mIntent.putExtra("NOTIFY_KEY", 16);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 336 : 16, mIntent, getIntentType()));
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else if (fun_13 == 12) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g);

                // DEVICE_TYPE is checked for null before toString. On the three listed types the
                // rock slot is hidden, leaving three slots.
                if (DormerioApplication.DEVICE_TYPE != null) {
                    String type = DormerioApplication.DEVICE_TYPE.toString();
                    if (type.equals("00008e00-0000-1000-8000-00805f9b34fb") ||
                            type.equals("0000bf00-0000-1000-8000-00805f9b34fb") || type.equals("00002a00-0000-1000-8000-00805f9b34fb")) {
                        mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    }
                }

            } else if (fun_13 == 21) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.icon_eq_news_n : R.mipmap.icon_eq_news_n_g);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
            } else if (fun_13 == 14) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);
            } else if (fun_13 == 15) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.diy_mode_n_wgt : R.mipmap.diy_mode_n_wgt_g);
            } else if (fun_13 == 16) {
                mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt_fun10 : R.mipmap.classic_mode_n_wgt_fun10_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_n_wgt : R.mipmap.monitor_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_n_wgt_fun10 : R.mipmap.dynamic_mode_n_wgt_fun10_g);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_n_wgt : R.mipmap.voice_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);
                // Uses the same extras and request codes as the fun_13 10 branch. Big and small
                // views use separate codes, so each layout keeps its own PendingIntent per slot.
                mIntent.putExtra("NOTIFY_KEY", 8);
                mIntent.putExtra("NOTIFY_DATA", 3);
                mRemoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 16);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 336 : 16, mIntent, getIntentType()));
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else if (fun_13 == 18) {
                mRemoteViews.setViewVisibility(R.id.cinema_mode_llyt, View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt_fun10 : R.mipmap.classic_mode_n_wgt_fun10_g);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_n_wgt : R.mipmap.monitor_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_n_wgt_m25 : R.mipmap.game_mode_n_wgt_g_m25);
                mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_n_wgt : R.mipmap.voice_mode_n_wgt_g);
                mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_n_wgt : R.mipmap.custom_mode_n_wgt_g);
                // Uses the same extras and request codes as the fun_13 10 and 16 branches. Keep
                // these values in step if any of them change.
                mIntent.putExtra("NOTIFY_KEY", 8);
                mIntent.putExtra("NOTIFY_DATA", 3);
                mRemoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
                mIntent.putExtra("NOTIFY_KEY", 16);
                mIntent.putExtra("NOTIFY_DATA", 4);
                mRemoteViews.setOnClickPendingIntent(R.id.cinema_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 336 : 16, mIntent, getIntentType()));
                mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else {
                int classic = isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g;
                int pop = isDarkBg ? R.mipmap.popular_mode_n_wgt : R.mipmap.popular_mode_n_wgt_g;
                int sub = isDarkBg ? R.mipmap.classical_mode_n_wgt : R.mipmap.classical_mode_n_wgt_g;
                int bass = isDarkBg ? R.mipmap.rock_mode_n_wgt : R.mipmap.rock_mode_n_wgt_g;
                // Only skin 9 and skin 5 change these icons. Any other skin keeps the four
                // defaults chosen just above.
                if (skin == 9) {
                    classic = isDarkBg ? R.mipmap.classic_mode_n_wgt_min_v2 : R.mipmap.classic_mode_n_wgt_g_min_v2;
                } else if (skin == 5) {
                    pop = isDarkBg ? R.mipmap.popular_mode_n_wgt_dpp : R.mipmap.popular_mode_n_wgt_dpp_g;
                    sub = isDarkBg ? R.mipmap.classical_mode_n_wgt_dpp : R.mipmap.classical_mode_n_wgt_dpp_g;
                    bass = isDarkBg ? R.mipmap.rock_mode_n_wgt_dpp : R.mipmap.rock_mode_n_wgt_dpp_g;
                }
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, classic);
                mRemoteViews.setImageViewResource(R.id.popular_mode_iv, pop);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, sub);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, bass);
                mRemoteViews.setImageViewResource(R.id.rock_mode_iv, skin == 5 ? R.mipmap.rock_mode_n_wgt_dpp : R.mipmap.rock_mode_n_wgt);
                mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.popular));
                mRemoteViews.setTextViewText(R.id.rock_mode_tv, mContext.getString(R.string.rock));
                mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);

            }

            // The end slot gets its default icon and color only when twsType is not 9, 10, 11 or
            // 15, skin is not 6 or 7, and the noise state is not 12.
            if (twsType != 9 && twsType != 10 && twsType != 11 && twsType != 15) {
                if (skin != 6 && skin != 7 && iNoiseState != 12) {
                    mRemoteViews.setImageViewResource(R.id.end_mode_iv, R.mipmap.rock_mode_n_wgt_g);
                    mRemoteViews.setTextColor(R.id.end_mode_tv, getDefaultTextColor());
                }
            }
            // This check for one device type and version "1.0.1" comes before the fun_13 label
            // branches. Because of the else-if, those label branches are skipped for that device.
            // The classic and classical slots swap their icons and labels.
            if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && msg.equals("1.0.1")) {
                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, R.mipmap.blues_mode_n);
                String s = getClassicalText(R.string.classical);
                mRemoteViews.setTextViewText(R.id.classic_mode_tv, s);
                mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classic_mode_n_wgt : R.mipmap.classic_mode_n_wgt_g);
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.classic));
            } else if (fun_13 == 7 || fun_13 == 8 || fun_13 == 6 || fun_13 == 9 || fun_13 == 10 || fun_13 == 12 || fun_13 == 14 ||
                    fun_13 == 15 || fun_13 == 16 || fun_13 == 18 || fun_13 == 22 || fun_13 == 17 || fun_13 == 20 || fun_13 == 21) {
                // Only three slots are shown here, since rock and blues are hidden.
                if (fun_13 == 9) {//stax
                    // Each label array must hold at least as many entries as are read. That is 3
                    // for EQName9, 4 for EQName16 and EQNameC, 5 for EQNameA and EQName15, and 2
                    // for EQName11. A shorter array throws ArrayIndexOutOfBoundsException.
                    String[] spb = mContext.getResources().getStringArray(R.array.EQName9);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, spb[2]);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);
                } else if (fun_13 == 22) {
                    String[] spb = mContext.getResources().getStringArray(R.array.EQName16);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, spb[2]);
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, spb[3]);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
                } else if (fun_13 == 10 || fun_13 == 16) {
                    String[] spb = mContext.getResources().getStringArray(R.array.EQNameA);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, spb[2]);
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, spb[3]);
                    mRemoteViews.setTextViewText(R.id.cinema_mode_tv, spb[4]);
                } else if (fun_13 == 18) {
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.monitor));
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.game));
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, mContext.getString(R.string.vocal));
                    mRemoteViews.setTextViewText(R.id.cinema_mode_tv, mContext.getString(R.string.diy));
                } else if (fun_13 == 12) {
                    String[] spb = mContext.getResources().getStringArray(R.array.EQNameC);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, spb[2]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, spb[3]);

                    mRemoteViews.setViewVisibility(R.id.blues_mode_llyt, View.GONE);
                } else if (fun_13 == 14) {
                    String[] spb = mContext.getResources().getStringArray(R.array.EQNameC);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, spb[2]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, spb[3]);
                } else if (fun_13 == 15) {
                    String[] spb = mContext.getResources().getStringArray(R.array.EQNameC);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    // Labels 1 and 2 are swapped against the fun_13 12 order. This is because the
                    // icons at the top are swapped too: popular shows the movie icon and classical
                    // shows the game icon. Each label stays aligned with its icon.
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[2]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, spb[1]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, spb[3]);
                } else if (fun_13 == 17) {
                    String[] spb = mContext.getResources().getStringArray(R.array.EQName11);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[1]);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.base_mode_n : R.mipmap.base_mode_n_g);
                    // Hides the classical slot, leaving only classic and a popular slot that shows
                    // the base icon.
                    mRemoteViews.setViewVisibility(R.id.classical_mode_llyt, View.GONE);
                } else if (fun_13 == 21) {
                    String[] spb = mContext.getResources().getStringArray(R.array.EQName15);
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, spb[0]);
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, spb[1]);
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, spb[2]);
                    mRemoteViews.setTextViewText(R.id.rock_mode_tv, spb[3]);
                    mRemoteViews.setTextViewText(R.id.blues_mode_tv, spb[4]);
                } else if (fun_13 == 20) {
                    mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                    mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.popular));
                    mRemoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.sub_base));
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.base_mode_n : R.mipmap.base_mode_n_g);
                    mRemoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                }
            } else {
                // For fun_13 values with no layout of their own, only the classic and classical
                // labels are set. The popular and rock labels come from the fallback branch above.
                mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                String s = getClassicalText(R.string.classical);
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, s);
            }
            // Runs after the fun_13 labels, so for twsType 4 the small view always shows the
            // classic, popular and classical labels, whatever fun_13 chose.
            if (twsType == 4 && !isBigView) {
                mRemoteViews.setTextViewText(R.id.classic_mode_tv, mContext.getString(R.string.classic));
                mRemoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.popular));
                String s = getClassicalText(R.string.classical);
                mRemoteViews.setTextViewText(R.id.classical_mode_tv, s);
            }
        }
        // All labels are reset to the default color before the switch below. This way only the
        // slot for eq_index ends up with the select color. rock_mode_tv and end_mode_tv are reset
        // only under the conditions further down.
        mRemoteViews.setTextColor(R.id.classic_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.popular_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.cinema_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.classical_mode_tv, getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.blues_mode_tv, getDefaultTextColor());
        int classical = DeviceFunction.sharedInstance().isHaveFunction(14);
        // The blues slot gets the classical icon unless function 14 reports 6 or 7. Layouts 16,
        // 18, 22 and 21 are also excluded, because they set their own blues icon above.
        if (classical != 6 && classical != 7 && fun_13 != 16 && fun_13 != 18 && fun_13 != 22 && fun_13 != 21) {
            mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.classical_mode_n_wgt : R.mipmap.classical_mode_n_wgt_g);
        }
        // On twsType 10 the end label color is reset only for the small view.
        if (twsType == 10 && !isBigView) {
            mRemoteViews.setTextColor(R.id.end_mode_tv, getDefaultTextColor());
        }
        // twsType 10 keeps the rock icon and color from its layout. Otherwise, skin 6 and 7 and
        // layouts 12, 15 and 21, which use the rock slot for another mode, are left alone.
        if (twsType != 10) {
            if (skin != 6 && skin != 7 && fun_13 != 12 && fun_13 != 15 && fun_13 != 21) {
                mRemoteViews.setTextColor(R.id.rock_mode_tv, getDefaultTextColor());
                if (isDarkBg) {
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, skin == 5 ? R.mipmap.rock_mode_n_wgt_dpp : R.mipmap.rock_mode_n_wgt);
                } else {
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, skin == 5 ? R.mipmap.rock_mode_n_wgt_dpp_g : R.mipmap.rock_mode_n_wgt_g);
                }
            }
        }
        Log.d("NotificationOptManager", "eq_index:" + eq_index);
        // The selected icon is applied after every default icon, so it replaces the unselected
        // one. An eq_index outside 0 to 4 highlights no slot.
        switch (eq_index) {
            case 0:
                mRemoteViews.setTextColor(R.id.classic_mode_tv, getSelectTextColor());
                if (twsType == 6) {
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_s_wgt : R.mipmap.standard_mode_s_wgt_g);
                } else {
                    // This is the fallback selected icon. The branches below replace it for the
                    // listed fun_13 values and skins, and any other case keeps it.
                    mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                    // Matches the swap at the top for the same device and version, so the selected
                    // classic slot shows the classical icon. It replaces the icon set on the line
                    // above.
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && msg.equals("1.0.1")) {
                        mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g);
                    } else {
                        if (fun_13 == 6) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_s_wgt : R.mipmap.standard_mode_s_wgt_g);
                        } else if (fun_13 == 7) {
                            if (twsType == 13) {
                                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                            } else if (twsType == 10) {
                                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_s_wgt_neo : R.mipmap.pure_mode_s_wgt_neo_g);
                            } else {
                                mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_s_wgt : R.mipmap.pure_mode_s_wgt_g);
                            }
                        } else if (fun_13 == 8) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.pure_mode_s_wgt : R.mipmap.pure_mode_s_wgt_g);
                        } else if (fun_13 == 9) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                        } else if (fun_13 == 22) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.yuansheng_mode_s_wgt_s5 : R.mipmap.yuansheng_mode_s_wgt_s5_g);
                        } else if (fun_13 == 10) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt_s3000 : R.mipmap.classic_mode_s_wgt_s3000_g);
                        } else if (fun_13 == 16) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt_fun10 : R.mipmap.classic_mode_s_wgt_fun10_g);
                        } else if (fun_13 == 12 || fun_13 == 15 || fun_13 == 14) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g);
                        } else if (skin == 5) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                        } else if (skin == 9) {
                            mRemoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt_min_v2 : R.mipmap.classic_mode_s_wgt_g_min_v2);
                        }
                    }
                }
                break;
            case 1:
                mRemoteViews.setTextColor(R.id.popular_mode_tv, getSelectTextColor());
                // twsType 6 is checked before fun_13, so it wins even when fun_13 also matches.
                if (twsType == 6) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g);
                } else if (fun_13 == 6) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g);
                } else if (fun_13 == 7) {
                    if (twsType == 13) {
                        mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_nbs : R.mipmap.dynamic_mode_s_wgt_nbs_g);
                    } else if (twsType == 10) {
                        mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_neo : R.mipmap.dynamic_mode_s_wgt_neo_g);
                    } else {
                        mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt : R.mipmap.dynamic_mode_s_wgt_g);
                    }
                } else if (fun_13 == 8) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt : R.mipmap.dynamic_mode_s_wgt_g);
                } else if (fun_13 == 9) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.hifi_mode_s_wgt_s3 : R.mipmap.hifi_mode_s_wgt_s3_g);
                } else if (fun_13 == 22) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.donggan_mode_s_wgt_s5 : R.mipmap.donggan_mode_s_wgt_s5_g);
                } else if (fun_13 == 10) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_s_wgt_s3000 : R.mipmap.monitor_mode_s_wgt_s3000_g);
                } else if (fun_13 == 16 || fun_13 == 18) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.monitor_mode_s_wgt : R.mipmap.monitor_mode_s_wgt_g);
                } else if (fun_13 == 12 || fun_13 == 14) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25);
                } else if (fun_13 == 15) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);
                } else if (fun_13 == 17) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.base_mode_s : R.mipmap.base_mode_s_g);
                } else if (skin == 5) {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.popular_mode_s_wgt_dpp : R.mipmap.popular_mode_s_wgt_dpp_g);
                } else {
                    mRemoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.popular_mode_s_wgt : R.mipmap.popular_mode_s_wgt_g);
                }
                break;
            case 2:
                // Each fun_13 value highlights whichever slot holds its third mode. For 3 that is
                // the rock slot rather than classical.
                if (fun_13 == 3) {
                    mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);

                } else if (fun_13 == 6) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_on_wgt_g);

                } else if (fun_13 == 7) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);

                } else if (fun_13 == 8) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.atmos_mode_s_wgt : R.mipmap.atmos_mode_s_wgt_g);

                } else if (fun_13 == 9) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.stax_mode_s_wgt_s3 : R.mipmap.stax_mode_s_wgt_s3_g);

                } else if (fun_13 == 22) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.jianting_mode_s_wgt_s5 : R.mipmap.jianting_mode_s_wgt_s5_g);

                } else if (fun_13 == 10) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_s3000 : R.mipmap.dynamic_mode_s_wgt_s3000_g);

                } else if (fun_13 == 16) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.dynamic_mode_s_wgt_fun10 : R.mipmap.dynamic_mode_s_wgt_fun10_g);

                } else if (fun_13 == 18) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25);

                } else if (fun_13 == 12) {

                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);

                } else if (fun_13 == 14) {

                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);

                } else if (fun_13 == 15) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt_m25 : R.mipmap.game_mode_s_wgt_g_m25);

                } else if (fun_13 == 21) {
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.icon_eq_news_s : R.mipmap.icon_eq_news_s_g);
                } else if (fun_13 == 20) {
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.base_mode_s : R.mipmap.base_mode_s_g);
                } else if (skin == 5) {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt_dpp : R.mipmap.classical_mode_s_wgt_dpp_g);
                } else {
                    mRemoteViews.setTextColor(R.id.classical_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g);
                }
                // Same device and version swap as the top of the method. Here the selected
                // classical slot shows the classic icon, replacing whatever the fun_13 branch
                // above chose.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && msg.equals("1.0.1")) {
                    mRemoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.classic_mode_s_wgt : R.mipmap.classic_mode_s_wgt_g);
                }
                break;
            case 3:
                Log.w("NotificationOptManager", "fun_13   ================" + fun_13);
                // The fun_13-specific checks come before isBigView, so these layouts highlight the
                // same slot in both views.
                if (fun_13 == 4) {
                    Log.d("NotificationOptManager", "blues_mode_iv,rock mode set");
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.classical_mode_s_wgt : R.mipmap.classical_mode_s_wgt_g);

                } else if (fun_13 == 8) {
                    mRemoteViews.setTextColor(R.id.end_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.end_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);
                } else if (fun_13 == 10) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_s_wgt_s3000 : R.mipmap.voice_enhance_s_wgt_g);
                } else if (fun_13 == 16 || fun_13 == 18) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.voice_mode_s_wgt : R.mipmap.voice_mode_s_wgt_g);
                } else if (fun_13 == 12 || fun_13 == 15) {
                    mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.diy_mode_s_wgt : R.mipmap.diy_mode_s_wgt_g);
                } else if (fun_13 == 21) {
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.game_mode_s_wgt : R.mipmap.game_mode_s_wgt_g);
                } else if (fun_13 == 22) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.diy_mode_s_s5_wgt : R.mipmap.diy_mode_s_s5_wgt_g);
                } else if (fun_13 == 1) {
                    mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                    // For twsType 15 the dpp icon replaces the one set just above.
                    if (twsType == 15) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt_dpp : R.mipmap.rock_mode_s_wgt_dpp_g);
                    }
                } else if (isBigView) {
                    // In the big view the fourth mode lands on either the rock slot or the end
                    // slot, depending on twsType, noise state and mFunIndex.
                    if (twsType == 5 || twsType == 4) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                    } else if (twsType == 15) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt_dpp : R.mipmap.rock_mode_s_wgt_dpp_g);
                    } else if (twsType != 6) {
                        // twsType 6 leaves the fourth slot unselected
                        if (twsType == 9 || twsType == 19 || iNoiseState == 15) {
                            mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                            mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);

                        } else if (mFunIndex == 16 || mFunIndex == 25) {
                            mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                            mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                        } else {
                            mRemoteViews.setTextColor(R.id.end_mode_tv, getSelectTextColor());
                            mRemoteViews.setImageViewResource(R.id.end_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                        }
                    }
                } else {
                    Log.d("NotificationOptManager", "rock_mode_iv,rock mode set");
                    // In the small view the fourth mode is always the rock slot. Only its icon set
                    // depends on skin 5.
                    if (skin == 5) {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt_dpp : R.mipmap.rock_mode_s_wgt_dpp_g);
                    } else {
                        mRemoteViews.setTextColor(R.id.rock_mode_tv, getSelectTextColor());
                        mRemoteViews.setImageViewResource(R.id.rock_mode_iv, isDarkBg ? R.mipmap.rock_mode_s_wgt : R.mipmap.rock_mode_s_wgt_g);
                    }
                }
                break;
            case 4:
                // Only layouts 10, 16, 18 and 21 have a fifth mode. For any other fun_13, index 4
                // highlights nothing. For 21 the fifth mode sits in the blues slot.
                if (fun_13 == 10) {
                    mRemoteViews.setTextColor(R.id.cinema_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt_s3000 : R.mipmap.custom_mode_s_wgt_s3000_g);
                } else if (fun_13 == 16 || fun_13 == 18) {
                    mRemoteViews.setTextColor(R.id.cinema_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);
                } else if (fun_13 == 21) {
                    mRemoteViews.setTextColor(R.id.blues_mode_tv, getSelectTextColor());
                    mRemoteViews.setImageViewResource(R.id.blues_mode_iv, isDarkBg ? R.mipmap.custom_mode_s_wgt : R.mipmap.custom_mode_s_wgt_g);
                }
                break;
        }
    }
}
