/*
 * Shows and edits user-defined six-band equalizer presets for a connected speaker, keeps them in
 * shared preferences under "myeq_s3000" and mirrors the selected one to the device. Device frames
 * arrive through receiveDataFromService. EQ report frames are decrypted and parsed by
 * execDealReceiveNewData into frequencies, gains and a name with a 4-byte date; these either
 * update the stored preset with the same date and device model or append a new one. changeEq
 * encodes the selected preset into a payload and sends it with ota2BLE. Adding a named preset
 * takes several steps: the name command is sent, its reply triggers a group reset flagged by
 * isResetNew, and the next report finishes the sync. Presets can be shared as QR codes of their
 * raw frame and imported by scanning, which runs the same parser.
 */
package com.dormerio.edifierconnect.s3000;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.MyEqAdapter;
import com.dormerio.edifierconnect.adapter.S3000GainSbAdapter;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.base.NewProxyBaseActivity;
import com.dormerio.edifierconnect.login.BaseAc;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.ScreenShootUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView;
import com.dormerio.edifierconnect.view.zxing.android.CaptureActivity;
import com.example.qrlibrary.qrcode.utils.QRCodeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Presets are matched by date hex plus device model, not by name, and the adapter tracks its
 * selection by date hex. Bean ids are assigned as list positions and renumbered on delete, so an
 * id can be used as an index into myEQs.
 */
public class SoundEffectSelfSettingActivity extends NewProxyBaseActivity implements CancelAdapt {


    /**
     * Gain controls, one per band; its confirm listener sends a single-band command for the slider
     * that changed.
     */
    private S3000GainSbAdapter gainSbAdapter;

    public static final int REQUEST_CODE_QR = 3;

    /**
     * Number of bands in every frame and payload; each band takes 4 bytes, so 6 bands fill the
     * 24-byte band blocks that are parsed and built below.
     */
    private static final int freqNum = 6;//Hz支持设置6段
    private static final String TAG = "SoundEffectSelfSettingA";

    private String curName;
    /**
     * Hex of the last received or scanned frame, captured before decryption; it is stored as a
     * preset's metadata and is the QR fallback when a preset has none.
     */
    private String metaDataStr = "";
    private MyEqAdapter myEqAdapter;
    /**
     * Set after a new preset's name is accepted and a group reset is sent; the next EQ report
     * reads it to decide whether to request the custom EQ again or push the selected preset.
     */
    private boolean isResetNew = false;
    private Handler mHandler = new Handler();
    /**
     * Taken from the intent extra "customized_type", default -1. A disconnect closes the screen
     * only while it is -1, and any EQ report resets it to -1.
     */
    private int jumpType;
    int JUMP_WAY = -1;
    private RecyclerView myEqListRecyclerView;
    /**
     * True between confirming a new preset name and the device's name reply; while true, that
     * reply sends a group reset instead of re-reading the custom EQ.
     */
    private boolean isAdd = false;

    /**
     * Limit in bytes of the encoded name, checked before the name command is built.
     */
    private int maxModifyNameSize = 28;
    private RecyclerView gainSbRv;//增益列表
    private RelativeLayout gainSbRlyt;
    /**
     * Band index to frequency, rebuilt on each parse and cleared when another preset is chosen.
     */
    private Map<Integer, Integer> freqMap = new ArrayMap<>();//频率
    /**
     * Local preset list shared with MyEqAdapter and saved after each change; replaced by the
     * stored list on create.
     */
    private List<MyEqBean> myEQs = new ArrayList<>();
    /**
     * Frequencies in band order from the last parsed frame. The gain listener and new-preset
     * creation both read it, so neither acts until a report has been parsed.
     */
    private List<Integer> freqList = new ArrayList<>();//频率


    /**
     * Compares the application's current device type string, ignoring case, with one fixed value;
     * the result picks the layout variant. Returns false when no device type is set.
     */
    public static boolean isR1280Dbs() {
        return DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00008D00-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Handles results delivered as a bare status array with the status in info[0]; the Object
     * overload below handles the same commands from full frames. For 68, a status of 1 re-requests
     * the custom EQ, 2 shows a toast on the UI thread, and other values do nothing.
     */
    @Override
    protected void receiveDataFromService(byte[] info, int commandResult) {

        if (commandResult == 68) {
            if ((info[0] & 0xff) == 1) {
                Log.w(TAG, "set_eq_result isSuccess");
                DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
            } else if ((info[0] & 0xff) == 2) {
                runOnUiThread(() -> Z.showShorttimeToast(SoundEffectSelfSettingActivity.this, getResources().getString(R.string.eq_custom_set_failure_nomusic)));
            }
        } else if (commandResult == 71) {
            Log.w(TAG, "设置 EQ 名称 isAdd:" + isAdd + ",curName:" + curName);
            // Any nonzero status counts as a successful name write; what follows depends on
            // whether a new preset was being added.
            if ((info[0] & 0xff) != 0) {
                //设置成功
                if (isAdd) {
                    // After adding, the device group is reset and isResetNew marks that the next
                    // report needs follow-up. isAdd is cleared so later name replies take the
                    // re-read branch.
                    sendData2Serivce(commandData.resetCustomGroup());
                    isResetNew = true;
                    isAdd = false;
                } else {
                    // For a rename, the custom EQ is read back so the new name arrives in a report
                    // and replaces the local entry.
                    sendData2Serivce(CommandData.getInstance().getCustomEq());
                }

            }
        } else if (commandResult == 242) {
            int tswStatus = info[0] & 0xff;
            // Any status other than 3 shows a tip whose button finishes the activity; the status
            // is stored globally either way.
            if (tswStatus != 3) {
                showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips), v -> finish());
            }
            DormerioApplication.twsOnline = tswStatus;
        }

    }

    @Override
    protected void bleStatus(BleConnectStatus bleConnectStatus) {
        // Both Bluetooth and audio-link disconnects close the screen, but only while jumpType is
        // -1, that is, when no other value came from the intent extra or a report has since reset
        // it.
        if (bleConnectStatus == BleConnectStatus.BLE_DISCONNECT || bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT) {
            if (jumpType == -1) {
                finish();
            }
        }
    }

    @Override
    protected int getContentViewResId() {
        if (isR1280Dbs()) {
            return R.layout.activity_sound_effect_self_setting_r1280dbs;
        } else {
            return R.layout.activity_sound_effect_self_setting;
        }
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        titleBar.setTitleText(R.string.sound_effect_self_setting);
        titleBar.setRightImage(R.mipmap.menu_more_s3000);
        // Clears the global customized jump marker and, when a product is known, records its model
        // as the EQ device type.
        DormerioApplication.JUMP_WAY_CUSTOMIZED = -1;
        if (DormerioApplication.getProductBean()!=null) {
            SharedPreferencesManager.putString("eq_devicetype",DormerioApplication.getProductBean().getProductModel());
        }

        myEqListRecyclerView = findViewById(R.id.myEqList);
        // The stored list may be absent on first run; an empty list is then created and saved so
        // later reads find one.
        myEQs = SharedPreferencesManager.getList("myeq_s3000");
        jumpType = getIntent().getIntExtra("customized_type", -1);
        if (myEQs == null) {
            Log.d(TAG, "myEQs is null");
            myEQs = new ArrayList<>();
            SharedPreferencesManager.putList("myeq_s3000", myEQs);
        }
        myEqAdapter = new MyEqAdapter(myEQs, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myEqListRecyclerView.setLayoutManager(layoutManager);
        myEqListRecyclerView.setAdapter(myEqAdapter);
        myEqAdapter.setOnItemClickListener(new MyEqAdapter.OnItemClickListener() {
            @Override
            public void onSelected(int position, MyEqBean bean) {
                // When connected, choosing a preset selects it by date hex and sends it via
                // changeEq; freqMap is cleared because the bands now come from the chosen preset.
                // Without a connection the tap opens the share dialog for that preset's id
                // instead.
                if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()) {
                    myEqAdapter.setSelectedP(bean.getDateHex());
                    freqMap.clear();
                    changeEq();
                } else {
                    showShareDialog(bean.getId());
                }
            }

            @Override
            public void onAdd() {
                Log.d(TAG, "onAdd_smoothScrollToPosition");
                showAddWayDialog();
            }
        });

        //增益控制
        gainSbRv = findViewById(R.id.gain_sb_rv);
        gainSbRlyt = findViewById(R.id.gain_sb_rlyt);
        // A grid with freqNum columns lays out one gain control per band.
        gainSbRv.setLayoutManager(new GridLayoutManager(this, freqNum));
        gainSbAdapter = new S3000GainSbAdapter(this);
        gainSbRv.setAdapter(gainSbAdapter);

        if (null != gainSbAdapter) {
            // Before any report arrives, the controls show the first stored preset's bands, or
            // nothing when the list is empty.
            gainSbAdapter.setProgressValues(getDefaultGainList(), getDefaultFreqList(), false);
        }
        gainSbAdapter.setOnConfirmListener(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer position, Integer curProgress) {
                Log.w(TAG, "gain_curProgress:" + curProgress + ",freqList_size:" + freqList.size() + ",position:" + position);
                if (freqList.size() > 0) {
                    sendData2Serivce(CommandData.getInstance().setS3000SingalEq(position, freqList.get(position), curProgress));
                }
                return null;
            }
        });

        titleBar.rightImage.setOnClickListener(v -> showMoreSettingDialog());

        // Screens 900 px wide or narrower give the gain panel a weighted zero height so it fills
        // the remaining vertical space, with 8 dp side margins.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        if (screenWidth <= 900) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0);
            params.leftMargin = MyUtils.dp2px(this, 8);
            params.rightMargin = MyUtils.dp2px(this, 8);
            params.weight = 1.0f;
            gainSbRlyt.setLayoutParams(params);

        }

        // Asks the device for its current custom EQ; the reply comes back through
        // receiveDataFromService and drives the first parse.
        sendData2Serivce(CommandData.getInstance().getCustomEq());

    }

    /**
     * Gains of the first stored preset in band order, or an empty list when no preset exists; used
     * only for the initial display.
     */
    private List<Integer> getDefaultGainList() {
        List<Integer> gainList = new ArrayList<>();
        if (myEQs != null && myEQs.size() > 0) {
            for (MyEqBean.SingleEqBean singleEqBean : myEQs.get(0).getSingleEqs()) {
                gainList.add(singleEqBean.getGain());
            }
        }
        return gainList;
    }

    /**
     * Frequencies of the first stored preset, matched index by index with getDefaultGainList.
     */
    private List<Integer> getDefaultFreqList() {
        List<Integer> defaultFreqList = new ArrayList<>();
        if (myEQs != null && myEQs.size() > 0) {
            for (MyEqBean.SingleEqBean singleEqBean : myEQs.get(0).getSingleEqs()) {
                defaultFreqList.add(singleEqBean.getFreq());
            }
        }
        return defaultFreqList;
    }

    @Override
    protected void receiveDataFromService(Object object) {
        byte[] data = (byte[]) object;
        if (((data[0] & 0xff) == 0xbb) || ((data[0] & 0xff) == 0xcc)) {
            int commandType = data[2] & 0xff;
            Log.d(TAG, "commandType:" + commandType);
            // Commands 67, 69 and 70 carry EQ data and go to the parser. A report also resets
            // jumpType, so a later disconnect closes the screen.
            if ((commandType == 67) || (commandType == 69) || (commandType == 70)) {
                jumpType = -1;
                execDealReceiveNewData(data, false);
            } else if (commandType == 68) {
                // The status for 68 is read from byte 4 here, where the byte[] overload uses
                // info[0]; the handling is otherwise the same.
                if ((data[4] & 0xff) == 1) {
                    Log.w(TAG, "set_eq_result isSuccess");
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                } else if ((data[4] & 0xff) == 2) {
                    runOnUiThread(() -> Z.showShorttimeToast(this, getResources().getString(R.string.eq_custom_set_failure_nomusic)));
                }
            } else if (commandType == 71) {
                Log.w(TAG, "设置 EQ 名称 isAdd:" + isAdd + ",curName:" + curName);
                // A zero at byte 5 means the name write failed and nothing follows; a frame of 5
                // bytes or fewer is treated as success.
                if (data.length > 5 && (data[5] & 0xff) == 0) {
                    return;//设置名称不成功，直接退出。不用向下执行
                }
                if (isAdd) {
                    sendData2Serivce(commandData.resetCustomGroup());
                    isResetNew = true;
                    isAdd = false;
                } else {
                    sendData2Serivce(CommandData.getInstance().getCustomEq());
                }
            } else if (commandType == 242) {
                // Status is at byte 3; handled as in the byte[] overload.
                int tswStatus = data[3] & 0xff;
                if (tswStatus != 3) {
                    showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips), v -> finish());
                }
                DormerioApplication.twsOnline = tswStatus;
            }
        }
    }

    /**
     * Device reports pass no device type, so the parser falls back to the current product model
     * when it stores a preset.
     */
    private void execDealReceiveNewData(byte[] data, boolean isQrCodeScan) {
        execDealReceiveNewData(data, isQrCodeScan, null);
    }


    /**
     * 解析EQ数据（设备上报或扫描二维码）
     *
     * @param data         原始数据
     * @param isQrCodeScan 是否来自二维码
     * @param deviceType   二维码中的设备型号
     */
    private void execDealReceiveNewData(byte[] data, boolean isQrCodeScan, String deviceType) {


        // metaDataStr is captured before decryption because getDecryptData overwrites data in
        // place. Stored and shared metadata therefore keeps the frame as received, and a scan can
        // run it through this method again.
        metaDataStr = MyUtils.Bytes2HexString(data);
        data = getDecryptData(data);//decrypt data
        try {
            int commandType = data[2] & 0xff;//commandType
            int payload_length = MyUtils.byte2intBig(Arrays.copyOfRange(data, 3, 5));//数据paylod长度
            // Accepted payload lengths are 28 to 58 bytes for 0x43 (67) frames and 28 to 56 for
            // others. Only scanned 67 frames are rejected on a bad length; device frames go on to
            // be parsed.
            boolean isLengthOk = payload_length >= 28 && payload_length <= (commandType == 0x43 ? 58 : 56);

            if (isQrCodeScan && commandType == 67 && !isLengthOk) {
                Log.e(TAG, "showSinglePromptDialog 长度不对！length:" + data[1] + ",isLengthOk:" + isLengthOk + ",isCheckSucess:");
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title), getResources().getString(R.string.scan_fail_msg_s3000), v -> {});
                return;
            }

            Log.d(TAG, "data.length:" + data.length + ",payload_lengh:" + payload_length + ",metaData:" + MyUtils.Bytes2HexString(data) + ",isResetNew:" + isResetNew + ",metaDataStr:" + metaDataStr);

            List<Integer> gainList = new ArrayList<>();

            // The band block of freqNum x 4 bytes starts at offset 7 in 67 frames and at offset 5
            // in all others.
            byte[] content = new byte[24];
            for (int i = 0; i < content.length; i++) {
                if (commandType == 67) {
                    content[i] = data[i + 7];
                } else {
                    content[i] = data[i + 5];
                }
            }
            Log.d(TAG, "content_length:" + content.length + ",contentHex:" + MyUtils.Bytes2HexString(content));

            freqMap.clear();
            freqList.clear();
            // Each 4-byte band is index, frequency high byte, frequency low byte, gain; the loop
            // position, not the index byte, gives the band. Example: bytes 02 03 E8 06 at loop
            // position 2 give band 2 frequency 0x03E8 = 1000 and gain 6.
            for (int i = 0; i < freqNum; i++) {
                //频率范围 2byte
                int freq = (content[i * 4 + 1] & 0xff) << 8 | (content[i * 4 + 2] & 0xff);
                freqList.add(freq);
                Log.i(TAG, "freq:" + freq);
                gainList.add(content[i * 4 + 3] & 0xff);
                freqMap.put(i, freq);
            }

            // Only the gain controls are refreshed on the UI thread; the list and preference
            // updates below run on the calling thread.
            runOnUiThread(() -> {
                if (null != gainSbAdapter) {
                    gainSbAdapter.setProgressValues(gainList, freqList, false);
                }
                Log.d(TAG, "gainList:" + gainList.toString() + ",freqList:" + freqList.toString());
            });
            // Only 67 and 70 frames carry a name and date and update the preset list; 69 frames go
            // to the else branch, which continues the reset and sync sequence.
            if (commandType == 67 || commandType == 70) {
                // The header byte is rewritten in the working array after metaDataStr was taken,
                // so stored metadata keeps the original header.
                data[0] = (byte) 0xaa;
                String nameStr = "";
                // Defaults for a frame without name data: the localized sound_effect name and the
                // all-zero date. getIndexOfExitEq never matches that date, so such a frame always
                // adds a new preset.
                String dateStr = "00000000";
                byte[] nameSourceData = null;
                // Name data runs from offset 31 (67) or 29 (others) up to, but not including, the
                // last byte. Its first 4 bytes are the date and the rest is the UTF-8 name; with
                // only a date present, the name decodes to an empty string.
                if (payload_length > 28) {
                    //开始进行name 解析
                    nameSourceData = Arrays.copyOfRange(data, commandType == 67 ? 31 : 29, data.length - 1);
                    if (nameSourceData.length == 0) {//没有Name值
                        if (commandType == 67) {
                            nameStr = getResources().getString(R.string.sound_effect);
                        } else {
                            nameStr = getResources().getString(R.string.sound_effect);
                        }
                    } else {//Date+name

                        byte[] dataDate = Arrays.copyOfRange(nameSourceData, 0, 4);
                        dateStr = MyUtils.Bytes2HexString(dataDate);

                        Log.d(TAG, "selectP:" + myEqAdapter.getSelectedP() + ",dateStr:" + dateStr + ",nameDataHex:" + MyUtils.Bytes2HexString(nameSourceData) + ",nameSourceData_size:" + nameSourceData.length);

                        byte[] nameData = Arrays.copyOfRange(nameSourceData, 4, nameSourceData.length);
                        try {
                            nameStr = new String(nameData, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "data:" + metaDataStr + ",nameSourceData:" + MyUtils.Bytes2HexString(nameSourceData) + ",nameDataHex:" + MyUtils.Bytes2HexString(nameData) + ",nameStr:" + nameStr + ",dateHex:" + MyUtils.byteToLong(dataDate));
                    }

                } else {
                    if (commandType == 67) {
                        nameStr = getResources().getString(R.string.sound_effect);//默认值名称
                    } else {
                        nameStr = getResources().getString(R.string.sound_effect);//默认值名称
                    }
                }
                // curName follows the last parsed name and is the name shown by the settings,
                // rename and delete dialogs.
                curName = nameStr;
                // The lookup uses the date and the current device model; the name is not compared.
                int eqIndex = getIndexOfExitEq(nameStr, dateStr);
                Log.i(TAG, "nameSourceData:" + nameSourceData + ",nameStr:" + nameStr + ",dateHexStr:" + dateStr + ",eqIndex:" + eqIndex);
                if (eqIndex != -1) {
                    //存在对应的自定义EQ
                    myEqAdapter.setSelectedP(dateStr);
                    // If another preset of this model already uses the name under a different
                    // date, the local entry gets "(1)" suffixes so names stay distinct.
                    String resultName = getSameName(nameStr, dateStr);
                    // The preset keeps its own stored model; an empty one falls back to the
                    // current product model.
                    String mDeviceType = myEQs.get(eqIndex).getDeviceType();
                    if (TextUtils.isEmpty(mDeviceType) && DormerioApplication.getProductBean() != null) {
                        mDeviceType = DormerioApplication.getProductBean().getProductModel();
                    }
                    Log.d(TAG, "getIndexOfExitEq_Exit deviceType:" + deviceType + ",devType:" + mDeviceType);
                    myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                    List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                    for (int i = 0; i < freqList.size(); i++) {
                        singleEqBeans.add(new MyEqBean.SingleEqBean(i, freqList.get(i), gainList.get(i), 0));
                    }
                    // The entry is replaced rather than edited, so its earlier metadata is dropped
                    // and set again from metaDataStr below; its id stays equal to its index.
                    myEQs.set(eqIndex, new MyEqBean(eqIndex, resultName, dateStr, mDeviceType, singleEqBeans));
                    myEqAdapter.setMyEQs(myEQs);
                    Log.w(TAG, "setExitMetadata_reset_eq--metaDataStr:" + metaDataStr + ",selectIndex:" + myEqAdapter.getSelectedP());
                    // getSelectedP returns the list position of the selection, just set to this
                    // preset's date, and serves here as the index for attaching metadata.
                    myEQs.get(myEqAdapter.getSelectedP()).setMetadata(metaDataStr);
                    SharedPreferencesManager.putList("myeq_s3000", myEQs);
                    // Finishes an add: after the group reset, the custom EQ is requested once more
                    // and the flag is cleared.
                    if (isResetNew) {
                        DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                        isResetNew = false;
                    }
                    // A scanned preset that matches an existing one is also pushed to the device.
                    if (isQrCodeScan) {
                        changeEq();
                    }
                } else {
                    //新增数据存储，ProductMode数据也要一起存
                    Log.d(TAG, "getIndexOfExitEq_isNotExit");
                    // Scanned presets pass the QR's device type here; device reports pass null and
                    // receive the current model.
                    addNewEqBeans(nameStr, freqList, gainList, metaDataStr, dateStr, deviceType);
                }

            } else {
                // For 69 frames: with no pending reset, the custom EQ is re-requested. With one
                // pending, the selected preset is sent via changeEq and isResetNew stays set.
                if (!isResetNew) {
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                    isResetNew = false;
                } else {
                    changeEq();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "execDealReceiveData_Exception:" + e.getMessage());
        }
    }

    /**
     * Payload length is read big-endian from bytes 3-4. That many bytes from offset 5 go through
     * MyUtils.decryptOrEncryptData and are written back over the same range, so the caller's array
     * is modified and then returned.
     */
    private byte[] getDecryptData(byte[] data) {
        byte[] development = Arrays.copyOfRange(data, 5, MyUtils.byteBE2Int(Arrays.copyOfRange(data, 3, 5)) + 5);
        byte[] decryptData = MyUtils.decryptOrEncryptData(development);
        System.arraycopy(decryptData, 0, data, 5, decryptData.length);
        return data;
    }

    /**
     * Appends a preset whose id is its new index, attaches the frame metadata, selects and scrolls
     * to it, saves the list and sends it to the device via changeEq.
     */
    private void addNewEqBeans(String nameStr, List<Integer> freqList, List<Integer> gainList, String metaDataStr, String dateHexStr, String deviceType) {
        Log.d(TAG, "addNewEqBeans_smoothScrollToPosition--EqSize:" + myEQs.size());
        List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
        for (int i = 0; i < freqList.size(); i++) {
            singleEqBeans.add(new MyEqBean.SingleEqBean(i, freqList.get(i), gainList.get(i), 0));
        }
        // Undated presets always take the localized sound_effect name; getSourceDataNum then adds
        // "(1)" suffixes to avoid duplicates.
        if (dateHexStr.equals("00000000")) {//不带名称的EQ，名称为音效
            nameStr = getResources().getString(R.string.sound_effect);
        }
        String resultName = getSourceDataNum(nameStr);
        String mDeviceType = deviceType;
        if (TextUtils.isEmpty(mDeviceType) && DormerioApplication.getProductBean() != null) {
            mDeviceType = DormerioApplication.getProductBean().getProductModel();
        }
        myEQs.add(new MyEqBean(myEQs.size(), resultName, dateHexStr, mDeviceType, singleEqBeans));

        myEqAdapter.setMyEQs(myEQs);

        Log.w(TAG, "addNewMetadata_reset_eq--metaDataStr:" + metaDataStr + ",selectIndex:" + myEqAdapter.getSelectedP() + ",dateHex:" + dateHexStr + ",nameStr:" + resultName);
        // The metadata goes on the last element, which is the preset just appended.
        myEQs.get(myEQs.size() - 1).setMetadata(metaDataStr);
        myEqAdapter.setSelectedP(myEQs.get(myEQs.size() - 1).getDateHex());
        myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
        SharedPreferencesManager.putList("myeq_s3000", myEQs);
        changeEq();
    }

    /**
     * Returns resultName, extended with "(1)" as long as a preset of the current product model
     * already has that name. Example: with "EQ" and "EQ(1)" stored, "EQ" becomes "EQ(1)(1)".
     * Without a known product the name comes back unchanged.
     */
    public String getSourceDataNum(String resultName) {
        if (DormerioApplication.getProductBean() != null) {
            String curDeviceType = DormerioApplication.getProductBean().getProductModel();
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean bean = myEQs.get(i);
                Log.i(TAG, "getSourceDataNum name:" + bean.getName() + ",dataHex:" + bean.getDateHex() + ",resultName:" + resultName + ",metaDate:" + bean.getMetadate() + ",i:" + i);
                if (TextUtils.equals(resultName, bean.getName()) && TextUtils.equals(curDeviceType, bean.getDeviceType())) {
                    return getSourceDataNum(resultName + "(1)");
                }
            }
            return resultName;
        } else {
            return resultName;
        }

    }

    /**
     * Same suffix rule as getSourceDataNum, except that presets with curDataHex are skipped, so a
     * preset re-parsed under its own name keeps that name.
     */
    public String getSameName(String resultName, String curDataHex) {
        if (DormerioApplication.getProductBean() != null) {
            String curDeviceType = DormerioApplication.getProductBean().getProductModel();
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean bean = myEQs.get(i);
                Log.i(TAG, "getSourceDataNum name:" + bean.getName() + ",dataHex:" + bean.getDateHex() + ",resultName:" + resultName + ",metaDate:" + bean.getMetadate() + ",i:" + i);
                if (TextUtils.equals(resultName, bean.getName()) && TextUtils.equals(curDeviceType, bean.getDeviceType()) && !curDataHex.equals(bean.getDateHex())) {
                    return getSameName(resultName + "(1)", curDataHex);
                }
            }
            return resultName;
        } else {
            return resultName;
        }

    }

    /**
     * Returns the index of the first preset whose date hex and device model equal the given date
     * and the current product model. Returns -1 for the all-zero date, an unknown product or no
     * match.
     */
    private int getIndexOfExitEq(String nameStr, String dateHexStr) {
        if (!dateHexStr.equals("00000000") && DormerioApplication.getProductBean() != null) {
            String curDeviceType = DormerioApplication.getProductBean().getProductModel();
            if (TextUtils.isEmpty(nameStr)) {
                nameStr = getResources().getString(R.string.home_title_jh);
            }
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean bean = myEQs.get(i);
                Log.v(TAG, "getIndexOfExitEq myEqBean_name:" + bean.getName() + ",myEqBean_dateHex:" + bean.getDateHex() + ",myEqBean_deviceType:" + bean.getDeviceType() + ",nameData:" + nameStr + ",date:" + dateHexStr + ",devType:" + curDeviceType);
                if (dateHexStr.equals(bean.getDateHex()) && curDeviceType.equals(bean.getDeviceType())) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Builds the payload for the adapter's selected preset and sends it with changeCustomEq. The
     * payload holds freqNum 4-byte bands (index, frequency high, frequency low, gain), then the
     * date bytes decoded from the stored date hex, then the name bytes. Example: band 1 at
     * frequency 1000 with gain 6 becomes 01 03 E8 06.
     */
    private void changeEq() {
        try {
            MyEqBean selectEqBean = myEqAdapter.getSelectEqBean();
            List<MyEqBean.SingleEqBean> eqList = selectEqBean.getSingleEqs();
            Log.d(TAG, "changeCustomEq -- eqList_size:" + eqList.size());
            List<Integer> gValueList = new ArrayList<>();
            List<Integer> freqValueList = new ArrayList<>();
            for (int i = 0; i < eqList.size(); i++) {
                MyEqBean.SingleEqBean eqBean = eqList.get(i);
                gValueList.add(eqBean.getGain());
                freqValueList.add(eqBean.getFreq());
            }
            //每段4byte：序号、频率2byte、增益
            byte[] freq_pointHex = new byte[24];
            Log.d(TAG, "changeCustomEq -- gValueList_size" + gValueList.size() + ",freqValueList_size:" + freqValueList.size());
            // A preset with fewer than freqNum bands throws here; the catch below logs it and
            // nothing is sent.
            for (int i = 0; i < freqNum; i++) {
                freq_pointHex[i * 4] = (byte) i;
                freq_pointHex[i * 4 + 1] = (byte) (freqValueList.get(i) >> 8 & 0xff);
                freq_pointHex[i * 4 + 2] = (byte) (freqValueList.get(i) & 0xff);
                freq_pointHex[i * 4 + 3] = (byte) (gValueList.get(i) & 0xff) ;
            }
            String freq_pointHexStr = MyUtils.Bytes2HexString(freq_pointHex);
            Log.d(TAG, "changeCustomEq -- freq_pointHex" + freq_pointHexStr + ",freq_pointHex_size:" + freq_pointHex.length);
            String nameStr = selectEqBean.getName();
            String dateStr = selectEqBean.getDateHex();
            // Name bytes use the platform default charset, which on Android is UTF-8; decoding
            // them back into nameStr only affects the log.
            byte[] nameData = nameStr.getBytes();
            try {
                nameStr = new String(nameData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] timeStampArray = MyUtils.hex2byte(dateStr);
            byte[] final_nameData = new byte[timeStampArray.length + nameData.length];
            System.arraycopy(timeStampArray, 0, final_nameData, 0, timeStampArray.length);
            System.arraycopy(nameData, 0, final_nameData, timeStampArray.length, nameData.length);
            Log.d(TAG, "changeCustomEq -- final_nameDataHex:" + MyUtils.Bytes2HexString(final_nameData) + ",final_nameDataHex_size:" + final_nameData.length + ",nameData_lenght:" + nameData.length + ",nameStr:" + nameStr + ",nameData:" + MyUtils.Bytes2HexString(nameData));

            // Payload size is 24 plus the date bytes plus the name bytes; with a four-byte date
            // and a five-byte name that is 24 + 4 + 5 = 33.
            byte[] payloadData = new byte[24 + final_nameData.length];
            System.arraycopy(freq_pointHex, 0, payloadData, 0, 24);
            System.arraycopy(final_nameData, 0, payloadData, 24, final_nameData.length);
            String payloadDataHex = MyUtils.Bytes2HexString(payloadData);
            Log.d(TAG, "changeCustomEq -- payloadDataHex:" + payloadDataHex + ",payloadDataHex_size:" + payloadData.length);
            DormerioApplication.bindService.ota2BLE(commandData.changeCustomEq(payloadData));
        } catch (Exception e) {
            Log.e(TAG, "changeCustomEq_Exception:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    /**
     * Bottom sheet of actions on the current preset, labelled with curName; share, reset, rename
     * and delete each dismiss it once their action starts or is confirmed.
     */
    private void showMoreSettingDialog() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CustomBottomPopupView(this) {
                    TextView titTv;
                    TextView ok;
                    private ListView listView;

                    private void initView() {
                        listView = findViewById(R.id.listView);
                        ((TextView) findViewById(R.id.setting_name_tv)).setText(curName);
                        findViewById(R.id.share_llyt).setOnClickListener(v -> {
                            // -1 tells showShareDialog to use the adapter's selected preset.
                            showShareDialog(-1);
                            dismiss();
                        });
                        findViewById(R.id.reset_llyt).setOnClickListener(v -> {
                            // Reset does nothing while the service exists but the device is
                            // disconnected. When confirmed, it clears isResetNew and sends a group
                            // reset, so a following 69 report re-requests the custom EQ rather
                            // than pushing the selected preset.
                            if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect()) {
                                return;
                            }
                            showPromptDialog(getResources().getString(R.string.reset), getResources().getString(R.string.reset_tip) + " \"" + curName + "\"", v1 -> {
                                isResetNew = false;
                                sendData2Serivce(CommandData.getInstance().resetCustomGroup());
                                dismiss();
                            });
                        });

                        findViewById(R.id.confirm_tv).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        findViewById(R.id.rename_llyt).setOnClickListener(v -> {
                            showEditNameDialog(curName, false);
                            dismiss();
                        });

                        findViewById(R.id.cancel_llyt).setOnClickListener(v -> {
                            // Delete is confirmed first; deleteEq itself refuses when the device
                            // is disconnected or only one preset is left.
                            showPromptDialog(getResources().getString(R.string.delete), getResources().getString(R.string.delete_tip) + " \"" + curName + "\"", v1 -> {
                                deleteEq();
                                dismiss();
                            });

                        });

                        //取消按钮
                        ((TextView) findViewById(R.id.cancel_tv)).setText(getString(R.string.cancel));
                        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                            dismiss();
                        });
                    }


                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_more_setting_s3000;
                    }
                })
                .show();
    }

    /**
     * Removes the selected preset by its id, which equals its list index, and renumbers the ids
     * after it so that rule still holds. It then saves and sends whatever preset the adapter now
     * reports as selected. Example: deleting id 1 from ids 0, 1, 2 leaves ids 0, 1.
     */
    public void deleteEq() {
        if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect()) {
            return;
        }
        int eqNumber = myEQs.size();
        //删除数据
        if (eqNumber == 1) {
            Toast.makeText(this, getString(R.string.delete_result_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        MyEqBean selectEqBean = myEqAdapter.getSelectEqBean();
        myEQs.remove(selectEqBean.getId());
        for (int i = selectEqBean.getId(); i < myEQs.size(); i++) {
            myEQs.get(i).setId(i);
        }

        myEqAdapter.setMyEQs(myEQs);
        SharedPreferencesManager.putList("myeq_s3000", myEQs);

        changeEq();

    }

    /**
     * Centered dialog with the preset's name, date, model and a QR code of its metadata; an id of
     * -1 means the adapter's selection.
     */
    private void showShareDialog(int id) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {
                    @Override
                    protected void onCreate() {
                        int selectIndex = id != -1 ? id : myEqAdapter.getSelectEqBean().getId();
                        TextView eq_name_tv = findViewById(R.id.eq_name_tv);
                        ((ImageView) findViewById(R.id.share_eq_logo_iv)).setImageResource(R.mipmap.share_eq_logo_s3000);
                        eq_name_tv.setText(myEQs.get(selectIndex).getName());
                        String dateHex = myEQs.get(selectIndex).getDateHex();
                        Log.i(TAG, "sourceDateHex:" + dateHex + "sourceStamp," + new BigInteger(dateHex, 16).intValue());
                        // The stored date hex is byte-reversed before being read as a number:
                        // stored 04030201 is read as 0x01020304 = 16909060. The all-zero date has
                        // no stored time, so the current time is shown instead.
                        String dateStr = MyUtils.Bytes2HexString(MyUtils.reverseByteArray(MyUtils.hex2byte(dateHex)));
                        String timeStamp=dateStr.equals("00000000")?String.valueOf(System.currentTimeMillis()):(new BigInteger(dateStr, 16).intValue() + "");
                        String curDeviceType = myEQs.get(selectIndex).getDeviceType();
                        if (TextUtils.isEmpty(curDeviceType) && DormerioApplication.getProductBean() != null) {
                            curDeviceType = DormerioApplication.getProductBean().getProductModel();
                        }
                        TextView eq_date_tv = findViewById(R.id.eq_date_tv);
                        if (dateStr.equals("00000000")) {
                            eq_date_tv.setText(MyUtils.stampToTime(timeStamp,false) + " |  " + curDeviceType);
                        } else {
                            if (TextUtils.isEmpty(curDeviceType)) {
                                eq_date_tv.setText(MyUtils.timeStamp2Date(timeStamp));
                            } else {
                                eq_date_tv.setText(MyUtils.timeStamp2Date(timeStamp) + " |  " + curDeviceType);
                            }
                        }
                        // The QR text is Base64 of the metadata hex, with "&" plus the hex of the
                        // model name's bytes appended when a model is known; pareseQr splits it
                        // the same way. Presets without metadata fall back to the latest frame in
                        // metaDataStr.
                        String Metadata = myEQs.get(selectIndex).getMetadata();

                        Log.d(TAG, "shareEq --- eqName:" + curName + ",dateStr:" + dateStr + ",dateHex:" + dateHex + ",timeStamp:" + timeStamp + ",data:" + myEQs.get(selectIndex) + ",Metadata:" + Metadata + ",selectIndex:" + selectIndex);
                        if (TextUtils.isEmpty(Metadata)) {
                            Metadata = metaDataStr;
                        }
                        String Metadata_final = MyUtils.encryptBase64(Metadata);
                        if (!TextUtils.isEmpty(curDeviceType)) {
                            Metadata_final = MyUtils.encryptBase64(Metadata + "&" + MyUtils.Bytes2HexString(curDeviceType.getBytes()));
                        }

                        Log.v(TAG, "showShareDialog -- Metadata:" + Metadata + ",encryptData:" + Metadata_final);
                        Bitmap bitmap = QRCodeUtil.CreateTwoDCode(Metadata_final);
                        ((ImageView) findViewById(R.id.eq_qcode_iv)).setImageBitmap(bitmap);
                        RoundedImageView eq_avatar_iv = findViewById(R.id.eq_avatar_iv);
                        TextView authorNameTv = findViewById(R.id.author_name_tv);
                        // Logged-in users show their stored avatar with 10 dp rounded corners and
                        // their nickname; otherwise a default avatar is shown and the author line
                        // is hidden.
                        if (DormerioApplication.isLogin) {
                            UserBean userBean = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
                            if (userBean != null) {
                                if (!TextUtils.isEmpty(userBean.getAvatar())) {
                                    Glide.with(getContext())
                                            .load(userBean.getAvatar())
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) (10 * getResources().getDisplayMetrics().density))))
                                            .into(eq_avatar_iv);
                                } else {
                                    eq_avatar_iv.setImageResource(R.mipmap.avatar_offline_s3000);
                                }
                                authorNameTv.setVisibility(View.VISIBLE);
                                authorNameTv.setText(getString(R.string.share_eq_name_tip) + userBean.getNickname());

                            }

                        } else {
                            eq_avatar_iv.setImageResource(R.mipmap.avatar_offline_s3000);
                            authorNameTv.setVisibility(View.GONE);
                        }

                        Button share_qcode_btn = findViewById(R.id.share_qcode_tv);
                        share_qcode_btn.setTextColor(getResources().getColor(R.color.blue_64bd));
                        // Sharing renders share_content_llyt to a bitmap, saves it as a JPEG named
                        // from curName and the reversed date, and passes the file to sharePic; the
                        // dialog closes once the bitmap is saved.
                        share_qcode_btn.setOnClickListener(v -> {
                            LinearLayout share_content_llyt = findViewById(R.id.share_content_llyt);
                            ScreenShootUtil screenShootUtil = new ScreenShootUtil();
                            screenShootUtil.setBitmapDone(new ScreenShootUtil.BitmapDoneListener() {
                                @Override
                                public void bitmapDone(Bitmap bitmap) {
                                    Log.w(TAG, "bitmapDone!");
                                    String savePath = ExternalFileManager.get().getExternalImagePath(curName + "_" + dateStr + ".jpg");
                                    Log.w(TAG, "savePath:" + savePath);
                                    File file = FileUtil.saveBitmapToFile(savePath, bitmap, 100);
                                    sharePic(SoundEffectSelfSettingActivity.this, file.getAbsolutePath());
                                    dismiss();
                                }
                            });
                            screenShootUtil.viewSaveToImage(share_content_llyt);
                        });
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_eq_share_neo;
                    }
                })
                .show();
    }

    /**
     * On Android 7.0 and later the file is exposed through a FileProvider whose authority is the
     * package name, with read permission granted; earlier versions pass a file URI. The chooser
     * starts only if some app can handle the send intent.
     */
    public void sharePic(Context context, String picFilePath) {
        Log.w(TAG, "sharePic_picFilePath:" + picFilePath);
        File qRCodeFile = new File(picFilePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        //Versions larger than Android 7.0 need to use FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), qRCodeFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(qRCodeFile));
        }
        intent.setType("image/jpeg"); // Shared picture type
        Intent shareIntent = Intent.createChooser(intent, context.getString(R.string.share_qcode));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(shareIntent);
        }
    }


    /**
     * Bottom sheet offering either a new named preset or a QR import. The proposed name is the
     * home_title_jh text followed by the adapter's item count.
     */
    private void showAddWayDialog() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CustomBottomPopupView(this) {
                    TextView titTv;
                    TextView ok;
                    private ListView listView;

                    private void initView() {

                    }


                    @Override
                    protected void onCreate() {
                        //取消按钮
                        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                            dismiss();
                        });
                        findViewById(R.id.add_eq_tv).setOnClickListener(v -> {
                            showEditNameDialog(getString(R.string.home_title_jh) + myEqAdapter.getItemCount(), true);
                            dismiss();
                        });
                        findViewById(R.id.scan_tv).setOnClickListener(v -> {
                            // Without camera permission, the permission is requested first and the
                            // scanner opens from the callback once it is granted.
                            if (!checkCameraPermissions(SoundEffectSelfSettingActivity.this)) {
                                requestCameraPermissions();
                                dismiss();
                            } else {
                                Intent cameraIntent = new Intent(SoundEffectSelfSettingActivity.this, CaptureActivity.class);
                                SoundEffectSelfSettingActivity.this.startActivityForResult(cameraIntent, REQUEST_CODE_QR);
                                dismiss();
                            }
                        });
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_add_way_s3000;
                    }
                })
                .show();
    }

    /**
     * True only when CAMERA is currently granted.
     */
    public boolean checkCameraPermissions(Context context) {
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void requestCameraPermissions() {
        Log.i(TAG, "requestBackgroundLocationPermission");
        requestPermission(new String[]{Manifest.permission.CAMERA}, getString(R.string.ask_permission), new BaseAc.GrantedResult() {
            @Override
            public void onResult(boolean isGranted) {
                if (isGranted) {
                    startActivityForResult(new Intent(SoundEffectSelfSettingActivity.this, CaptureActivity.class), REQUEST_CODE_QR);
                }
            }
        });
    }

    /**
     * Name dialog for adding a preset (isAddEq) or renaming the selected one; it does nothing
     * while the service exists and the device is disconnected. The checks run in order: non-empty
     * after trimming and removing newlines, not equal to any stored name, at most
     * maxModifyNameSize bytes.
     */
    private void showEditNameDialog(String nameStr, boolean isAddEq) {

        if (DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect()) {
            return;
        }
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {
                    private EditText editNameEt;
                    private TextView titleTv;
                    private TextView confirmTv;

                    private void initView() {
                        confirmTv = findViewById(R.id.confirm_tv);
                        editNameEt = findViewById(R.id.edit_name_et);
                        titleTv = findViewById(R.id.title);
                        if (isAddEq) {
                            titleTv.setText(getString(R.string.new_eq_file));
                        }
                        if (!TextUtils.isEmpty(nameStr)) {
                            editNameEt.setText(nameStr);
                            editNameEt.setSelection(nameStr.length());
                            showSoftKeyboard(editNameEt);
                        }
                        confirmTv.setOnClickListener(v -> {
                            String nameText = editNameEt.getText().toString().trim().replaceAll("\n", "");
                            if (TextUtils.isEmpty(nameText)) {
                                Toast.makeText(SoundEffectSelfSettingActivity.this, getResources().getString(R.string.device_name_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The duplicate check covers every stored preset, including the one
                            // being renamed, so confirming an unchanged name is refused.
                            if (isExitSameNameEq(nameText)) {
                                hideSoftKeyboard();
                                Toast.makeText(SoundEffectSelfSettingActivity.this, getResources().getString(R.string.same_name_tip), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            byte[] nameData = nameText.getBytes();
                            if (nameData.length > maxModifyNameSize) {
                                hideSoftKeyboard();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SoundEffectSelfSettingActivity.this, getResources().getString(R.string.name_error), Toast.LENGTH_SHORT).show();
                                    }
                                }, 300);
                                return;
                            }
                            Log.d(TAG, "editNameClick_nameDataLenght:" + nameData.length + ",nameStr:" + nameStr);
                            curName = nameText;
                            Log.d(TAG, "saveEqName -- nameDataHex:" + MyUtils.Bytes2HexString(nameData) + ",nameDataHex_size:" + nameData.length);
                            // Without a service or a known product, nothing is sent and the dialog
                            // stays open.
                            if (DormerioApplication.bindService != null && DormerioApplication.getProductBean() != null) {
                                if (isAddEq) {
                                    // A new preset's date is the current calendar bytes reversed.
                                    // The same bytes are sent before the name and kept as the
                                    // preset's date hex, so later reports match it by date.
                                    byte[] timeStampArray = MyUtils.reverseByteArray(getCurTimeStamp());
                                    //DateName：4byte + nameStr
                                    String timeStamp = MyUtils.Bytes2HexString(timeStampArray);
                                    long timeStamp_ = MyUtils.byteToLong(timeStampArray);
                                    Log.d(TAG, "saveEqName_isAddEq -- timeStampHex:" + timeStamp + ",timeStampHex_size:" + timeStampArray.length + ",timeStamp_:" + timeStamp_);
                                    byte[] final_nameData = new byte[timeStampArray.length + nameData.length];
                                    System.arraycopy(timeStampArray, 0, final_nameData, 0, timeStampArray.length);
                                    System.arraycopy(nameData, 0, final_nameData, timeStampArray.length, nameData.length);
                                    Log.d(TAG, "saveEqName_isAddEq -- final_nameDataHex:" + MyUtils.Bytes2HexString(final_nameData));
                                    DormerioApplication.bindService.ota2BLE(commandData.saveEqName(final_nameData));

                                    List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                                    // The new local entry copies the last parsed frequencies.
                                    // Without them the method returns after the name command has
                                    // gone out, leaving isAdd false and the dialog open.
                                    if (freqList.size() == 0) {
                                        return;
                                    }
                                    for (int i = 0; i < freqNum; i++) {
                                        // Every band of the new preset starts with gain 6 and a
                                        // fourth value of 7.
                                        singleEqBeans.add(new MyEqBean.SingleEqBean(i, freqList.get(i), 6, 7));
                                    }
                                    String curDeviceType = DormerioApplication.getProductBean().getProductModel();
                                    myEQs.add(new MyEqBean(myEQs.size(), nameText, timeStamp, curDeviceType, singleEqBeans));

                                    myEqAdapter.setMyEQs(myEQs);
                                    myEqAdapter.setSelectedP(myEQs.get(myEQs.size() - 1).getDateHex());
                                    myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                                    SharedPreferencesManager.putList("myeq_s3000", myEQs);


                                } else {
                                    // A rename keeps the selected preset's date and sends it with
                                    // the new name; the local name changes when the report that
                                    // follows the reply is parsed.
                                    String dateHexStr = myEqAdapter.getSelectEqBean().getDateHex();
                                    byte[] timeStampArray = MyUtils.hex2byte(dateHexStr);
                                    Log.w(TAG, "editName_timeStampArray:" + MyUtils.Bytes2HexString(timeStampArray) + ",dateStr:" + dateHexStr + ",nameStr:" + nameStr);
                                    byte[] final_nameData = new byte[timeStampArray.length + nameData.length];
                                    System.arraycopy(timeStampArray, 0, final_nameData, 0, timeStampArray.length);
                                    System.arraycopy(nameData, 0, final_nameData, timeStampArray.length, nameData.length);
                                    DormerioApplication.bindService.ota2BLE(commandData.saveEqName(final_nameData));
                                }

                                // The name reply handler reads isAdd to choose between a group
                                // reset and a re-read, so it is set before the reply can arrive.
                                isAdd = isAddEq;
                                dismiss();

                            }

                        });
                        //取消按钮
                        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                            dismiss();
                        });
                    }


                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.prompt_edit_name_s3000;
                    }
                }).show();

    }

    /**
     * Exact, case-sensitive name match across all presets, whatever their device model.
     */
    private boolean isExitSameNameEq(String nameData) {
        for (int i = 0; i < myEQs.size(); i++) {
            MyEqBean bean = myEQs.get(i);
            Log.w(TAG, "myEqBean_name:" + bean.getName() + ",myEqBean_dateHex:" + bean.getDateHex() + ",nameData:" + nameData);
            if (nameData.equals(bean.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Current local time converted by MyUtils.calendar2Bytes; the caller reverses the bytes before
     * use.
     */
    private byte[] getCurTimeStamp() {
        GregorianCalendar calendar = new GregorianCalendar();
        return MyUtils.calendar2Bytes(calendar);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_QR:
                if (resultCode == RESULT_OK) {
                    String scanResult = data.getStringExtra("codedContent");
                    Log.w(TAG, "onActivityResult_QR:" + scanResult);
                    if (scanResult != null) {
                        pareseQr(scanResult);
                    }
                }
                break;

            default:
                break;

        }

    }

    /**
     * Reverses showShareDialog's encoding: Base64-decode, split off an optional "&" model suffix,
     * hex-decode it and refuse codes made for another product model. A code without the suffix
     * skips the model check.
     */
    private void pareseQr(final String control) {
        String data = MyUtils.decryptBase64(control);
        Log.i(TAG, "data_decrypt:" + data);
        String curDeviceType = null;
        int andIndex = -1;
        if (data.contains("&")) {
            andIndex = data.indexOf("&");
            String deviceType = data.substring(andIndex + 1);
            curDeviceType = MyUtils.hexToString(deviceType);
            data = data.substring(0, andIndex);
            String devType = "";
            if (DormerioApplication.getProductBean() != null) {
                devType = DormerioApplication.getProductBean().getProductModel();
            }
            Log.w(TAG, "curDeviceType:" + devType + "deviceType:" + curDeviceType + ",andIndex:" + andIndex + ",deviceTypeStr:" + deviceType);
            // With no known product, devType stays empty, so any code that carries a model is
            // refused.
            if (!curDeviceType.equals(devType)) {
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title_), getResources().getString(R.string.scan_fail_product_msg), v -> {});
                return;
            }
        }

        try {
            // The remainder is the frame in hex and must pass CommandData.CRCNewCheck before
            // parsing. Any exception, for example from malformed hex, shows the scan failure
            // dialog.
            byte[] metaData = MyUtils.hex2byte(data);
            if (metaData == null) {
                return;
            }
            if (!CommandData.CRCNewCheck(metaData)) {
                Z.Log(TAG, "CRC验证失败");
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title), getResources().getString(R.string.scan_fail_msg_s3000), v -> {});
                return;
            }
            // The header is set to 0xbb, one of the two headers receiveDataFromService accepts.
            // The frame is then parsed with isQrCodeScan set, so a bad length shows a dialog and a
            // matched preset is pushed to the device.
            metaData[0] = (byte) 0xbb;
            Log.w(TAG, "pareseQr_metaData:" + MyUtils.Bytes2HexString(metaData));
            execDealReceiveNewData(metaData, true, curDeviceType);

        } catch (Exception e) {
            showSinglePromptDialog(getResources().getString(R.string.scan_fail_title), getResources().getString(R.string.scan_fail_msg_s3000), v -> {});
        }

    }


}
