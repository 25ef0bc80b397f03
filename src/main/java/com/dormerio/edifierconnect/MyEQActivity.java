/*
 * Lets the user edit and keep a list of custom five-band equaliser presets, drawing the curve and
 * sending the bands to the Bluetooth speaker. The preset list is stored under the key "myeq" and
 * is read once on create. It is handed to the adapter and written back after every add, rename,
 * delete or slider release. On resume the activity asks the device for its current EQ; the reply
 * moves the sliders and selects a matching preset or stores a fallback one. Each band is packed
 * into the same 8-byte layout on both the send and receive paths: index, type, frequency, gain, Q.
 */
package com.dormerio.edifierconnect;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.adapter.MyEqAdapter;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.DormerioEqCurve;
import com.dormerio.edifierconnect.view.VerticalSeekBar;
import com.dorriza.pushdemo.UtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listens to all ten sliders itself. The five gain bars and five Q bars share onProgress/onStop,
 * which always read every bar rather than the one that moved.
 */
public class MyEQActivity extends DefaultBaseActivity implements VerticalSeekBar.SlideChangeListener {


    private static final String TAG = "MyEQTAG";
    private DormerioEqCurve dormerioEqCurve;
    private VerticalSeekBar progressG1;
    private VerticalSeekBar progressG2;
    private VerticalSeekBar progressG3;
    private VerticalSeekBar progressG4;
    private VerticalSeekBar progressG5;
    /**
     * Filled with the strings "0" to "6" in initView.
     */
    private ArrayList<String> xRawDatas;
    private VerticalSeekBar progressQ1;
    private VerticalSeekBar progressQ2;
    private VerticalSeekBar progressQ3;
    private VerticalSeekBar progressQ4;
    private VerticalSeekBar progressQ5;
    /**
     * Q bars in band order; progress p stands for a raw Q of (p + 1) * 1024.
     */
    private List<VerticalSeekBar> qSeekBars;
    private List<VerticalSeekBar> gainSeekBars;
    private MyEqAdapter myEqAdapter;
    private EditText nameET;
    private ImageView editName;
    private RecyclerView myEqListRecyclerView;
    /**
     * Same list instance the adapter receives in initView, so in-place edits here are visible to
     * it before setMyEQs is called.
     */
    private List<MyEqBean> myEQs = new ArrayList<>();


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_eq;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        // A null result means nothing is stored yet. In that case one default preset is created
        // and saved straight away, so later code can always read at least one element.
        myEQs = SharedPreferencesManager.getList("myeq");
        if (myEQs == null) {
            myEQs = new ArrayList<>();
            // Default preset: every band has index 0, frequency 400, gain 0 and raw Q 4096, which
            // refreshView maps to Q progress 3.
            myEQs.add(new MyEqBean(getString(R.string.timer_set) + "1", Arrays.asList(
                    new MyEqBean.SingleEqBean(0, 400, 0, 4 * 1024),
                    new MyEqBean.SingleEqBean(0, 400, 0, 4 * 1024),
                    new MyEqBean.SingleEqBean(0, 400, 0, 4 * 1024),
                    new MyEqBean.SingleEqBean(0, 400, 0, 4 * 1024),
                    new MyEqBean.SingleEqBean(0, 400, 0, 4 * 1024)
            )));
            SharedPreferencesManager.putList("myeq", myEQs);
        }
        titleBar.setTitleText(R.string.timer_set, isMarvel);
        initView();
        // Must follow initView, because refreshView reads the adapter's selected position and the
        // seek bars that initView creates.
        refreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested MTU of 300 bytes; the EQ query is sent only when setMtu reports success.
        int len = 300;
        if (DormerioApplication.bindService != null) {
            if (DormerioApplication.bindService.setMtu(len)) {
                // The 300 ms delay gives the MTU change time before the getMyEq request goes out;
                // its reply arrives in receiveDataFromService(Object).
                new Handler().postDelayed(() -> DormerioApplication.bindService.sendData2BleUnlimited(CommandData.getInstance().getMyEq()), 300);
            }
        }
    }


    @Override
    protected void receiveDataFromService(byte[] bytes, int commandType) {

    }

    /**
     * Centre frequency per band, in the order of the seek bars; it is written into every outgoing
     * band and every stored SingleEqBean.
     */
    private int[] freqs = {400, 1000, 2500, 6300, 15600};

    @Override
    protected void receiveDataFromService(Object obj) {
        byte[] bytes = (byte[]) obj;
        // Only frames whose first byte is 0xBB or 0xCC are handled; byte 2 carries the command
        // type.
        if (((bytes[0] & 0xff) != 0xBB) && (bytes[0] & 0xff) != 0xCC) {
            return;
        }
        int commandType = bytes[2] & 0xff;
        if (commandType == 0x12) {//myeq
            // A 4-byte 0x12 frame is a status reply; status 2 shows the "failed, no music" toast.
            if (bytes.length == 4) {
                if ((bytes[3] & 0xff) == 2) {
                    runOnUiThread(()-> Z.showLongtimeToast(MyEQActivity.this, getResources().getString(R.string.eq_custom_set_failure_nomusic)));
                }
            } else {
                // A 43-byte frame is 3 header bytes followed by 40 band bytes; any other length is
                // ignored.
                if (bytes.length == 43) {
                    // 5 bands of 8 bytes: index, type, frequency (2), gain (2), Q * 4096 (2)
                    int[] gains = new int[5];
                    float[] qValues = new float[5];
                    byte[] bandBytes = new byte[40];
                    for (int j = 0; j < bandBytes.length; j++) {
                        bandBytes[j] = bytes[j + 3];//3+i第四开始
                    }
                    for (int i = 0; i < 5; i++) {
                        int bandOffset = i * 8;
                        // Gain is the big-endian 16-bit value at offsets 4 and 5 of each band.
                        gains[i] = (bandBytes[bandOffset + 4] & 0xff) << 8 | bandBytes[bandOffset + 5] & 0xff;
                        // Q arrives as a big-endian fixed-point value; for example raw 0x1000
                        // (4096) becomes 1.0f.
                        qValues[i] = ((bandBytes[bandOffset + 6] & 0xff) << 8 | bandBytes[bandOffset + 7] & 0xff) / 4096.0f;
                    }


                    runOnUiThread(() -> {
                        for (int i = 0; i < gains.length; i++) {
                            gainSeekBars.get(i).setProgress(gains[i]);
                        }
                        for (int i = 0; i < qValues.length; i++) {
                            // Converts Q to bar steps of 0.25, offset by one. For 1.0 that is
                            // (int)(1.0/0.25) - 1 = 3, and saving later gives back (3 + 1) * 1024
                            // = 4096.
                            qSeekBars.get(i).setProgress((int) (qValues[i] / 0.25f) - 1);
                        }
                        setEQView(dormerioEqCurve, progressG1.getProgress(), progressG2.getProgress(),
                                progressG3.getProgress(), progressG4.getProgress(),
                                progressG5.getProgress(), progressQ1.getProgress(),
                                progressQ2.getProgress(), progressQ3.getProgress(),
                                progressQ4.getProgress(), progressQ5.getProgress());
                        // The sliders now hold the device's EQ. The code looks for a stored preset
                        // with exactly those values.
                        int currentEq = getCurrentEq();
                        if (currentEq == -1) {
                            // No preset matches, so the values are kept in the preset named by
                            // other_eq. An existing one is overwritten and selected, and the
                            // return ends the lambda.
                            for (int i = 0; i < myEQs.size(); i++) {
                                if (myEQs.get(i).getName().equals(getResources().getString(R.string.other_eq))) {
                                    myEqAdapter.setSelectedP(i);
                                    myEqListRecyclerView.smoothScrollToPosition(i + 1);
                                    if (null != nameET)
                                        nameET.setText(myEQs.get(i).getName());
                                    List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                                    for (int y = 0; y < 5; y++) {
                                        singleEqBeans.add(new MyEqBean.SingleEqBean(y, freqs[y], gainSeekBars.get(y).getProgress(), (qSeekBars.get(y).getProgress() + 1) * 1024));
                                    }
                                    myEQs.set(myEqAdapter.getSelectedP(), new MyEqBean(myEQs.get(myEqAdapter.getSelectedP()).getName(), singleEqBeans));
                                    myEqAdapter.setMyEQs(myEQs);
                                    SharedPreferencesManager.putList("myeq", myEQs);
                                    return;
                                }
                            }
                            // No other_eq preset exists yet, so one is appended at the end and
                            // selected.
                            List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                            for (int y = 0; y < 5; y++) {
                                singleEqBeans.add(new MyEqBean.SingleEqBean(y, freqs[y], gainSeekBars.get(y).getProgress(), (qSeekBars.get(y).getProgress() + 1) * 1024));
                            }
                            myEQs.add(new MyEqBean(getResources().getString(R.string.other_eq), singleEqBeans));
                            myEqAdapter.setMyEQs(myEQs);
                            myEqAdapter.setSelectedP(myEQs.size() - 1);
                            myEqListRecyclerView.smoothScrollToPosition(myEQs.size() );
                            if (null != nameET)
                                nameET.setText(myEQs.get(myEQs.size() - 1).getName());
                            SharedPreferencesManager.putList("myeq", myEQs);
                        } else {
                            // A stored preset matches the device, so it is only selected and
                            // scrolled to; nothing is saved.
                            myEqAdapter.setSelectedP(currentEq);
                            myEqListRecyclerView.smoothScrollToPosition(currentEq + 1);
                            if (null != nameET)
                                nameET.setText(myEQs.get(currentEq).getName());

                        }
                    });
                }
            }
        } else if (commandType == 0x14 || commandType == 0x13) {
            // For commands 0x13 and 0x14 the toast appears only when status byte 3 equals 2.
            if ((bytes[3] & 0xff) != 1 && (bytes[3] & 0xff) == 2) {
                runOnUiThread(() -> Z.showShorttimeToast(MyEQActivity.this, getResources().getString(R.string.eq_custom_set_failure_nomusic)));
            }
        }
    }

    @Override
    protected void bleStatus(BleConnectStatus status) {
        // Closes the screen once the BLE link drops.
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            finish();
        }

    }


    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The curtains show which side still has more presets. At the left end only the right
            // one shows, at the right end only the left one, and in between both. A list that
            // cannot scroll either way takes the first branch.
            if (!myEqListRecyclerView.canScrollHorizontally(-1)) {//到了最左
                findViewById(R.id.curtainR).setVisibility(View.VISIBLE);
                findViewById(R.id.curtainL).setVisibility(View.GONE);
            } else if (!myEqListRecyclerView.canScrollHorizontally(1)) {//到最右了
                findViewById(R.id.curtainR).setVisibility(View.GONE);
                findViewById(R.id.curtainL).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.curtainR).setVisibility(View.VISIBLE);
                findViewById(R.id.curtainL).setVisibility(View.VISIBLE);

            }
        }
    };

    private void initView() {
        dormerioEqCurve = findViewById(R.id.dormerioEqCurve);

        myEqListRecyclerView = findViewById(R.id.myEqList);
        myEqListRecyclerView.addOnScrollListener(onScrollListener);
        // The adapter is given myEQs directly; later changes are pushed with setMyEQs.
        myEqAdapter = new MyEqAdapter(myEQs, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        myEqListRecyclerView.setLayoutManager(layoutManager);
        myEqListRecyclerView.setAdapter(myEqAdapter);
        myEqAdapter.setOnItemClickListener(new MyEqAdapter.OnItemClickListener() {
            @Override
            public void onSelected(int p, MyEqBean myEqBean) {
                // Selecting a preset loads its values into the sliders and immediately sends them
                // to the device.
                myEqAdapter.setSelectedP(p);
                refreshView();
                setEq();


            }

            @Override
            public void onAdd() {//循环add，并且显示在other前
                // New presets start with every gain at 12, the middle of the 0–24 gain range, and
                // raw Q 4096 (Q progress 3).
                List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    singleEqBeans.add(new MyEqBean.SingleEqBean(i, freqs[i], 12, 4 * 1024));
                }
                // When the last preset is the other_eq entry, the new one is inserted just before
                // it, so other_eq stays last.
                if (myEQs.get(myEQs.size() - 1).getName().equals(getString(R.string.other_eq)) && myEQs.size() > 1) {
                    // The name number is taken before insertion. For example, with [Preset1,
                    // other] the size is 2, so the name ends in "3", it lands at index 1 and index
                    // 1 (size 3 - 2) is selected.
                    myEQs.add(myEQs.size() - 1, new MyEqBean(getString(R.string.timer_set) + (myEQs.size() + 1), singleEqBeans));
                    myEqAdapter.setMyEQs(myEQs);
                    myEqAdapter.setSelectedP(myEQs.size() - 2);
                    myEqListRecyclerView.smoothScrollToPosition(myEQs.size() -1);
                } else {//正常新增加 newadd
                    myEQs.add(new MyEqBean(getString(R.string.timer_set) + (myEQs.size() + 1), singleEqBeans));
                    myEqAdapter.setMyEQs(myEQs);
                    myEqAdapter.setSelectedP(myEQs.size() - 1);
                    myEqListRecyclerView.smoothScrollToPosition(myEQs.size() );
                }

                // Saved before refreshView and setEq so the stored list already holds the new
                // preset that gets loaded and sent.
                SharedPreferencesManager.putList("myeq", myEQs);
                refreshView();
                setEq();
            }
        });


        nameET = findViewById(R.id.nameET);
        nameET.setTextColor(getResources().getColor(UtilsKt.isLightSkin(skinValue) ? R.color.gray_2525 : R.color.white));
        editName = findViewById(R.id.editNameIV);
        editName.setOnClickListener((v) -> {
            // The icon works as a toggle. In edit mode a tap commits the text as the selected
            // preset's name, keeping its bands, and saves; otherwise it enables editing and opens
            // the keyboard.
            if (nameET.isEnabled()) {
                nameET.clearFocus();
                nameET.setEnabled(false);
                hideInput();
                editName.setImageResource(R.mipmap.edit_icon);
                myEQs.set(myEqAdapter.getSelectedP(), new MyEqBean(nameET.getText().toString(), myEQs.get(myEqAdapter.getSelectedP()).getSingleEqs()));
                myEqAdapter.setMyEQs(myEQs);
                SharedPreferencesManager.putList("myeq", myEQs);
            } else {
                nameET.setEnabled(true);
                nameET.requestFocus();
                // Places the cursor after the existing name.
                nameET.setSelection(nameET.getText().length());
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(nameET, InputMethodManager.SHOW_IMPLICIT);
                }
                editName.setImageResource(R.mipmap.tick_icon);
            }
        });

        progressG1 = findViewById(R.id.progressG1);
        progressG2 = findViewById(R.id.progressG2);
        progressG3 = findViewById(R.id.progressG3);
        progressG4 = findViewById(R.id.progressG4);
        progressG5 = findViewById(R.id.progressG5);
        gainSeekBars = Arrays.asList(progressG1, progressG2, progressG3, progressG4, progressG5);
        progressQ1 = findViewById(R.id.progressQ1);
        progressQ2 = findViewById(R.id.progressQ2);
        progressQ3 = findViewById(R.id.progressQ3);
        progressQ4 = findViewById(R.id.progressQ4);
        progressQ5 = findViewById(R.id.progressQ5);
        qSeekBars = Arrays.asList(progressQ1, progressQ2, progressQ3, progressQ4, progressQ5);
        for (VerticalSeekBar sb : gainSeekBars
        ) {
            // Gain progress runs 0 to 24 and is sent to the device unchanged.
            sb.setMaxProgress(24);
            sb.setOnSlideChangeListener(this);
        }
        for (VerticalSeekBar soBar : qSeekBars
        ) {
            // Q progress 0 to 31 covers raw Q 1024 to 32768; for example the top step gives (31 +
            // 1) * 1024 = 32768 (0x8000), which still fits the two Q bytes.
            soBar.setMaxProgress(31); //0.25一档
            soBar.setOnSlideChangeListener(this);
        }
        xRawDatas = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            xRawDatas.add(i + "");
        }
        // Draws the curve from the bars' initial positions; refreshView redraws it afterwards with
        // the selected preset.
        setEQView(dormerioEqCurve, progressG1.getProgress(), progressG2.getProgress(), progressG3.getProgress(), progressG4.getProgress(), progressG5.getProgress(), progressQ1.getProgress(), progressQ2.getProgress(), progressQ3.getProgress(), progressQ4.getProgress(), progressQ5.getProgress());
    }

    /**
     * Collects five gains and five Q progress values in band order and hands them to the curve
     * view, so the curve gets bar steps rather than raw Q values.
     */
    private void setEQView(DormerioEqCurve dormerioEqCurve, int p1, int p2, int p3, int p4, int p5, int sb1, int sb2, int sb3, int sb4, int sb5) {
        List<Integer> progresses = new ArrayList<>();
        progresses.add(p1);
        progresses.add(p2);
        progresses.add(p3);
        progresses.add(p4);
        progresses.add(p5);
        List<Integer> qs = new ArrayList<>();
        qs.add(sb1);
        qs.add(sb2);
        qs.add(sb3);
        qs.add(sb4);
        qs.add(sb5);
        dormerioEqCurve.setData(progresses, qs);
    }


    @Override
    public void onStart(VerticalSeekBar view, int progress) {
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onProgress(VerticalSeekBar view, int progress) {
        Z.Log(TAG, "onProgressChanged: " + progress);
        // Every step of any slider redraws the curve and sends the full five-band group, so the
        // device follows the drag live.
        setEQView(dormerioEqCurve, progressG1.getProgress(), progressG2.getProgress(), progressG3.getProgress(), progressG4.getProgress(), progressG5.getProgress(), progressQ1.getProgress(), progressQ2.getProgress(), progressQ3.getProgress(), progressQ4.getProgress(), progressQ5.getProgress());
        setEq();
    }

    @Override
    public void onStop(VerticalSeekBar view, int progress) {
        Log.d(TAG, "onStop: ");
        // Releasing a slider sends the group once more, after 400 ms, and saves the values into
        // the selected preset.
        byte[] eqGroup = new byte[5 * 8];// per band: index, type, frequency, gain, q
        for (int i = 0; i < 5; i++) {
            eqGroup[i * 8] = (byte) i;
            eqGroup[i * 8 + 1] = 0x0D;
            // Frequency is written big-endian, for example 1000 becomes 0x03 0xE8.
            eqGroup[i * 8 + 2] = (byte) ((freqs[i] >> 8) & 0xff);
            eqGroup[i * 8 + 3] = (byte) ((freqs[i] >> 0) & 0xff);
            eqGroup[i * 8 + 4] = (byte) ((gainSeekBars.get(i).getProgress() >> 8) & 0xff);
            eqGroup[i * 8 + 5] = (byte) ((gainSeekBars.get(i).getProgress() >> 0) & 0xff);
            // Raw Q is (progress + 1) * 1024 split into two bytes, for example progress 3 gives
            // 4096, sent as 0x10 0x00.
            eqGroup[i * 8 + 6] = (byte) ((((qSeekBars.get(i).getProgress()) + 1) * 1024 >> 8) & 0xff);
            eqGroup[i * 8 + 7] = (byte) ((((qSeekBars.get(i).getProgress()) + 1) * 1024 >> 0) & 0xff);
        }
        new Handler().postDelayed(() -> DormerioApplication.bindService.sendData2BleUnlimited(CommandData.getInstance().setMyEqGroup(eqGroup)), 400);
        List<MyEqBean.SingleEqBean> singleEqBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            singleEqBeans.add(new MyEqBean.SingleEqBean(i, freqs[i], gainSeekBars.get(i).getProgress(), (qSeekBars.get(i).getProgress() + 1) * 1024));
        }
        // Replaces only the selected preset's bands and keeps its name; the adapter is not given
        // the list again here.
        myEQs.set(myEqAdapter.getSelectedP(), new MyEqBean(myEQs.get(myEqAdapter.getSelectedP()).getName(), singleEqBeans));
        SharedPreferencesManager.putList("myeq", myEQs);
    }

    /**
     * Loads the adapter's selected preset into the name field and the sliders, then redraws the
     * curve; it does not send anything to the device.
     */
    void refreshView() {
        List<MyEqBean.SingleEqBean> singleEqs = myEQs.get(myEqAdapter.getSelectedP()).getSingleEqs();
        if (null != nameET)
            nameET.setText(myEQs.get(myEqAdapter.getSelectedP()).getName());
        for (int i = 0; i < singleEqs.size(); i++) {
            MyEqBean.SingleEqBean singleEqBean = singleEqs.get(i);
            gainSeekBars.get(i).setProgress(singleEqBean.getGain());
            // Inverse of the (progress + 1) * 1024 encoding; for example a raw Q of 8192 gives
            // progress 7.
            qSeekBars.get(i).setProgress((singleEqBean.getQ() / 1024) - 1);
        }
        setEQView(dormerioEqCurve, progressG1.getProgress(), progressG2.getProgress(), progressG3.getProgress(), progressG4.getProgress(), progressG5.getProgress(), progressQ1.getProgress(), progressQ2.getProgress(), progressQ3.getProgress(), progressQ4.getProgress(), progressQ5.getProgress());
    }

    /**
     * Builds the same 40-byte group as onStop and sends it at once, without saving.
     */
    void setEq() {
        byte[] eqGroup = new byte[5 * 8];// per band: index, type, frequency, gain, q
        for (int i = 0; i < 5; i++) {
            eqGroup[i * 8] = (byte) i;
            eqGroup[i * 8 + 1] = 0x0D;
            eqGroup[i * 8 + 2] = (byte) ((freqs[i] >> 8) & 0xff);
            eqGroup[i * 8 + 3] = (byte) ((freqs[i] >> 0) & 0xff);
            eqGroup[i * 8 + 4] = (byte) ((gainSeekBars.get(i).getProgress() >> 8) & 0xff);
            eqGroup[i * 8 + 5] = (byte) ((gainSeekBars.get(i).getProgress() >> 0) & 0xff);
            eqGroup[i * 8 + 6] = (byte) (((((qSeekBars.get(i).getProgress()) + 1) * 1024) >> 8) & 0xff);
            eqGroup[i * 8 + 7] = (byte) (((((qSeekBars.get(i).getProgress()) + 1) * 1024) >> 0) & 0xff);
        }
        DormerioApplication.bindService.sendData2BleUnlimited(CommandData.getInstance().setMyEqGroup(eqGroup));
    }


    public void deleteEq(View view) {
        // The last remaining preset cannot be deleted, so refreshView always has an element to
        // read.
        if (myEQs.size() == 1) {
            Toast.makeText(this, "至少保留一个EQ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Removes the preset at the adapter's selected position; refreshView then loads whatever
        // index the adapter reports as selected afterwards.
        myEQs.remove(myEqAdapter.getSelectedP());
        myEqAdapter.setMyEQs(myEQs);
        SharedPreferencesManager.putList("myeq", myEQs);
        refreshView();
        setEq();
    }

    /**
     * Returns the index of the first preset whose five gains and five raw Q values all equal the
     * current slider values, or -1 if none match. Q is compared in raw units via (progress + 1) *
     * 1024, and every preset is expected to hold at least five bands.
     */
    int getCurrentEq() {
        for (int i = 0; i < myEQs.size(); i++) {
            List<MyEqBean.SingleEqBean> singleEqs = myEQs.get(i).getSingleEqs();
            if (singleEqs.get(0).getGain() == gainSeekBars.get(0).getProgress() && singleEqs.get(1).getGain() == gainSeekBars.get(1).getProgress() && singleEqs.get(2).getGain() == gainSeekBars.get(2).getProgress() && singleEqs.get(3).getGain() == gainSeekBars.get(3).getProgress() && singleEqs.get(4).getGain() == gainSeekBars.get(4).getProgress())
                if (singleEqs.get(0).getQ() == (qSeekBars.get(0).getProgress() + 1) * 1024 && singleEqs.get(1).getQ() == (qSeekBars.get(1).getProgress() + 1) * 1024 && singleEqs.get(2).getQ() == (qSeekBars.get(2).getProgress() + 1) * 1024 && singleEqs.get(3).getQ() == (qSeekBars.get(3).getProgress() + 1) * 1024 && singleEqs.get(4).getQ() == (qSeekBars.get(4).getProgress() + 1) * 1024) {
                    return i;
                }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


}
