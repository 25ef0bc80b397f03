/*
 * Edits a four-band custom equaliser for a connected device and keeps a locally stored list of
 * named presets in step with it. Each band has a frequency, a gain and a Q value, shown in three
 * four-column grids. When any of these changes, the band is sent at once through sendData2Serivce,
 * and changeEq packs the selected preset into one frame. Frames from the service come in through
 * the two receiveDataFromService overloads. They are parsed by execDealReceiveData (old protocol)
 * or execDealReceiveNewData (new protocol, decrypted first) into the band lists, the adapters and
 * the shared myEQs list, which is saved under "myeq". Presets can be shared as a QR code and
 * imported by scanning one; adding and renaming rely on the device's 0x47 reply and the isAdd and
 * isResetNew flags.
 */
package com.dormerio.edifierconnect;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dormerio.edifierconnect.adapter.FreqAdapter;
import com.dormerio.edifierconnect.adapter.GainSbAdapter;
import com.dormerio.edifierconnect.adapter.MyEqAdapter;
import com.dormerio.edifierconnect.adapter.QValueAdapter;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.login.BaseAc;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.AntiShakeUtils;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.ScreenShootUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView;
import com.dormerio.edifierconnect.view.zxing.android.CaptureActivity;
import com.dormerio.library.DensityUtil;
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
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 自定义页面
 */
public class CustomizedActivity extends DefaultBaseActivity implements CancelAdapt {
    /**
     * Root layout of the page; it gets the mainGray background unless the stored skin is the
     * alternate type checked in initViewOnCreate.
     */
    private LinearLayout customizedLlyt;
    private static final String TAG = "CustomizedActivity";
    private static final int THUMB_SIZE = 150;


    /**
     * Request code for the scan screen opened from showAddWayDialog or after the camera grant;
     * onActivityResult reads the scanned text only under this code.
     */
    public static final int REQUEST_CODE_QR = 3;
    /**
     * Set to true by showEditNameDialog once a save-name command for a new preset has been sent.
     * The next 0x47 reply reads it, sends a reset and clears it, so a rename reply is told apart
     * from an add reply.
     */
    private boolean isAdd = false;
    /**
     * Holds the current Q value of each of the four bands; the gain and frequency listeners read
     * it so that one band can be sent with all three values.
     */
    private QValueAdapter QValueAdapter;
    private GainSbAdapter gainSbAdapter;
    private FreqAdapter freqAdapter;
    /**
     * Shared list of saved presets, loaded from and written back to the "myeq" preference. Each
     * bean's id is kept equal to its position in this list: deleteEq renumbers after a removal,
     * and myEQs.set(id, ...) and myEQs.get(selectedP) depend on it.
     */
    private List<MyEqBean> myEQs = new ArrayList<>();
    private RecyclerView freqsRv, qvalueRv, gainSbRv;
    private RecyclerView myEqListRecyclerView;
    private MyEqAdapter myEqAdapter;
    /**
     * Band index (0 to 3) mapped to the last frequency parsed from a device frame. It is cleared
     * before each parse and when a preset is selected.
     */
    private Map<Integer, Integer> freqMap = new ArrayMap<>();
    /**
     * Upper limit, in bytes and not in characters, for a preset name, as checked in
     * showEditNameDialog.
     */
    private int maxModifyNameSize = 28;
    /**
     * Created when the activity is constructed, so it posts to the main thread's looper; used for
     * the 300 ms delays below.
     */
    private Handler mHandler = new Handler();
    /**
     * Default frequencies for the four bands of a newly added preset, one per band index. Each
     * lies inside the range getValidFreqStr allows for that band, e.g. 2000 for band 1, whose
     * range is 201 to 3000.
     */
    private int[] freqs = {100, 2000, 4000, 8000};
    /**
     * Set after the device confirms the name of a new preset. While it is true, a later 0x45 frame
     * makes the parsers push the selected preset with changeEq instead of asking for the custom EQ
     * again.
     */
    private boolean isResetNew = false;
    private boolean is0ofDate = false;

    /**
     * Name of the preset last read from the device or last entered in the name dialog. It is shown
     * in the settings and prompt dialogs, used for the shared picture's file name, and written
     * into the list when a rename is confirmed.
     */
    private String curName;
    /**
     * On a BLE or A2DP disconnect, the page closes only when jumpType is -1. That is the value
     * when the intent carried no "customized_type" extra, and the value set whenever a 0x43, 0x45
     * or 0x46 frame arrives.
     */
    @Override
    protected void bleStatus(BleConnectStatus status) {
        if (status == BleConnectStatus.BLE_DISCONNECT
                || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.d(TAG, "bleStatus JUMP_WAY:" + DormerioApplication.JUMP_WAY_CUSTOMIZED
                            + ",status:" + status
                    + ",jumpType:" + jumpType);

            if (jumpType == -1) {
                finish();
            }
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_customized;
    }

    //跳转eq设置页面来源
    private int jumpType;

    /**
     * Builds the three band grids and the preset strip and wires their listeners to device
     * commands. The last step, 300 ms later, asks the device for its current custom EQ, so the
     * parsers fill the UI from the reply.
     */
    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        Log.d(TAG, "initViewOnCreate JUMP_WAY:" + JUMP_WAY + ",localCurLanguage:" + Locale.getDefault().getLanguage());

        super.initViewOnCreate(savedInstanceState);
        // Resets the application-wide jump flag for this page before anything else reads it.
        DormerioApplication.JUMP_WAY_CUSTOMIZED = -1;
        // Defaults to -1 when the caller passed no "customized_type"; bleStatus uses this value to
        // decide whether a disconnect finishes the page.
        jumpType = getIntent().getIntExtra("customized_type", -1);
        customizedLlyt = findViewById(R.id.customized_parent_llyt);
        // The stored "skin" integer picks the look. Only the alternate skin keeps the layout's own
        // background; every other value gets mainGray.
        if (new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") != SkinType.NEOBUDS_PRO) {
            customizedLlyt.setBackgroundColor(getResources().getColor(R.color.mainGray));
        }
        // Records the current product model under "eq_devicetype", but only when a product bean is
        // present.
        if (DormerioApplication.getProductBean() != null) {
            SharedPreferencesManager.putString("eq_devicetype", DormerioApplication.getProductBean().getProductModel());
        }
        // A missing list comes back as null; in that case an empty list is created and saved at
        // once, so later reads and putList calls always work on a real list.
        myEQs = SharedPreferencesManager.getList("myeq");
        if (myEQs == null) {
            Log.d(TAG, "myEQs is null");
            myEQs = new ArrayList<>();
            SharedPreferencesManager.putList("myeq", myEQs);
        }
        titleBar.setTitleText(R.string.customized);
        titleBar.setRightText(R.string.menu_more);
        // The "more" menu opens only while the bound service reports a device connection;
        // otherwise the tap does nothing.
        titleBar.rightText.setOnClickListener(v -> {
            if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect())
                showMoreSettingDialog();
        });

        //Q值
        qvalueRv = findViewById(R.id.qvalue_rv);
        // Gain, Q and frequency grids each use four columns, one per band, so the adapter index is
        // the band index 0 to 3 that setSingalEq takes.
        gainSbRv = findViewById(R.id.gain_sb_rv);
        gainSbRv.setLayoutManager(new GridLayoutManager(this, 4));
        gainSbAdapter = new GainSbAdapter(this);
        gainSbRv.setAdapter(gainSbAdapter);
        // When a gain is confirmed, one band is sent, built from the new gain plus the frequency
        // and Q that the other two adapters hold for the same index. The listeners return null
        // because the interface they implement returns a value.
        gainSbAdapter.setOnConfirmListener( (index, curProgress) -> {
            Log.w(TAG, "gain_curProgress:" + curProgress + ",Qvalue:" + QValueAdapter.getQValueByIndex(index));
            sendData2Serivce(CommandData.getInstance().setSingalEq(index,
                    freqAdapter.getFreqValueByIndex(index), curProgress, QValueAdapter.getQValueByIndex(index)));
            return null;
        });
        qvalueRv.setLayoutManager(new GridLayoutManager(this, 4));
        QValueAdapter = new QValueAdapter(this);
        qvalueRv.setAdapter(QValueAdapter);
        // Same single-band send as for gain, with the new Q and the current frequency and gain of
        // that position.
        QValueAdapter.setOnConfirmListener((selectedqValue, position) -> {
            Log.d(TAG, "selectedqValue:" + selectedqValue + ",position:" + position);
            sendData2Serivce(CommandData.getInstance().setSingalEq(position,
                    freqAdapter.getFreqValueByIndex(position), gainSbAdapter.getGainValueByIndex(position), selectedqValue));
            return null;
        });

        // Adds 4 dp of space to the left and right of every Q cell; the gain grid below uses 12
        // dp.
        RecyclerView.ItemDecoration dividerItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dpToPx(CustomizedActivity.this, 4);
                outRect.right = DensityUtil.dpToPx(CustomizedActivity.this, 4);
            }
        };
        qvalueRv.addItemDecoration(dividerItemDecoration);
        RecyclerView.ItemDecoration gainSbDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dpToPx(CustomizedActivity.this, 12);
                outRect.right = DensityUtil.dpToPx(CustomizedActivity.this, 12);
            }
        };
        gainSbRv.addItemDecoration(gainSbDecoration);
        //频率
        freqsRv = findViewById(R.id.freqs_rv);
        freqsRv.setLayoutManager(new GridLayoutManager(this, 4));
        freqAdapter = new FreqAdapter(CustomizedActivity.this, myEQs);
        freqsRv.setAdapter(freqAdapter);
        // getValidFreqStr's result only goes into the log; the picker is dismissed and the band is
        // sent with the chosen frequency either way.
        freqAdapter.setOnConfirmListener((selectedFreq, position) -> {
            String tipText = getValidFreqStr(position, selectedFreq);
            Log.d(TAG, "selectedFreq:" + selectedFreq + ",position:" + position+",tipText:"+tipText);
            freqAdapter.dimissFreqDialog();
            sendData2Serivce(CommandData.getInstance().setSingalEq(position,
                    selectedFreq, gainSbAdapter.getGainValueByIndex(position), QValueAdapter.getQValueByIndex(position)));
            return null;
        });
        // Horizontal strip of saved presets. It shares myEQs with the frequency adapter, so
        // changes made through setMyEQs reach both.
        myEqListRecyclerView = findViewById(R.id.myEqList);
        myEqListRecyclerView.addOnScrollListener(onScrollListener);
        myEqAdapter = new MyEqAdapter(myEQs, CustomizedActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myEqListRecyclerView.setLayoutManager(manager);
        myEqListRecyclerView.setAdapter(myEqAdapter);
        myEqAdapter.setOnItemClickListener(new MyEqAdapter.OnItemClickListener() {
            @Override
            public void onSelected(int selectedP, MyEqBean eqBean) {
                // A tap applies the preset only while a device is connected and twsOnline equals
                // 3. In every other case the tapped preset's share dialog opens instead, chosen by
                // its id.
                if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()) {
                    if (DormerioApplication.twsOnline != 3) {
                        showShareDialog(eqBean.getId());
                        return;
                    }
                    // Selection is by the preset's date hex, not by position. freqMap is cleared
                    // and changeEq then sends the newly selected preset to the device.
                    myEqAdapter.setSelectedP(eqBean.getDateHex());
                    freqMap.clear();
                    changeEq();
                } else {
                    showShareDialog(eqBean.getId());
                }
            }


            @Override
            public void onAdd() {
                Log.d(TAG, "onAdd_smoothScrollToPosition");
                // The add tile opens the dialog offering a new named preset or a scanned QR code.
                showAddWayDialog();
            }
        });

        // The three column headers each open an explanation popup with their own title and content
        // strings.
        findViewById(R.id.bandwidth_tv).setOnClickListener((view) -> {
            showExplainDailog(getString(R.string.q_title), getString(R.string.q_content));
        });
        findViewById(R.id.freq_tv).setOnClickListener((view) -> {
            showExplainDailog(getString(R.string.freq_title), getString(R.string.freq_content));
        });
        findViewById(R.id.gain_tv).setOnClickListener((view) -> {
            showExplainDailog(getString(R.string.gain_title), getString(R.string.gain_content));
        });

        // Delayed by 300 ms after setup; the reply is parsed into the grids and the preset list.
        mHandler.postDelayed(() -> {
            sendData2Serivce(CommandData.getInstance().getCustomEq());
        }, 300);
    }



    private void setTextColor(){
        int skinType = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
    }
    /**
     * Shows a centred popup with a title, a body text and one confirm button that closes it. It
     * can also be closed with back or a tap outside.
     */
    private void showExplainDailog(String title,String content){
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {

                    @Override
                    protected int getImplLayoutId() {
                        // The popup layout follows the stored skin, read each time the popup is
                        // built; the alternate skin gets the neo variant.
                        int skinType = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
                        if (skinType == SkinType.NEOBUDS_PRO){
                            return R.layout.dialog_explain_eq_neo;
                        }

                        return R.layout.dialog_explain_eq;
                    }

                    private TextView contentTv, titTv;

                    // Views are looked up only after the popup's layout has been inflated, which
                    // is why this runs from onCreate and not from the constructor.
                    private void initView() {
                        contentTv = findViewById(R.id.content_tv);
                        titTv = findViewById(R.id.title_tv);
                        contentTv.setText(content);
                        titTv.setText(title);
                        findViewById(R.id.confirm_tv).setOnClickListener((view) -> {
                            dismiss();
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }
                })
                .show();
    }

    /**
     * 返回一个不合法的频率值提示，如果输入的值是合法的，返回null
     * @param position 要设置的项(0，1，2，3)
     * @param freqValue 频率值
     * @return 不合法时的提示文字，合法时为null
     */
    private String getValidFreqStr(int position, int freqValue) {
        // Each band position has its own allowed range, written in the case comments; a value
        // outside it returns that band's error string. For example, position 1 with 2000 returns
        // null, and position 1 with 150 returns freq_set_error2. A position outside 0 to 3 always
        // returns null.
        switch (position) {
            case 0:
                //20-200
                if (freqValue < 20 || freqValue > 200) {
                    return getString(R.string.freq_set_error1);
                }
                break;
            case 1:
                //201-3000
                if (freqValue < 201 || freqValue > 3000) {
                    return getString(R.string.freq_set_error2);
                }
                break;
            case 2:
                //3001-5000
                if (freqValue < 3001 || freqValue > 5000) {
                    return getString(R.string.freq_set_error3);
                }
                break;
            case 3:
                //5001-10000
                if (freqValue < 5001 || freqValue > 10000) {
                    return getString(R.string.freq_set_error4);
                }
                break;
        }
        return null;
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 修改当前设置的eq
     */
    private void changeEq() {
        // Packs the selected preset into one payload: 24 bytes of band data, then the preset's
        // date bytes, then its name bytes. The payload goes out through changeCustomEq. The
        // selected bean must hold at least four bands, and the band loop runs outside the try, so
        // a shorter list throws from here.
        MyEqBean eqBean = myEqAdapter.getSelectEqBean();
        List<MyEqBean.SingleEqBean> singleEqBeans = eqBean.getSingleEqs();
        // The three lists are built in band order, so index i in each one describes the same band.
        List<Integer> qValueList = new ArrayList<>(), freqPointList = new ArrayList<>(), gainList = new ArrayList<>();
        for (int i = 0; i < singleEqBeans.size(); i++) {
            MyEqBean.SingleEqBean singleEqBean = singleEqBeans.get(i);
            qValueList.add(singleEqBean.getQ());
            gainList.add(singleEqBean.getGain());
            freqPointList.add(singleEqBean.getFreq());
        }
        // Four bands of 6 bytes each, 24 bytes in all: node id, a zero mode byte, frequency high
        // byte, frequency low byte, gain, Q.
        byte[] freqPointData = new byte[24];
        for (int i = 0; i < 4; i++) {
            // Band i starts at byte i*6; for example, band 2 fills bytes 12 to 17.
            int index = i * 6;
            freqPointData[index] = ((byte) i);//nodeId
            freqPointData[index + 1] = 0; // ModeID_Level 占用一个点
            // 这里fre 用两个字节存储
            freqPointData[index + 2] = ((byte) ((freqPointList.get(i) >> 8) & 0xff));//freq H8
            // Frequencies take two bytes, high byte first; for 2000 (0x07D0) the bytes are 0x07
            // and then 0xD0.
            freqPointData[index + 3] = ((byte) (freqPointList.get(i) & 0xff));//freq L8
            // Only the low 8 bits of gain and Q are kept, so each must fit in one byte; an int
            // such as 300 would be sent as 44.
            freqPointData[index + 4] = ((byte) (gainList.get(i) & 0xff));//gain
            Log.d(TAG, "qValueList_i:" + qValueList);
            freqPointData[index + 5] = ((byte) (qValueList.get(i) & 0xff));//Q
        }
        //组装后的频率节点数据
        String freq_pointHex = MyUtils.Bytes2HexString(freqPointData);
        Log.d(TAG, "changeCustomEq -- freq_pointHex" + freq_pointHex
                + ",freq_pointHex_size:" + freqPointData.length);
        try {
            String nameStr = eqBean.getName();
            String dateStr = eqBean.getDateHex();
            // getBytes() uses the platform default charset, UTF-8 on Android. That is the same
            // encoding the parsers use when they read a name back, and the one the 28-byte limit
            // is measured in.
            byte[] nameData = nameStr.getBytes();
            byte[] timeStampArray = MyUtils.hex2byte(dateStr);
            Log.w(TAG, "changeEq_timeStampArray:" + MyUtils.Bytes2HexString(timeStampArray)
                    + ",dateStr:" + dateStr + ",nameStr:" + nameStr + ",selectP:" + myEqAdapter.getSelectedP());
            // The date bytes come first and the name bytes follow, the same order in which the
            // parsers split a received name field.
            byte[] nameDataArray = new byte[nameData.length + timeStampArray.length];
            System.arraycopy(timeStampArray, 0, nameDataArray, 0, timeStampArray.length); //给规定位置置值
            System.arraycopy(nameData, 0, nameDataArray, timeStampArray.length, nameData.length); //给规定位置置值
            String final_nameDataHex = MyUtils.Bytes2HexString(nameDataArray);
            Log.d(TAG, "changeCustomEq -- final_nameDataHex:" + final_nameDataHex +
                    ",final_nameDataHex_size:" + nameDataArray.length);
            // Total length is 24 band bytes plus the date and name bytes; for example, 4 date
            // bytes and a 6-byte name give 34.
            int lengh = nameDataArray.length + 24;
            byte[] payloadData = new byte[lengh];
            System.arraycopy(freqPointData, 0, payloadData, 0, 24); //给规定位置置值
            System.arraycopy(nameDataArray, 0, payloadData, 24, nameDataArray.length); //给规定位置置值
            String payloadDataHex = MyUtils.Bytes2HexString(payloadData);
            Log.d(TAG, "changeCustomEq -- payloadDataHex:" + payloadDataHex + ",payloadDataHex_size:" + payloadData.length);
            // Any failure while building the name part or sending, including a date hex that
            // cannot be converted, is only logged by the catch below.
            DormerioApplication.bindService.ota2BLE(commandData.changeCustomEq(payloadData));
        } catch (Exception e) {
            Log.e(TAG, "changeCustomEq_Exception:" + e.getLocalizedMessage());
            e.printStackTrace();
        }

    }


    /**
     * Handles a full frame from the service. Byte 0 must be 0xbb or 0xCC, and byte 2 holds the
     * command type; frames with any other first byte are ignored.
     */
    @Override
    protected void receiveDataFromService(Object data) {
        byte[] mDatas = (byte[]) data;
        if ((mDatas[0] & 0xff) == 0xbb || (mDatas[0] & 0xFF) == 0xCC) {
            // Cases 0x43, 0x45 and 0x46 carry EQ data. They set jumpType to -1, so a later
            // disconnect finishes the page, then hand the frame to the parser for the active
            // protocol.
            int comandType = mDatas[2] & 0xff;
            Log.d(TAG, "commandType:" + comandType);
            switch (comandType) {
                case 0x43:
                case 0x45:
                case 0x46:
                    jumpType = -1;
                    if (DormerioApplication.isNewBleProxy) {
                        execDealReceiveNewData(mDatas, false, null);
                    } else {
                        execDealReceiveData(mDatas, false, null);
                    }
                    break;
                case 0x44:
                    // The result byte sits at index 3 in old-protocol frames and at index 5 when
                    // the new proxy is in use.
                    int eqsetvalue = mDatas[3] & 0xFF;
                    if (DormerioApplication.isNewBleProxy) {
                        eqsetvalue = mDatas[5] & 0xff;
                    }
                    // 0x01 makes the page ask the device for its custom EQ again so the grids
                    // refresh. 0x02 shows the no-music failure toast on the UI thread, because
                    // this callback may not run there. Any other value is ignored.
                    if (eqsetvalue == 0x01) {
                        Log.w(TAG, "set_eq_result isSuccess");
                        DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                    } else if (eqsetvalue == 0x02) {
                        runOnUiThread(() -> {
                            Z.showShorttimeToast(CustomizedActivity.this, getResources().getString(R.string.eq_custom_set_failure_nomusic));
                        });

                    }
                    break;
                case 0x47: //设置EQ名称返回信号
                    Log.w(TAG, "设置 EQ 名称 isAdd:" + isAdd + ",curName:" + curName);
                    // Reply to a name change. After an add, the custom group is reset and
                    // isResetNew is set, so the next 0x45 frame pushes the new preset. After a
                    // rename, only a fresh read of the custom EQ is requested.
                    if (isAdd) {
                        sendData2Serivce(commandData.resetCustomGroup());
                        isResetNew = true;
                        isAdd = false;
                    } else {
                        sendData2Serivce(CommandData.getInstance().getCustomEq());
                    }
                    break;
                case 0xf2://设置TWS结果
                    // The result byte sits at index 3, or at index 5 with the new proxy. Any value
                    // other than 3 shows a prompt that closes the page when confirmed, and the
                    // value is always stored in twsOnline.
                    int twsSetValue = mDatas[3] & 0xFF;
                    if (DormerioApplication.isNewBleProxy) {
                        twsSetValue = mDatas[5] & 0xFF;
                    }
                    if (twsSetValue != 3) {
                        showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips), view -> finish());
                    }
                    DormerioApplication.twsOnline = twsSetValue;
                    break;
            }
        }
    }


    /**
     * Handles a reply whose command type has already been taken out of the frame and whose payload
     * starts at index 0. It covers the EQ-set result, the name reply and the TWS result.
     */
    @Override
    protected void receiveDataFromService(byte[] mDatas, int comandType) {
        switch (comandType) {
            case 0x44:
                // The result byte is the first payload byte. 0x01 asks again for the custom EQ,
                // and 0x02 shows the no-music failure toast on the UI thread.
                int eqsetvalue = mDatas[0] & 0xFF;
                if (eqsetvalue == 0x01) {
                    Log.w(TAG, "set_eq_result isSuccess");
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                } else if (eqsetvalue == 0x02) {
                    runOnUiThread(() -> {
                        Z.showShorttimeToast(CustomizedActivity.this, getResources().getString(R.string.eq_custom_set_failure_nomusic));
                    });

                }
                break;
            case 0x47: //设置EQ名称返回信号
                Log.w(TAG, "设置 EQ 名称 isAdd:" + isAdd + ",curName:" + curName);
                // On an add, the reset sequence starts as in the other overload. On a rename, the
                // selected preset is replaced in the local list with curName, its own date and
                // bands, and the current product model. The list is then saved; nothing is sent to
                // the device.
                if (isAdd) {
                    sendData2Serivce(commandData.resetCustomGroup());
                    isResetNew = true;
                    isAdd = false;
                } else {
                    //修改当前设置的名称
                    if (DormerioApplication.getProductBean() != null) {
                        int id = myEqAdapter.getSelectEqBean().getId();
                        String devType = DormerioApplication.getProductBean().getProductModel();
                        // The selected bean's id is used as a list index here, which depends on
                        // ids matching positions.
                        myEQs.set(id, new MyEqBean(id, curName, myEQs.get(id).getDateHex(), devType, myEQs.get(id).getSingleEqs()));
                        myEqAdapter.setMyEQs(myEQs);
                        SharedPreferencesManager.putList("myeq", myEQs);
                    }
                }
                break;
            case 0xF2://设置TWS结果
                int twsSetValue = mDatas[0] & 0xFF;
                // Any result other than 3 shows the prompt that finishes the page; the value is
                // always stored in twsOnline, which gates rename, reset, delete and applying a
                // preset.
                if (twsSetValue != 3) {
                    showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips), view -> finish());
                }
                DormerioApplication.twsOnline = twsSetValue;
                break;
        }
    }
    /**
     * 旧版本协议
     *
     * @param isQrcode true表示scan扫描而来
     */
    private void execDealReceiveData(byte[] data, boolean isQrcode, String dType) {
        // Reads the four bands from an old-protocol frame into the grids. For 0x43 and 0x46 it
        // also reads the date and name and either updates the matching saved preset or adds a new
        // one. Any other command takes the reset path at the end. isQrcode marks frames that came
        // from a scanned code, and dType carries the device type found in that code.
        try {
            int comandType = data[2] & 0xff;
            // data[1] is a signed byte, so only lengths 30 to 57 pass; a length byte of 0x80 or
            // above reads as negative and fails.
            boolean isLengthOk = data[1] > 29 && data[1] <= 57;
            // The length is enforced only for scanned 0x43 frames; a bad one shows the
            // scan-failure prompt and stops.
            if (isQrcode && (comandType == 0x43) && !isLengthOk) {
                Log.e(TAG, "showSinglePromptDialog 长度不对！length:" + data[1] + ",isLengthOk:" + isLengthOk + ",isCheckSucess:");
                //长度不对
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title),
                        getResources().getString(R.string.scan_fail_msg), view -> {
                        });
                return;
            }
            // Clearing the lowest bit rounds the length down to an even number, e.g. 0x1D (29)
            // becomes 28; it is then compared with 24 to decide whether a name field exists.
            int payload_lengh = data[1] & 0xfe;
            Log.d(TAG, "data.length:" + data.length
                    + ",payload_lengh:" + payload_lengh
                    + ",metaData:" + MyUtils.Bytes2HexString(data));
            List<Integer> gainList, qList, freqList;
            gainList = new ArrayList<>();
            freqList = new ArrayList<>();
            qList = new ArrayList<>();
            //手动存储24个
            byte[] contentBytes = new byte[24];
            // The 24 band bytes start right after the 3 header bytes, so a frame shorter than 27
            // bytes throws and lands in the catch.
            for (int i = 0; i < contentBytes.length; i++) {
                contentBytes[i] = data[i + 3];
            }
            freqMap.clear();
            for (int i = 0; i < 4; i++) {
                int freqIndex = i * 6;
                // Frequency is rebuilt high byte first, the reverse of changeEq, e.g. 0x07 and
                // 0xD0 give 2000. Gain and Q are read as unsigned 0 to 255.
                int freq = ((contentBytes[freqIndex + 2] & 0xff) << 8) | (contentBytes[freqIndex + 3] & 0xff);
                freqList.add(freq);
                gainList.add(contentBytes[freqIndex + 4] & 0xff);
                qList.add(contentBytes[freqIndex + 5] & 0xff);
                freqMap.put(i, freq);
            }
            // Adapters are updated on the UI thread because the frame may arrive on another
            // thread; the local lists are final in effect, so the lambda can capture them.
            runOnUiThread(() -> {
                if (gainSbAdapter != null) {
                    gainSbAdapter.setProgressValues(gainList);
                }
                if (QValueAdapter != null) {
                    QValueAdapter.setQValues(qList);
                }
                if (freqAdapter != null) {
                    freqAdapter.setFreqValues(freqList);
                }
                Log.d(TAG, "gainList:" + gainList.toString() + ",qList:" + qList.toString() + ",freqList:" + freqList.toString());
            });
            // The hex is taken before byte 0 is overwritten below, so the stored metadata keeps
            // the frame's own first byte.
            metaDataStr = MyUtils.Bytes2HexString(data);
            if (comandType == 0x43 || comandType == 0x46) { //initEqList
                data[0] = (byte) 0xaa;
                // "00000000" is the date used when the frame has no name field; getIndexOfExitEq
                // never matches it, and addNewEqBeans renames such a preset to the default
                // customized title.
                String nameStr = "";
                String dateStr = "00000000";
                byte[] nameDay = null;
                if (payload_lengh > 24) {
                    //nameBytes
                    nameDay = Arrays.copyOfRange(data, 27, data.length - 2);
                    // The name field runs from byte 27 to two bytes before the end. Its first 4
                    // bytes are the date and the rest is a UTF-8 name. An empty field falls back
                    // to the default title. A field of 1 to 3 bytes makes the name copy below
                    // throw, because its start is past the end.
                    if (nameDay.length == 0) {
                        nameStr = getResources().getString(R.string.customized);
                    } else {
                        byte[] dateByteArr = Arrays.copyOfRange(nameDay, 0, 4);
                        dateStr = MyUtils.Bytes2HexString(dateByteArr);
                        Log.d(TAG, "selectP:" + myEqAdapter.getSelectedP()
                                + ",dateStr:" + dateStr
                                + ",nameDataHex:" + MyUtils.Bytes2HexString(nameDay)
                                + ",nameSourceData_size:" + nameDay.length);
                        byte[] nameBytes = Arrays.copyOfRange(nameDay, 4, nameDay.length);
                        try {
                            nameStr = new String(nameBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "data:" + metaDataStr + ",nameSourceData:" + MyUtils.Bytes2HexString(nameDay) +
                                ",nameDataHex:" + MyUtils.Bytes2HexString(nameBytes) + ",nameStr:" + nameStr
                                + ",dateHex:" + MyUtils.byteToLong(dateByteArr));
                    }
                } else {
                    nameStr = getResources().getString(R.string.customized);
                }
                // curName is updated before the list lookup, so the settings dialog shows the
                // device's name even when the list entry is renamed to stay unique.
                curName = nameStr;
                // The lookup is by date and product model, not by name; -1 means no saved preset
                // matches, and the frame becomes a new entry.
                int eqIndex = getIndexOfExitEq(nameStr, dateStr);
                Log.i(TAG, "nameSourceData:" + nameDay + ",nameStr:" + nameStr
                        + ",dateHexStr:" + dateStr + ",eqIndex:" + eqIndex);
                if (eqIndex != -1) {
                    // The match is selected and given a name unique among other presets of the
                    // same model; its own entry is skipped by the date comparison in getSameName.
                    myEqAdapter.setSelectedP(dateStr);
                    String sameName = getSameName(nameStr, dateStr);
                    myEQs.get(eqIndex).setName(sameName);
                    String devType = myEQs.get(eqIndex).getDeviceType();
                    Log.d(TAG, "getIndexOfExitEq_Exit deviceType:" + dType + ",devType:" + devType);
                    // Entries saved without a device type take the current product model, or stay
                    // empty when no product bean is set.
                    if (TextUtils.isEmpty(devType)) {
                        if (DormerioApplication.getProductBean() != null) {
                            devType = DormerioApplication.getProductBean().getProductModel();
                        }
                    }
                    myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                    List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                    // The bands of the matched entry are replaced with those just parsed from the
                    // frame, while its date and the name set just above are kept.
                    for (int j = 0; j < 4; j++) {
                        singleEqBeans.add(new MyEqBean.SingleEqBean(j, freqList.get(j), gainList.get(j), qList.get(j)));
                    }
                    myEQs.set(eqIndex, new MyEqBean(eqIndex, myEQs.get(eqIndex).getName(), dateStr, devType, singleEqBeans));
                    myEqAdapter.setMyEQs(myEQs);
                    Log.w(TAG, "setExitMetadata_reset_eq--metaDataStr:" + metaDataStr + ",selectIndex:" + myEqAdapter.getSelectedP());
                    myEQs.get(eqIndex).setMetadata(metaDataStr);
                    SharedPreferencesManager.putList("myeq", myEQs);
                    // A scanned code that matched an existing preset is also pushed to the device
                    // at once; a plain device frame is not, since the device already holds it.
                    if (isQrcode) {
                        changeEq();
                    }
                } else {
                    Log.d(TAG, "getIndexOfExitEq_isNotExit");
                    // New entries get bands read back from the adapters rather than from the
                    // parsed lists. The adapter update above was only posted to the UI thread, so
                    // this relies on it having run by then.
                    addNewEqBeans(nameStr, metaDataStr, dateStr, null);
                }
            } else {
                // For 0x45: while no add is pending, the page asks for the custom EQ again; once
                // an add has been confirmed, the selected preset is pushed with changeEq.
                if (!isResetNew) {
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                    isResetNew = false;
                } else {
                    changeEq();
                }
            }

        } catch (Exception e) {
            // Parse failures are logged; only scanned frames also show the scan-failure prompt.
            Log.e(TAG, "execDealReceiveData_Exception:" + e.getMessage());
            if (isQrcode) {
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title),
                        getResources().getString(R.string.scan_fail_msg), view -> {
                        });
            }
        }
    }

    /**
     * 新版本协议，数据需先解密
     *
     * @param isQrcode true表示scan扫描而来
     */
    private void execDealReceiveNewData(byte[] data, boolean isQrcode, String dType) {
        // New-protocol version of execDealReceiveData. The body is decrypted in place first, the
        // length comes from two bytes, and the band and name fields start 2 bytes later for 0x43
        // than for other commands.
        try {
            // The hex is taken before decryption, because getDecryptData overwrites the array; the
            // stored and shared metadata is therefore the frame as received, and decryption runs
            // again on import.
            metaDataStr = MyUtils.Bytes2HexString(data);
            data = getDecryptData(data);
            int comandType = data[2] & 0xff;
            // Payload length is the two bytes at indexes 3 and 4, read through byte2intBig.
            int payload_lengh = MyUtils.byte2intBig(Arrays.copyOfRange(data, 3, 5));
            // Scanned 0x43 frames must declare 28 to 58 bytes; for other commands the upper bound
            // is 56, but only 0x43 is checked.
            boolean isLengthOk = payload_lengh >= 28 && payload_lengh <= (comandType == 0x43 ? 58 : 56);
            if (isQrcode && (comandType == 0x43) && !isLengthOk) {
                Log.e(TAG, "showSinglePromptDialog 长度不对！length:" + payload_lengh + ",isLengthOk:" + isLengthOk + ",isCheckSucess:");
                //长度不对
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title),
                        getResources().getString(R.string.scan_fail_msg), view -> {
                        });
                return;
            }
            List<Integer> gainList, qList, freqList;
            gainList = new ArrayList<>();
            freqList = new ArrayList<>();
            qList = new ArrayList<>();
            //手动存储24个
            byte[] contentBytes = new byte[24];
            // Bands start at index 7 for 0x43 and at 5 otherwise, so the name field later starts
            // at 31 or 29 (24 bytes further on).
            int index = comandType == 0x43 ? 7 : 5;
            for (int i = 0; i < contentBytes.length; i++) {
                contentBytes[i] = data[i + index];
            }
            freqMap.clear();
            Log.d(TAG, "data.length:" + data.length
                    + ",payload_lengh:" + payload_lengh
                    + ",metaData:" + MyUtils.Bytes2HexString(data)
                    + ",content:" + MyUtils.Bytes2HexString(contentBytes));
            // The same 6-byte band layout as in the old protocol: frequency high byte first, then
            // unsigned gain and Q.
            for (int i = 0; i < 4; i++) {
                int freqindex = i * 6;
                int freq = ((contentBytes[freqindex + 2] & 0xff) << 8) | (contentBytes[freqindex + 3] & 0xff);
                Log.i(TAG, "gainValue:" + (contentBytes[freqindex + 4] & 0xff) + ",gainValue_byte:" + contentBytes[freqindex + 4]);
                freqList.add(freq);
                gainList.add(contentBytes[freqindex + 4] & 0xff);
                qList.add(contentBytes[freqindex + 5] & 0xff);
                freqMap.put(i, freq);
            }
            // The adapters are refreshed on the UI thread; the list work below goes on without
            // waiting for it.
            runOnUiThread(() -> {
                if (gainSbAdapter != null) {
                    gainSbAdapter.setProgressValues(gainList);
                }
                if (QValueAdapter != null) {
                    QValueAdapter.setQValues(qList);
                }
                if (freqAdapter != null) {
                    freqAdapter.setFreqValues(freqList);
                }
                Log.d(TAG, "gainList:" + gainList.toString() + ",qList:" + qList.toString() + ",freqList:" + freqList.toString());
            });

            if (comandType == 0x43 || comandType == 0x46) { //initEqList
                // The name field ends one byte before the end of the frame here, where the old
                // protocol drops two.
                data[0] = (byte) 0xaa;
                String nameStr = "";
                String dateStr = "00000000";
                byte[] nameDay = null;
                if (payload_lengh > 24) {
                    //nameBytes
                    nameDay = Arrays.copyOfRange(data, comandType == 0x43 ? 31 : 29, data.length - 1);
                    // A name field of 1 to 3 bytes makes the copy from index 4 throw, which lands
                    // in the catch; an empty field falls back to the default title.
                    if (nameDay.length == 0) {
                        nameStr = getResources().getString(R.string.customized);
                    } else {
                        byte[] dateByteArr = Arrays.copyOfRange(nameDay, 0, 4);
                        dateStr = MyUtils.Bytes2HexString(dateByteArr);
                        Log.d(TAG, "selectP:" + myEqAdapter.getSelectedP()
                                + ",dateStr:" + dateStr
                                + ",nameDataHex:" + MyUtils.Bytes2HexString(nameDay)
                                + ",nameSourceData_size:" + nameDay.length);
                        byte[] nameBytes = Arrays.copyOfRange(nameDay, 4, nameDay.length);
                        try {
                            nameStr = new String(nameBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "data:" + metaDataStr + ",nameSourceData:" + MyUtils.Bytes2HexString(nameDay) +
                                ",nameDataHex:" + MyUtils.Bytes2HexString(nameBytes) + ",nameStr:" + nameStr
                                + ",dateHex:" + MyUtils.byteToLong(dateByteArr));
                    }
                } else {
                    nameStr = getResources().getString(R.string.customized);
                }
                curName = nameStr;
                // The matching works as in the old protocol, by date and product model; "00000000"
                // always gives -1.
                int eqIndex = getIndexOfExitEq(nameStr, dateStr);
                Log.i(TAG, "nameSourceData:" + nameDay + ",nameStr:" + nameStr
                        + ",dateHexStr:" + dateStr + ",eqIndex:" + eqIndex);
                if (eqIndex != -1) {
                    // Unlike the old path, the unique name from getSameName goes straight into the
                    // rebuilt bean. The metadata is attached at the adapter's selected position,
                    // which is expected to equal eqIndex once setSelectedP has run.
                    myEqAdapter.setSelectedP(dateStr);
                    String sameName = getSameName(nameStr, dateStr);
                    String devType = myEQs.get(eqIndex).getDeviceType();
                    if (TextUtils.isEmpty(devType)) {
                        if (DormerioApplication.getProductBean() != null) {
                            devType = DormerioApplication.getProductBean().getProductModel();
                        }
                    }
                    Log.d(TAG, "getIndexOfExitEq_Exit deviceType:" + dType + ",devType:" + devType);
                    myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                    List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                    for (int j = 0; j < 4; j++) {
                        singleEqBeans.add(new MyEqBean.SingleEqBean(j, freqList.get(j), gainList.get(j), qList.get(j)));
                    }
                    myEQs.set(eqIndex, new MyEqBean(eqIndex, sameName, dateStr, devType, singleEqBeans));
                    myEqAdapter.setMyEQs(myEQs);
                    Log.w(TAG, "setExitMetadata_reset_eq--metaDataStr:" + metaDataStr + ",selectIndex:" + myEqAdapter.getSelectedP());
                    myEQs.get(myEqAdapter.getSelectedP()).setMetadata(metaDataStr);
                    SharedPreferencesManager.putList("myeq", myEQs);
                    // Scanned presets that match an existing entry are sent at once with changeEq.
                    if (isQrcode) {
                        changeEq();
                    }
                } else {
                    Log.d(TAG, "getIndexOfExitEq_isNotExit");
                    // dType is passed on so that a scanned preset keeps the device type written in
                    // its code.
                    addNewEqBeans(nameStr, metaDataStr, dateStr, dType);
                }
            } else {
                // The reset path is the same as in the old protocol: re-read the EQ unless a new
                // preset's reset is pending, in which case changeEq pushes it.
                if (!isResetNew) {
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                    isResetNew = false;
                } else {
                    changeEq();
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "execDealReceiveData_Exception:" + e.getMessage());
            if (isQrcode) {
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title),
                        getResources().getString(R.string.scan_fail_msg), view -> {
                        });
            }
        }
    }


    /**
     * Decrypts the frame body in place and returns the same array. The body starts at index 5, and
     * its length is read from indexes 3 and 4; e.g. a length of 30 covers bytes 5 to 34. Bytes
     * outside the body are left as they were, and decryptData is copied back over the same range.
     */
    private byte[] getDecryptData(byte[] metadata) {
        byte[] bodyData = Arrays.copyOfRange(metadata, 5, MyUtils.byteBE2Int(Arrays.copyOfRange(metadata, 3, 5)) + 5);
        byte[] decryptData = MyUtils.decryptOrEncryptData(bodyData);
        System.arraycopy(decryptData, 0, metadata, 5, decryptData.length);
        return metadata;

    }

    /**
     * Returns the current time's bytes in reverse order as hex, the same form showEditNameDialog
     * stores as a new preset's date.
     */
    public String getCurTimeHex() {
        long curStamp = System.currentTimeMillis(); //毫秒
        byte[] currDateBytes = getCurTimeStamp();
        return MyUtils.Bytes2HexString(MyUtils.reverseByteArray(currDateBytes));
    }

    /**
     * Hex of the last EQ frame parsed. Each saved preset copies it as its metadata, and
     * showShareDialog uses it when the chosen preset has none.
     */
    private String metaDataStr = "";
    int JUMP_WAY = -1;

    /**
     * Appends a preset built from the adapters' current band values, makes its name unique for the
     * product model, selects it, saves the list and sends it to the device. dType wins over the
     * current product model when given.
     */
    private void addNewEqBeans(String nameStr, String metaDataStr, String dateStr, String dType) {
        Log.d(TAG, "addNewEqBeans_smoothScrollToPosition--EqSize:" + myEQs.size());
        List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            singleEqBeans.add(new MyEqBean.SingleEqBean(i, freqAdapter.getFreqValueByIndex(i), gainSbAdapter.getGainValueByIndex(i),
                    QValueAdapter.getQValueByIndex(i)));
        }
        // Frames with no date are always named with the default customized title, whatever name
        // they carried.
        if (dateStr.equals("00000000")) {
            nameStr = getResources().getString(R.string.customized);
        }
        String devType;
        // Without dType, the current product model is used. If there is no product bean either,
        // devType stays as the empty or null dType.
        if (TextUtils.isEmpty(dType)) {
            if (DormerioApplication.getProductBean() != null) {
                devType = DormerioApplication.getProductBean().getProductModel();
            } else {
                devType = dType;
            }
        } else {
            devType = dType;
        }
        // Duplicates are resolved by appending "(1)"; see getSourceDataNum.
        String tempSS = getSourceDataNum(nameStr);
        // The new id is the current size, so it equals the position the bean takes at the end of
        // the list.
        myEQs.add(new MyEqBean(myEQs.size(), tempSS, dateStr, devType, singleEqBeans));
        myEqAdapter.setMyEQs(myEQs);
        Log.w(TAG, "addNewMetadata_reset_eq--metaDataStr:" + metaDataStr
                + ",selectIndex:" + myEqAdapter.getSelectedP() + ",dateHex:" + dateStr + ",nameStr:" + tempSS);
        myEQs.get(myEQs.size() - 1).setMetadata(metaDataStr);
        // Selection is by date hex, so two presets with the same date would select the first match
        // found by the adapter.
        myEqAdapter.setSelectedP(myEQs.get(myEQs.size() - 1).getDateHex());
        myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
        SharedPreferencesManager.putList("myeq", myEQs);
        // The newly added preset is sent to the device straight away, as the selected one.
        changeEq();
    }

    /**
     * 获取非重复字符串
     */
    public String getSourceDataNum(String deviceType) {
        // Adds "(1)" until no preset of the current product model has the name, and returns the
        // result. For example, with "Custom" and "Custom(1)" saved, "Custom" becomes
        // "Custom(1)(1)". Without a product bean, the name comes back unchanged.
        if (DormerioApplication.getProductBean() != null) {
            String devType = DormerioApplication.getProductBean().getProductModel();
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean bean = myEQs.get(i);
                Log.i(TAG, "getSourceDataNum name:" + bean.getName()
                        + ",dataHex:" + bean.getDateHex()
                        + ",resultName:" + deviceType + ",metaDate:" + bean.getMetadate() + ",i:" + i);
                // The parameter holds a preset name despite being called deviceType; only presets
                // whose device type equals the current model count as clashes.
                if (TextUtils.equals(deviceType, bean.getName()) && TextUtils.equals(devType, bean.getDeviceType())) {
                    String name = deviceType + "(1)";
                    deviceType = getSourceDataNum(name);
                    break;
                }
            }
        }
        return deviceType;
    }

    /**
     * 获取非重复字符串 根据dateHex
     */
    public String getSameName(String resultName, String curDataHex) {
        // Works like getSourceDataNum, but a preset whose date hex equals curDataHex is not a
        // clash, so an entry never clashes with itself. With "Custom" saved under date A, an
        // update for date A keeps "Custom", while one for date B becomes "Custom(1)".
        if (DormerioApplication.getProductBean() != null) {
            String devType = DormerioApplication.getProductBean().getProductModel();
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean bean = myEQs.get(i);
                Log.i(TAG, "getSourceDataNum name:" + bean.getName() + ",dataHex:"
                        + bean.getDateHex()
                        + ",resultName:" + resultName + ",metaDate:" + bean.getMetadate()
                        + ",i:" + i);
                // curDataHex must not be null, since equals is called on it.
                if (TextUtils.equals(resultName, bean.getName())
                        && TextUtils.equals(devType, bean.getDeviceType()) && !curDataHex.equals(bean.getDateHex())) {
                    String name = resultName + "(1)";
                    resultName = getSameName(name, curDataHex);
                    break;
                }
            }
        }
        return resultName;
    }

    /**
     * Returns the position of the first saved preset with the same date hex and the current
     * product model, or -1. nameStr is only defaulted and does not affect the match.
     */
    private int getIndexOfExitEq(String nameStr, String dateStrHex) {
        int index = -1;
        // An all-zero date means the frame carried no date, so it never matches an existing
        // preset.
        if (dateStrHex.equals("00000000")) {
            return index;
        }
        // Without a product bean nothing can match, and -1 is returned.
        if (DormerioApplication.getProductBean() != null) {
            String devType = DormerioApplication.getProductBean().getProductModel();
            if (TextUtils.isEmpty(nameStr)) {
                nameStr = getResources().getString(R.string.customized);
            }
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean bean = myEQs.get(i);
                Log.v(TAG, "getIndexOfExitEq myEqBean_name:" + bean.getName() + ",myEqBean_dateHex:" + bean.getDateHex()
                        + ",myEqBean_deviceType:" + bean.getDeviceType()
                        + ",nameData:" + nameStr + ",date:" + dateStrHex + ",devType:" + devType);
                if (dateStrHex.equals(bean.getDateHex())
                        && devType.equals(bean.getDeviceType())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * True when a preset of the current product model already has exactly this name. Unlike
     * getSameName, this check does not skip the selected preset.
     */
    private boolean isExitSameNameEq(String nameStr) {
        boolean result = false;
        if (DormerioApplication.getProductBean() != null) {
            String productModel = DormerioApplication.getProductBean().getProductModel();
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean bean = myEQs.get(i);
                Log.w(TAG, "myEqBean_name:" + bean.getName() + ",myEqBean_dateHex:" + bean.getDateHex()
                        + ",nameData:" + nameStr);
                if (nameStr.equals(bean.getName()) && productModel.equals(bean.getDeviceType())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 底部设置弹框
     */
    private void showMoreSettingDialog() {
        // Bottom sheet for the selected preset: delete, share, reset and rename, each behind its
        // own row.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CustomBottomPopupView(this) {

                    @Override
                    protected int getImplLayoutId() {
                        int skinType = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
                        if (skinType == SkinType.NEOBUDS_PRO){
                            return R.layout.dialog_more_setting_neo;
                        }

                        return R.layout.dialog_more_setting_b;
                    }

                    private ListView listView;
                    private TextView ok, titTv;

                    private void initView() {
                        listView = findViewById(R.id.listView);
                        LinearLayout cancelLlyt = findViewById(R.id.cancel_llyt);
                        // The delete row is disabled when only one preset is saved. Separately,
                        // delete is dimmed to half opacity, and shows a toast instead of the
                        // prompt, when the adapter reports 2 items.
                        cancelLlyt.setEnabled(myEQs.size() != 1);
                        TextView deleteTv = findViewById(R.id.delete_tv);
                        ImageView deleteIv = findViewById(R.id.delete_iv);
                        //EQ只剩2项时，不可删除
                        boolean isDeleteOk = false;
                        if (myEqAdapter != null) {
                            isDeleteOk = myEqAdapter.getItemCount() == 2;
                        }
                        deleteTv.setAlpha(isDeleteOk ? .5f : 1);
                        deleteIv.setAlpha(isDeleteOk ? .5f : 1);
                        TextView namTv = findViewById(R.id.setting_name_tv);
                        namTv.setText(curName);
                        // Delete asks for confirmation quoting curName; on confirm, deleteEq runs
                        // its own TWS and minimum-count checks before removing anything.
                        cancelLlyt.setOnClickListener(v -> {
                            if (myEqAdapter != null && myEqAdapter.getItemCount() == 2) {
                                Toast.makeText(CustomizedActivity.this, getString(R.string.delete_result_tip), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            showPromptDialog(getResources().getString(R.string.delete),
                                    getResources().getString(R.string.delete_tip) + " \"" + curName + "\"",
                                    view -> {
                                        deleteEq();
                                        dismiss();
                                    });
                        });

                        // The skin is read again here; every skin except the alternate one gets
                        // setTextViewStyles on the confirm text.
                        int skinType = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
                        if (skinType != SkinType.NEOBUDS_PRO){
                            TextView resetTv = findViewById(R.id.confirm_tv);
                            setTextViewStyles(resetTv);
                        }
                        // -1 makes the share dialog use the selected preset.
                        findViewById(R.id.share_llyt).setOnClickListener(v -> {
                            showShareDialog(-1);
                            dismiss();
                        });
                        findViewById(R.id.reset_llyt).setOnClickListener(v -> {
                            // Reset is allowed only while twsOnline equals 3. After confirmation,
                            // isResetNew is cleared first, so the following 0x45 frame triggers a
                            // re-read instead of changeEq.
                            if (DormerioApplication.twsOnline != 3) {
                                Toast.makeText(CustomizedActivity.this, getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            showPromptDialog(getResources().getString(R.string.reset),
                                    getResources().getString(R.string.reset_tip)
                                            + " \"" + curName + "\"", view -> {
                                        isResetNew = false;
                                        sendData2Serivce(CommandData.getInstance().resetCustomGroup());
                                        dismiss();
                                    });
                        });
                        findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });
                        // Rename opens the name dialog with curName and isAddEq false, so the 0x47
                        // reply takes the rename branch.
                        findViewById(R.id.rename_llyt).setOnClickListener(v -> {
                            showEditNameDialog(curName, false);
                            dismiss();
                        });
                        TextView cancelTv = findViewById(R.id.cancel_tv);
                        cancelTv.setText(CustomizedActivity.this.getString(R.string.cancel));
                        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                            dismiss();
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }
                })
                .show();
    }

    /**
     * 显示分享弹框
     */
    private void showShareDialog(int selectP) {
        // Shows a card for one preset: its name, its date and device type, a QR code of its
        // metadata, and the logged-in user's avatar and nickname. It can also save the card as an
        // image and share it.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_eq_share_neo;
                    }

                    @Override
                    protected void onCreate() {
                        // selectP is a list index; -1 stands for the selected preset, found
                        // through its id, which equals its position.
                        int selectedP = selectP;
                        if (selectedP == -1) {
                            selectedP = myEqAdapter.getSelectEqBean().getId();
                        }
                        TextView nameTv = findViewById(R.id.eq_name_tv);
                        TextView dateTv = findViewById(R.id.eq_date_tv);
                        // The stored date hex is reversed byte by byte before it is read as a
                        // number. That undoes the reversal applied when a new preset's date is
                        // created.
                        nameTv.setText(myEQs.get(selectedP).getName());
                        String dateStrHex = myEQs.get(selectedP).getDateHex();
                        Log.i(TAG, "sourceDateHex:" + dateStrHex + "sourceStamp,"
                                + new BigInteger(dateStrHex, 16).intValue());
                        //处理时间byte[]
                        byte[] timeStampArray = MyUtils.hex2byte(dateStrHex);

                        String timeStampHex = MyUtils.Bytes2HexString(MyUtils.reverseByteArray(timeStampArray));
                        // BigInteger.intValue keeps only the low 32 bits, so a 4-byte date with
                        // the top bit set gives a negative number.
                        String timeStamp = "" + new BigInteger(timeStampHex, 16).intValue();
                        String devType = myEQs.get(selectedP).getDeviceType();
                        if (TextUtils.isEmpty(devType)) {
                            if (DormerioApplication.getProductBean() != null) {
                                devType = DormerioApplication.getProductBean().getProductModel();
                            }
                        }
                        // The literal "International" is removed from the device type for display;
                        // an empty type shows nothing after the separator.
                        String showDevType;
                        if (TextUtils.isEmpty(devType)) {
                            showDevType = "";
                        } else if (devType.contains("International")) {
                            showDevType = devType.replaceAll("International", "");
                        } else {
                            showDevType = devType;
                        }
                        // A preset with the all-zero date shows the current time in its place.
                        if (timeStampHex.equals("00000000")) {
                            timeStamp = String.valueOf(System.currentTimeMillis());
                            dateTv.setText(MyUtils.stampToTime(timeStamp, false) + " |  " + showDevType);
                        } else {
                            if (TextUtils.isEmpty(devType)) {
                                dateTv.setText(MyUtils.timeStamp2Date(timeStamp));
                            } else {
                                dateTv.setText(MyUtils.timeStamp2Date(timeStamp) + " |  " + showDevType);
                            }
                        }
                        // Presets saved without metadata fall back to the last parsed frame, which
                        // may belong to a different preset.
                        String shareMetaData = myEQs.get(selectedP).getMetadata();
                        Log.d(TAG, "shareEq --- curName:" + curName + ",eqName:" + myEQs.get(selectedP).getName()
                                + ",dateStr:" + timeStampHex + ",dateHex:" + dateStrHex + ",timeStamp:" + timeStamp
                                + ",data:" + myEQs.get(myEqAdapter.getSelectedP()) + ",Metadata:" + shareMetaData
                                + ",selectIndex:" + myEqAdapter.getSelectedP());
                        if (TextUtils.isEmpty(shareMetaData)) {
                            shareMetaData = metaDataStr;
                        }
                        String encryptResult = MyUtils.encryptBase64(shareMetaData);
                        // When a device type is known, its bytes are added in hex after an "&",
                        // which pareseQr splits at the first "&" and checks against the current
                        // model on import.
                        if (!TextUtils.isEmpty(devType)) {
                            String deviceTypeHex = MyUtils.Bytes2HexString(devType.getBytes());
                            encryptResult = MyUtils.encryptBase64(shareMetaData + "&" + deviceTypeHex);
                        }
                        Log.v(TAG, "showShareDialog -- Metadata:" + shareMetaData + ",encryptData:" + encryptResult);
                        Bitmap mBitmap = QRCodeUtil.CreateTwoDCode(encryptResult);
                        ((ImageView) findViewById(R.id.eq_qcode_iv)).setImageBitmap(mBitmap);
                        //avatar
                        RoundedImageView imageView = findViewById(R.id.eq_avatar_iv);
                        TextView nameTipTv = findViewById(R.id.eq_name_tip_tv);

                        // The user info is shown only when logged in and a user bean is stored. A
                        // logged-in user with no stored bean keeps the layout's default avatar and
                        // tip.
                        if (DormerioApplication.isLogin) {
                            UserBean userBean = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
                            if (userBean != null) {
                                if (!TextUtils.isEmpty(userBean.getAvatar())) {
                                    Glide.with(getContext())
                                            .load(userBean.getAvatar()).transform(new RoundedCorners(MyUtils.dp2px(CustomizedActivity.this, 10)))
                                            .into(imageView);
                                } else {
                                    imageView.setImageResource(R.mipmap.share_eq_avatar);
                                }
                                nameTipTv.setVisibility(View.VISIBLE);
                                nameTipTv.setText(getString(R.string.share_eq_name_tip) + userBean.getNickname());
                            }
                        } else {
                            imageView.setImageResource(R.mipmap.share_eq_avatar);
                            nameTipTv.setVisibility(View.GONE);
                        }
                        // The button captures the card layout as a bitmap through an asynchronous
                        // callback; the save and share happen only once it is done.
                        findViewById(R.id.share_qcode_tv).setOnClickListener(v -> {
                            LinearLayout shareContainLlyt = findViewById(R.id.share_content_llyt);
                            ScreenShootUtil screenShot = new ScreenShootUtil();
                            //设置完成时的回调
                            screenShot.setBitmapDone(new ScreenShootUtil.BitmapDoneListener() {
                                @Override
                                public void bitmapDone(Bitmap bitmap) {
                                    Log.w(TAG, "bitmapDone!");
                                    String picName;
                                    // The picture name uses curName, not the name of the preset
                                    // shown, followed by its reversed date hex.
                                    picName = curName + "_" + timeStampHex;
                                    String savePath = ExternalFileManager.get().getExternalImagePath(picName + ".jpg");
                                    Log.w(TAG, "savePath:" + savePath);
                                    // The bitmap is written at quality 100, then its absolute path
                                    // is handed to sharePic, and the dialog closes.
                                    File picFile = FileUtil.saveBitmapToFile(savePath, bitmap, 100);
                                    sharePic(CustomizedActivity.this, picFile.getAbsolutePath());
                                    dismiss();
                                }
                            });
                            screenShot.viewSaveToImage(shareContainLlyt);
                        });
                    }
                })
                .show();
    }

    public void sharePic(Context context, String picFilePath) {
        Log.w(TAG, "sharePic_picFilePath:" + picFilePath);
        File picFile = new File(picFilePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, context.getPackageName(), picFile));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picFile));
        }
        shareIntent.setType("image/jpeg");
        Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share_qcode));
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Returns the current time in milliseconds as text, prefixed with type when type is not null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 编辑名称弹框
     *
     * @param nameStr 初始名称
     */
    private void showEditNameDialog(String nameStr, boolean isAddEq) {
        // Rename and add both need twsOnline to equal 3; otherwise only a toast is shown and no
        // dialog opens.
        if (DormerioApplication.twsOnline != 3) {
            Toast.makeText(CustomizedActivity.this, getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        // One dialog serves both cases: with isAddEq true it creates a new preset, and with false
        // it renames the selected one.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {

                    @Override
                    protected int getImplLayoutId() {
                        int skinType = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
                        if (skinType == SkinType.NEOBUDS_PRO)
                            return R.layout.prompt_edit_name_neo;
                        else
                            return R.layout.prompt_edit_name;
                    }

                    private TextView confirmTv, titleTv;
                    private EditText editNameEt;

                    private void initView() {
                        confirmTv = findViewById(R.id.confirm_tv);
                        editNameEt = findViewById(R.id.edit_name_et);
                        titleTv = findViewById(R.id.title);

                        if (isAddEq) {
                            titleTv.setText(getString(R.string.new_customized_file));
                        }
                        int skinType = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
                        if (skinType != SkinType.NEOBUDS_PRO){
                            setTextViewStyles(confirmTv);
                        }
                        // Non-empty initial text is filled in, the cursor is placed at its end,
                        // and the keyboard is shown.
                        if (!TextUtils.isEmpty(nameStr)) {
                            editNameEt.setText(nameStr);
                            editNameEt.setSelection(nameStr.length());
                            showSoftKeyboard(editNameEt);
                        }
                        confirmTv.setOnClickListener(v -> {
                            // Surrounding spaces and every newline are removed before the empty,
                            // duplicate and length checks.
                            String validNameStr = editNameEt.getText().toString().trim().replaceAll("\n", "");
                            boolean isNotValid = TextUtils.isEmpty(validNameStr);
                            if (isNotValid) { //空名称判断
                                Toast.makeText(CustomizedActivity.this,
                                        getResources().getString(R.string.device_name_empty), Toast.LENGTH_SHORT).show();
                            } else if (isExitSameNameEq(validNameStr)) {
                                hideSoftKeyboard();
                                Toast.makeText(CustomizedActivity.this,
                                        getResources().getString(R.string.same_name_tip), Toast.LENGTH_SHORT).show();

                            } else {
                                byte[] nameData = validNameStr.getBytes();
                                // The limit counts UTF-8 bytes, so 9 CJK characters (27 bytes)
                                // pass and 10 (30 bytes) fail. The toast waits 300 ms so that it
                                // appears after the keyboard has closed.
                                if (nameData.length > maxModifyNameSize) { //名称字节数超出上限
                                    hideSoftKeyboard();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CustomizedActivity.this, getResources().getString(R.string.name_error), Toast.LENGTH_SHORT).show();
                                        }
                                    }, 300);
                                } else {
                                    Log.d(TAG, "editNameClick_nameDataLenght:" + nameData.length + ",nameStr:" + nameStr);
                                    // curName takes the new name before the device replies; the
                                    // 0x47 rename branch later writes it into the list.
                                    curName = validNameStr;
                                    String nameDataHex = MyUtils.Bytes2HexString(nameData);
                                    Log.d(TAG, "saveEqName -- nameDataHex:" + nameDataHex
                                            + ",nameDataHex_size:" + nameData.length);
                                    // Nothing is sent and the dialog stays open unless both the
                                    // bound service and a product bean exist.
                                    if (DormerioApplication.bindService != null && DormerioApplication.getProductBean() != null) {
                                        if (isAddEq) {
                                            // A new preset's date is the current time from
                                            // getCurTimeStamp with its bytes reversed. Its hex
                                            // becomes the bean's dateHex, and these bytes lead the
                                            // name payload.
                                            byte[] curTimeStampData = getCurTimeStamp();
                                            byte[] curTimeStampData_reverse = MyUtils.reverseByteArray(curTimeStampData);
                                            String timeStampHex = MyUtils.Bytes2HexString(curTimeStampData_reverse);

                                            Log.d(TAG, "saveEqName_isAddEq -- timeStampHex:" + timeStampHex
                                                    + ",timeStampHex_size:" + curTimeStampData_reverse.length
                                                    + ",timeStamp_:" + MyUtils.byteToLong(curTimeStampData_reverse));

                                            byte[] nameDataArray = new byte[nameData.length + curTimeStampData_reverse.length];
                                            System.arraycopy(curTimeStampData_reverse, 0, nameDataArray, 0, curTimeStampData_reverse.length); //给规定位置置值
                                            System.arraycopy(nameData, 0, nameDataArray, curTimeStampData_reverse.length, nameData.length); //给规定位置置值
                                            String final_nameDataHex = MyUtils.Bytes2HexString(nameDataArray);
                                            Log.d(TAG, "saveEqName_isAddEq -- final_nameDataHex:" + final_nameDataHex);
                                            // The name command carries the date bytes followed by
                                            // the name bytes, the same layout the parsers split.
                                            DormerioApplication.bindService.ota2BLE(commandData.saveEqName(nameDataArray));

                                            // New presets start from the four default frequencies,
                                            // each with gain 6 and Q 7.
                                            List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                                            for (int i = 0; i < 4; i++) {
                                                singleEqBeans.add(new MyEqBean.SingleEqBean(i, freqs[i], 6,
                                                        7));
                                            }
                                            String devType = DormerioApplication.getProductBean().getProductModel();
                                            myEQs.add(new MyEqBean(myEQs.size(), validNameStr,
                                                    timeStampHex, devType, singleEqBeans));
                                            myEqAdapter.setMyEQs(myEQs);
                                            // The new preset is selected, scrolled to and saved
                                            // locally right away; isAdd set below makes the 0x47
                                            // reply start the reset sequence.
                                            myEqAdapter.setSelectedP(myEQs.get(myEQs.size() - 1).getDateHex());
                                            myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                                            SharedPreferencesManager.putList("myeq", myEQs);
                                        } else {
                                            // A rename keeps the selected preset's own date bytes
                                            // ahead of the new name, so its date hex stays the
                                            // same.
                                            String dateStr = myEqAdapter.getSelectEqBean().getDateHex();
                                            byte[] timeStampArray = MyUtils.hex2byte(dateStr);
                                            Log.w(TAG, "editName_timeStampArray:" + MyUtils.Bytes2HexString(timeStampArray)
                                                    + ",dateStr:" + dateStr + ",nameStr:" + nameStr);
                                            byte[] nameDataArray = new byte[nameData.length + timeStampArray.length];
                                            System.arraycopy(timeStampArray, 0, nameDataArray, 0, timeStampArray.length); //给规定位置置值
                                            System.arraycopy(nameData, 0, nameDataArray, timeStampArray.length, nameData.length); //给规定位置置值
                                            DormerioApplication.bindService.ota2BLE(commandData.saveEqName(nameDataArray));
                                        }
                                        // The flag is set after the send, and only here, so a
                                        // cancelled or rejected dialog leaves it unchanged.
                                        isAdd = isAddEq;
                                        dismiss();
                                    }

                                }
                            }
                        });
                        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                            dismiss();
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }
                })
                .show();
    }

    /**
     * 获取当前时间戳,以字节的形式
     */
    private byte[] getCurTimeStamp() {
        // The current local date and time, as the bytes that MyUtils.calendar2Bytes returns for
        // it.
        GregorianCalendar calendar = new GregorianCalendar();
        return MyUtils.calendar2Bytes(calendar);
    }

    /**
     * 删除Eq
     */
    public void deleteEq() {
        // Removes the selected preset from the saved list only; the device is then sent whatever
        // preset the adapter now reports as selected.
        if (DormerioApplication.twsOnline != 3) {
            Toast.makeText(CustomizedActivity.this, getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        // At least one preset is always kept.
        if (myEQs.size() == 1) { //至少要保留一个自定义项目
            Toast.makeText(CustomizedActivity.this, getString(R.string.delete_result_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected bean's id is its position. After the removal, every later bean gets its new
        // position as its id, e.g. removing index 1 from four beans renumbers the old ids 2 and 3
        // to 1 and 2.
        int selectIndex = myEqAdapter.getSelectEqBean().getId();
        myEQs.remove(selectIndex);
        for (int i = selectIndex; i < myEQs.size(); i++) {
            myEQs.get(i).setId(i);
        }
        myEqAdapter.setMyEQs(myEQs);
        SharedPreferencesManager.putList("myeq", myEQs);
        changeEq();
    }

    /**
     * 新增选择方式
     */
    private void showAddWayDialog() {
        // Bottom sheet offering two ways to add a preset: name a new one, or scan a QR code.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CustomBottomPopupView(this) {

                    @Override
                    protected int getImplLayoutId() {
                        int skinType = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
                        if (skinType == SkinType.NEOBUDS_PRO){
                            return R.layout.dialog_add_way_neo;
                        }

                        return R.layout.dialog_add_way;
                    }

                    private ListView listView;
                    private TextView ok, titTv;

                    private void initView() {
                        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                            dismiss();
                        });
                        findViewById(R.id.add_eq_tv).setOnClickListener(v -> {
                            // The suggested name is the customized title followed by the adapter's
                            // current item count.
                            showEditNameDialog(getString(R.string.customized) + myEqAdapter.getItemCount(), true);
                            dismiss();
                        });
                        findViewById(R.id.scan_tv).setOnClickListener(v -> {
                            // Repeated taps arriving too fast are dropped before anything else
                            // happens.
                            if (AntiShakeUtils.isInvalidClick(v)) {
                                return;
                            }
                            // Without camera permission, the request is made and the sheet closes;
                            // the scanner is then launched from the permission callback if access
                            // is granted.
                            if (!checkCameraPermissions(CustomizedActivity.this)) {
                                requestCameraPermissions();
                                dismiss();
                            } else {
                                BuryPointUtilKt.uploadBuryPointOfPage(R.string.customized, getActiveDiffTime(), R.string.scan);
                                Intent intent = new Intent(CustomizedActivity.this, CaptureActivity.class);
                                CustomizedActivity.this.startActivityForResult(intent, REQUEST_CODE_QR);
                                dismiss();
                            }
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }
                })
                .show();
    }

    /**
     * True only when the CAMERA permission is already granted.
     */
    public boolean checkCameraPermissions(Context context) {
        int permissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return ((permissionResult == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * Asks for the camera with the ask_permission rationale. On a grant it records the scan event
     * and opens the scanner with the same request code as the direct path; a denial does nothing.
     */
    private void requestCameraPermissions() {
        Log.i(TAG, "requestBackgroundLocationPermission");
        requestPermission(new String[]{Manifest.permission.CAMERA}, getString(R.string.ask_permission), new BaseAc.GrantedResult() {
            @Override
            public void onResult(boolean granted) {

                if (granted) {
                    BuryPointUtilKt.uploadBuryPointOfPage(R.string.customized, getActiveDiffTime(), R.string.scan);
                    Intent intent = new Intent(CustomizedActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_QR);
                }
            }
        });
    }

    /**
     * Only a successful scan result is used; its "codedContent" text goes to pareseQr when it is
     * present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_QR:
                if (resultCode == RESULT_OK) {
                    String oldData = data.getStringExtra("codedContent");
                    Log.w(TAG, "onActivityResult_QR:" + oldData);
                    if (oldData != null)
                        pareseQr(oldData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Imports a shared preset from QR text: decode, an optional device-type check, a CRC check for
     * the active protocol, then the same parser that device frames use, with isQrcode true. Any
     * exception shows the scan-failure prompt.
     */
    private void pareseQr(String data) {
        try {
            String decryptData = MyUtils.decryptBase64(data);
            Log.i(TAG, "data_decrypt:" + decryptData);
            String vTag;
            String devTypeStr = null;
            String getDeviceType = null;
            // The text after the first "&" is the device type in hex. A code made for another
            // model is refused even when no product bean is set, because the current model then
            // counts as empty.
            if (decryptData.contains("&")) { //附带deviceType
                int andIndex = decryptData.indexOf("&");
                devTypeStr = decryptData.substring(andIndex + 1);
                getDeviceType = MyUtils.hexToString(devTypeStr);
                vTag = decryptData.substring(0, andIndex);
                String curDeviceType = "";
                if (DormerioApplication.getProductBean() != null) {
                    curDeviceType = DormerioApplication.getProductBean().getProductModel();
                }
                Log.w(TAG, "curDeviceType:" + curDeviceType + "deviceType:" + getDeviceType
                        + ",andIndex:" + andIndex + ",deviceTypeStr:" + devTypeStr);
                if (!getDeviceType.equals(curDeviceType)) {
                    showSinglePromptDialog(getResources().getString(R.string.scan_fail_title_),
                            getResources().getString(R.string.scan_fail_product_msg), view -> {
                            });
                    return;
                }
            } else {
                vTag = decryptData;
            }

            // The part before the "&" is the frame's hex. A null result from hex2byte makes the
            // method return without any prompt.
            byte[] metaData = MyUtils.hex2byte(vTag);
            if (metaData != null) {
                boolean isCheckSucess;
                // The CRC check follows the same protocol flag as the parser chosen below, so a
                // code shared under one protocol fails the check under the other.
                isCheckSucess = DormerioApplication.isNewBleProxy ? CommandData.CRCNewCheck(metaData) : CommandData.CRCCheck(metaData);

                if (!isCheckSucess) {
                    Z.Log(TAG, "CRC验证失败");
                    showSinglePromptDialog(getResources().getString(R.string.scan_fail_title),
                            getResources().getString(R.string.scan_fail_msg), view -> {
                            });
                    return;
                } else {
                    // After the CRC has passed, byte 0 is overwritten with 0xbb before parsing, so
                    // the metadata string saved from a scanned frame starts with 0xbb.
                    metaData[0] = (byte) 0xbb;
                    Log.w(TAG, "pareseQr_metaData:" + MyUtils.Bytes2HexString(metaData));
                    if (DormerioApplication.isNewBleProxy)
                        execDealReceiveNewData(metaData, true, getDeviceType);
                    else
                        execDealReceiveData(metaData, true, getDeviceType);
                }
            }
        } catch (Exception e) {
            showSinglePromptDialog(getResources().getString(R.string.scan_fail_title),
                    getResources().getString(R.string.scan_fail_msg), view -> {
                    });
        }
    }


    /**
     * Clears the application-wide share flag before the base class tears the page down.
     */
    @Override
    protected void onDestroy() {
        DormerioApplication.isWechatShare = false;
        super.onDestroy();
    }


}
