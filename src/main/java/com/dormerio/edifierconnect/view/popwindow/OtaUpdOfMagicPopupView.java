/*
 * A centered popup offers a firmware update that ships as a separate companion app. Depending on
 * the button label, it either downloads that app's APK or launches the already installed app. The
 * constructor stores the download URL, version and texts. onCreate binds the views and listeners,
 * and the download callback drives the progress bar before handing the finished file to install.
 * install and openApp both check the cached left and right battery levels, then suspend callbacks
 * and disconnect BLE before starting an activity with request code 333.
 */
package com.dormerio.edifierconnect.view.popwindow;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.OkHttpUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;

public class OtaUpdOfMagicPopupView extends CenterPopupView{

    private static final String TAG = "OtaUpdOfMagicPopupView";
    private String OTAUrl;
    private String versionCode;
    private Context mContext;
    private TextView tit1;
    private TextView tit2;
    private Button updateBt;
    private ImageView close;
    private TextView progressText;
    private LinearLayout updating;
    private ProgressBar updatePb;
    private ImageView productImg;
    private String imgUrl;
    /**
     * btnText is more than a label: onCreate compares the button's text with the click_download
     * string to choose between downloading and opening the app.
     */
    private String btnText,contentText;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that ran the
     * constructor; callbacks use it to push UI changes and delayed work there.
     */
    private Handler handler;

    public OtaUpdOfMagicPopupView(Context context,String url,String versionCode,String text,String contentText) {
        super(context);
        mContext = context;
        this.OTAUrl = url;
        this.imgUrl = DeviceType.getOTAImg();
        this.versionCode = versionCode;
        this.btnText = text;
        this.contentText = contentText;
        handler = new Handler();
    }
    /**
     * Only updates the fields. initView copies them into the views during onCreate, so calling
     * this after the popup is created does not change the shown text.
     */
    public void setContentText(String text,String contentText){
        btnText = text;
        this.contentText = contentText;
    }


    @Override
    protected void applySize(boolean isLayoutNow) {
        // Portrait (ROTATION_0) pads the bottom by the height AndroidBottomSoftBar reports, and 90
        // or 270 sets it to zero. ROTATION_180 leaves the padding as it was.
        int rotation = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        View contentView = getPopupContentView();
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentParams.gravity = Gravity.CENTER;
        contentView.setLayoutParams(contentParams);
        // The cast requires the popup to be built with an Activity context; install and openApp
        // rely on the same cast.
        int navHeight= AndroidBottomSoftBar.getHasVirtualKey((Activity) mContext);
        if (rotation== Surface.ROTATION_0){
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    navHeight);
        }else  if (rotation== Surface.ROTATION_90||rotation==Surface.ROTATION_270){
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    0);
        }
    }

    private void initView(){
        tit1 = findViewById(R.id.tit1);
        tit2 = findViewById(R.id.tit2);
        updateBt = findViewById(R.id.updateBt);
        updating = findViewById(R.id.updating);
        updatePb = findViewById(R.id.updatePb);
        close = findViewById(R.id.close);
        progressText = findViewById(R.id.progressText);
        productImg = findViewById(R.id.productOTAImg);

        tit1.setText(getResources().getString(R.string.firmware_update));
        tit2.setText(contentText);
        updateBt.setText(btnText);

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();

        // A value of exactly "0" skips loading, leaving productImg with whatever the layout
        // provides.
        if (!imgUrl.equals("0")){
            Glide.with(getContext()).load(imgUrl).into(productImg);
        }

        close.setOnClickListener(v -> {
            DormerioApplication.refuseUpdate = true;
            dismiss();
        });

        updateBt.setOnClickListener(v -> {
            // Matching the download label starts the download; any other label, such as the one
            // set through setContentText, launches the installed app instead.
            if (updateBt.getText().toString().equals(mContext.getString(R.string.click_download))){
                //去下载
                tit2.setText(mContext.getString(R.string.firmware_update_downing_tip));
                downloadMagicApk();
            }else {
                //打开已安装的应用
                openApp("com.dormerio.connectmagic");
            }

        });

        close.setOnClickListener(mClickListener);
    }

    /**
     * Sets the application-wide refuseUpdate flag before closing, the same action as the lambda
     * set on close earlier.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DormerioApplication.refuseUpdate = true;
            dismiss();
        }
    };

    private void downloadMagicApk() {
        updating.setVisibility(View.VISIBLE);
        updateBt.setVisibility(View.GONE);
        // The file name embeds the version, for example versionCode "12" gives "magic_12.apk"
        // under the device type's OTA directory.
        String path = ExternalFileManager.get().getExternalOTAPathByUuid(DormerioApplication.DEVICE_TYPE.toString(), "magic_" + versionCode + ".apk");
        File file = new File(path);
        // Removes any earlier file at that path so the download never builds on a stale or partial
        // copy.
        if (file.exists()) {
            file.delete();
        }
        OkHttpUtils.getInstance().downloadMagicOTAFile(file, OTAUrl , new OkHttpUtils.CallBackPro() {
            @Override
            public void onSuccess(Object path) {
                // Resets the bar, then install decides from battery levels whether to launch the
                // installer or dismiss with a low-power toast.
                updatePb.setProgress(0);
                install(path.toString());
            }

            @Override
            public void onFailed(Exception e) {
                Log.e(TAG, "download failed", e);
                // Restores the button and the original content text so the user can try again.
                handler.post(() -> {
                    updating.setVisibility(View.GONE);
                    updateBt.setVisibility(View.VISIBLE);
                    tit2.setText(contentText);
                });
            }

            @Override
            public void onProgressBar(Long bytesRead) {
                // bytesRead is shown as a percentage, so a value of 45 sets the bar to 45 and the
                // label to "45%".
                updatePb.setProgress(bytesRead.intValue());
                if (progressText != null)
                    progressText.setText(bytesRead.intValue() + "%");
            }
        });
    }

    public void install(String path) {
        // With either earbud below 50 the install is abandoned; the toast and dismiss are posted
        // through handler so they run on its thread.
        if (!isFullCharge()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext,mContext.getString(R.string.low_power),Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            });
            return;
        }
        // The suspend flag is set and BLE is disconnected before the installer starts.
        DormerioApplication.isSuspendCallBack = true;
        DormerioApplication.bindService.disConnectBle(false);
        File apkfile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.dormerio.edifierconnect", apkfile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");   // 打开apk文件
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");   // 打开apk文件
        }
        ((Activity)mContext).startActivityForResult(intent,333);
        // Dismissal is posted instead of called directly, so it happens on handler's thread after
        // the activity has been started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    public void openApp(String packagename) {
        if (!isFullCharge()){
            Toast.makeText(mContext,mContext.getString(R.string.low_power),Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        DormerioApplication.isSuspendCallBack = true;
        DormerioApplication.bindService.disConnectBle(false);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.dormerio.connectmagic", "com.dormerio.connectmagic.ui.MainActivity");
        intent.setComponent(cn);
        ((Activity)mContext).startActivityForResult(intent,333);

        // Runs two seconds after the companion app is launched. The popup is already dismissed by
        // then, but handler still delivers the broadcast.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendDisconnectSppBroadCast();
            }
        },2000);

        dismiss();
    }

    /**
     * Both cached values must unbox to int, so each key needs an Integer stored. For example, left
     * 60 and right 49 returns false; 50 on both sides passes.
     */
    private boolean isFullCharge(){
        int leftValue = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY());
        int rightValue = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY());
        Log.d(TAG, "leftValue:"+leftValue+",rightValue:"+rightValue);
        if (leftValue <50 || rightValue <50 ){
            return false;
        }
        return true;
    }

    private void sendDisconnectSppBroadCast() {
        Log.d(TAG, "sendDisconnectSppBroadCast");
        // Sent without a target package or component, so any receiver registered for this action
        // can pick it up.
        Intent intent = new Intent("com.dormerio.disconnectSpp");
        mContext.sendBroadcast(intent);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must define every id that initView looks up, or those lookups return null and
        // initView fails on the first setText.
        return R.layout.ota_pop_layout;
    }
}
