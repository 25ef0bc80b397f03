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
import com.dormerio.edifierconnect.utile.DeviceUtilKt;

/**
 * Fills notification RemoteViews from cached device state. isDarkBg picks both the text colours
 * and the icon set.
 */
public class NotificationOptManager {
    private Context mContext = null;
    private Intent mIntent = null;

    private boolean isDarkBg = false;

    /**
     * True only when byte 1 of the device function data equals 2.
     */
    private boolean isSupportFigureBatShow() {
        return DeviceFunction.sharedInstance().getByte(1) == 2;
    }

    private int getSelectTextColor() {
        // Selected text is white on a dark background, otherwise gray_3333.
        int StartColor = mContext.getResources().getColor(R.color.gray_3333);
        return isDarkBg ? mContext.getResources().getColor(R.color.white) : StartColor;
    }

    private int getDefaultTextColor() {
        int StartColor = mContext.getResources().getColor(R.color.gray_993333);
        return isDarkBg ? mContext.getResources().getColor(R.color.white_99ffff) : StartColor;
    }

    protected void loadFestivalLogo(RemoteViews mRemoteViews) {
        mRemoteViews.setImageViewResource(R.id.app_logo_iv, R.mipmap.app_logo);
    }

    public PendingIntent createIntent() {
        // Returns null when the package has no launch activity. This PendingIntent always uses
        // request code 0.
        Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.dormerio.edifierconnect");
        Log.i("NotificationOptManager", "createIntent: " + (launchIntent == null));
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            return PendingIntent.getActivity(mContext, 0, launchIntent,getIntentType());
        }
        return null;
    }

    private String getClassicalText(int id) {
        String classical;
        String hifiMode = mContext.getString(id);

        // Without a product bean the string for id is returned as is. Product ids from 170 up use
        // the alternate classical string.
        if (DormerioApplication.getProductBean() != null) {
            if (DormerioApplication.getProductBean().getId() >= 170) {
                classical = mContext.getString(R.string.classical_);
            } else {
                classical = mContext.getString(R.string.classical);
            }
        } else {
            classical = hifiMode;
        }

        return classical;
    }

    /*
     * 添加0x10的Bean
     * 添加降噪状态
     * */
    private void add0x10Bean(RemoteViews mRemoteViews, Boolean isBigImg) {
        Log.w("NotificationOptManager", "----add0x10Bean----");
        // Unboxing throws if the cached value is missing or not an Integer. Values 1 to 5 select
        // high, mild, wind, ambient and off; any other value leaves every button unselected.
        int denoiseIndex = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX());
        // Entries 1 to 4 are read below, so the array needs at least five items. Entry 0 is not
        // used here.
        String[] denoiseModes = mContext.getResources().getStringArray(R.array.dblclick_w860nb_pro);
        mRemoteViews.setViewVisibility(R.id.mild_noise_cancel_llyt, View.VISIBLE);
        mRemoteViews.setTextViewText(R.id.noise_cancel_tv, mContext.getString(R.string.jz_ql_high_));
        // These two models take the mild label from a fixed string instead of the array.
        if (DeviceUtilKt.isTWS1Pro2() || DeviceUtilKt.isWH950NB()) {
            mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, mContext.getString(R.string.jz_ql_mild));
        } else {
            mRemoteViews.setTextViewText(R.id.mild_noise_cancel_tv, denoiseModes[1]);
        }
        mRemoteViews.setTextViewText(R.id.fwind_dryness_tv, denoiseModes[2]);
        mRemoteViews.setTextViewText(R.id.ambient_sound_tv, denoiseModes[3]);
        mRemoteViews.setTextViewText(R.id.denoise_close_tv, denoiseModes[4]);

        // A dark background uses the plain icon set, a light one the _g set.
        if (isDarkBg) {
            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt : R.mipmap.high_denoise_n_wgt);
            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt : R.mipmap.noise_cancel_n_wgt);
            mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt : R.mipmap.fwind_dryness_n_wgt);
            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt : R.mipmap.ambient_sound_n_wgt);
            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.tws_denoise_off_s_wgt : R.mipmap.tws_denoise_off_n_wgt);
        } else {
            mRemoteViews.setImageViewResource(R.id.noise_cancel_iv, denoiseIndex == 1 ? R.mipmap.high_denoise_s_wgt_g : R.mipmap.high_denoise_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.mild_noise_cancel_iv, denoiseIndex == 2 ? R.mipmap.noise_cancel_s_wgt_g : R.mipmap.noise_cancel_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.fwind_dryness_iv, denoiseIndex == 3 ? R.mipmap.fwind_dryness_s_wgt_g : R.mipmap.fwind_dryness_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.ambient_sound_iv, denoiseIndex == 4 ? R.mipmap.ambient_sound_s_wgt_g : R.mipmap.ambient_sound_n_wgt_g);
            mRemoteViews.setImageViewResource(R.id.denoise_close_iv, denoiseIndex == 5 ? R.mipmap.tws_denoise_off_s_wgt_g : R.mipmap.tws_denoise_off_n_wgt_g);
        }
        mRemoteViews.setTextColor(R.id.noise_cancel_tv, denoiseIndex == 1 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.mild_noise_cancel_tv, denoiseIndex == 2 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.fwind_dryness_tv, denoiseIndex == 3 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.ambient_sound_tv, denoiseIndex == 4 ? getSelectTextColor() : getDefaultTextColor());
        mRemoteViews.setTextColor(R.id.denoise_close_tv, denoiseIndex == 5 ? getSelectTextColor() : getDefaultTextColor());

        // The same mIntent is reused for all five buttons, so its extras must be set right before
        // each getBroadcast call. Extras take no part in PendingIntent matching, so only the
        // distinct request codes keep the five intents apart.
        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 1);
        // Big layout codes are the small ones plus 380, e.g. 38 becomes 418, so the two layouts
        // never share a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 399 : 19, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.noise_cancel_llyt, pendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 2);
        PendingIntent noisePendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 418 : 38, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.mild_noise_cancel_llyt, noisePendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 3);
        PendingIntent windPendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 437 : 57, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.fwind_dryness_llyt, windPendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 4);
        PendingIntent ambientSoundPendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 456 : 76, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.ambient_sound_llyt, ambientSoundPendingIntent);

        mIntent.putExtra("NOTIFY_KEY", 19);
        mIntent.putExtra("NOTIFY_DATA", 5);
        PendingIntent denoiseClosePendingIntent = PendingIntent.getBroadcast(mContext, isBigImg ? 475 : 95, mIntent,getIntentType());
        mRemoteViews.setOnClickPendingIntent(R.id.denoise_close_llyt, denoiseClosePendingIntent);
    }
}
