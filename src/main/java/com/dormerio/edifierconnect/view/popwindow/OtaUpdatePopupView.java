/*
 * Shows a centered popup that runs a firmware update and feeds progress back into its views. The
 * update button first looks for a finished file at otaPath. If none exists, it downloads into a
 * temp path with OkHttpUtils and reads the file on an AsyncTask. If one exists, it reads the bytes
 * directly. The bytes are stored in datas, and CommandData turns their length into a start
 * command. That command goes either to bindService.ota2BLE, 500 ms after a successful MTU request,
 * or through the SendMessageManageProxy queue. Outside callers then push progress through the
 * updateProgressValue methods, and setUpdateFailureText resets the views to a retry state.
 */
package com.dormerio.edifierconnect.view.popwindow;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SPPUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.OkHttpUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The view fields are bound in initView from ota_pop_layout, so they are null until onCreate has
 * run.
 */
public class OtaUpdatePopupView extends CenterPopupView {
    private static final String TAG = "OtaUpdatePopupView";

    private  Context mContext;

    private TextView tit1,tit2;
    private Button updateBt;
    private LinearLayout updating;
    private ProgressBar updatePb;
    private TextView updateInfo;
    private ImageView close;
    private OnUpgradeClickListener onUpgradeClickListener;

    /**
     * The skin is read once when the popup is built; later skin changes do not affect its texts.
     */
    private int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");

    private String OTAUrl;
    private String imgUrl;
    private String versionCode;
    /**
     * Holds the whole firmware image read from disk; getOtaDatas hands it to other code.
     */
    private byte[] datas;
    /**
     * Either the final file path or the temp path, depending on which file was found;
     * deleteLocalOtaFile removes whatever it holds.
     */
    private String otaPath;
    private ImageView productImg;
    private TextView progressText;


    private BasePopupView otaPop;

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the delayed ota2BLE
     * calls run on that thread.
     */
    private Handler handler;

    public OtaUpdatePopupView(Context context, String otaurl, String productImgUrl, String version) {
        super(context);
        mContext = context;
        OTAUrl = otaurl;
        imgUrl = productImgUrl;
        versionCode = version;
        handler = new Handler();
    }

    /**
     * Must be set before the update button is pressed, since every branch builds its start command
     * from it.
     */
    private CommandData commandData;
    public void setCommandData(CommandData data){
        commandData = data;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // The literal "0" means there is no product image, so Glide is skipped.
        if (!imgUrl.equals("0")) Glide.with(getContext()).load(imgUrl).into(productImg);

        close.setOnClickListener(v -> {
            // Marks the update as refused before the listener and dismiss run, so code reading
            // this flag sees it during onCloseClick.
            DormerioApplication.refuseUpdate = true;
            if (onUpgradeClickListener != null) {
                onUpgradeClickListener.onCloseClick();
            }
            dismiss();
        });

        // Hides the button and close icon while work runs; setUpdateFailureText or a download
        // failure makes close visible again.
        updateBt.setOnClickListener(v -> {
            updating.setVisibility(View.VISIBLE);
            updateBt.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            //设置固件升级文件地址和用来判断版本更新时加入的字符

            //服务器OTA升级
            String otaTmpPath = ExternalFileManager.get().getExternalOTAPathByUuid(DormerioApplication.DEVICE_TYPE.toString(),"ota_"+versionCode+"_temp");
            // String.replace removes every "_temp" in the path, e.g. ".../ota_1.2_temp" becomes
            // ".../ota_1.2".
            otaPath = otaTmpPath.replace("_temp", "");
            com.dormerio.edifierconnect.utile.Z.Log("OTA数据 ", "服务器端升级");
            // With no final file present, the firmware is downloaded into the temp path and
            // execParseData continues the flow.
            if (!new File(otaPath).exists()) {
                tit1.setText(getResources().getString(R.string.updating));
                tit2.setText(getResources().getString(R.string.downloading));
                downloadOtaFile(otaTmpPath);
            } else {
                tit1.setText(getResources().getString(R.string.firmware_upgrade));
                tit2.setText(skinValue == SkinType.STAX_S3?getResources().getString(R.string.ota_upgrading):getResources().getString(R.string.ota_writing));
                // If the temp file also exists, it is read in place of the final file.
                boolean isFileExist = new File(otaTmpPath).exists();
                if (isFileExist) {
                    otaPath = otaTmpPath;
                }
                updatePb.setProgress(0);
                updateInfo.setText(getResources().getString(R.string.ota_writing));
                byte otaFileData[] = SPPUtil.getInstance().getBytesByPath(otaPath);
                this.datas = otaFileData;
                // A missing or empty file stops here and shows the retry state, so no start
                // command is sent.
                if (otaFileData == null || otaFileData.length == 0) { setUpdateFailureText(); return; }
                // The device capability bit chooses between the BLE path below and the SPP queue
                // in otaToDevice.
                boolean bleOTA = isOtaUpdateOfBle();
                if (bleOTA) {
                    Log.d(TAG, "<--------执行Ble升级------>");
                    Log.d(TAG, "<--------执行Ble升级------>,datas size:" + this.datas.length);
                    byte otaStartCommand[] = commandData.startSppOTA5WithFileSize(this.datas.length);
                    // With the new BLE proxy, the command is built from the image itself as well
                    // as its length.
                    if (DormerioApplication.isNewBleProxy) otaStartCommand = commandData.startSppNewOTA5WithFileSize(this.datas.length,this.datas);
                    // An MTU of 300 is requested before any BLE transfer; if the request is
                    // refused, the update fails without sending.
                    boolean isSetMtu = DormerioApplication.bindService.setMtu(300);
                    if (isSetMtu) {
                        byte finalOtaStartCommand[] = otaStartCommand;
                        // The 500 ms delay gives the MTU change time before the start command goes
                        // out.
                        handler.postDelayed(() -> {
                            DormerioApplication.bindService.ota2BLE(finalOtaStartCommand);
                        },500);
                    } else {
                        setUpdateFailureText();
                    }
                } else {
                    otaToDevice(this.datas.length);
                }
            }
        });
    }

    public byte[] getOtaDatas(){
        Log.d(TAG,"otaPath:"+otaPath);
        return datas;
    }

    private void initView() {
        tit1 = findViewById(R.id.tit1);
        tit2 = findViewById(R.id.tit2);
        updateBt = findViewById(R.id.updateBt);
        updating = findViewById(R.id.updating);
        updatePb = findViewById(R.id.updatePb);
        updateInfo = findViewById(R.id.updateInfo);
        close = findViewById(R.id.close);
        progressText = findViewById(R.id.progressText);
        productImg = findViewById(R.id.productOTAImg);
    }

    /**
     * Progress callbacks drive the bar and label directly, success hands the saved path to
     * execParseData, and failure only shows the error text and the close icon.
     */
    private void downloadOtaFile(String otaTmpFilePath) {
        OkHttpUtils.getInstance().downloadOTAFile(new File(otaTmpFilePath), OTAUrl, new OkHttpUtils.CallBackPro() {
            @Override
            public void onSuccess(Object object) {
                updatePb.setProgress(0);
                updateInfo.setText(skinValue == SkinType.STAX_S3?getResources().getString(R.string.ota_upgrading):getResources().getString(R.string.ota_writing));
                String OtaFilePathOfSend = object.toString();
                Log.d(TAG, "downloadOtaFile OtaFilePathOfSend:" + OtaFilePathOfSend);
                execParseData(OtaFilePathOfSend);
            }

            @Override
            public void onFailed(Exception ex) {
                updateInfo.setText(getResources().getString(R.string.upgrade_failed));
                close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressBar(Long bytesRead) {
                // The callback value is shown as a percentage, so it is used as 0 to 100 rather
                // than as a raw byte count.
                updatePb.setProgress(bytesRead.intValue());
                if (progressText != null) progressText.setText(bytesRead.intValue()+"%");
            }
        });
    }

    /**
     * The file is read off the main thread in doInBackground; onPostExecute runs on the UI thread,
     * so it can update views and start the send.
     */
    private void execParseData(String path) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                byte[] bytes = null;
                try (FileInputStream in = new FileInputStream(new File(path))) {
                    bytes = input2byte(in);
                    Log.d(TAG,"文件流长度："+bytes.length);
                } catch (Exception e) {
                    com.dormerio.edifierconnect.utile.Z.Log("OTA", "异常！");
                    e.printStackTrace();
                }
                return bytes;
            }

            @Override // 解析完成 发送数据
            protected void onPostExecute(Object aVoid) {
                super.onPostExecute(aVoid);
                // The background step returns null when reading threw, which turns into the retry
                // state.
                if (aVoid == null) { setUpdateFailureText(); return; }
                datas = (byte[]) aVoid;
                byte otaStartCommand[] = commandData.startSppOTA5WithFileSize(datas.length);
                if (DormerioApplication.isNewBleProxy) otaStartCommand = commandData.startSppNewOTA5WithFileSize(datas.length,datas);
                boolean isSetMtu = DormerioApplication.bindService.setMtu(300);
                // The MTU result is ignored for the one device type whose UUID string matches
                // here; any other device still needs a successful MTU request.
                if (isSetMtu || (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE.toString().equals("00002300-0000-1000-8000-00805f9b34fb"))) {
                    if (onUpgradeClickListener != null){
                        onUpgradeClickListener.onUpgradeClick();
                    }
                    byte finalOtaStartCommand[] = otaStartCommand;
                    handler.postDelayed(() -> {
                        DormerioApplication.bindService.ota2BLE(finalOtaStartCommand);
                    },500);
                } else {
                    setUpdateFailureText();
                }
            }
        }.execute();


    }

    /**
     * Does nothing until otaPath has been set by the update button.
     */
    public void deleteLocalOtaFile() {
        if (!TextUtils.isEmpty(otaPath)) ExternalFileManager.get().deleteFileDirectory(new File(otaPath));
    }

    public void deleteOtaLocalFile() {
    }

    /**
     * Copies the stream in 100-byte chunks until read returns -1 at end of stream, then returns
     * the gathered bytes.
     */
    private byte[] input2byte(InputStream inStream) throws Exception {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }

    public interface OnUpgradeClickListener {
        void onUpgradeClick();

        void onCloseClick();
    }

    public void setOnUpgradeClickListener(OnUpgradeClickListener listener) {
        this.onUpgradeClickListener = listener;
    }

    /**
     * Maps two device stages onto one bar: the main stage fills 0 to 50 and the other fills 50 to
     * 100. For example, otaProgress 60 shows 30% on the main stage and 80% on the other; integer
     * division turns 41 into 20.
     */
    public void updateProgressValue(boolean isMainAir, int otaProgress) {
        Log.d(TAG, "otaProgress:" + otaProgress+",isMainAir:"+isMainAir);
        if (isMainAir) {
            tit2.setText(getResources().getString(R.string.ota_writing));
            progressText.setText(otaProgress/2+"%");
            updatePb.setProgress(otaProgress/2);
        } else {
            // Once the single-stage text is showing, second-stage updates are ignored so the two
            // progress styles do not mix.
            if (TextUtils.equals(tit2.getText().toString() , mContext.getString(R.string.ota_upgrading))) return;
            tit2.setText(getResources().getString(R.string.ota_upgrading_headset));
            progressText.setText(otaProgress/2+50+"%");
            updatePb.setProgress(otaProgress/2+50);
        }
        tit1.setText(getResources().getString(R.string.firmware_upgrade));
    }

    /**
     * Single-stage progress, shown one-to-one on both the label and the bar.
     */
    public void updateProgressValue(int otaProgress){
        Log.d(TAG, "otaProgress:" + otaProgress);
            tit2.setText(getResources().getString(R.string.ota_upgrading));
            progressText.setText(otaProgress+"%");
            updatePb.setProgress(otaProgress);
        tit1.setText(getResources().getString(R.string.firmware_upgrade));
    }

    /**
     * Puts the retry label on the update button; pressing it runs the same click handler again
     * from the start.
     */
    public void setUpdateFailureText() {
        tit1.setText(getResources().getString(R.string.ota_upgrade_failed_title));
        tit2.setText(getResources().getString(R.string.ota_upgrade_failed_content));
        updateBt.setText(getResources().getString(R.string.retry));
        updating.setVisibility(View.GONE);
        updateBt.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves progressText unchanged and only moves the bar.
     */
    public void updateProgressValueOfSPP(int otaProgress) {
        tit1.setText(getResources().getString(R.string.firmware_upgrade));
        tit2.setText(getResources().getString(R.string.ota_upgrading));
        updatePb.setProgress(otaProgress);
    }

    /**
     * Copies in 1444-byte blocks, closes the input, and then deletes the source file, so it acts
     * as a move; any exception is only logged.
     */
    private void copyFile(String from, String to) {
        int bytesum = 0;
        int byteread = 0;
        try {
            File oldfile = new File(from);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(from); //读入原文件
                FileOutputStream fs = new FileOutputStream(to);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                oldfile.delete();
            }
        } catch (Exception e) {
            com.dormerio.edifierconnect.utile.Z.Log(TAG, "复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * Returns true when MyUtils.getBit reports bit 1 of capability byte 12 as nonzero.
     */
    private boolean isOtaUpdateOfBle() {
        DeviceFunction devicefunction = DeviceFunction.sharedInstance();
        return (MyUtils.getBit(devicefunction.getByte(12), 1) != 0);
    }

    /**
     * The SPP path queues the start command without an MTU request or delay.
     */
    private void otaToDevice(int datasLength) {
        Log.d(TAG, "<--------执行spp升级------> dataLength:" + datasLength);
        byte[] otaStartCommand = commandData.startSppOTA5WithFileSize(datasLength);
        if (DormerioApplication.isNewBleProxy) otaStartCommand = commandData.startSppNewOTA5WithFileSize(datasLength,datas);
        sendData2Serivce(otaStartCommand);
    }

    /**
     * Commands are appended to the shared proxy queue rather than written straight to the device.
     */
    public void sendData2Serivce(byte[] data) {
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ota_pop_layout;
    }

}
