package com.dormerio.edifierconnect.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.NotifyOperateBean;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.Z;

/**
 * Fills the notification's RemoteViews for battery, scene and EQ controls. Every EQ button sends a
 * broadcast built from the one shared mIntent, so the extras must be set right before each
 * getBroadcast call.
 */
public class NotificationOptManager {

    private Context mContext;
    private RemoteViews mRemoteViews;
    private Intent mIntent;
    private int skin;
    private int twsType = 111;
    private boolean isDarkBg = false;

    private int getIntentType() {
        // From Android 12 (S), a PendingIntent must declare whether it is mutable, so
        // FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT makes a repeated request code
        // overwrite the stored extras with the latest ones.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private PendingIntent openApp() {
        Intent therAppIntent = new Intent(mContext, MultiSkinMainActivity.class);
        return PendingIntent.getActivity(mContext, 0, therAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // 只显示一些情景模式
    private void showSceneModeView(int SceneValue, RemoteViews remoteViews) {
        // All three scenes are reset to unselected first, so only the one matched below is
        // highlighted. A value other than 0, 1 or 2 leaves none selected.
        remoteViews.setTextColor(R.id.music_mode_tv, getDefaultTextColor());
        remoteViews.setTextColor(R.id.game_mode_tv, getDefaultTextColor());
        remoteViews.setTextColor(R.id.cinema_mode_tv, getDefaultTextColor());

        // Icons without the _g suffix are used on a dark background, and the _g ones otherwise.
        remoteViews.setImageViewResource(R.id.music_mode_iv, isDarkBg ? R.mipmap.music_mode_n_wgt : R.mipmap.music_mode_n_wgt_g);
        remoteViews.setImageViewResource(R.id.game_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
        remoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.moive_mode_n_wgt : R.mipmap.moive_mode_n_wgt_g);

        if (SceneValue == 0) {
            remoteViews.setTextColor(R.id.music_mode_tv, getSelectTextColor());
            remoteViews.setImageViewResource(R.id.music_mode_iv, isDarkBg ? R.mipmap.music_mode_s_wgt : R.mipmap.music_mode_s_wgt_g);
        } else if (SceneValue == 1) {
            remoteViews.setTextColor(R.id.game_mode_tv, getSelectTextColor());
            remoteViews.setImageViewResource(R.id.game_mode_iv, isDarkBg ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_on_wgt_g);

        } else if (SceneValue == 2) {
            remoteViews.setTextColor(R.id.cinema_mode_tv, getSelectTextColor());
            remoteViews.setImageViewResource(R.id.cinema_mode_iv, isDarkBg ? R.mipmap.moive_mode_s_wgt : R.mipmap.moive_mode_s_wgt_g);
        }
    }

    private String getNoiseCancellationText(Context mContext) {
        String str_ql = mContext.getString(R.string.jz_ql);
        // Only an exact match of DEVICE_TYPE's string with one of these four values switches the
        // label. A null DEVICE_TYPE keeps the default jz_ql text.
        if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004800-0000-1000-8000-00805f9b34fb")
                || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004300-0000-1000-8000-00805f9b34fb")
                || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00003800-0000-1000-8000-00805f9b34fb")
                || DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00002600-0000-1000-8000-00805f9b34fb")) {
            str_ql = mContext.getString(R.string.home_title_jz);
        }
        return str_ql;
    }

    /**
     * 展示耳机、耳机盒电量状态图标
     *
     * @param batteryValue 电量
     * @param left_right   显示电量的控件id
     * @param views        RemoteViews
     */
    private void showDiffBatteryImage(int batteryValue, int left_right, RemoteViews views) {
        Log.i("NotificationOptManager", "batteryValue:" + batteryValue);
        // Above 20 shows green and exactly 0 shows gray. Everything else, including 1..20 and
        // negative values, shows red.
        if (batteryValue > 20) {
            views.setImageViewResource(left_right, R.mipmap.green_ball);
        } else if (batteryValue == 0) {
            views.setImageViewResource(left_right, R.drawable.shape_bat_status_gray);
        } else {
            views.setImageViewResource(left_right, R.drawable.shape_bat_status_red);
        }
    }

    /**
     * JieLi芯片耳机|耳机盒电量（图标）
     *
     * @param batteryValue 电量
     * @param left_right   显示电量的控件id
     * @param device       左耳：2 右耳：3 其它：耳机盒
     * @param views        RemoteViews
     */
    private void showDiffBatteryOfJieliImage(int batteryValue, int left_right, int device, RemoteViews views) {
        Z.Log("NotificationOptManager", "showDiffBatteryOfJieliImage_batteryValue:" + batteryValue + ",batType:" + device);

        // Only the JieLi battery row stays visible, so the wired and TWS rows are hidden every
        // time.
        views.setViewVisibility(R.id.wired_battery_llyt, View.GONE);
        views.setViewVisibility(R.id.tws_battery_llyt, View.GONE);
        views.setViewVisibility(R.id.jieli_battery_llyt, View.VISIBLE);

        // Bit 7 of function byte 17 decides whether the four box views are shown.
        int f = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 7);
        if (f == 1) {
            views.setViewVisibility(R.id.jieli_box_wgt_iv, View.VISIBLE);
            views.setViewVisibility(R.id.box_battery_jl_tv, View.VISIBLE);
            views.setViewVisibility(R.id.box_battery_line_iv, View.VISIBLE);
            views.setViewVisibility(R.id.box_battery_jl_iv, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.jieli_box_wgt_iv, View.GONE);
            views.setViewVisibility(R.id.box_battery_jl_tv, View.GONE);
            views.setViewVisibility(R.id.box_battery_line_iv, View.GONE);
            views.setViewVisibility(R.id.box_battery_jl_iv, View.GONE);
            // Only device 1 returns early when the box views are hidden. Other non-ear values
            // still fall through and show their icon.
            if (device == 1) {
                // 耳机盒电量不显示
                return;
            }
        }
        views.setViewVisibility(left_right, View.VISIBLE);
        // setBatteryTextVisibilityOfJieli always writes to mRemoteViews, not to views. The two
        // stay in step only when the caller passes mRemoteViews.
        setBatteryTextVisibilityOfJieli(false, device);
        // Buckets include their upper bound, so 90 maps to b_90 and 91 maps to b_100.
        if (batteryValue > 90 && batteryValue <= 100) {
            views.setImageViewResource(left_right, R.mipmap.b_100);
        } else if (batteryValue > 80 && batteryValue <= 90) {
            views.setImageViewResource(left_right, R.mipmap.b_90);
        } else if (batteryValue > 70 && batteryValue <= 80) {
            views.setImageViewResource(left_right, R.mipmap.b_80);
        } else if (batteryValue > 60 && batteryValue <= 70) {
            views.setImageViewResource(left_right, R.mipmap.b_70);
        } else if (batteryValue > 50 && batteryValue <= 60) {
            views.setImageViewResource(left_right, R.mipmap.b_60);
        } else if (batteryValue > 40 && batteryValue <= 50) {
            views.setImageViewResource(left_right, R.mipmap.b_50);
        } else if (batteryValue > 30 && batteryValue <= 40) {
            views.setImageViewResource(left_right, R.mipmap.b_40);
        } else if (batteryValue > 20 && batteryValue <= 30) {
            views.setImageViewResource(left_right, R.mipmap.b_30);
        } else if (batteryValue > 10 && batteryValue <= 20) {
            views.setImageViewResource(left_right, R.mipmap.b_20);
        } else if (batteryValue <= 10 && batteryValue > 0) {
            views.setImageViewResource(left_right, R.mipmap.b_10);
        } else {
            views.setViewVisibility(left_right, View.GONE);
            setBatteryTextVisibilityOfJieli(true, device);
        }
    }

    /**
     * JieLi芯片耳机电量（数字）
     */
    private void setBatteryTextVisibilityOfJieli(boolean isShow, int device) {
        // 3 is the right ear, 2 is the left ear, and any other value means the box.
        if (device == 3) {
            //右耳
            mRemoteViews.setViewVisibility(R.id.right_battery_jl_tv, isShow ? View.VISIBLE : View.GONE);
        } else if (device == 2) {
            //左耳
            mRemoteViews.setViewVisibility(R.id.left_battery_jl_tv, isShow ? View.VISIBLE : View.GONE);
        } else {
            //耳机盒
            mRemoteViews.setViewVisibility(R.id.box_battery_jl_tv, isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * EQ模式 布局
     */
    private void showModeOfEQ(RemoteViews _remoteViews, boolean isBigView, NotifyOperateBean dataBean) {
        // This is the currently selected EQ index. Index 3 marks the custom or last mode in the
        // branches below.
        int preEQ = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_CUREQ());
        // 经典 流行 古典
        mIntent.putExtra("NOTIFY_KEY", 4);
        mIntent.putExtra("NOTIFY_DATA", 0);
        // Request codes differ per button because extras are not part of PendingIntent matching.
        // With the same code, the buttons would share one intent carrying the last extras. The
        // big-view codes are 21 times the small ones (4→84, 5→105, 6→126, 7→147, 8→168), so both
        // views keep separate intents.
        _remoteViews.setOnClickPendingIntent(R.id.classic_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 84 : 4, mIntent, getIntentType()));
        _remoteViews.setViewVisibility(R.id.classic_mode_llyt, View.VISIBLE);

        mIntent.putExtra("NOTIFY_KEY", 5);
        mIntent.putExtra("NOTIFY_DATA", 1);
        _remoteViews.setOnClickPendingIntent(R.id.popular_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 105 : 5, mIntent, getIntentType()));
        _remoteViews.setViewVisibility(R.id.popular_mode_llyt, View.VISIBLE);

        mIntent.putExtra("NOTIFY_KEY", 6);
        mIntent.putExtra("NOTIFY_DATA", 2);
        _remoteViews.setOnClickPendingIntent(R.id.classical_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 126 : 6, mIntent, getIntentType()));
        _remoteViews.setViewVisibility(R.id.classical_mode_llyt, View.VISIBLE);
        Log.i("NotificationOptManager", "EQ_function:" + DeviceFunction.sharedInstance().isHaveFunction(13));
        // The result of function 13 selects the EQ layout. Only the matched branch runs, but the
        // twsType and skin blocks below still apply afterwards.
        if (DeviceFunction.sharedInstance().isHaveFunction(13) == 4) {
            mIntent.putExtra("NOTIFY_KEY", 8);
            mIntent.putExtra("NOTIFY_DATA", 3);
            _remoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 168 : 8, mIntent, getIntentType()));
            _remoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 3) {
            // For this layout the classical slot is hidden. Rock takes its place and sends
            // NOTIFY_DATA 2.
            _remoteViews.setViewVisibility(R.id.classical_mode_llyt, View.GONE);
            mIntent.putExtra("NOTIFY_KEY", 7);
            mIntent.putExtra("NOTIFY_DATA", 2);
            _remoteViews.setOnClickPendingIntent(R.id.rock_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 147 : 7, mIntent, getIntentType()));
            _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.VISIBLE);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 6) {
            _remoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, View.GONE);

            _remoteViews.setViewVisibility(R.id.classic_mode_llyt, View.VISIBLE);
            // When function 13 gives 6, the three EQ slots are relabelled as standard or normal,
            // spatial audio and game. Their click intents from above are left unchanged.
            _remoteViews.setTextViewText(R.id.classic_mode_tv, ((twsType == 6) ? mContext.getString(R.string.normal_mode) : mContext.getString(R.string.standard)));
            _remoteViews.setImageViewResource(R.id.classic_mode_iv, isDarkBg ? R.mipmap.standard_mode_n_wgt : R.mipmap.standard_mode_n_wgt_g);

            _remoteViews.setTextViewText(R.id.popular_mode_tv, mContext.getString(R.string.spatial_audio));
            _remoteViews.setImageViewResource(R.id.popular_mode_iv, isDarkBg ? R.mipmap.atmos_mode_n_wgt : R.mipmap.atmos_mode_n_wgt_g);

            _remoteViews.setTextViewText(R.id.classical_mode_tv, mContext.getString(R.string.game_mode));
            _remoteViews.setImageViewResource(R.id.classical_mode_iv, isDarkBg ? R.mipmap.game_mode_off_wgt : R.mipmap.game_mode_off_wgt_g);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 7) {
            // 只显示3个eq
            String[] eqArr = mContext.getResources().getStringArray(R.array.EQCustom);
            // The labels come from the EQCustom array by index, so it needs at least three
            // entries.
            _remoteViews.setTextViewText(R.id.classic_mode_tv, eqArr[0]);
            _remoteViews.setTextViewText(R.id.popular_mode_tv, eqArr[1]);
            _remoteViews.setTextViewText(R.id.classical_mode_tv, eqArr[2]);
            _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 22) {
            _remoteViews.setViewVisibility(R.id.blues_mode_llyt, View.VISIBLE);
            _remoteViews.setTextColor(R.id.blues_mode_tv, ((preEQ == 3) ? getSelectTextColor() : getDefaultTextColor()));
            _remoteViews.setImageViewResource(R.id.blues_mode_iv, ((preEQ == 3) ? R.mipmap.custom_mode_n_wgt_g : R.mipmap.custom_mode_s_wgt_g));
            // Only NOTIFY_KEY is set here, so NOTIFY_DATA keeps the value last written to mIntent,
            // which is 2 from the classical button. Code 2178 is shared with the function-8
            // branch, so whichever is built later owns the stored extras.
            mIntent.putExtra("NOTIFY_KEY", 7);
            _remoteViews.setOnClickPendingIntent(R.id.blues_mode_llyt, PendingIntent.getBroadcast(mContext, 2178, mIntent, getIntentType()));
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 8) {
            // In the small view the app-open and rock slots are hidden. The big view instead adds
            // custom and game slots at the end.
            if (!isBigView) {
                _remoteViews.setViewVisibility(R.id.app_open_llyt, View.GONE);
                _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
            } else {
                _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.VISIBLE);
                _remoteViews.setTextViewText(R.id.end_mode_tv, mContext.getString(R.string.customized));
                _remoteViews.setTextColor(R.id.end_mode_tv, ((preEQ == 3) ? getSelectTextColor() : getDefaultTextColor()));
                _remoteViews.setImageViewResource(R.id.end_mode_iv, ((preEQ == 3) ? R.mipmap.custom_mode_n_wgt_g : R.mipmap.custom_mode_s_wgt_g));
                mIntent.putExtra("NOTIFY_KEY", 7);
                _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt, PendingIntent.getBroadcast(mContext, 2178, mIntent, getIntentType()));

                _remoteViews.setViewVisibility(R.id.end_mode2_llyt, View.VISIBLE);
                _remoteViews.setTextViewText(R.id.end_mode2_tv, mContext.getString(R.string.menu_game));
                _remoteViews.setTextColor(R.id.end_mode2_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());
                if (isDarkBg)
                    _remoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_off_wgt);
                else
                    _remoteViews.setImageViewResource(R.id.end_mode2_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g : R.mipmap.game_mode_off_wgt_g);
                mIntent.putExtra("NOTIFY_KEY", 3);
                // NOTIFY_DATA is a boolean for key 3, unlike the int values used for the EQ keys.
                mIntent.putExtra("NOTIFY_DATA", dataBean.getGameMode());
                _remoteViews.setOnClickPendingIntent(R.id.end_mode2_llyt, PendingIntent.getBroadcast(mContext, 198, mIntent, getIntentType()));
            }

            // The labels come from the EQName8 array, which needs at least three entries.
            String[] eqName8Arr = mContext.getResources().getStringArray(R.array.EQName8);
            _remoteViews.setTextViewText(R.id.classic_mode_tv, eqName8Arr[0]);
            _remoteViews.setTextViewText(R.id.popular_mode_tv, eqName8Arr[1]);
            _remoteViews.setTextViewText(R.id.classical_mode_tv, eqName8Arr[2]);
        } else {
            // The placeholder is shown by default and hidden below only in the twsType 1 big view.
            _remoteViews.setViewVisibility(R.id.placeholderView, View.VISIBLE);

            if (isBigView) {
                if (twsType == 1) {
                    if (twsType == 10) {
                        _remoteViews.setViewVisibility(R.id.placeholderView, View.VISIBLE);
                    } else {
                        _remoteViews.setViewVisibility(R.id.placeholderView, View.GONE);
                    }
                    mIntent.putExtra("NOTIFY_KEY", 7);
                    mIntent.putExtra("NOTIFY_DATA", 3);
                    _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt, PendingIntent.getBroadcast(mContext, 147, mIntent, getIntentType()));
                    _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.VISIBLE);
                    _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
                } else {
                    Log.w("NotificationOptManager", "===========isBigView的值是" + isBigView + "    twsType=" + this.twsType + ",curEQ:" + preEQ);
                    mIntent.putExtra("NOTIFY_KEY", 7);
                    mIntent.putExtra("NOTIFY_DATA", 3);
                    _remoteViews.setOnClickPendingIntent(R.id.rock_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 147 : 7, mIntent, getIntentType()));
                    _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.VISIBLE);
                    _remoteViews.setViewVisibility(R.id.placeholderView, View.VISIBLE);
                }

            } else {
                // This return also skips the twsType 9 and 6 adjustments and the skin 5 override
                // further down.
                if (twsType == 1 || twsType == 11 || twsType == 10) {
                    return;
                }
                mIntent.putExtra("NOTIFY_KEY", 7);
                mIntent.putExtra("NOTIFY_DATA", 3);
                _remoteViews.setOnClickPendingIntent(R.id.rock_mode_llyt, PendingIntent.getBroadcast(mContext, isBigView ? 147 : 7, mIntent, getIntentType()));
                _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.VISIBLE);
            }
        }
        // For twsType 9 in the big view, the end slot becomes a game toggle. This replaces any
        // end-slot label and intent set by the branches above.
        if (this.twsType == 9) {
            if (!isBigView) {
                _remoteViews.setViewVisibility(R.id.app_open_llyt, View.GONE);
            } else {
                _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.VISIBLE);
                _remoteViews.setTextViewText(R.id.end_mode_tv, ((this.twsType == 10) ? mContext.getString(R.string.menu_game) : mContext.getString(R.string.game_mode)));
                _remoteViews.setTextColor(R.id.end_mode_tv, dataBean.getGameMode() ? getSelectTextColor() : getDefaultTextColor());
                if (isDarkBg)
                    _remoteViews.setImageViewResource(R.id.end_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt : R.mipmap.game_mode_off_wgt);
                else
                    _remoteViews.setImageViewResource(R.id.end_mode_iv, dataBean.getGameMode() ? R.mipmap.game_mode_on_wgt_g : R.mipmap.game_mode_off_wgt_g);
                mIntent.putExtra("NOTIFY_KEY", 3);
                mIntent.putExtra("NOTIFY_DATA", dataBean.getGameMode());
                _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt, PendingIntent.getBroadcast(mContext, 198, mIntent, getIntentType()));
            }
        }
        // twsType 6 never shows rock. In the big view it also swaps the end slot for the second
        // placeholder.
        if (twsType == 6) {
            if (isBigView) {
                _remoteViews.setViewVisibility(R.id.placeholderView_two, View.VISIBLE);
                _remoteViews.setViewVisibility(R.id.end_mode_llyt, View.GONE);
            }
            _remoteViews.setViewVisibility(R.id.rock_mode_llyt, View.GONE);
        } else if (isBigView) {
            if (twsType == 10 || twsType == 11) {
                _remoteViews.setViewVisibility(R.id.placeholderView_three, View.GONE);
                _remoteViews.setViewVisibility(R.id.placeholderView_two, View.VISIBLE);
            } else {
                _remoteViews.setViewVisibility(R.id.placeholderView_three, View.GONE);
                _remoteViews.setViewVisibility(R.id.placeholderView_two, View.GONE);
            }
        }

        // This runs last, so for skin 5 the popular label and the end-slot click override
        // everything set earlier.
        if (skin==5) {
            _remoteViews.setTextViewText(R.id.popular_mode_tv,mContext.getString(R.string.popular));
            _remoteViews.setOnClickPendingIntent(R.id.end_mode_llyt,createIntent());
        }
    }

}
