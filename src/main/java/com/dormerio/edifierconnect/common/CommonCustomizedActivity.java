/*
 * Edits a four-band custom equalizer on a connected Bluetooth device and keeps a saved list of EQ
 * profiles in shared preferences under "myeq". On create it loads that list and wires three
 * four-column grids (frequency, gain, Q) whose confirm callbacks each send a single-band command.
 * After 300 ms it asks the device for its current custom EQ. Replies reach receiveDataFromService
 * and go to execDealReceiveData (legacy framing) or execDealReceiveNewData (decrypted new
 * framing), which refresh the grids and update a profile matched by timestamp hex and product
 * model, or add a new one. Selecting, adding, renaming, deleting, QR import and QR sharing all
 * change the same myEQs list the adapters hold, persist it, and usually push the selected profile
 * with changeEq. The isAdd and isResetNew flags carry state from one device reply to the next.
 */
package com.dormerio.edifierconnect.common;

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
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.CustomizedTitleAdapter;
import com.dormerio.edifierconnect.adapter.FreqAdapter;
import com.dormerio.edifierconnect.adapter.GainSbAdapter;
import com.dormerio.edifierconnect.adapter.NewQValueAdapter;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.login.BaseAc;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceInfoUtils;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.GlideUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.ScreenShootUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView;
import com.dormerio.edifierconnect.view.zxing.android.CaptureActivity;
import com.dormerio.library.DensityUtil;
import com.dormerio.library.SystemUtil;
import com.example.qrlibrary.qrcode.utils.QRCodeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.jessyan.autosize.internal.CancelAdapt;

public class CommonCustomizedActivity extends DefaultBaseActivity implements CancelAdapt {

    private static final String TAG = "CommonCustomizedAc";
    private RecyclerView freqsRv, qvalueRv;
    private RecyclerView gainSbRv;
    private FreqAdapter freqAdapter;
    private GainSbAdapter gainSbAdapter;
    private NewQValueAdapter QValueAdapter;
    private RecyclerView myEqListRecyclerView;
    private CustomizedTitleAdapter myEqAdapter;
    /**
     * True only between saving a new profile's name and the device's command-71 acknowledgement;
     * that reply reads it to send resetCustomGroup instead of re-requesting the EQ, then clears
     * it.
     */
    private boolean isAdd = false;
    /**
     * Gate for receiveDataFromService(Object): packets arriving while this is false (after onPause
     * or onStop) are dropped, so a reply received in the background never changes the grids or the
     * list.
     */
    boolean isResume = false;
    /**
     * Replaced in initViewOnCreate by the list stored under "myeq" before either adapter is built,
     * so FreqAdapter, CustomizedTitleAdapter and this activity share one list instance; every
     * mutation below is followed by putList to persist it.
     */
    private List<MyEqBean> myEQs = new ArrayList<>();
    /**
     * Maps band index 0–3 to the frequency last parsed from a device or QR packet; cleared before
     * each parse and when a profile is tapped.
     */
    private Map<Integer, Integer> freqMap = new ArrayMap<>();
    /**
     * Upper bound on the byte length of a profile name (default charset bytes, not characters),
     * checked in execuEditNameOrNewCustomized before the name is sent.
     */
    private int maxModifyNameSize = 28;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper; used for the
     * initial EQ request and the delayed name-length toast.
     */
    private Handler mHandler = new Handler();
    /**
     * Default band frequencies, one per band, given to a newly added profile before the device
     * reports real values.
     */
    private int[] freqs = {100, 2000, 4000, 8000};
    private static final int THUMB_SIZE = 150;
    private LinearLayout customizedLlyt;
    private String curName;
    /**
     * Hex of the most recently parsed packet; for the new framing it is captured before
     * decryption. It is stored as a profile's metadata and is the share dialog's fallback when a
     * profile has none.
     */
    private String metaDataStr = "";
    /**
     * Low four bits of the first device-function byte, read once when the view is created.
     */
    private int deviceFunction0 = 0;
    /**
     * 跳转类型
     */
    private int jumpType;
    /**
     * Only written into a log line.
     */
    int JUMP_WAY = -1;
    /**
     * Taken from byte 5 of a decrypted type-67 packet and used to choose the default gain of a new
     * profile: 5 gives 30, 4 gives 9, anything else gives 6. Starts at 1, so before any such
     * packet new profiles get gain 6.
     */
    private int deviceIndex = 1;
    /**
     * Set after the add-name acknowledgement. When the next EQ reply of a type other than 67 or 70
     * arrives with this true, changeEq pushes the selected profile to the device instead of
     * requesting the EQ again; the reset action clears it first.
     */
    private boolean isResetNew = false;
    private boolean is0ofDate = false;

    /**
     * Closes the screen when either the BLE link or the A2DP audio link drops, but only while
     * jumpType is -1; it starts as the intent value and becomes -1 once any EQ data reply has been
     * handled.
     */
    @Override
    protected void bleStatus(BleConnectStatus status) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.d(TAG, "bleStatus JUMP_WAY:" + DormerioApplication.JUMP_WAY_CUSTOMIZED + ",status:" + status);
            if (jumpType == -1)
                finish();
        }
    }

    /**
     * Picks the layout by skin type; every skin except the one tested here shares the default
     * layout.
     */
    @Override
    protected int getContentViewResId() {
        if (skinValue == SkinType.NEOBUDS_PRO2) {
            Z.logd("activity_customized_nbsp2");
            return R.layout.activity_customized_nbsp2;
        }
        return R.layout.activity_customized_nbs;
    }

    /**
     * Sets up the screen in a fixed order: the saved profile list must be loaded before
     * FreqAdapter and CustomizedTitleAdapter are built, because both receive the same myEQs
     * reference. Every control that talks to the device is wired here, and the first EQ read is
     * scheduled at the end.
     */
    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        Log.d(TAG, "initViewOnCreate JUMP_WAY:" + JUMP_WAY + ",localCurLanguage:" + Locale.getDefault().getLanguage());
        super.initViewOnCreate(savedInstanceState);
        // Masks to the low nibble, so a first function byte of 0x3A gives 0x0A (10).
        deviceFunction0 = DeviceFunction.sharedInstance().deviceFunction[0] & 0x0F;
        // Resets the application-wide JUMP_WAY_CUSTOMIZED value each time this screen is created.
        DormerioApplication.JUMP_WAY_CUSTOMIZED = -1;
        // Defaults to -1 when the extra is absent, which lets bleStatus finish the activity on
        // disconnect from the start.
        jumpType = getIntent().getIntExtra("customized_type", -1);
        customizedLlyt = findViewById(R.id.customized_parent_llyt);
        if (DormerioApplication.getProductBean() != null)
            SharedPreferencesManager.putString("eq_devicetype", DormerioApplication.getProductBean().getProductModel());
        // Assigns and null-checks in one step; when nothing is stored yet, an empty list is
        // written back so later getList calls find a list instead of null.
        if ((myEQs = SharedPreferencesManager.getList("myeq")) == null) {
            Log.d(TAG, "myEQs is null");
            myEQs = new ArrayList<>();
            SharedPreferencesManager.putList("myeq", myEQs);
        }
        titleBar.setTitleText(R.string.customized);
        titleBar.setRightText(R.string.menu_more);
        // The More menu opens only while the bound service reports a connected device; otherwise
        // the tap is silently ignored.
        titleBar.rightText.setOnClickListener(view -> {
            if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect())
                showMoreSettingDialog();
        });
        qvalueRv = findViewById(R.id.qvalue_rv);//qvalue
        gainSbRv = findViewById(R.id.gain_sb_rv);
        gainSbRv.setLayoutManager(new GridLayoutManager(this, 4));
        gainSbAdapter = new GainSbAdapter(this);
        gainSbRv.setAdapter(gainSbAdapter);
        // Gain confirm: combines the new gain with the band's frequency and Q taken from the other
        // two adapters and sends one single-band command. Nothing is sent while either adapter is
        // still empty, which is the case until the first device reply fills them. Returning null
        // satisfies the Kotlin Unit callback type.
        gainSbAdapter.setOnConfirmListener((position, curProgress) -> {
            int freqValueByIndex = freqAdapter.getFreqValueByIndex(position);
            Log.w(TAG, "gain_curProgress:" + curProgress + ",Qvalue:" + QValueAdapter.getQValueByIndex(position) + ",freq:" + freqValueByIndex + ",FreqListSize:" + freqAdapter.getFreqListSize() + ",QListSize:" + QValueAdapter.getQListSize());
            if (freqAdapter.getFreqListSize() == 0 || QValueAdapter.getQListSize() == 0) {
                return null;
            }
            sendData2Serivce(CommandData.getInstance().setSingalEq(position, freqAdapter.getFreqValueByIndex(position), curProgress, QValueAdapter.getQValueByIndex(position)));
            return null;
        });
        //Send
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect())
                    showAddWayDialog();
            }
        });
        // The Q row is a fixed four-cell grid with scrolling turned off in both directions, so
        // touches go to the cells' own controls.
        qvalueRv.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        QValueAdapter = new NewQValueAdapter(this);
        qvalueRv.setAdapter(QValueAdapter);
        // Q confirm: sends the chosen Q together with the band's current frequency and gain.
        // Unlike the gain callback, only the frequency list is checked for emptiness, because the
        // Q value comes from the callback itself.
        QValueAdapter.setOnConfirmListener((selectedqValue, position) -> {
            if (freqAdapter.getFreqListSize() == 0) return null;
            byte[] data = CommandData.getInstance().setSingalEq(position, freqAdapter.getFreqValueByIndex(position), gainSbAdapter.getGainValueByIndex(position), selectedqValue);
            Log.d(TAG, "selectedqValue:" + selectedqValue + ",position:" + position + ",data:" + MyUtils.Bytes2HexString(data));
            sendData2Serivce(data);
            return null;
        });
        /*设置间距*/
        qvalueRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dpToPx(CommonCustomizedActivity.this, 4);
                outRect.right = DensityUtil.dpToPx(CommonCustomizedActivity.this, 4);
            }
        });
        gainSbRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dpToPx(CommonCustomizedActivity.this, 12);
                outRect.right = DensityUtil.dpToPx(CommonCustomizedActivity.this, 12);
            }
        });
        freqsRv = findViewById(R.id.freqs_rv);
        freqsRv.setLayoutManager(new GridLayoutManager(this, 4));
        freqAdapter = new FreqAdapter(this, myEQs);
        freqsRv.setAdapter(freqAdapter);
        freqsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dpToPx(CommonCustomizedActivity.this, 5);
            }
        });
        // Frequency confirm: closes the picker first, then sends the band command with the chosen
        // frequency and the band's current gain and Q. The range message from getValidFreqStr is
        // only written to the log.
        freqAdapter.setOnConfirmListener(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer selectFreq, Integer position) {
                String tipText = getValidFreqStr(position, selectFreq);
                Log.d(TAG, "selectedFreq:" + selectFreq + ",position:" + position + ",tipText:" + tipText);
                freqAdapter.dimissFreqDialog();
                sendData2Serivce(CommandData.getInstance().setSingalEq(position, selectFreq, gainSbAdapter.getGainValueByIndex(position), QValueAdapter.getQValueByIndex(position)));
                return null;
            }
        });
        myEqListRecyclerView = findViewById(R.id.myEqList);
        myEqListRecyclerView.addOnScrollListener(onScrollListener);
        myEqAdapter = new CustomizedTitleAdapter(this, myEQs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myEqListRecyclerView.setLayoutManager(layoutManager);
        myEqListRecyclerView.setAdapter(myEqAdapter);
        // Tapping a profile applies it only when connected and twsOnline is 3; it selects the
        // profile by its timestamp hex, pushes it with changeEq and resets the frequency adapter's
        // cursor. Disconnected, or with another earbud state, the same tap opens the share dialog
        // for that profile.
        myEqAdapter.setOnItemClickListener((position, eqBean) -> {
            if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()) {
                if (DormerioApplication.twsOnline != 3) {
                    showShareDialog(eqBean.getId());
                    return null;
                }
                myEqAdapter.setSelectedP(eqBean.getDateHex());
                freqMap.clear();
                changeEq();
                if (freqAdapter != null)
                    freqAdapter.resetCurPosition();
            } else {
                showShareDialog(eqBean.getId());
            }
            return null;
        });

        // The three column headings open an explanation popup with the matching title and text.
        findViewById(R.id.bandwidth_tv).setOnClickListener(view -> showExplainDailog(getString(R.string.q_title), getString(R.string.q_content)));
        findViewById(R.id.freq_tv).setOnClickListener(view -> showExplainDailog(getString(R.string.freq_title), getString(R.string.freq_content)));
        findViewById(R.id.gain_tv).setOnClickListener(view -> showExplainDailog(getString(R.string.gain_title), getString(R.string.gain_content)));
        // The 300 ms delay lets the views and the service settle before the first custom-EQ read;
        // its reply fills the grids through receiveDataFromService.
        mHandler.postDelayed(() -> sendData2Serivce(CommandData.getInstance().getCustomEq()), 300);
    }

    /**
     * 显示名词解释框
     */
    private void showExplainDailog(String title, String content) {
        // Builds a centred popup that closes on back or outside touch; its layout is chosen by
        // skin, and its text sizes shrink when the UI language is not Chinese.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {
                    private TextView titTv;
                    private TextView contentTv;

                    @Override
                    protected int getImplLayoutId() {
                        int layout;
                        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                            layout = R.layout.dialog_explain_eq_neo;
                        } else if (skinValue == SkinType.NEOBUDS_S) {
                            layout = R.layout.dialog_explain_eq_nb;
                        } else {
                            layout = R.layout.dialog_explain_eq;
                        }
                        return layout;
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    private void initView() {
                        contentTv = findViewById(R.id.content_tv);
                        titTv = findViewById(R.id.tit_tv);
                        if (!MyUtils.isZh()) {
                            titTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                        // Runs after the non-Chinese adjustment, so on this device brand its sizes
                        // (14/13 sp) replace the 13/12 sp set just above.
                        if (SystemUtil.getDeviceBrand().equals("vivo") && !MyUtils.isZh()) {
                            titTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        }
                        contentTv.setText(content);
                        titTv.setText(title);

                        findViewById(R.id.cancel_iv).setOnClickListener(view -> {
                            // Records an analytics event before closing; the strings are event
                            // labels, not UI text.
                            BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.customized, "音效释义框 取消按钮点击事件", "退出音效释义框");
                            dismiss();
                        });
                    }
                }).show();
    }

    /**
     * Returns the range error message for a band, or null when the frequency is in range or the
     * position is not 0–3. Ranges: band 0 is 20–200, band 1 is 201–3000, band 2 is 3001–5000, band
     * 3 is 5001–10000. For example, position 1 with 150 gives freq_set_error2, while position 1
     * with 2000 gives null.
     */
    private String getValidFreqStr(int position, int selectFreq) {
        String result = null;
        switch (position) {
            case 3:
                if (selectFreq < 5001 || selectFreq > 10000)
                    result = getString(R.string.freq_set_error4);
                break;
            case 2:
                if (selectFreq < 3001 || selectFreq > 5000)
                    result = getString(R.string.freq_set_error3);
                break;
            case 1:
                if (selectFreq < 201 || selectFreq > 3000)
                    result = getString(R.string.freq_set_error2);
                break;
            case 0:
                if (selectFreq < 20 || selectFreq > 200)
                    result = getString(R.string.freq_set_error1);
                break;
        }
        return result;
    }

    /**
     * isResume is true only from onResume until the next onPause; onStop clears it again in case
     * onPause was skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * Passes scroll events straight to the base class and adds no behaviour of its own.
     */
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

    /**
     * 改变EQ
     */
    private void changeEq() {
        // Sends the selected profile to the device as one payload: 24 bytes of band data followed
        // by the 4 timestamp bytes and the name bytes. The band loop runs outside the try, so a
        // profile with fewer than four bands throws to the caller instead of being logged.
        MyEqBean selectEqBean = myEqAdapter.getSelectEqBean();
        List<MyEqBean.SingleEqBean> singleEqs = selectEqBean.getSingleEqs();
        List<Integer> qValueList = new ArrayList<>();
        List<Integer> gainList = new ArrayList<>();
        List<Integer> freqList = new ArrayList<>();
        for (int i = 0; i < singleEqs.size(); i++) {
            MyEqBean.SingleEqBean item = singleEqs.get(i);
            qValueList.add(item.getQ());
            gainList.add(item.getGain());
            freqList.add(item.getFreq());
        }
        // Each band takes six bytes: index, 0x00, frequency high byte, frequency low byte, gain
        // low byte, Q low byte. Band 1 at 2000 Hz (0x07D0) with gain 6 and Q 7 becomes 01 00 07 D0
        // 06 07 at offsets 6–11.
        byte[] freq_pointHex = new byte[24];
        int pos = 0;
        for (int i = 0; i < 4; i++) {
            pos = i * 6;
            freq_pointHex[pos] = (byte) i;
            freq_pointHex[pos + 1] = (byte) (0x00);
            freq_pointHex[pos + 2] = ((byte) ((freqList.get(i) >> 8) & (0xff)));
            freq_pointHex[pos + 3] = ((byte) (freqList.get(i) & (0x00ff)));
            freq_pointHex[pos + 4] = (byte) ((gainList.get(i)) & (0x00ff));
            Log.d(TAG, "qValueList_i:" + qValueList);
            freq_pointHex[pos + 5] = (byte) (qValueList.get(i) & (0x00ff));
        }
        Log.d(TAG, "changeCustomEq -- freq_pointHex" + MyUtils.Bytes2HexString(freq_pointHex) + ",freq_pointHex_size:" + freq_pointHex.length + ",selectP:" + myEqAdapter.getSelectedP());
        try {
            String nameStr = selectEqBean.getName();
            String dateStr = selectEqBean.getDateHex();
            // getBytes uses the platform default charset, which on Android is UTF-8, matching how
            // the parsers decode names.
            byte[] nameDataHex = nameStr.getBytes();
            // The timestamp is decoded from the stored hex, so whatever byte order was saved in
            // dateHex is the order the device receives.
            byte[] timeStampArray = MyUtils.hex2byte(dateStr);
            Log.w(TAG, "changeEq_timeStampArray:" + MyUtils.Bytes2HexString(timeStampArray) + ",dateStr:" + dateStr + ",nameStr:" + nameStr + ",selectP:" + myEqAdapter.getSelectedP());
            byte[] final_nameDataHex = new byte[timeStampArray.length + nameDataHex.length];
            System.arraycopy(timeStampArray, 0, final_nameDataHex, 0, timeStampArray.length);
            System.arraycopy(nameDataHex, 0, final_nameDataHex, timeStampArray.length, nameDataHex.length);
            Log.d(TAG, "changeCustomEq -- final_nameDataHex:" + MyUtils.Bytes2HexString(final_nameDataHex) + ",final_nameDataHex_size:" + final_nameDataHex.length);
            byte[] payloadDataHex = new byte[freq_pointHex.length + final_nameDataHex.length];
            System.arraycopy(freq_pointHex, 0, payloadDataHex, 0, freq_pointHex.length);
            System.arraycopy(final_nameDataHex, 0, payloadDataHex, freq_pointHex.length, final_nameDataHex.length);
            Z.Log(TAG, "changeCustomEq -- payloadDataHex:" + MyUtils.Bytes2HexString(payloadDataHex) + ",payloadDataHex_size:" + payloadDataHex.length);
            // changeCustomEq wraps the payload into a full command; the command's hex is also kept
            // under "eq_custom" so the last profile pushed stays recorded.
            byte[] data = commandData.changeCustomEq(payloadDataHex);
            DormerioApplication.bindService.ota2BLE(data);
            SharedPreferencesManager.putString("eq_custom", MyUtils.Bytes2HexString(data));
        } catch (Exception e) {
            Log.e(TAG, "changeCustomEq_Exception:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * 接收数据
     */
    @Override
    protected void receiveDataFromService(Object data) {
        // Accepts only packets whose first byte, read unsigned, is 0xBB or 0xCC; the command type
        // is at byte 2. The header check runs before the isResume check, so a foreign packet is
        // dropped even while resumed.
        byte[] metaData = (byte[]) data;
        byte head = metaData[0];
        if ((head & 0xff) != 0xbb && (head & 0xff) != 0xcc) return;
        int commandType = metaData[2] & 0xff;
        Log.d(TAG, "commandType:" + commandType + ",isResume:" + isResume);
        if (!isResume) return;
        switch (commandType) {
            // Types 67, 69 and 70 carry EQ data. Handling one sets jumpType to -1, so a later
            // disconnect closes the screen; the packet is parsed with the framing the application
            // is currently using.
            case 67:
            case 69:
            case 70:
                jumpType = -1;
                if (DormerioApplication.isNewBleProxy) {
                    execDealReceiveNewData(metaData, false);
                } else {
                    execDealReceiveData(metaData, false, null);
                }
                break;
            // Set-EQ result: the result byte is at index 3 in the legacy framing and index 5 in
            // the new one. A value of 1 triggers a fresh EQ read so the grids show what the device
            // applied; 2 shows a failure toast on the UI thread; other values are ignored.
            case 68:
                //1-成功；2-失败
                int set_eq_result = metaData[3] & 0xff;
                if (DormerioApplication.isNewBleProxy) {
                    set_eq_result = metaData[5] & 0xff;
                }
                if (set_eq_result == 0x01) {
                    Log.w(TAG, "set_eq_result isSuccess");
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                } else if (set_eq_result == 0x02) {
                    runOnUiThread(() -> Z.showShorttimeToast(CommonCustomizedActivity.this, getResources().getString(R.string.eq_custom_set_failure_nomusic)));
                }
                break;
            // Name-save acknowledgement. After an add, resetCustomGroup is sent and isResetNew is
            // set, so the next EQ reply pushes the new profile with changeEq; after a rename, the
            // EQ is simply read again so the new name comes back from the device.
            case 71:
                Log.w(TAG, "设置 EQ 名称 isAdd:" + isAdd + ",curName:" + curName);
                if (isAdd) {
                    sendData2Serivce(commandData.resetCustomGroup());
                    isResetNew = true;
                    isAdd = false;
                } else {
                    sendData2Serivce(CommandData.getInstance().getCustomEq());
                }
                break;
            // Earbud status at byte 3 (legacy) or byte 5 (new framing). Any value other than 3
            // shows a prompt whose button closes the screen. The value is stored globally because
            // profile taps, reset, rename and delete all check twsOnline for 3.
            case 242:
                int tws = metaData[3] & 0xff;
                if (DormerioApplication.isNewBleProxy) {
                    tws = metaData[5] & 0xff;
                }
                if (tws != 3) {
                    showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips), view -> finish());
                }
                DormerioApplication.twsOnline = tws;
                break;
        }
    }

    /**
     * Handles replies that arrive already split into command type and payload, so values sit at
     * data[0]. It covers the same 68, 71 and 242 cases without a resume check and has no EQ-data
     * case.
     */
    @Override
    protected void receiveDataFromService(byte[] data, int commandType) {
        switch (commandType) {
            case 68:
                //1-成功；2-失败
                int set_eq_result = data[0] & 0xff;
                if (set_eq_result == 0x01) {
                    Log.w(TAG, "set_eq_result isSuccess");
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                } else if (set_eq_result == 0x02) {
                    runOnUiThread(() -> Z.showShorttimeToast(CommonCustomizedActivity.this, getResources().getString(R.string.eq_custom_set_failure_nomusic)));
                }
                break;
            case 71:
                Log.w(TAG, "设置 EQ 名称 isAdd:" + isAdd + ",curName:" + curName);
                if (isAdd) {
                    sendData2Serivce(commandData.resetCustomGroup());
                    isResetNew = true;
                    isAdd = false;
                } else {
                    sendData2Serivce(CommandData.getInstance().getCustomEq());
                }
                break;
            case 242:
                int tws = data[0] & 0xff;
                if (tws != 3) {
                    showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips), view -> finish());
                }
                DormerioApplication.twsOnline = tws;
                break;
        }
    }

    /**
     * 处理接收到的数据
     */
    private void execDealReceiveData(byte[] metaData, boolean isFromQrcode, String deviceType) {
        // Parses a legacy-framed EQ packet (length at byte 1, command at byte 2, 24 band bytes
        // from byte 3), updates the grids, then either requests or pushes the EQ, or matches and
        // stores a named profile. Every exception, including a packet that is too short, is caught
        // at the end and only logged.
        try {
            int commandType = metaData[2] & 0xff;
            // Uses the signed length byte, so values of 0x80 and above are negative and fail;
            // lengths from 30 to 57 pass.
            boolean isLengthOk = metaData[1] > 29 && metaData[1] <= 57;
            // Only QR-imported type-67 packets are length-checked; device replies are parsed
            // whatever their length byte says.
            if (isFromQrcode && commandType == 67 && !isLengthOk) {//二维码，长度不对
                Log.e(TAG, "showSinglePromptDialog 长度不对！length:" + metaData[1] + ",isLengthOk:" + isLengthOk + ",isCheckSucess:");
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title), getResources().getString(R.string.scan_fail_msg), (Observer) -> {
                });
                return;
            }
            // Clears the lowest bit of the length byte: 0x1F (31) becomes 30, 0x1E stays 30.
            int payload_lengh = metaData[1] & 0xFE;
            Log.d(TAG, "data.length:" + metaData.length + ",payload_lengh:" + payload_lengh + ",metaData:" + MyUtils.Bytes2HexString(metaData));
            List<Integer> gainList = new ArrayList<>();
            List<Integer> freqList = new ArrayList<>();
            List<Integer> qList = new ArrayList<>();
            byte[] content = new byte[24];
            //先复制源数据的指定位置数据提取出来（这里下标3就是数据content的正式起始位置）
            for (int i = 0; i < content.length; i++) {
                content[i] = metaData[i + 3];
            }
            freqMap.clear();
            for (int i = 0; i < 4; i++) {
                // Frequency is big-endian in bytes 2–3 of each six-byte group; gain and Q are
                // single unsigned bytes. A group 02 00 0F A0 06 07 gives band 2 at 4000 Hz, gain
                // 6, Q 7.
                int freq = ((content[i * 6 + 2] & 0xff) << 8) | (content[i * 6 + 3] & 0xff);
                freqList.add(freq);
                gainList.add(content[i * 6 + 4] & 0xFF);
                qList.add(content[i * 6 + 5] & 0xFF);
                freqMap.put(i, freq);
            }
            // The adapters change only on the UI thread, because this method can run on the
            // service's callback thread.
            runOnUiThread(() -> {
                if (freqAdapter != null)
                    freqAdapter.setFreqValues(freqList);
                if (gainSbAdapter != null)
                    gainSbAdapter.setProgressValues(gainList);
                if (QValueAdapter != null)
                    QValueAdapter.setQValues(qList);
                Log.d(TAG, "gainList:" + gainList.toString() + ",qList:" + qList.toString() + ",freqList:" + freqList.toString());
            });
            metaDataStr = MyUtils.Bytes2HexString(metaData);
            // Types other than 67 and 70 (69 from the device) do not touch the profile list. They
            // trigger another EQ read, unless a new profile was just named, in which case the
            // selected profile is pushed.
            if (commandType != 67 && commandType != 70) {
                if (!isResetNew) {
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                    isResetNew = false;
                } else {
                    changeEq();
                }
            } else {
                // Rewrites the header byte of the caller's array in place; metaDataStr was
                // captured just above, so the stored hex keeps the header as received.
                metaData[0] = (byte) 0xAA;
                byte[] timeStampArray;
                byte[] nameData;
                byte[] nameSourceData;
                String dateStr = "00000000";
                String nameStr = "";
                // A payload longer than 24 bytes carries a name section from byte 27 up to the
                // last two bytes: 4 timestamp bytes, then the UTF-8 name. A length of 30 leaves 6
                // bytes, a timestamp and 2 name bytes. Without a section, the timestamp stays
                // "00000000" and the name stays empty.
                if (payload_lengh > 24) {
                    nameSourceData = Arrays.copyOfRange(metaData, 27, metaData.length - 2);
                    if (nameSourceData.length == 0) {
                        nameStr = getResources().getString(R.string.customized);
                    } else {
                        // A section of 1 to 3 bytes makes the second copyOfRange below throw,
                        // because its start is past its end; the outer catch then leaves the grids
                        // updated but no profile stored.
                        timeStampArray = Arrays.copyOfRange(nameSourceData, 0, 4);
                        dateStr = MyUtils.Bytes2HexString(timeStampArray);
                        Log.d(TAG, "selectP:" + myEqAdapter.getSelectedP() + ",dateStr:" + dateStr + ",nameDataHex:" + MyUtils.Bytes2HexString(nameSourceData) + ",nameSourceData_size:" + nameSourceData.length);
                        nameData = Arrays.copyOfRange(nameSourceData, 4, nameSourceData.length);
                        try {
                            nameStr = new String(nameData, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "data:" + metaDataStr + ",nameSourceData:" + MyUtils.Bytes2HexString(nameSourceData) + ",nameDataHex:" + MyUtils.Bytes2HexString(nameData) + ",nameStr:" + nameStr + ",dateHex:" + MyUtils.byteToLong(timeStampArray));
                    }
                } else {
                    nameSourceData = null;
                }
                curName = nameStr;
                // Matching ignores the name and needs the same timestamp hex and product model, so
                // a packet whose timestamp is "00000000" is always added as a new profile.
                int eqIndex = getIndexOfExitEq(nameStr, dateStr);
                Log.i(TAG, "nameSourceData:" + nameSourceData + ",nameStr:" + nameStr + ",dateHexStr:" + dateStr + ",eqIndex:" + eqIndex);
                if (eqIndex != -1) {//存在
                    myEqAdapter.setSelectedP(dateStr);
                    // getSameName skips the entry with this timestamp, so a profile keeps its own
                    // name and gets a "(1)" suffix only when another entry of the same product
                    // already uses it.
                    String name = getSameName(nameStr, dateStr);
                    myEQs.get(eqIndex).setName(name);
                    String devType = myEQs.get(eqIndex).getDeviceType();
                    Log.d(TAG, "getIndexOfExitEq_Exit deviceType:" + deviceType + ",devType:" + devType);
                    if (TextUtils.isEmpty(devType) && DormerioApplication.getProductBean() != null)
                        devType = DormerioApplication.getProductBean().getProductModel();
                    // Scrolls to the adapter's selected index, which setSelectedP(dateStr) set
                    // just above.
                    myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                    List<MyEqBean.SingleEqBean> singleEqs = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        singleEqs.add(new MyEqBean.SingleEqBean(i, freqList.get(i), gainList.get(i), qList.get(i)));
                    }
                    // The rebuilt bean keeps its old position as id. ids double as list indexes
                    // elsewhere, e.g. in the share dialog.
                    myEQs.set(eqIndex, new MyEqBean(eqIndex, myEQs.get(eqIndex).getName(), dateStr, devType, singleEqs));
                    myEqAdapter.setMyEQs(myEQs);
                    Log.w(TAG, "setExitMetadata_reset_eq--metaDataStr:" + metaDataStr + ",selectIndex:" + myEqAdapter.getSelectedP());
                    myEQs.get(eqIndex).setMetadata(metaDataStr);
                    SharedPreferencesManager.putList("myeq", myEQs);
                    // Only a QR import is pushed back to the device; a device reply already
                    // describes what the device holds.
                    if (isFromQrcode) changeEq();
                } else {//不存在
                    Log.d(TAG, "getIndexOfExitEq_isNotExit");
                    addNewEqBeans(nameStr, metaDataStr, dateStr, null);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "execDealReceiveData_Exception:" + e.getMessage());
        }
    }

    /**
     * 处理接收到的数据
     */
    private void execDealReceiveNewData(byte[] newData, boolean isFromQrcode) {
        execDealReceiveNewData(newData, isFromQrcode, null);
    }

    /**
     * Same flow as execDealReceiveData for the new framing: after decryption, the command is at
     * byte 2 and a big-endian length is at bytes 3–4. For type 67, the device index sits at byte 5
     * and band data starts at byte 7; for other types band data starts at byte 5. The name section
     * runs to the last byte but one.
     */
    private void execDealReceiveNewData(byte[] newData, boolean isFromQrcode, String deviceType) {
        try {
            // Taken before getDecryptData rewrites the array, so stored metadata and the shared QR
            // hold the still-encrypted packet.
            metaDataStr = MyUtils.Bytes2HexString(newData);
            byte[] data = getDecryptData(newData);
            int commandType = data[2] & 0xff;
            byte[] bytes = Arrays.copyOfRange(data, 3, 5);
            int payload_lengh = MyUtils.byte2intBig(bytes);
            // A type-67 packet is accepted with lengths 28–58, other types with 28–56; as in the
            // legacy path, the check only rejects QR imports.
            boolean isLengthOk = payload_lengh >= 28 && payload_lengh <= (commandType == 67 ? 58 : 56);
            if (isFromQrcode && commandType == 67 && !isLengthOk) {//二维码，长度不对
                Log.e(TAG, "showSinglePromptDialog 长度不对！length:" + payload_lengh + ",isLengthOk:" + isLengthOk + ",isCheckSucess:");
                showSinglePromptDialog(getResources().getString(R.string.scan_fail_title), getResources().getString(R.string.scan_fail_msg), (Observer) -> {
                });
                return;
            }
            if (commandType == 67) {
                // Stored as a signed byte, so it stays correct only for index values up to 127.
                deviceIndex = data[5];
            }
            List<Integer> gainList = new ArrayList<>();
            List<Integer> freqList = new ArrayList<>();
            List<Integer> qList = new ArrayList<>();
            byte[] content = new byte[24];
            /*复制源数据的指定位置数据提取出来 */
            int dataStart = commandType == 67 ? 7 : 5;//从哪一位开始存放有效data数据
            for (int i = 0; i < content.length; i++) {
                content[i] = data[i + dataStart];
            }
            freqMap.clear();
            Log.d(TAG, "execDealReceiveNewData deviceIndex :" + deviceIndex + ",data.length:" + data.length + ",payload_lengh:" + payload_lengh + ",metaData:" + MyUtils.Bytes2HexString(data) + ",encryptData:" + metaDataStr + ",content:" + MyUtils.Bytes2HexString(content));
            for (int i = 0; i < 4; i++) {
                int freq = ((content[i * 6 + 2] & 0xff) << 8) | (content[i * 6 + 3] & 0xff);
                freqList.add(freq);
                gainList.add(content[i * 6 + 4] & 0xFF);
                qList.add(content[i * 6 + 5] & 0xFF);
                freqMap.put(i, freq);
            }
            runOnUiThread(() -> {
                if (gainSbAdapter != null)
                    gainSbAdapter.setProgressValues(gainList);
                if (QValueAdapter != null)
                    QValueAdapter.setQValues(qList);
                if (freqAdapter != null)
                    freqAdapter.setFreqValues(freqList);
                Log.d(TAG, "gainList:" + gainList.toString() + ",qList:" + qList.toString() + ",freqList:" + freqList.toString());
            });
            if (commandType != 67 && commandType != 70) {
                if (!isResetNew) {
                    DormerioApplication.bindService.ota2BLE(commandData.getCustomEq());
                    isResetNew = false;
                } else {
                    changeEq();
                }
            } else {
                data[0] = (byte) 0xAA;
                byte[] timeStampArray;
                byte[] nameData;
                byte[] nameSourceData;
                String dateStr = "00000000";
                String nameStr = "";
                if (payload_lengh > 24) {
                    // The name section starts at byte 31 for type 67 and byte 29 otherwise, right
                    // after the 24 band bytes, and stops before the single trailing byte.
                    nameSourceData = Arrays.copyOfRange(data, commandType == 67 ? 31 : 29, data.length - 1);
                    if (nameSourceData.length == 0) {
                        nameStr = getResources().getString(R.string.customized);
                    } else {
                        timeStampArray = Arrays.copyOfRange(nameSourceData, 0, 4);
                        dateStr = MyUtils.Bytes2HexString(timeStampArray);
                        Log.d(TAG, "selectP:" + myEqAdapter.getSelectedP() + ",dateStr:" + dateStr + ",nameDataHex:" + MyUtils.Bytes2HexString(nameSourceData) + ",nameSourceData_size:" + nameSourceData.length);
                        nameData = Arrays.copyOfRange(nameSourceData, 4, nameSourceData.length);
                        try {
                            nameStr = new String(nameData, "UTF-8");
                            // A name cut inside a multi-byte character decodes with a trailing
                            // U+FFFD; when the name ends that way, every U+FFFD is removed, not
                            // just the last.
                            if (nameStr.endsWith("\uFFFD")) {
                                nameStr = nameStr.replace("\uFFFD", "");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "data:" + metaDataStr + ",nameSourceData:" + MyUtils.Bytes2HexString(nameSourceData) + ",nameDataHex:" + MyUtils.Bytes2HexString(nameData) + ",nameStr:" + nameStr + ",dateHex:" + MyUtils.byteToLong(timeStampArray));
                    }
                } else {
                    nameSourceData = null;
                }
                curName = nameStr;
                int eqIndex = getIndexOfExitEq(nameStr, dateStr);
                Log.i(TAG, "nameSourceData:" + nameSourceData + ",nameStr:" + nameStr + ",dateHexStr:" + dateStr + ",eqIndex:" + eqIndex);
                if (eqIndex != -1) {//存在
                    myEqAdapter.setSelectedP(dateStr);
                    String name = getSameName(nameStr, dateStr);
                    String devType = myEQs.get(eqIndex).getDeviceType();
                    if (TextUtils.isEmpty(devType) && DormerioApplication.getProductBean() != null)
                        devType = DormerioApplication.getProductBean().getProductModel();
                    Log.d(TAG, "getIndexOfExitEq_Exit deviceType:" + deviceType + ",devType:" + devType);
                    myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                    List<MyEqBean.SingleEqBean> singleEqs = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        singleEqs.add(new MyEqBean.SingleEqBean(i, freqList.get(i), gainList.get(i), qList.get(i)));
                    }
                    // Unlike the legacy path, the rebuilt entry takes the deduplicated name
                    // directly instead of first writing it onto the old entry.
                    myEQs.set(eqIndex, new MyEqBean(eqIndex, name, dateStr, devType, singleEqs));
                    myEqAdapter.setMyEQs(myEQs);
                    Log.w(TAG, "setExitMetadata_reset_eq--metaDataStr:" + metaDataStr + ",selectIndex:" + myEqAdapter.getSelectedP());
                    // Writes the metadata to the entry at the adapter's selected index, which
                    // setSelectedP(dateStr) above set.
                    myEQs.get(myEqAdapter.getSelectedP()).setMetadata(metaDataStr);
                    SharedPreferencesManager.putList("myeq", myEQs);
                    if (isFromQrcode) changeEq();
                } else {//不存在
                    Log.d(TAG, "getIndexOfExitEq_isNotExit");
                    addNewEqBeans(nameStr, metaDataStr, dateStr, deviceType);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "execDealReceiveData_Exception:" + e.getMessage());
        }
    }

    /**
     * Decrypts in place: the length comes from bytes 3–4 (big-endian), the bytes from offset 5 to
     * 5+length are decrypted, and the result is copied back over them. With bytes 3–4 equal to 00
     * 1C, bytes 5–32 are replaced. The caller's array is modified and returned.
     */
    private byte[] getDecryptData(byte[] newData) {
        byte[] dataLenBytes = Arrays.copyOfRange(newData, 3, 5);
        int length = MyUtils.byteBE2Int(dataLenBytes);
        Log.i(TAG, "getDecryptData_length:" + length + ",newData_length:" + newData.length);
        byte[] dataContent = Arrays.copyOfRange(newData, 5, length + 5);
        byte[] decryData = MyUtils.decryptOrEncryptData(dataContent);
        System.arraycopy(decryData, 0, newData, 5, decryData.length);
        return newData;
    }

    /**
     * 添加新的EQ数据
     */
    private void addNewEqBeans(String nameStr, String metaDataStr, String dateStr, String deviceType) {
        // Appends a profile for a packet that matched no saved entry. Band values are read back
        // from the three adapters, not from the parsed lists, so they reflect what the adapters
        // hold at this moment.
        Log.d(TAG, "addNewEqBeans_smoothScrollToPosition--EqSize:" + myEQs.size() + ",deviceType:" + deviceType);
        List<MyEqBean.SingleEqBean> singleEqs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            singleEqs.add(new MyEqBean.SingleEqBean(i, freqAdapter.getFreqValueByIndex(i), gainSbAdapter.getGainValueByIndex(i), QValueAdapter.getQValueByIndex(i)));
        }
        // A packet without a timestamp is named with the customized label whatever name it
        // carried; the result is then made unique per product by getSourceDataNum.
        String eqName = dateStr.equals("00000000") ? getResources().getString(R.string.customized) : nameStr;
        String devType = deviceType;
        if (TextUtils.isEmpty(devType) && DormerioApplication.getProductBean() != null)
            devType = DormerioApplication.getProductBean().getProductModel();
        eqName = getSourceDataNum(eqName);
        // The new id equals its list position, which the share dialog relies on.
        myEQs.add(new MyEqBean(myEQs.size(), eqName, dateStr, devType, singleEqs));
        myEqAdapter.setMyEQs(myEQs);
        Log.w(TAG, "addNewMetadata_reset_eq--metaDataStr:" + metaDataStr + ",selectIndex:" + myEqAdapter.getSelectedP() + ",dateHex:" + dateStr + ",nameStr:" + eqName);
        // The new entry is last, so metadata, selection and scroll all target size()-1; the list
        // is then persisted and pushed with changeEq.
        myEQs.get(myEQs.size() - 1).setMetadata(metaDataStr);
        myEqAdapter.setSelectedP(myEQs.get(myEQs.size() - 1).getDateHex());
        myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
        SharedPreferencesManager.putList("myeq", myEQs);
        changeEq();
    }

    /**
     * 通过所有EQ列表进行顺序查找是否有重复的命名，有则后面追加标记
     *
     * @param nameStr 名称
     * @return 返回
     */
    public String getSourceDataNum(String nameStr) {
        // Appends "(1)" and checks again until no entry of the current product has the name. With
        // "Rock" and "Rock(1)" both saved, the result is "Rock(1)(1)". Expects a product bean to
        // be present.
        String product = DormerioApplication.getProductBean().getProductModel();
        for (int i = 0; i < myEQs.size(); i++) {
            MyEqBean myEqBean = myEQs.get(i);
            if (TextUtils.equals(nameStr, myEqBean.getName()) && TextUtils.equals(product, myEqBean.getDeviceType())) {
                nameStr = getSourceDataNum(nameStr + "(1)");
                break;
            }
        }
        return nameStr;
    }

    /**
     * 通过所有EQ列表进行顺序查找是否有重复的命名，有则后面追加标记
     *
     * @param nameStr 名称
     * @return 返回
     */
    public String getSameName(String nameStr, String cur_dateHex) {
        /*根据产品类型和EQ名称进行校验，若产品类型不一致但名称相同则不需要更名*/
        if (DormerioApplication.getProductBean() == null) {
            // With no product bean, the name is returned unchanged.
            return nameStr;
        }
        // Works like getSourceDataNum but ignores entries whose timestamp equals cur_dateHex, so
        // the profile being refreshed never collides with itself. Recursion stops once a pass
        // finds no clash.
        String product = DormerioApplication.getProductBean().getProductModel();
        for (int i = 0; i < myEQs.size(); i++) {
            MyEqBean myEqBean = myEQs.get(i);
            Log.i(TAG, "getSourceDataNum name:" + myEqBean.getName() + ",dataHex:" + myEqBean.getDateHex() + ",resultName:" + nameStr + ",metaDate:" + myEqBean.getMetadate() + ",i:" + i);
            if (TextUtils.equals(nameStr, myEqBean.getName())
                    && TextUtils.equals(product, myEqBean.getDeviceType())
                    && !cur_dateHex.equals(myEqBean.getDateHex())){
                nameStr = getSameName(nameStr + "(1)", cur_dateHex);
                break;
            }
        }
        return nameStr;
    }

    /**
     * 判断EQ是否存在 获取EQ下标   nameData, timeStampArray
     */
    private int getIndexOfExitEq(String nameStr, String dateHexStr) {
        // The "00000000" timestamp never matches, so a packet without a timestamp is always
        // treated as new.
        if (dateHexStr.equals("00000000")) return -1;
        for (int i = 0; i < myEQs.size(); i++) {
            /*因为以设备时间戳为准，如果设备时间戳与列表时间戳未能匹配上，则直接刷到新增EQ，不更改EQ列表*/
            if (DormerioApplication.getProductBean() == null) {
                return -1;
            }
            String devType = DormerioApplication.getProductBean().getProductModel();
            // The name is only defaulted and logged; the match itself uses the timestamp and the
            // product model.
            if (TextUtils.isEmpty(nameStr))
                nameStr = getResources().getString(R.string.customized);
            MyEqBean myEqBean = myEQs.get(i);
            Log.v(TAG, "getIndexOfExitEq myEqBean_name:" + myEqBean.getName() + ",myEqBean_dateHex:" + myEqBean.getDateHex() + ",myEqBean_deviceType:" + myEqBean.getDeviceType() + ",nameData:" + nameStr + ",date:" + dateHexStr + ",devType:" + devType);
            if (dateHexStr.equals(myEqBean.getDateHex()) && devType.equals(myEqBean.getDeviceType()))
                return i;
        }
        return -1;
    }

    /**
     * Like the two-argument lookup, but a default-named entry without a timestamp also matches
     * when its stored metadata payload equals metaData according to payloadIsSame. Returns -1 when
     * no product bean is set.
     */
    private int getIndexOfExitEq(String nameStr, String dateHexStr, byte[] metaData, int commandType) {
        if (DormerioApplication.getProductBean() == null) {
            return -1;
        }
        String product = DormerioApplication.getProductBean().getProductModel();
        if (TextUtils.isEmpty(nameStr))
            nameStr = getResources().getString(R.string.customized);
        for (int i = 0; i < myEQs.size(); i++) {
            MyEqBean myEqBean = myEQs.get(i);
            if (nameStr.equals(getString(R.string.customized)) && dateHexStr.equals("00000000") && product.equals(myEqBean.getDeviceType()) && payloadIsSame(commandType, metaData, myEqBean.getMetadata().getBytes()))
                return i;
            Log.v(TAG, "getIndexOfExitEq myEqBean_name:" + myEqBean.getName() + ",myEqBean_dateHex:" + myEqBean.getDateHex() + ",myEqBean_deviceType:" + myEqBean.getDeviceType() + ",nameData:" + nameStr + ",date:" + dateHexStr + ",devType:" + product);
            /*因为以设备时间戳为准，如果设备时间戳与列表时间戳未能匹配上，则直接刷到新增EQ，不更改EQ列表*/
            if (dateHexStr.equals(myEqBean.getDateHex()) && product.equals(myEqBean.getDeviceType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes 24 bytes of bytes starting at offset 7 (type 67) or 5, turns them into hex, and
     * compares that with the hex of all of metaData; the two match only when metaData is exactly
     * those 24 bytes.
     */
    private boolean payloadIsSame(int commandType, byte[] metaData, byte[] bytes) {
        String payloadData_item;
        int startIndex = commandType == 67 ? 7 : 5;
        payloadData_item = MyUtils.Bytes2HexString(Arrays.copyOfRange(bytes, startIndex, startIndex + 24));
        String payloadData_cur = MyUtils.Bytes2HexString(metaData);
        Log.v(TAG, "payloadIsSame payloadData_item:" + payloadData_item + ",payloadData_cur:" + payloadData_cur + ",itemData:" + MyUtils.Bytes2HexString(bytes));
        return payloadData_item.equals(payloadData_cur);
    }

    /**
     * 判断是否存在相同名称的EQ   nameData
     */
    private boolean isExitSameNameEq(String nameData) {
        // Exact, case-sensitive name match limited to the current product model; without a product
        // bean it always returns false, so the duplicate check in execuEditNameOrNewCustomized
        // passes.
        if (DormerioApplication.getProductBean() != null) {
            String devType = DormerioApplication.getProductBean().getProductModel();
            for (int i = 0; i < myEQs.size(); i++) {
                MyEqBean myEqBean = myEQs.get(i);
                Log.w(TAG, "myEqBean_name:" + myEqBean.getName() + ",myEqBean_dateHex:" + myEqBean.getDateHex() + ",nameData:" + nameData);
                if (nameData.equals(myEqBean.getName()) && devType.equals(myEqBean.getDeviceType()))
                    return true;
            }
        }
        return false;
    }

    /**
     * 更多设置
     */
    private void showMoreSettingDialog() {
        // Bottom popup for the selected profile: share, reset, rename and delete. The skin checks
        // run in order, so isCommonSkin is tested before the last skin and takes precedence when
        // both apply.
        new XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .offsetY(-30)
                .asCustom(new CustomBottomPopupView(this) {
                    private TextView ok;
                    private TextView titTv;
                    private ListView listView;

                    @Override
                    protected int getImplLayoutId() {
                        int layout;
                        if (skinValue == SkinType.NEOBUDS_PRO) {
                            layout = R.layout.dialog_more_setting_neo;
                        } else if (skinValue == SkinType.NEOBUDS_S) {
                            layout = R.layout.dialog_more_setting_nbs;
                        } else if (isCommonSkin()) {
                            layout = R.layout.dialog_more_setting_nb3;
                        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                            layout = R.layout.dialog_more_setting_nbp2;
                        } else {
                            layout = R.layout.dialog_more_setting_b;
                        }
                        return layout;
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    private void initView() {
                        Log.i(TAG, "showMoreSettingDialog_myEQs.size:" + myEQs.size());
                        listView = findViewById(R.id.listView);
                        TextView titleTv = findViewById(R.id.setting_name_tv);
                        titleTv.setText(curName);
                        // 至少要保留一份发烧友
                        LinearLayout cancelLlyt = findViewById(R.id.cancel_llyt);
                        // The delete row is disabled, and its icon and text dimmed, when exactly
                        // one profile exists; the click handler checks the count again and shows a
                        // toast.
                        cancelLlyt.setEnabled(myEQs.size() != 1);
                        TextView deleteTv = findViewById(R.id.delete_tv);
                        ImageView deleteIv = findViewById(R.id.delete_iv);
                        boolean isOnlyOneEq = myEqAdapter != null && myEqAdapter.getItemCount() == 1;
                        deleteTv.setAlpha(isOnlyOneEq ? 0.5f : 1f);
                        deleteIv.setAlpha(isOnlyOneEq ? 0.5f : 1f);
                        if (skinValue == SkinType.NEOBUDS_S) {
                            TextView renameTv = findViewById(R.id.rename_tv);
                            if (!MyUtils.isZh() && DeviceInfoUtils.isSmallScreen(CommonCustomizedActivity.this)) {
                                renameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                        }
                        // Passing -1 makes the share dialog use the currently selected profile.
                        findViewById(R.id.share_llyt).setOnClickListener(view -> {
                            showShareDialog(-1);
                            dismiss();
                        });
                        findViewById(R.id.reset_llyt).setOnClickListener(view -> {
                            // Reset asks for confirmation, then clears isResetNew before sending
                            // resetCustomGroup, so the resulting EQ reply triggers a fresh read
                            // instead of pushing the local profile.
                            if (DormerioApplication.twsOnline != 3) {
                                Toast.makeText(CommonCustomizedActivity.this, getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            showPromptDialog(getResources().getString(R.string.reset), getResources().getString(R.string.reset_tip) + " \"" + curName + "\"", v -> {
                                isResetNew = false;
                                sendData2Serivce(CommandData.getInstance().resetCustomGroup());
                                dismiss();
                            });
                        });
                        findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.customized, "更多设置框 确认按钮点击事件", "退出更多设置框");
                                dismiss();
                            }
                        });
                        findViewById(R.id.rename_llyt).setOnClickListener(view -> {
                            BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.customized, "更多设置框 重命名按钮点击事件", "重命名" + curName + "的发烧友");
                            showEditNameDialog(curName, false);
                            dismiss();
                        });
                        cancelLlyt.setOnClickListener(view -> {
                            if (DormerioApplication.bindService != null && DormerioApplication.bindService.isDeviceConnect()) {
                                if (myEqAdapter != null && myEqAdapter.getItemCount() == 1) {
                                    Toast.makeText(CommonCustomizedActivity.this, getString(R.string.delete_result_tip), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                showPromptDialog(getResources().getString(R.string.delete), getResources().getString(R.string.delete_tip) + " \"" + curName + "\"", v -> {
                                    deleteEq();
                                    dismiss();
                                });
                            }
                        });
                        TextView cancelTv = findViewById(R.id.cancel_tv);
                        cancelTv.setText(getString(R.string.cancel_));
                        cancelTv.setOnClickListener(view -> dismiss());
                    }
                }).show();
    }


    /**
     * 生成带时间戳的事务标识
     */
    private String buildTransaction(final String type) {
        // Returns the type followed by the current millisecond count, or the count alone when type
        // is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * @param nameStr    重命名文本内容
     * @param isAddEqBtn 是否为添加EQ按钮所触发
     */
    private void showEditNameDialog(String nameStr, boolean isAddEqBtn) {
        // Opens the rename screen with request code 444 only when twsOnline is 3. The entered name
        // comes back through onActivityResult, together with whether this is an add or a rename.
        if (DormerioApplication.twsOnline != 3) {
            Toast.makeText(this, getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        BuryPointUtilKt.uploadBuryPointOfPage(R.string.customized, getActiveDiffTime(),isAddEqBtn ? R.string.new_customized_file : R.string.rename);
        Intent intent =new Intent(this, CommonRenameCustomizedActivity.class);
        intent.putExtra("is_customized", isAddEqBtn);
        intent.putExtra("customized_name", nameStr);
        startActivityForResult(intent,444);
    }

    /**
     * 返回当前时间戳
     *
     * @return Bytes
     */
    private byte[] getCurTimeStamp() {
        // Builds the timestamp bytes from the current calendar; the add path reverses them before
        // sending and storing.
        return MyUtils.calendar2Bytes(new GregorianCalendar());
    }

    /**
     * 删除EQ
     */
    public void deleteEq() {
        // Removes the selected entry. The device then gets
        // whichever entry the adapter selects after removal.
        if (DormerioApplication.twsOnline != 3) {
            Toast.makeText(this, getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.customized, "更多设置框 删除按钮点击事件", "删除" + myEqAdapter.getSelectEqBean().getName() + "的发烧友");
        // remove(Object) drops the first entry equal to the selected bean; the adapter gets the
        // same list back before it is persisted and pushed.
        myEQs.remove(myEqAdapter.getSelectEqBean());
        myEqAdapter.setMyEQs(myEQs);
        SharedPreferencesManager.putList("myeq", myEQs);
        changeEq();
    }

    /**
     * 显示添加发烧友的方式-点击号发送键
     */
    private void showAddWayDialog() {
        // Bottom popup offering a new profile or a QR import; each path closes the popup after
        // starting its screen.
        new XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CustomBottomPopupView(this) {
                    private TextView ok;
                    private TextView titTv;
                    private ListView listView;

                    @Override
                    protected int getImplLayoutId() {
                        int layout;
                        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                            layout = R.layout.dialog_add_way_neo;
                        } else if (skinValue == SkinType.NEOBUDS_S) {
                            layout = R.layout.dialog_add_way_nb;
                        } else {
                            layout = R.layout.dialog_add_way;
                        }
                        return layout;
                    }

                    @Override
                    protected void onCreate() {
                        // 取消
                        findViewById(R.id.cancel_tv).setOnClickListener(v1 -> {
                            BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.customized, "发烧友添加框 取消按钮点击事件", "退出发烧友添加框");
                            dismiss();
                        });

                        findViewById(R.id.add_eq_tv).setOnClickListener(v1 -> {
                            BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.customized, "发烧友添加框 新增按钮点击事件", "新增发烧友档案");
                            // 新增EQ
                            showEditNameDialog(getString(R.string.customized) + (myEqAdapter.getItemCount() + 1), true);
                            dismiss();
                        });
                        findViewById(R.id.scan_tv).setOnClickListener(v1 -> {
                            // Scanning needs a connected device; without camera permission the
                            // popup asks for it, and the permission callback opens the scanner
                            // once granted.
                            if (DormerioApplication.bindService == null || !DormerioApplication.bindService.isDeviceConnect())
                                return;
                            if (!checkCameraPermissions(CommonCustomizedActivity.this)) {
                                requestCameraPermissions();
                                dismiss();
                            } else {
                                BuryPointUtilKt.uploadBuryPointOfPage(R.string.customized, getActiveDiffTime(), R.string.scan);
                                Intent intent = new Intent(CommonCustomizedActivity.this, CaptureActivity.class);
                                CommonCustomizedActivity.this.startActivityForResult(intent, REQUEST_CODE_QR);
                                dismiss();
                            }
                        });
                    }

                    private void initView() {
                    }
                }).show();
    }

    /**
     * 检查相机权限
     */
    public boolean checkCameraPermissions(Context context) {
        // Checks only whether CAMERA is granted; it does not ask for it.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取权限
     */
    private void requestCameraPermissions() {
        Log.i(TAG, "requestBackgroundLocationPermission");
        // The scanner is started only when the permission result is granted; a denial does nothing
        // further.
        requestPermission(new String[]{Manifest.permission.CAMERA},
                getString(R.string.ask_permission),
                new BaseAc.GrantedResult() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            startActivityForResult(new Intent(CommonCustomizedActivity.this, CaptureActivity.class), REQUEST_CODE_QR);
                        }
                    }
                });
    }

    /**
     * Request code for the scanner result; the rename screen uses 444.
     */
    public static final int REQUEST_CODE_QR = 3;

    /**
     * Routes the two results: a QR string under "codedContent" goes to pareseQr; a rename result
     * with RESULT_OK passes the name and the add flag to execuEditNameOrNewCustomized. Cancelled
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);
        if (requestCode == REQUEST_CODE_QR) {// 扫描二维码回传
            if (resultCode == RESULT_OK) {
                String codedContent = data.getStringExtra("codedContent");
                Log.w(TAG, "onActivityResult_QR:" + codedContent);
                if (codedContent != null) pareseQr(codedContent);
            }
        } else if(requestCode == 444 && resultCode == RESULT_OK){
            String customizedName = data.getStringExtra("customized_name");
            boolean isCustomized = data.getBooleanExtra("is_customized",false);
            execuEditNameOrNewCustomized(customizedName,isCustomized);
        }
    }

    /**
     * 处理重命名或新增的发烧友
     */
    private void execuEditNameOrNewCustomized(String nameData,boolean isAddEqBtn){
        // Validates in order: empty name, then a duplicate for this product, then byte length over
        // 28, each ending with a toast. Ten CJK characters are 30 UTF-8 bytes and are rejected. A
        // valid name updates curName, then the timestamp and name are sent with saveEqName.
        if(TextUtils.isEmpty(nameData)){
            Toast.makeText(CommonCustomizedActivity.this, getResources().getString(R.string.device_name_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isExitSameNameEq(nameData)) {
            hideSoftKeyboard();
            Toast.makeText(CommonCustomizedActivity.this, getResources().getString(R.string.same_name_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] nameDataHex = nameData.getBytes();
        if (nameDataHex.length > maxModifyNameSize) {
            hideSoftKeyboard();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommonCustomizedActivity.this, getResources().getString(R.string.name_error), Toast.LENGTH_SHORT).show();
                }
            }, 300);
            return;
        }
        Log.d(TAG, "editNameClick_nameDataLenght:" + nameDataHex.length + ",nameStr:" + nameData);
        curName = nameData;
        Log.d(TAG, "saveEqName -- nameDataHex:" + MyUtils.Bytes2HexString(nameDataHex) + ",nameDataHex_size:" + nameDataHex.length);
        // Without a bound service or a product bean nothing is sent and isAdd keeps its value,
        // although curName was already updated above.
        if (DormerioApplication.bindService != null && DormerioApplication.getProductBean() != null) {
            if (isAddEqBtn) {//添加新的EQ
                byte[] timeStampArray = getCurTimeStamp();
                // The reversed bytes are both sent and stored as dateHex; changeEq later decodes
                // dateHex without reversing, so the device and the list keep the same byte order.
                timeStampArray = MyUtils.reverseByteArray(timeStampArray);
                String timeStampHex = MyUtils.Bytes2HexString(timeStampArray);
                Log.d(TAG, "saveEqName_isAddEq -- timeStampHex:" + timeStampHex + ",timeStampHex_size:" + timeStampArray.length + ",timeStamp_:" + MyUtils.byteToLong(timeStampArray));
                byte[] final_nameDataHex = new byte[timeStampArray.length + nameDataHex.length];
                System.arraycopy(timeStampArray, 0, final_nameDataHex, 0, timeStampArray.length);
                System.arraycopy(nameDataHex, 0, final_nameDataHex, timeStampArray.length, nameDataHex.length);
                Log.d(TAG, "saveEqName_isAddEq -- final_nameDataHex:" + MyUtils.Bytes2HexString(final_nameDataHex));
                byte[] data = commandData.saveEqName(final_nameDataHex);
                DormerioApplication.bindService.ota2BLE(data);
                List<MyEqBean.SingleEqBean> singleEqs = new ArrayList<>();
                // A new profile starts with the default frequencies, Q 7, and a gain chosen by the
                // last reported device index.
                for (int i = 0; i < 4; i++) {
                    /*根据设备序号初始化默认增益*/
                    if (deviceIndex == 5)
                        singleEqs.add(new MyEqBean.SingleEqBean(i, freqs[i], 30, 7));
                    else
                        singleEqs.add(new MyEqBean.SingleEqBean(i, freqs[i], deviceIndex == 4 ? 9 : 6, 7));
                }
                String devType = DormerioApplication.getProductBean().getProductModel();
                myEQs.add(new MyEqBean(myEQs.size(), nameData, timeStampHex, devType, singleEqs));
                myEqAdapter.setMyEQs(myEQs);
                myEqAdapter.setSelectedP(myEQs.get(myEQs.size() - 1).getDateHex());
                myEqListRecyclerView.smoothScrollToPosition(myEqAdapter.getSelectedP());
                SharedPreferencesManager.putList("myeq", myEQs);
            } else {
                // A rename reuses the selected profile's stored timestamp, so the device updates
                // the same entry. The local name changes only after the command-71 reply leads to
                // a new EQ read.
                String dateStr = myEqAdapter.getSelectEqBean().getDateHex();
                byte[] timeStampArray = MyUtils.hex2byte(dateStr);
                Log.w(TAG, "editName_timeStampArray:" + MyUtils.Bytes2HexString(timeStampArray) + ",dateStr:" + dateStr + ",nameStr:" + nameData);
                byte[] final_nameDataHex = new byte[timeStampArray.length + nameDataHex.length];
                System.arraycopy(timeStampArray, 0, final_nameDataHex, 0, timeStampArray.length);
                System.arraycopy(nameDataHex, 0, final_nameDataHex, timeStampArray.length, nameDataHex.length);
                byte[] data = commandData.saveEqName(final_nameDataHex);
                DormerioApplication.bindService.ota2BLE(data);
            }
            // Recorded for the command-71 reply, which sends resetCustomGroup only after an add.
            isAdd = isAddEqBtn;
        }
    }

    /**
     * 解析二维码
     * 如果二维码信息中含有"&"，则获取"&"后面的信息与当前设备机型对比，不一致则提示扫描失败
     */
    private void pareseQr(String codedContent) {
        // Reverses what the share dialog encodes. The QR text is Base64-decoded; an optional "&"
        // suffix holds the hex of the device model and must equal the current product model. The
        // rest is hex for a packet that must pass the CRC check of the active framing before it is
        // parsed as an import. Any exception shows the generic scan-failure dialog.
        String curDeviceType, deviceType = null;
        try {
            String data_decrypt = MyUtils.decryptBase64(codedContent);
            Log.i(TAG, "data_decrypt:" + data_decrypt);
            if (data_decrypt.contains("&")) {
                int index = data_decrypt.indexOf("&");
                String deviceTypeStr = data_decrypt.substring(index + 1);
                deviceType = MyUtils.hexToString(deviceTypeStr);
                data_decrypt = data_decrypt.substring(0, index);
                // With no product bean the current model is empty, so any QR carrying a model
                // suffix is rejected.
                curDeviceType = "";
                if (DormerioApplication.getProductBean() != null)
                    curDeviceType = DormerioApplication.getProductBean().getProductModel();
                Log.w(TAG, "curDeviceType:" + curDeviceType + "deviceType:" + deviceType + ",andIndex:" + index + ",deviceTypeStr:" + deviceTypeStr);
                if (!deviceType.equals(curDeviceType)) {
                    showSinglePromptDialog(getResources().getString(R.string.scan_fail_title_), getResources().getString(R.string.scan_fail_product_msg), (Observer) -> {
                    });
                    return;
                }
            }
            byte[] metaData = MyUtils.hex2byte(data_decrypt);
            if (metaData != null) {
                boolean isCheckFailed;
                if (DormerioApplication.isNewBleProxy) {
                    isCheckFailed = !CommandData.CRCNewCheck(metaData);
                } else {
                    isCheckFailed = !CommandData.CRCCheck(metaData);
                }
                if (isCheckFailed) {
                    Z.Log(TAG, "CRC验证失败");
                    showSinglePromptDialog(getResources().getString(R.string.scan_fail_title), getResources().getString(R.string.scan_fail_msg), (Observer) -> {
                    });
                    return;
                }
                // The header byte is forced after the CRC check, before the packet is parsed with
                // isFromQrcode set.
                metaData[0] = (byte) 0xBB;
                Log.w(TAG, "pareseQr_metaData:" + MyUtils.Bytes2HexString(metaData));
                if (DormerioApplication.isNewBleProxy) {
                    execDealReceiveNewData(metaData, true, deviceType);
                } else {
                    execDealReceiveData(metaData, true, deviceType);
                }
            }
        } catch (Exception e) {
            showSinglePromptDialog(getResources().getString(R.string.scan_fail_title), getResources().getString(R.string.scan_fail_msg), (Observer) -> {
            });
        }

    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(int selectP) {
        // Shows a QR card for one profile, or nothing when the adapter holds no profiles. An index
        // of -1 means the selected profile's id, and an index past the end is clamped to the last
        // entry.
        if (myEqAdapter.getMyEQCount() == 0) return;
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        int layout;
                        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                            layout = R.layout.dialog_eq_share_neo;
                        } else if (skinValue == SkinType.NEOBUDS_S || skinValue == SkinType.NB3) {
                            layout = R.layout.dialog_eq_share_nb;
                        }  else {
                            layout = R.layout.dialog_eq_share_nb;
                        }
                        return layout;
                    }

                    @Override
                    protected void onCreate() {
                        int selectIndex = selectP == -1 ? myEqAdapter.getSelectEqBean().getId() : selectP;
                        if (selectIndex >= myEQs.size())
                            selectIndex = myEQs.size() - 1;
                        TextView eqName = findViewById(R.id.eq_name_tv);
                        TextView eqDate = findViewById(R.id.eq_date_tv);
                        eqName.setText(myEQs.get(selectIndex).getName());
                        String sourceDateHex = myEQs.get(selectIndex).getDateHex();
                        BigInteger bigInteger = new BigInteger(sourceDateHex, 16);
                        Log.i(TAG, "sourceDateHex:" + sourceDateHex + "sourceStamp," + bigInteger.intValue());
                        // The stored timestamp hex is reversed before display; a stored "78563412"
                        // becomes "12345678", which is 305419896. intValue keeps only the low 32
                        // bits, so values of 80000000 and above come out negative.
                        String dateStr = MyUtils.Bytes2HexString(MyUtils.reverseByteArray(MyUtils.hex2byte(sourceDateHex)));
                        BigInteger bigInteger_ = new BigInteger(dateStr, 16);
                        String timeStamp = bigInteger_.intValue() + "";
                        String devType = myEQs.get(selectIndex).getDeviceType();
                        if (TextUtils.isEmpty(devType) && DormerioApplication.getProductBean() != null)
                            devType = DormerioApplication.getProductBean().getProductModel();
                        String showDevType = devType;
                        // Removes every "International" substring from the model shown on the
                        // card; the QR still encodes the full model.
                        if (devType.contains("International")) {
                            String contains = "International";
                            showDevType = devType.replaceAll(contains, "");
                        }
                        // A profile without a timestamp shows the current time instead.
                        if (dateStr.equals("00000000")) {//如果当前EQ时间戳不存在则取当前时间
                            timeStamp = System.currentTimeMillis() + "";
                            eqDate.setText(MyUtils.stampToTime(timeStamp, false) + " |  " + showDevType);
                        } else {
                            if (TextUtils.isEmpty(devType))
                                eqDate.setText(MyUtils.timeStamp2Date(timeStamp));
                            else
                                eqDate.setText(MyUtils.timeStamp2Date(timeStamp) + " |  " + showDevType);
                        }
                        String Metadata = myEQs.get(selectIndex).getMetadata();
                        Log.d(TAG, "shareEq --- eqName:" + curName + ",dateStr:" + dateStr + ",dateHex:" + sourceDateHex + ",timeStamp:" + timeStamp + ",data:" + myEQs.get(selectIndex) + ",Metadata:" + Metadata + ",selectIndex:" + selectIndex);
                        // A profile without metadata falls back to the last received packet. The
                        // QR content is Base64 of that hex, plus "&" and the model's bytes in hex
                        // when a model is known, which is the format pareseQr expects.
                        Metadata = TextUtils.isEmpty(Metadata) ? metaDataStr : Metadata;
                        String encryptData = MyUtils.encryptBase64(Metadata);
                        if (!TextUtils.isEmpty(devType))
                            encryptData = MyUtils.encryptBase64(Metadata + "&" + MyUtils.Bytes2HexString(devType.getBytes()));
                        Log.v(TAG, "showShareDialog -- Metadata:" + Metadata + ",encryptData:" + encryptData + ",deviceType:" + devType);
                        Bitmap qrBitmap = QRCodeUtil.CreateTwoDCode(encryptData);
                        ((ImageView) findViewById(R.id.eq_qcode_iv)).setImageBitmap(qrBitmap);
                        final ImageView avatarImg = findViewById(R.id.eq_avatar_iv);
                        TextView userNameTv = findViewById(R.id.eq_username_tv);
                        // The avatar and nickname come from the stored login object; when no one
                        // is logged in, the app logo is shown and the name line is hidden.
                        if (DormerioApplication.isLogin) {
                            UserBean userBean = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
                            Log.w(TAG, "showShareDialog userBean:" + userBean);
                            if (userBean != null) {
                                if (!TextUtils.isEmpty(userBean.getAvatar())) {
                                    GlideUtil.loadImageOfUserAvatar(CommonCustomizedActivity.this, userBean.getAvatar(), avatarImg);
                                } else {
                                    avatarImg.setImageResource(R.mipmap.app_logo_nb);
                                }
                                userNameTv.setVisibility(View.VISIBLE);
                                userNameTv.setText(getString(R.string.share_eq_name_tip) + userBean.getNickname());
                            }
                        } else {
                            userNameTv.setVisibility(View.GONE);
                            avatarImg.setImageResource(R.mipmap.app_logo_nb);
                        }
                        Button button = findViewById(R.id.share_qcode_tv);
                        if (skinValue == SkinType.NEOBUDS_PRO2) {
                            button.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Captures share_content_llyt as a bitmap asynchronously and saves it as a
                        // JPEG named from curName and the display timestamp hex. It then opens the
                        // share sheet; the popup is dismissed only when the file was saved.
                        button.setOnClickListener(v -> {
                            BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.customized, "分享框 分享二维码按钮点击事件", "生成发烧友二维码分享");
                            LinearLayout layout = findViewById(R.id.share_content_llyt);
                            ScreenShootUtil screenShootUtil = new ScreenShootUtil();
                            screenShootUtil.setBitmapDone(new ScreenShootUtil.BitmapDoneListener() {
                                @Override
                                public void bitmapDone(Bitmap bitmap) {
                                    Log.w(TAG, "bitmapDone!");
                                    try {
                                        String savePath = ExternalFileManager.get().getExternalImagePath(curName + "_" + dateStr + ".jpg");
                                        Log.w(TAG, "savePath:" + savePath);
                                        File savedFile = FileUtil.saveBitmapToFile(savePath, bitmap, 100);
                                        if (savedFile != null) {
                                            sharePic(CommonCustomizedActivity.this, savedFile.getAbsolutePath());
                                            dismiss();
                                        }
                                    } catch (Exception e) {
                                        Log.e(TAG, "bitmapDone_Exception:" + e.getMessage());
                                    }
                                }
                            });
                            screenShootUtil.viewSaveToImage(layout);
                        });
                    }
                }).show();
    }

    /**
     * 分享图片
     */
    public void sharePic(Context context, String picFilePath) {
        // From API 24 the file is exposed through a FileProvider whose authority is the package
        // name, with temporary read permission; older versions use a file URI. The chooser opens
        // only if some activity can handle the share intent.
        Log.w(TAG, "sharePic_picFilePath:" + picFilePath);
        File file = new File(picFilePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            //给目标应用一个临时授权
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        shareIntent.setType("image/jpeg");

        Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share_qcode));
//  chooserIntent 是用户看到的选择发送图片应用的弹出页面  就是那种“分享”的页面
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Clears the application-wide isWechatShare flag when this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        DormerioApplication.isWechatShare = false;
        super.onDestroy();
    }
}
