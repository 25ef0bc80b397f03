/*
 * Runs a device firmware update inside a centered popup. On the upgrade click it checks phone
 * battery, device battery and earbud placement, then either reuses a cached firmware file or
 * downloads it, and reads the file into datas. It then sends a start command, over BLE through
 * bindService.ota2BLE or through the SPP command queue. Progress, success, failure and disconnect
 * events enter through the public updateProgressValue, setUpdate* and setUpdateDisconnect methods,
 * which share the ui* helpers to switch between the prepare, updating, ok and fail layouts.
 * mCurrentProgress holds the phase, and the deviceMac preference holds serverVersion only while
 * the post-transfer reconnect timer runs. Any dismissal cancels that timer and finishes the host
 * activity.
 */
package com.dormerio.edifierconnect.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew;
import com.dormerio.edifierconnect.neobuds_s.widget.GearView;
import com.dormerio.edifierconnect.neobuds_s.widget.LinearShadowCornerView;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.speaker.LightColorBean;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.OkHttpOtaUtils;
import com.dormerio.edifierconnect.utile.SPPUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.OkHttpUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupStatus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class NBOtaUpdatePopupView extends CenterPopupView {
    private static final String TAG = "bugly-" + NBOtaUpdatePopupView.class.getSimpleName();
    private Context mContext;
    private Activity activity;
    private Handler handler;
    /**
     * Download URL handed to OkHttpOtaUtils when no cached firmware file exists.
     */
    private String OTAUrl;
    private String imgUrl;
    /**
     * versionCode is the device's current version and serverVersion the target; both go into every
     * upgrade record, and serverVersion also names the cached firmware file.
     */
    private String versionCode;
    private String serverVersion;
    /**
     * Set on each upgrade click to the cache path with "_temp" removed; it may be switched to the
     * temp path when that file exists, and deleteLocalOtaFile deletes whatever it holds.
     */
    private String otaPath;//ota文件的路径

    private ImageView ivClose;//关闭按钮
    private TextView tvTitle;//标题
    private TextView tvDescription;//描述
    private LinearShadowCornerView lscUpdate;//升级按钮 圆角矩形
    private TextView tvUpdate;//升级按钮
    private GearView gvProgress;//进度条
    private ImageView ivCover;//耳机或音响的图片
    private ImageView ivLoading;//进度转圈的图片
    private ImageView ivOk;//成功图片
    private ImageView ivFail;//失败图片
    /**
     * Only its upgrade prompt is read, in uiUpdatePrepare, with no null check, so it must be
     * non-null whenever a product bean is present.
     */
    private FirmwareVersionBeanNew dataBean = null;

    private LinearShadowCornerView cancelView;
    private ConstraintLayout otaWarnClyt;
    private ImageView otaWarnIv;
    private TextView tvDescription1;
    private TextView tvDescription2;
    private Group groupWarn;
    private LinearLayout operateBtnLlyt;
    private boolean isLowPower = false;
    boolean isSpeaker = false;
    /**
     * The whole firmware file. It stays null until it is loaded, either synchronously in the click
     * handler or in execParseData's onPostExecute, and the getOta* methods read it.
     */
    private byte datas[];
    private CommandData commandData;
    /**
     * Phase marker: 0 means not started or failed, 1 means the upgrade was started, and 100 means
     * the transfer finished (set by deleteLocalOtaFile); setUpdateDisconnect ignores 0 and 100.
     */
    private int  mCurrentProgress = 0;
    /**
     * Read once from the "skin" preference when the object is built; it picks the layout in
     * getImplLayoutId and the button colours in each ui* method.
     */
    private int  skinValue=new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
    private OnUpgradeClickListener onUpgradeClickListener;
    /**
     * Captured in onSubscribe of the reconnect interval and cleared by cancelRecoonectTimer; a
     * null value means no reconnect wait is running.
     */
    private Disposable otaRecoonectDisposable;
    /**
     * The context must be an Activity, because it is cast here and finished in onDismiss; a
     * non-Activity context throws ClassCastException. The Handler binds to the looper of the
     * constructing thread and later delays the BLE start command by 500 ms.
     */
    public NBOtaUpdatePopupView(Context context, String otaUrl, String imgurl, String versionCode,String serverVersion, FirmwareVersionBeanNew dataBean) {
        super(context);
        this.mContext = context;
        this.OTAUrl = otaUrl;
        this.imgUrl = imgurl;
        this.versionCode = versionCode;
        this.serverVersion = serverVersion;
        this.activity = (Activity)context;
        this.dataBean = dataBean;
        handler = new Handler();

    }

    /**
     * Must be called before the user starts an upgrade, since every start-command path
     * dereferences commandData.
     */
    public void setCommandData(CommandData commandData){
        this.commandData = commandData;
    }

    @Override
    protected int getImplLayoutId() {
        // NEW_X and NEOBUDS_PRO2 skins each get their own layout and every other skin value falls
        // back to the default; all three must define the view ids that initView looks up.
        return skinValue==SkinType.NEW_X ?R.layout.dialog_ota_update_nx : skinValue==SkinType.NEOBUDS_PRO2 ?R.layout.dialog_ota_update_nbp2 : R.layout.dialog_ota_update;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        com.dormerio.edifierconnect.utile.Z.Log(TAG,"***************onDismiss************");
        cancelRecoonectTimer();
        // Every path that closes the popup (close icon, cancel, confirm after success or failure)
        // ends here, so it also ends the host screen.
        activity.finish();
    }

    //更新准备中
    private void uiUpdatePrepare() {
        // Prepare state: the title and the two warning lines change with product type. An empty or
        // null upgrade prompt hides the description and warning icon instead of showing blank
        // text.
        gvProgress.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.VISIBLE);
        if (DormerioApplication.getProductBean()!=null){
            int headType = DormerioApplication.getProductBean().getHeadsetType();
            String upgradePrpompt = dataBean.getUpgrade_prompt();
            if (upgradePrpompt == null || upgradePrpompt.isEmpty()){
                tvDescription.setVisibility(View.INVISIBLE);
                otaWarnIv.setVisibility(View.INVISIBLE);
            }else {
                tvDescription.setText(upgradePrpompt);
            }
            // Headset type 4 is the case initView also treats as isSpeaker, so it gets the _spkr
            // strings; for other types a TWS product gets its own second warning line.
            if (headType != 4){
                tvTitle.setText(mContext.getString(R.string.check_for_new_version));
                tvDescription1.setText(R.string.ota_warn_updating_keep_close_to_earphone);
                if (DormerioApplication.getProductBean().isIsTWS()){
                    tvDescription2.setText(mContext.getString(R.string.ota_prepare_warn_tip_tws));
                }else {
                    tvDescription2.setText(mContext.getString(R.string.ensure_product_is_fully_charged));
                }
            }else{
                tvTitle.setText(mContext.getString(R.string.check_for_new_version_spkr));
                tvDescription1.setText(R.string.ota_warn_updating_keep_close_to_sound);
                tvDescription2.setText(R.string.ensure_product_is_fully_charged_spkr);
            }
        }

        // Cancel only dismisses, and dismissing finishes the activity through onDismiss.
        cancelView.setOnClickListener(v -> {
            android.util.Log.d(TAG, "cancelView_onclick onDismiss");
            dismiss();
        });
    }
//    设置开始更新按钮的权重
    private void setLLBtnWeight() {
        // Widens the upgrade button inside its LinearLayout row with a weight of 1.4. The null
        // check covers a call made before initView has bound the view.
        if (lscUpdate!=null){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lscUpdate.getLayoutParams();
            lp.weight = 1.4f;
            lscUpdate.setLayoutParams(lp);
        }
    }

    //更新中

    private void uiUpdating() {
        // Passes false so the title and description switch to the upgrading text.
        uiUpdating(false);
    }
    /**
     * isDownload true keeps the "downloading" text that uiUpdateStart set while the file is still
     * being fetched. The button is disabled so the start listener cannot fire again mid-upgrade.
     */
    private void uiUpdating(boolean isDownload) {
        otaWarnClyt.setVisibility(View.VISIBLE);
        gvProgress.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.VISIBLE);
        ivOk.setVisibility(View.GONE);
        ivFail.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDescription.setVisibility(View.VISIBLE);
        otaWarnIv.setVisibility(View.VISIBLE);
        lscUpdate.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.VISIBLE);
        lscUpdate.setEnabled(false);

        if (!isDownload && DormerioApplication.getProductBean() != null) {
            if (DormerioApplication.getProductBean().getHeadsetType() != 4) {
                tvTitle.setText(getResources().getString(R.string.firmware_upgrade));
                tvDescription.setText(getResources().getString(R.string.ota_upgrading));
            } else {
                tvTitle.setText(getResources().getString(R.string.firmware_upgrade_sprk));
                tvDescription.setText(getResources().getString(R.string.ota_upgrading_spkr));
            }
        }
        if(skinValue==SkinType.NEW_X){
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FF1E2C47"));
            tvUpdate.setTextColor(getResources().getColor(R.color.white));
        }
        else if (skinValue==SkinType.NEOBUDS_PRO2){
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FF333333"));
            tvUpdate.setTextColor(getResources().getColor(R.color.c_B1B1B1));

        }else {
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FFE5E6E6"));
            tvUpdate.setTextColor(getContext().getResources().getColor(R.color.black_2424));
        }
    }

    //更新成功
    private void uiUpdateOk() {
        com.dormerio.edifierconnect.utile.Z.Log(TAG,"***************uiUpdateOk************");
        // Restores the button weight and tells the listener the upgrade has stopped, before the
        // layout switches to the success view.
        onUpGradeStop();
        gvProgress.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        ivOk.setVisibility(View.VISIBLE);
        ivFail.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDescription.setVisibility(View.INVISIBLE);
        lscUpdate.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.VISIBLE);
        if (DormerioApplication.getProductBean() != null) {
            if (DormerioApplication.getProductBean().getHeadsetType() != 4) {
                tvTitle.setText(getResources().getString(R.string.headset_upgrade_successful));
            } else {
                tvTitle.setText(getResources().getString(R.string.speaker_upgrade_successful));
            }
        }
        // The button is enabled again here, but its click listener is assigned by the caller
        // (setUpdateSuccessText sets it to dismiss).
        lscUpdate.setEnabled(true);
        otaWarnIv.setVisibility(View.GONE);
        if(skinValue==SkinType.NEW_X){
            tvDescription.setTextColor(getContext().getResources().getColor(R.color.white_50_ffff));
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FF1E2C47"));
        }else if(skinValue==SkinType.NEOBUDS_PRO2){
            tvDescription.setTextColor(getContext().getResources().getColor(R.color.white));
            tvUpdate.setTextColor(0xffffffff);
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FF333333"));
        }
        else {
            tvDescription.setTextColor(getContext().getResources().getColor(R.color.gray_6666));
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FFE5E6E6"));
            tvUpdate.setTextColor(getContext().getResources().getColor(R.color.black_2424));
        }

    }

    //更新失败
    private void uiUpdateFail() {
        com.dormerio.edifierconnect.utile.Z.Log(TAG,"***************uiUpdateFail************");
        // Resetting to 0 makes a later setUpdateDisconnect return early instead of recording a
        // second failure.
        mCurrentProgress = 0;
        onUpGradeStop();
        hideLoading();
        cancelView.setVisibility(View.GONE);
        gvProgress.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        ivOk.setVisibility(View.GONE);
        ivFail.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDescription.setVisibility(View.VISIBLE);
        lscUpdate.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.VISIBLE);
        lscUpdate.setEnabled(true);
        otaWarnIv.setVisibility(View.GONE);
        if (skinValue==SkinType.NEW_X){
            tvDescription.setTextColor(getContext().getResources().getColor(R.color.gray_6666));
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FF545758"));
        }else if (skinValue==SkinType.NEOBUDS_PRO2){
            ivFail.setImageResource(R.mipmap.ota_upgrade_fail_nbsp2);
            tvDescription.setTextColor(getContext().getResources().getColor(R.color.gray_6666));
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FF535758"));
        }
        else {
            tvDescription.setTextColor(getContext().getResources().getColor(R.color.gray_6666));
            lscUpdate.setBackgroundRectColor(Color.parseColor("#FF535758"));
        }
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_normal_title));
        tvDescription.setText(getResources().getString(R.string.ota_upgrade_failed_by_normal_content));
        // Text is pinned to the bottom so the longer failure message sits above the button.
        tvDescription.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        groupWarn.setVisibility(View.GONE);
        tvUpdate.setTextColor(getContext().getResources().getColor(R.color.white));

        // Replaces the start-upgrade listener, so after any failure the button only closes the
        // popup. The setUpdateFailure* variants call this first and then override the title and
        // description.
        lscUpdate.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Set true at creation; the upgrade click checks this flag and only dismisses when it is
        // false.
        OTAHelper.isConnectBle= true;
        initView();
        // Defaults to 1 when no product bean exists, so the low-battery branch then shows the
        // headphone message rather than the speaker one.
        int headsetType = 1;
        if (DormerioApplication.getProductBean()!=null){
            headsetType = DormerioApplication.getProductBean().getHeadsetType();
            Glide.with(getContext()).load(DormerioApplication.getProductBean().getProductImageLink()).into(ivCover);
        }
        // Closing marks the update as refused and notifies the listener before dismissing.
        ivClose.setOnClickListener(view -> {
            DormerioApplication.refuseUpdate = true;
            if (onUpgradeClickListener != null) {
                onUpgradeClickListener.onCloseClick();
            }
            dismiss();
        });

        uiUpdatePrepare();
        // Copied into an effectively final local so the lambda below can capture it.
        int finalHeadsetType = headsetType;
        lscUpdate.setOnClickListener(view -> {
            if (!OTAHelper.isConnectBle) {
                dismiss();
                return;
            }
            // Clears the phase and the stored target version so a retry starts from a clean state.
            mCurrentProgress = 0;
            groupWarn.setVisibility(View.GONE);
            SharedPreferencesManager.putString(DormerioApplication.deviceMac,"");
            int phoneBattery = OTAHelper.INSTANCE.getPhoneBattery();
            // Phone battery at or below 20 aborts: 20 fails with the phone low-battery message,
            // while 21 continues.
            if (phoneBattery<=20){
                setUpdateFailureByLowBatteryTextNew(R.string.ota_upgrade_failed_by_low_battery_phone);
                return;
            }
            Log.v(TAG,"lscUpdate_setOnClickListeneR isLowPower:"+ DormerioApplication.isOtaLowPower);
            // Checks are ordered: one-bud-online first, then the device low-power flag, then the
            // charging-case battery.
            if (OTAHelper.INSTANCE.isTwsOneOnline()){//TWS单独在仓
                //耳机一只在仓，一只在耳
                setUpdateFailureByTakeOut();
            }else if (DormerioApplication.isOtaLowPower){
                if (finalHeadsetType==4){
                    //音响低电量
                    setUpdateFailureByLowBatteryTextNew(R.string.ota_upgrade_failed_by_low_battery_speaker);
                }else {
                    //耳机低电量
                    setUpdateFailureByLowBatteryTextNew(R.string.ota_upgrade_failed_by_low_battery_headphones);
                }
            }else{
                // On a TWS product that supports case battery reporting, a non-zero case battery
                // reading is treated as buds still in the case and reported as the take-out
                // failure.
                int leftElectricityBoxValue = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY());
                if (DormerioApplication.getProductBean()!=null && DormerioApplication.getProductBean().isIsTWS() && DeviceFunction.sharedInstance().isSupportBoxBat() && leftElectricityBoxValue != 0) {
                    setUpdateFailureByTakeOut();
                    return;
                }

                // The cache path is keyed by device type and target version. The final path is the
                // same string with "_temp" removed, so "ota_<serverVersion>_temp" becomes
                // "ota_<serverVersion>".
                String otaTempPath = ExternalFileManager.get().getExternalOTAPathByUuid(DormerioApplication.DEVICE_TYPE.toString(), "ota_" + serverVersion + "_temp");
                otaPath = otaTempPath.replace("_temp","");
                // The presence of the final file decides between downloading and reusing the
                // cache, and uiUpdateStart adjusts its text from the same flag.
                boolean isNotExit = !new File(otaPath).exists();
                uiUpdateStart(isNotExit);

                com.dormerio.edifierconnect.utile.Z.Log(TAG,"setOnClickListener 服务器端升级 "+"serverVersion:"+serverVersion+",deviceVersion:"+versionCode+",otaPath:"+otaPath+",twsOnline:"+ DormerioApplication.twsOnline+",otaFileNotExits:"+isNotExit);
                OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_START,-1,0);
                // From here on a disconnect counts as a failed upgrade in setUpdateDisconnect.
                mCurrentProgress = 1;
                if (isNotExit){
                    //如果外挂的SD卡中不存在这的OTA文件
                    downloadOtaFile(otaTempPath);
                }else {
                    //如果外挂的SD卡中存在这的OTA文件
                    //更新中
                    uiUpdating();
                    // If the temp file also exists it is read instead of the final file.
                    if (new File(otaTempPath).exists()){
                        otaPath = otaTempPath;
                    }
                    // A cached file skips the download, so the display jumps straight to 25%,
                    // where updateProgressValue's mapping begins.
                    tvUpdate.setText(String.format("%s%%", "25"));
                    gvProgress.setProgress(25);
                    datas = SPPUtil.getInstance().getBytesByPath(otaPath);
                    Log.w(TAG,"setOnClickListener otaTempPath:"+otaTempPath);
                    // An unreadable or empty file fails the upgrade before any command is built.
                    if (datas == null || datas.length ==(0)){
                        setUpdateFailureText();
                        return;
                    }
                    Log.w(TAG,"setOnClickListener otaTempPath:"+otaTempPath+","+"datas_size:"+ datas.length+","+"otaPath:"+otaPath);
                    // BLE path. The header fields are decoded here only for logging; the start
                    // command below takes the whole file length.
                    if (isOtaUpdateOfBle()){
                        byte[] bt_mcu = new byte[4];//mcu的长度
                        // Bytes 5–8 hold the MCU part length and bytes 9–12 the BT part length,
                        // both decoded by MyUtils.byte2IntBig. A file shorter than 13 bytes makes
                        // arraycopy throw IndexOutOfBoundsException.
                        System.arraycopy(datas, 5, bt_mcu, 0, 4);
                        int McuUpdateSize = MyUtils.byte2IntBig(bt_mcu);//MCU升级长度
                        byte[] bt_bt = new byte[4];//bt的长度
                        System.arraycopy(datas, 9, bt_bt, 0, 4);
                        int BtUpdateSize = MyUtils.byte2IntBig(bt_bt);//Bt升级长度
                        // The logged size excludes the 13 header bytes, and the whole file is
                        // hex-dumped.
                        Log.e(TAG, "onCreate:fileData:" + (datas.length - 13) + " data:" + MyUtils.Bytes2HexString(datas));
                        Log.i(TAG, "getOtaBtDataFiles: mcuUpdateSize:"+McuUpdateSize+", btUpdateSize:"+BtUpdateSize);
                        Log.d(TAG, "<--------执行Ble升级------>MCU length:"+ MyUtils.Bytes2HexString(bt_mcu));
                        // The NEW_X skin hands off to startOtaSendTimer, which sends a light
                        // command first and the start command one second later.
                        if (skinValue==SkinType.NEW_X){
                            startOtaSendTimer();
                            return;
                        }
                        // The size-only start command is the default; with the new BLE proxy the
                        // command is built from both the length and the data.
                        byte[] otaStartCommand = commandData.startSppOTA5WithFileSize(datas.length);
                        if (DormerioApplication.isNewBleProxy){
                            otaStartCommand = commandData.startSppNewOTA5WithFileSize(datas.length,datas);
                        }

                        byte[] finalOtaStartCommand = otaStartCommand;
                        // The start command is posted 500 ms later on the handler rather than sent
                        // inline.
                        handler.postDelayed(() -> DormerioApplication.bindService.ota2BLE(finalOtaStartCommand),500);
                    }else {
                        // When the capability bit is clear, the same start command goes through
                        // the SPP send queue instead of ota2BLE.
                        otaToDevice(datas.length);//如果不是BLE升级，直接SPP升级
                     }
                }
            }

        });

    }

    /**
     * Notifies the listener, hides cancel and widens the button. When the file must be downloaded
     * it shows 0% and downloading text; otherwise it only sets the gauge to 25%.
     */
    public void uiUpdateStart(boolean isNotExit) {
        com.dormerio.edifierconnect.utile.Z.Log(TAG,"***************uiUpdateStart************");
        if (onUpgradeClickListener != null) {
            onUpgradeClickListener.onUpgradeClick();
        }
        cancelView.setVisibility(View.GONE);
        setLLBtnWeight();
        // Sets 48 dp side margins on the existing layout params object of the button row.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) operateBtnLlyt.getLayoutParams();
        lp.leftMargin = (int) MyUtils.dp2px(mContext, 48);
        lp.rightMargin = (int) MyUtils.dp2px(mContext, 48);
        if (isNotExit) {
            tvUpdate.setText(String.format("%s%%", "0"));
            tvTitle.setText(getResources().getString(R.string.updating));
            if (DormerioApplication.getProductBean() != null) {
                if (DormerioApplication.getProductBean().getHeadsetType() != 4) {
                    tvDescription.setText(getResources().getString(R.string.downloading));
                } else {
                    tvDescription.setText(getResources().getString(R.string.downloading_sprk));
                }
            }
        } else {
            gvProgress.setProgress(25);
        }
    }

    /**
     * Returns the field itself, so callers share the loaded array.
     */
    public byte[] getOtaDatas() {
        return datas;
    }

    /**
     * Slices the BT part out of datas. For example, with an MCU length of 1000 and a BT length of
     * 500, bytes 1013–1512 are copied. The call needs datas loaded and at least 13 + MCU + BT
     * bytes long; a negative decoded length throws NegativeArraySizeException.
     */
    public byte[] getOtaBtDataFiles() {
        byte[] bt_mcu = new byte[4];//mcu的长度
        System.arraycopy(datas, 5, bt_mcu, 0, bt_mcu.length);

        int McuUpdateSize = MyUtils.byte2IntBig(bt_mcu);//MCU升级长度

        byte[] bt_bt = new byte[4];//bt的长度
        System.arraycopy(datas, 9, bt_bt, 0, bt_bt.length);

        int BtUpdateSize = MyUtils.byte2IntBig(bt_bt);//Bt升级长度
        byte[] bt = new byte[BtUpdateSize];//蓝牙升级数据
        Log.i(TAG, "getOtaBtDataFiles: mcuUpdateSize:"+McuUpdateSize+", btUpdateSize:"+BtUpdateSize);
        System.arraycopy(datas, McuUpdateSize+13, bt, 0, bt.length);
        return bt;
    }

    /**
     * Slices the MCU part, which starts right after the 13-byte header; an MCU length of 1000
     * copies bytes 13–1012.
     */
    public byte[] getOtaMcuDataFiles() {
        byte[] bt_mcu = new byte[4];//mcu的长度
        System.arraycopy(datas, 5, bt_mcu, 0, bt_mcu.length);
        int McuUpdateSize = MyUtils.byte2IntBig(bt_mcu);//MCU升级长度

        byte[] mcu = new byte[McuUpdateSize];//Mcu升级数据
        Log.i(TAG, "getOtaBtDataFiles: "+", btUpdateSize:" + McuUpdateSize);

        System.arraycopy(datas, 13, mcu, 0, mcu.length);

        return mcu;
    }

    private void initView() {
        otaWarnClyt = (ConstraintLayout) findViewById(R.id.ota_warn_clyt);
        groupWarn = (Group) findViewById(R.id.group_warn);
        operateBtnLlyt = (LinearLayout) findViewById(R.id.operate_btn_llyt);
        cancelView = (LinearShadowCornerView) findViewById(R.id.cancel_view);
        gvProgress = findViewById(R.id.gvProgress);
        ivLoading = findViewById(R.id.ivLoading);
        ivCover = findViewById(R.id.ivCover);
        ivOk = findViewById(R.id.ivOk);
        ivFail = findViewById(R.id.ivFail);
        ivClose = findViewById(R.id.ivClose);
        tvTitle = findViewById(R.id.tvTitle);
        otaWarnIv = findViewById(R.id.ota_warn_iv);
        // Computed once here from headset type 4; the other methods re-read the product bean
        // instead of this field.
        isSpeaker = DormerioApplication.getProductBean() != null && (DormerioApplication.getProductBean().getHeadsetType() == 4);
        tvDescription = findViewById(R.id.tvDescription);
        tvDescription1 = findViewById(R.id.tvDescription1);
        tvDescription2 = findViewById(R.id.tvDescription2);
        lscUpdate = findViewById(R.id.lscUpdate);

        tvUpdate = findViewById(R.id.tvUpdate);
        if (skinValue==SkinType.NEW_X){
            //非中文时按钮文字加粗
            tvUpdate.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }
        // The spinner starts hidden; each progress update and failure hides it again.
        hideLoading();
    }

    private void hideLoading(){
        ivLoading.clearAnimation();
        ivLoading.setVisibility(View.GONE);
    }

    /**
     * The linear interpolator keeps the rotation at a constant speed instead of easing at each
     * turn.
     */
    private void showLoading(){
        ivLoading.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);
        anim.setInterpolator(new LinearInterpolator());
        ivLoading.startAnimation(anim);
    }

    /**
     * Downloads into the temp path. Success passes the reported path to execParseData, failure
     * shows the generic failure layout, and progress updates the gauge directly.
     */
    private void downloadOtaFile(String otaTempPath) {
        Log.w(TAG,"downloadOtaFile otaTempPath:"+otaTempPath);
        OkHttpUtils.CallBackPro mCallBackPro = new OkHttpUtils.CallBackPro() {
            @Override
            public void onSuccess(Object o) {
                // The callback's object is turned into the path string of the downloaded file.
                String path = o.toString();
                execParseData(path);
            }

            @Override
            public void onFailed(Exception e) {
                uiUpdateFail();
            }

            @Override
            public void onProgressBar(Long total) {
                //更新中
                uiUpdating(true);

                // Download progress is shown raw, from 0 to 100, with no 25–95 mapping; that
                // mapping applies only to transfer progress in updateProgressValue.
                gvProgress.setProgress(total.intValue());
                tvUpdate.setText(total.intValue() + "%");
            }
        };
        OkHttpOtaUtils.getInstance().downloadOTAFile(new File(otaTempPath), OTAUrl, mCallBackPro);
    }

    /**
     * The otaPath parameter shadows the field, so reading the downloaded file does not change the
     * path that deleteLocalOtaFile will delete.
     */
    private void execParseData(String otaPath) {
        Log.w(TAG,"execParseData otaPath:"+otaPath);
        //读取文件数据并执行升级
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                byte[] newdatas = null;
                // try-with-resources closes the stream. Any exception leaves newdatas null, and
                // onPostExecute turns null into the generic failure.
                try (FileInputStream inputStream = new FileInputStream(new File(otaPath))) {
                    newdatas = input2byte(inputStream);
                    Log.d(TAG, "doInBackground 文件流长度：" + newdatas.length);
                } catch (Exception e) {
                    com.dormerio.edifierconnect.utile.Z.Log("OTA", "异常！");
                    e.printStackTrace();
                }
                return newdatas;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                Log.w(TAG,"onPostExecute o:"+o);
                if (o == null){
                    setUpdateFailureText();
                    return;
                }
                // onPostExecute runs on the main thread, so datas and the views are updated there.
                datas = (byte[]) o;
                Log.w(TAG,"onPostExecute datas:"+datas.length);
                if (skinValue==SkinType.NEW_X){
                    startOtaSendTimer();
                    return;
                }
                byte[] otaStartCommand = commandData.startSppOTA5WithFileSize(datas.length);
                if (DormerioApplication.isNewBleProxy){
                    otaStartCommand = commandData.startSppNewOTA5WithFileSize(datas.length,datas);
                }
                // setMtu(300) must report success. The one device type compared here proceeds even
                // when it does not; any other device fails the upgrade.
                if (DormerioApplication.bindService.setMtu(300)||(DormerioApplication.DEVICE_TYPE != null&&DormerioApplication.DEVICE_TYPE.toString().equals("00002300-0000-1000-8000-00805f9b34fb"))) {
                    if (onUpgradeClickListener != null) {
                        // Notifies the listener again right before the start command, so
                        // onUpgradeClick can fire more than once in a single upgrade.
                        onUpgradeClickListener.onUpgradeClick();
                    }
                    byte[] finalOtaStartCommand = otaStartCommand;
                    handler.postDelayed(() -> DormerioApplication.bindService.ota2BLE(finalOtaStartCommand),500);
                } else {
                    setUpdateFailureText();
                }
            }
        }.execute();
    }

    /**
     * Sends the cached ambient light setting first (skipped when none is cached), then sends the
     * start command after a one-second timer.
     */
    private void startOtaSendTimer() {
        LightColorBean lightColorBeanHx = MemoryCacheManager.getInstance().getLightColorBean_hx();
        if (lightColorBeanHx != null) {
            byte[] command = commandData.setAmbientLightOfNew_x(1, 4, MyUtils.HexStringToByteArray(lightColorBeanHx.getColorHex()), lightColorBeanHx.getBrightness(), lightColorBeanHx.getSpeed());
            Log.v(TAG, "setAmbientLightOfNew_x:" + MyUtils.Bytes2HexString(command));
            DormerioApplication.bindService.ota2BLE(command);
        } else {
            Log.v(TAG, "setAmbientLightOfNew_x data is Null");
        }
       // The timer emits once and completes. With no observeOn, onComplete runs on RxJava's
       // computation scheduler, where it always builds the new-format start command whatever
       // isNewBleProxy holds.
       Observable.timer(1, TimeUnit.SECONDS)
                .doOnDispose(() -> { })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "excuCountDownTimer_onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.i(TAG, "excuCountDownTimer_onNext aLong:" + aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "excuCountDownTimer_onError:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                          byte[] otaStartCommand = commandData.startSppNewOTA5WithFileSize(datas.length, datas);
                            Log.v(TAG, "excuCountDownTimer onComplete:" + MyUtils.Bytes2HexString(otaStartCommand));
                            if (onUpgradeClickListener != null) {
                                onUpgradeClickListener.onUpgradeClick();
                            }
                            DormerioApplication.bindService.ota2BLE(otaStartCommand);
                    }
                });
    }

    //删除本地的OTa文件
    public void deleteLocalOtaFile(){
        // Marks the transfer as finished before the path check, so a later disconnect is not
        // treated as a failure even when there is no file to delete.
        mCurrentProgress = 100;
         if (!TextUtils.isEmpty(otaPath)){
             com.dormerio.edifierconnect.utile.Z.logd(TAG,"deleteLocalOtaFile");
             ExternalFileManager.get().deleteFileDirectory(new File(otaPath));
         }
    }

    //inputStream转byte[]
    private byte[] input2byte(InputStream inStream) throws Exception {
        // Copies the stream in 100-byte chunks until read returns -1 and returns all bytes as one
        // array.
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }

        return swapStream.toByteArray();
    }

    public boolean isLowPower() {
        return isLowPower;
    }

    public void setLowPower(boolean lowPower) {
        isLowPower = lowPower;
    }

    public void setOnUpgradeClickListener(OnUpgradeClickListener onUpgradeClickListener) {
        this.onUpgradeClickListener = onUpgradeClickListener;
    }

    /**
     * Maps the raw 0–100 progress to 25–95 in whole numbers: 50 gives 50*70/100 = 35, plus 25, so
     * 60%; 100 gives 95%.
     */
    public void updateProgressValue(int progress) {
        Log.i(TAG, "updateProgressValue progress: " + progress);
        uiUpdating();
        hideLoading();
        //统一转换进度值 原始进度0%-100%->显示进度25%-95%
        this.setUpgradingProgress(progress,70,100,25);
        // A completed transfer stores serverVersion under the device MAC, records the step, starts
        // the reconnect wait that fills 95–100%, and deletes the cached file.
        if (progress == 100) {
            com.dormerio.edifierconnect.utile.Z.Log(TAG,"updateProgressValue_sucess deviceMac: "+ DormerioApplication.deviceMac+",serverVersion:"+serverVersion);
            SharedPreferencesManager.putString(DormerioApplication.deviceMac,serverVersion);
            OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_BIN_DOWNLOADED,-1,0);
            setOtaRecoonectTimeoutCheckout();
            deleteLocalOtaFile();
        }
    }
    /**
     * 按升级阶段区分进度显示
     * @param progress
     * @param statusId
     */
    public void updateProgressValue(int progress, int statusId) {
        Log.i(TAG, "updateProgressValue progress: " + progress);
        uiUpdating();
        hideLoading();

        // Stage 9 is the first of two stages, so reaching 100 in it does not finish the upgrade.
        boolean isPreUpgradeCompleted = true;

        // Stage 9 maps to 25–60 and stage 10 to 60–95; progress 100 in stage 9 gives 35+25 = 60,
        // and progress 0 in stage 10 also gives 60, so the bar does not jump. Any other status
        // uses the single-stage 25–95 range.
        if (statusId == 9){
            //原始进度0%-100%->显示进度：25%-60%
            setUpgradingProgress(progress,35,100,25);
            isPreUpgradeCompleted = false;
        }else if (statusId == 10){
            //原始进度0%-100%->显示进度：60%-95%
            setUpgradingProgress(progress,35,100,60);
        }else {
            //原始进度0%-100%->显示进度25%-95%
            setUpgradingProgress(progress,70,100,25);
        }

        // Finishing steps run only when progress reaches 100 outside stage 9.
        if (progress == 100 && isPreUpgradeCompleted) {
            com.dormerio.edifierconnect.utile.Z.Log(TAG,"updateProgressValue_sucess deviceMac: "+ DormerioApplication.deviceMac+",serverVersion:"+serverVersion);
            SharedPreferencesManager.putString(DormerioApplication.deviceMac,serverVersion);
            OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_BIN_DOWNLOADED,-1,0);
            setOtaRecoonectTimeoutCheckout();
            deleteLocalOtaFile();
        }
    }

    //升级成功
    public void setUpdateSuccessText() {
        // Records the version and a successful stop, switches to the success layout and stops the
        // reconnect wait. The button becomes a plain confirm that dismisses, and the stored target
        // version is cleared.
        hideLoading();
        BuryPointUtilKt.uploadBuryPointOfFunc("OTA","结束");
        MemoryCacheManager.getInstance().setUpdateVersion(versionCode);
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_OK,0);
        uiUpdateOk();
        cancelRecoonectTimer();
        tvUpdate.setText(R.string.sure);
        lscUpdate.setOnClickListener(view -> dismiss());
        SharedPreferencesManager.putString(DormerioApplication.deviceMac,"");
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls do nothing.
     */
    public void cancelRecoonectTimer(){
        if (otaRecoonectDisposable != null) {
            otaRecoonectDisposable.dispose();
            otaRecoonectDisposable = null;
        }
    }

    /**
     * Shared by the success and failure layouts.
     */
    private void onUpGradeStop() {
        setLLBtnWeight();
        if (onUpgradeClickListener != null){
            onUpgradeClickListener.onUpgradeStop();
        }
    }

    /**
     * Computes progress*max/totalProgress in integer arithmetic and adds the offset, e.g. (50, 35,
     * 100, 25) gives 17 + 25 = 42%. The same value drives both the button text and the gauge.
     */
    private void setUpgradingProgress(int progress ,int max ,int totalProgress ,int reduceProgress){
        int rawProgress = progress*max/totalProgress;
        int resultProgress = rawProgress+reduceProgress;
        tvUpdate.setText(resultProgress+"%");
        Log.v(TAG,"setUpgradingProgress"+" "+"progress:"+progress+",unit:"+max+",max:"+totalProgress+",plus:"+reduceProgress
        +",rawProgress:"+rawProgress+",resultProgress:"+resultProgress);
        gvProgress.setProgress(resultProgress);
    }

    /**
     * After a full transfer the device is given 120 s to reconnect; headphone types also get a
     * reconnect hint.
     */
    private void setOtaRecoonectTimeoutCheckout() {
        if (DormerioApplication.getProductBean()!=null){
            if (DormerioApplication.getProductBean().getHeadsetType() != 4){
                tvDescription.setText(getResources().getString(R.string.ota_reconnect_warn_tip));
            }
        }
        // Emits 0, 1, 2… every second on the io scheduler and delivers on the main thread, so the
        // views can be touched in onNext.
        Observable.interval(1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG,"setOtaRecoonectTimeoutCheckout_onSubscribet");
                        otaRecoonectDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        Log.i(TAG,"setOtaRecoonectTimeoutCheckout_onNext value:"+value+",otaRecoonectDisposable:"+otaRecoonectDisposable);
                        // The first check happens at 121 s. If the device is connected the wait
                        // ends, otherwise the timeout layout is shown.
                        if (value > 120 && otaRecoonectDisposable != null){
                            //耳机或音响重连超时时间为两分钟120s
                            if (DormerioApplication.bindService.isDeviceConnect()){
                                cancelRecoonectTimer();
                            }else {
                                setUpdateTimeoutText();
                            }
                        }else {
                            //最后一步的进度配比显示
                            setUpgradingProgress(Integer.parseInt(""+value),5,120,95);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"setOtaRecoonectTimeoutCheckout_onError:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.w(TAG,"setOtaRecoonectTimeoutCheckout_onComplete");
                    }
                });

    }


    /**
     * A disconnect before the start or after the transfer finished is ignored; anywhere in between
     * it becomes the generic failure.
     */
    public void setUpdateDisconnect(){
        Log.e(TAG,"setUpdateDisconnect: "+ mCurrentProgress);
        if (mCurrentProgress == 100 || mCurrentProgress <=0){
            //升级成功或未开始升级，连接断开，返回
            return;
        }
        //如果是升级中，直接按照升级失败处理
        setUpdateFailureText();
    }

    /**
     * Records a stopped upgrade, shows the generic failure, stops any reconnect wait and clears
     * the stored target version.
     */
    public void setUpdateFailureText() {
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,4);
        uiUpdateFail();
        cancelRecoonectTimer();
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
        SharedPreferencesManager.putString(DormerioApplication.deviceMac,"");
    }

    /**
     * Builds on the failure layout, then shows the warning icon and red timeout text matched to
     * headset or speaker.
     */
    public void setUpdateTimeoutText() {
        com.dormerio.edifierconnect.utile.Z.Log(TAG,"***************setUpdateTimeoutText************");
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,4);
        uiUpdateFail();
        tvDescription.setTextColor(mContext.getResources().getColor(R.color.red_f200));
        otaWarnIv.setVisibility(View.VISIBLE);
        if (DormerioApplication.getProductBean()!=null) {
            if (DormerioApplication.getProductBean().getHeadsetType() != 4) {
                tvTitle.setText(getResources().getString(R.string.ota_upgrade_timeout));
                tvDescription.setText(getResources().getString(R.string.ota_timeout_tip));
            } else {
                tvTitle.setText(mContext.getString(R.string.ota_upgrade_timeout_sprk));
                tvDescription.setText(mContext.getString(R.string.ota_timeout_tip_sprk));
            }
        }
        cancelRecoonectTimer();
        lscUpdate.setOnClickListener(view -> dismiss());
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
        SharedPreferencesManager.putString(DormerioApplication.deviceMac,"");
    }

    /**
     * Like setUpdateFailureText but shows the caller's text as the description; it does not touch
     * the reconnect timer or the stored version.
     */
    public void setUpdateFailureText(String failReason) {
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,4);
        uiUpdateFail();
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_normal_title));
        tvDescription.setText(failReason);
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
    }

    //    通话中升级失败
    public void setUpdateFailureByCallText() {
        // A call in progress has its own error code and headset/speaker description.
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,OTAHelper.OTA_ERROR_PHONE_CALL);
        uiUpdateFail();
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_call_title));
        if (DormerioApplication.getProductBean()!=null) {
            if (DormerioApplication.getProductBean().getHeadsetType() != 4) {
                tvDescription.setText(getResources().getString(R.string.ota_upgrade_failed_by_calling));
            } else {
                tvDescription.setText(getResources().getString(R.string.ota_upgrade_failed_by_calling_sprk));
            }
        }
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
    }
    //    充电仓中升级失败
    public void setUpdateFailureByBox() {
        // Failure caused by the buds being in the charging case.
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,OTAHelper.OTA_ERROR_IN_BAT_BOX);
        uiUpdateFail();
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_box_title));
        tvDescription.setText(getResources().getString(R.string.ota_upgrade_failed_by_box_content));
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
    }
    //    低电量升级失败
    public void setUpdateFailureByLowBatteryText() {
        // Like the generic failure, but with 48 dp side margins on the button row and fixed
        // low-battery text.
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,OTAHelper.OTA_ERROR_BAT_LOW);
        uiUpdateFail();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) operateBtnLlyt.getLayoutParams();
        lp.leftMargin = (int) MyUtils.dp2px(mContext, 48);
        lp.rightMargin = (int) MyUtils.dp2px(mContext, 48);
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_low_battery_title));
        tvDescription.setText(getResources().getString(R.string.ota_upgrade_failed_by_low_battery_content));
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
    }

    /**
     * Same as setUpdateFailureByLowBatteryText, except the description comes from the given string
     * resource (phone, speaker or headphones).
     */
    public void setUpdateFailureByLowBatteryTextNew(int resId) {
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,OTAHelper.OTA_ERROR_BAT_LOW);
        uiUpdateFail();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) operateBtnLlyt.getLayoutParams();
        lp.leftMargin = (int) MyUtils.dp2px(mContext, 48);
        lp.rightMargin = (int) MyUtils.dp2px(mContext, 48);
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_low_battery_title));
        tvDescription.setText(getResources().getString(resId));
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
    }

    public void setUpdateFailureByTakeOut() {
        // Records error code 11 and asks the user to take the buds out of the case.
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,11);
        uiUpdateFail();
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_box_title));
        tvDescription.setText(getResources().getString(R.string.ota_take_earphone_out_from_box));
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
    }
    public void setUpdateFailureByDeviceConnect() {
        // Records error code 12 and shows the two-device-connected message under the case-failure
        // title.
        OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,12);
        uiUpdateFail();
        tvTitle.setText(getResources().getString(R.string.ota_upgrade_failed_by_box_title));
        tvDescription.setText(getResources().getString(R.string.ota_double_device_connect));
        tvUpdate.setText(getResources().getString(R.string.ota_confirm));
    }

    /**
     * SPP progress is passed to the gauge unmapped and the button text is left as it is.
     */
    public void updateProgressValueOfSPP(int progressValue) {
        uiUpdating();
        tvTitle.setText(getResources().getString(R.string.firmware_upgrade));
        tvDescription.setText(getResources().getString(R.string.ota_upgrading));
        gvProgress.setProgress(progressValue);
    }

    private void test(int progress){
    }
    public void disconnecDevice(){
        // The disconnect is recorded only while the popup is showing.
        if (popupStatus==PopupStatus.Show){
            OTAHelper.INSTANCE.addOTAUpgradeRecord(versionCode,serverVersion,OTAHelper.OTA_STATE_STOP,OTAHelper.OTA_RESULT_STOP,OTAHelper.OTA_ERROR_DEVICE_DISCONNECT);
        }
    }
    private boolean isOtaUpdateOfBle() {
        // Reads capability byte 12 and treats the bit MyUtils.getBit returns for index 1 as the
        // BLE-update switch.
        byte function_12 = DeviceFunction.sharedInstance().getByte(12);
        int value = MyUtils.getBit(function_12, 1);
        return value != 0;
    }
    private void otaToDevice(int dataLenth) {
        Log.d(TAG, "<--------执行spp升级------>");
        // Builds the same start command as the BLE path, new proxy format included, but queues it
        // through SendMessageManageProxy.
        byte[] otaStartCommand = commandData.startSppOTA5WithFileSize(dataLenth);
        if (DormerioApplication.isNewBleProxy){
            otaStartCommand = commandData.startSppNewOTA5WithFileSize(dataLenth,datas);
        }
        sendData2Serivce(otaStartCommand);
    }
    public void sendData2Serivce(byte[] data) {
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data);
    }
    /**
     * onUpgradeClick fires from uiUpdateStart and again before the BLE start command on the
     * download and NEW_X paths; onUpgradeStop fires on success and failure; onCloseClick fires
     * only from the close icon.
     */
    public interface OnUpgradeClickListener {
        void onUpgradeClick();
        void onUpgradeStop();
        void onCloseClick();
    }


}
