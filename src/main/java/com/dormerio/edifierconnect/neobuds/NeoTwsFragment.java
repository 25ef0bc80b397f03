/*
 * Drives the home screen for true-wireless earbuds. It picks a layout by skin and binds views,
 * then shows earbud and case battery and lets the user choose a noise-control mode and an ambient
 * level. It also opens the sleep-music screen. onCreateView must run first so the bound views
 * exist. onActivityCreated then builds the battery and mode lists, wires the listeners, and sends
 * the state, noise-control and version queries. Replies arrive through either
 * receiveDataFromService overload: one takes a whole framed packet, the other a payload plus its
 * command, and both update the lists, texts, slider, notification bean and MemoryCacheManager in
 * largely parallel ways.
 */
package com.dormerio.edifierconnect.neobuds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.SpaceItemDecoration;
import com.dormerio.edifierconnect.base.BaseFragment;
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.notification.NotificationOptManager;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.GlideUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.view.SoundBar;
import com.dormerio.library.DensityUtil;
import com.dormerio.library.Z;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NeoTwsFragment extends BaseFragment {
    private static final String TAG = "NeoTwsFragment";

    /**
     * Product record from DeviceType.getCurrentProduct, set in onActivityCreated and read by
     * setOfflineImge. It stays null before that or when no product is current, and both readers
     * check for null.
     */
    private ProductBean ProductBean;

    @BindView(R.id.tws_parent_rlyt)
    RelativeLayout twsParentRlyt;

    @BindView(R.id.left_bat_llyt)
    LinearLayout leftBatLlyt;
    @BindView(R.id.right_bat_llyt)
    LinearLayout rightBatLlyt;

    /**
     * Not bound by ButterKnife: it is found by hand only in the non-NEOBUDS_PRO layout. Under
     * NEOBUDS_PRO it stays null, so every write to it checks for null first.
     */
    TextView nameTitleTv;

    @BindView(R.id.box_bat_llyt)
    LinearLayout boxBatLlyt;

    @BindView(R.id.re_help_music)
    RelativeLayout re_help_music;

    @BindView(R.id.sound_effect_rv)
    RecyclerView soundEffectRv;
    @BindView(R.id.left_bat_rv)
    RecyclerView leftBatRv;
    @BindView(R.id.right_bat_rv)
    RecyclerView rightBatRv;
    @BindView(R.id.box_bat_rv)
    RecyclerView boxBatRv;

    @BindView(R.id.left_bat_tv)
    TextView leftBatTv;
    @BindView(R.id.right_bat_tv)
    TextView rightBatTv;

    @BindView(R.id.box_bat_tv)
    TextView boxBatTv;

    @BindView(R.id.left_ear_iv)
    ImageView leftEarIv;
    @BindView(R.id.right_ear_iv)
    ImageView rightEarIv;

    @BindView(R.id.box_bat_iv)
    ImageView boxBatIv;

    /**
     * The left and right adapters are built with true and the case adapter with false. Each
     * receives a percentage through setCurGrade from the 0xF2 handlers.
     */
    private NeoBatAdapter leftBatAdapter;
    private NeoBatAdapter rightBatAdapter;
    private NeoBatAdapter boxBatAdapter;
    private SoundEffectAdapter effectAdapter;

    /**
     * Result of DeviceFunction.isHaveFunction(16), fixed for the life of the view. The values 9
     * and 5 select product-specific spacing, labels and notification fields, and any other value
     * takes the default branches.
     */
    private int productGroup;
    private Animation rotateAnim;

    /**
     * Name passed to the settings screen. Only the parsed 0xC9 handler fills it, so it stays empty
     * until that reply arrives.
     */
    private String deviceName = "";

    @BindView(R.id.soundBar)
    SoundBar soundBar;

    @BindView(R.id.sound_bar_layout)
    LinearLayout soundBarLayout;

    @BindView(R.id.sound_text)
    TextView soundText;
    /**
     * Set from the high nibble of a flag byte in each 0xF2 reply; in this class only log lines
     * read it.
     */
    private boolean denoiseEnable = true;
    private boolean isPlay = false;
    private Handler handler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before inflating because later branches in this class, including getEffectData,
        // compare it with 9 and 5.
        productGroup = DeviceFunction.sharedInstance().isHaveFunction(16);
        Z.Log(TAG,"onCreateView--skinValue:" + skinValue + ",productGroup:" + productGroup);
        //根据皮肤值加载不同的界面
        View view =null;

        // NEOBUDS_PRO uses its own layout without the title text and settings button. Every other
        // skin uses the shared layout, where both are wired by hand.
        if(skinValue == SkinType.NEOBUDS_PRO){
            view = inflater.inflate(R.layout.fragment_home_neo, container, false);
        }else{
            view = inflater.inflate(R.layout.fragment_tws_dpp, container, false);
            nameTitleTv = view.findViewById(R.id.device_name_title_tv_ppd);
            // Passes the current deviceName, which is still empty if no parsed 0xC9 reply has
            // arrived yet.
            view.findViewById(R.id.imgBtn_setting_ppd).setOnClickListener(v -> {
                jumpToSettingActivity(deviceName);
            });
        }
        // Binding must follow inflation: every @BindView field is null until this runs, and the
        // chosen layout must hold every bound id.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Z.Log(TAG, "onActivityCreated");

        getSleepMusic();

        // Cleared here, before the initial queries at the end of this method are sent.
        forbidReceiveData = false;

        // Bit 7 of function byte 17 gates the case views. Only when it is set are the case image
        // and battery row made visible, and the DREAMPODS_PRO branch below tests the same bit
        // before loading the case image.
        if ( MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17) , 7) == 1) {
            boxBatIv.setVisibility(View.VISIBLE);
            boxBatLlyt.setVisibility(View.VISIBLE);
        }


        ProductBean = DeviceType.getCurrentProduct();
        if(null != ProductBean) {
            if (ProductBean.isIsTWS()) {
                // Only the first image set is used here. setOfflineImge later swaps one side to
                // the second set once a battery reply reports which earbuds are present.
                if (ProductBean.getTWSImages() != null && ProductBean.getTWSImages().size() > 0) {
                    Z.Log(TAG, ProductBean.toString());
                    GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(0).getLeftHeadPhoneImageLink(), leftEarIv, true);
                    GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(0).getRightHeadPhoneImageLink(), rightEarIv, false);
                }
            }
        }


        // The left and right lists stack vertically, while the mode and case lists run
        // horizontally.
        leftBatRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightBatRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        soundEffectRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));
        boxBatRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));


        leftBatAdapter = new NeoBatAdapter(getActivity(),true);
        leftBatRv.setAdapter(leftBatAdapter);
        rightBatAdapter = new NeoBatAdapter(getActivity(),true);
        rightBatRv.setAdapter(rightBatAdapter);
        boxBatAdapter = new NeoBatAdapter(getActivity(),false);
        boxBatRv.setAdapter(boxBatAdapter);

        Log.i(TAG, "productGroup:" + productGroup);

        // For this skin with this exact device type string, the case image is resized to 150 by 75
        // dp with a 17 dp top margin and centre-cropped, and the mode list is hidden.
        if (skinValue == SkinType.DREAMPODS_PRO) {
            if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00004100-0000-1000-8000-00805f9b34fb")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DensityUtil.dip2px(getActivity(), 150);
                layoutParams.height = DensityUtil.dip2px(getActivity(), 75);
                layoutParams.topMargin = DensityUtil.dip2px(getActivity(), 17);
                boxBatIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                boxBatIv.setLayoutParams(layoutParams);
                if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17) , 7) == 1) {
                    GlideUtil.loadBoxImageOfEarphone(getActivity(), DeviceType.getBoxImg(), boxBatIv);
                }
                soundEffectRv.setVisibility(View.GONE);
            }
        }

        // getEffectData runs after productGroup is set because it picks the entries by group.
        effectAdapter = new SoundEffectAdapter(getActivity(), getEffectData());
        soundEffectRv.setAdapter(effectAdapter);
        // Group 9, which gets two mode entries, uses 70 dp as the decoration's first spacing
        // value. The four-entry list uses 25 dp.
        if (productGroup == 9) {
            SpaceItemDecoration hDecoration = new SpaceItemDecoration(DensityUtil.dip2px(getActivity(),70),0,0,0);
            soundEffectRv.addItemDecoration(hDecoration);
        }else {
            SpaceItemDecoration hDecoration = new SpaceItemDecoration(DensityUtil.dip2px(getActivity(),25),0,0,0);
            soundEffectRv.addItemDecoration(hDecoration);
        }
        effectAdapter.setOnItemClickListener((index, selectStatus) -> {
            // index and selectStatus come from the adapter. The first check rejects noise-cancel
            // choices unless twsOnline is 3, the value the 0xF2 handlers store when neither earbud
            // is reported missing.
            Log.d(TAG, "effectAdapter_ItemClick index:" + index + ",selectStatus:" + selectStatus+",denoiseEnable:" + denoiseEnable+",isDbOnline:"+DormerioApplication.twsOnline);

            //仅左右耳同时在盒子连接才能设置降噪功能
            if(DormerioApplication.twsOnline != 3 &&  isSupportJudge(index)) {
                Toast.makeText(NeoTwsFragment.this.getActivity(), getResources().getString(R.string.jz_ql_disable_tip), Toast.LENGTH_LONG).show();
                return null;
            }

            // For group 9 and NEOBUDS_PRO, a tap on the already-selected item sends nothing; only
            // an unselected item sends its index.
            if (productGroup == 9 || skinValue == SkinType.NEOBUDS_PRO) {
                if(!selectStatus){
                    sendData2Serivce(commandData.jiangzaoControl(index));
                }
                return null;
            }

            // Other products turn a tap on the selected item into 1, the number the standard-mode
            // entries carry in getEffectData. For example, tapping selected index 2 sends
            // jiangzaoControl(1), while tapping unselected index 2 sends jiangzaoControl(2).
            byte[] jiangzao = commandData.jiangzaoControl(selectStatus ? 1 : index);
            sendData2Serivce(jiangzao);

            // The listener's callback has a reference return type, so each exit returns null.
            return null;
        });


        // The selection colour applies to every skin; only NEOBUDS_PRO overrides the unselected
        // colour.
        soundBar.setSelectColor(getResources().getColor(R.color.yellow_9A5C));
        if (skinValue == SkinType.NEOBUDS_PRO) {
            soundBar.setUnSelectColor(getResources().getColor(R.color.black));
        }
        soundBar.setThumb(R.mipmap.thumb_default_neo);
        soundBar.setOnSlideChangeListener(new SoundBar.SlideChangeListener() {
            @Override
            public void onStart(SoundBar slideView, int progress) {
                // While an earbud is missing, the start of a drag leaves the label unchanged,
                // though onProgress and onStop still update it. The 0xF2 handlers also disable the
                // bar in that state.
                if (DormerioApplication.twsOnline != 3) {
                    return;
                }

                // The label shows bar position minus 3, so position 3 reads 0 and position 0 reads
                // -3.
                soundText.setText(String.valueOf(progress - 3));
            }

            @Override
            public void onProgress(SoundBar slideView, int progress) {
                soundText.setText(String.valueOf(progress - 3));
            }

            @Override
            public void onStop(SoundBar slideView, int progress) {

                soundText.setText(String.valueOf(progress - 3));

                //设置外界音量大小
                int sendProgress = progress + 3;
                Log.d(TAG, "sendProgress_sound:" + sendProgress+",showProgress:"+(progress - 3));
                byte[] ambience = commandData.ambienceLevelControlWithNew(0x04, sendProgress);
                sendData2Serivce(ambience);
            }
        });


        //下发部分初始化指令
        sendData2Serivce(commandData.twsState());
        sendData2Serivce(commandData.queryQiangzaoStatus());
        sendData2Serivce(commandData.queryVersion());

        //助眠音乐入口
        re_help_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page event is uploaded only when the host is MultiSkinMainActivity, since
                // the elapsed time comes from that activity.
                if (getActivity() instanceof MultiSkinMainActivity ) {
                    BuryPointUtilKt.uploadBuryPointOfPage("主页_降噪",((MultiSkinMainActivity)getActivity()).getActiveDiffTime(),R.string.help_sleep);
                }
                Intent intent = new Intent(DormerioApplication.context, HelpSleepMusicActivity.class);

                // Song and singer extras are added only when isNewMusic is false; isSleep always
                // carries the isNewMusic flag.
                if (!DormerioApplication.isNewMusic) {
                    intent.putExtra("songName", otherSongName);
                    intent.putExtra("singerName", otherSingerName);
                }
                intent.putExtra("isSleep",DormerioApplication.isNewMusic);
                startActivity(intent);
            }
        });

    }

    /**
     * 是否支持设置降噪功能判断
     * @param index
     */
    private boolean isSupportJudge(int index) {
        // Returns whether index names a noise-cancel choice: 2 for group 9, and 2 or 3 otherwise.
        // These are the numbers the noise-cancel entries carry in getEffectData.
        if (productGroup == 9) {
            return index == 2;
        } else {
            return index == 2 || index == 3;
        }
    }

    /**
     * Chooses earbud pictures from the product's image sets by the status in a 0xF2 reply. Status
     * 1 takes the right picture from set 1, status 2 takes the left picture from set 1, and any
     * other status takes both from set 0. With fewer than two sets nothing changes, so the
     * pictures from onActivityCreated stay.
     */
    private void setOfflineImge(int leftOrRight){
        if(null != ProductBean ) {
            if (ProductBean.getTWSImages() != null) {
                Z.Log(TAG, ProductBean.toString());
                if(ProductBean.getTWSImages().size() > 1){
                    if(leftOrRight == 1){
                        GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(0).getLeftHeadPhoneImageLink(), leftEarIv, true);
                        GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(1).getRightHeadPhoneImageLink(), rightEarIv, false);
                    }
                    else if(leftOrRight == 2){
                        GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(1).getLeftHeadPhoneImageLink(), leftEarIv, true);
                        GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(0).getRightHeadPhoneImageLink(), rightEarIv, false);
                    }else{
                        GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(0).getLeftHeadPhoneImageLink(), leftEarIv, true);
                        GlideUtil.loadImageOfEarphone(getActivity(),ProductBean.getTWSImages().get(0).getRightHeadPhoneImageLink(), rightEarIv, false);
                    }

                }
            }
        }
    }


    /**
     * Connection status changes are ignored by this screen.
     */
    @Override
    protected void bleStatus(BleConnectStatus bleStatus) {
    }



    @Override
    protected void receiveDataFromService(Object data) {

        // In a framed packet, byte 0 is a header, byte 1 a length, byte 2 the command, and the
        // payload starts at byte 3. The cast requires a byte array, and the indexing requires at
        // least three bytes.
        byte[] datas = (byte[]) data;
        Log.d(TAG, "receiveDataFromService: " + MyUtils.Bytes2HexString(datas));
        // Packets with any header other than 0xBB or 0xCC are dropped.
        if ((datas[0] & 0xFF) != 0XBB && (datas[0] & 0xFF) != 0XCC) {
            return;
        }

        int Cmd = datas[2] & 0xFF;
        int dataLength = datas[1] & 0xFF;
        switch (Cmd) {
            case 0xC1:
            case 0xCC://降噪状态
                // The mode number sits at byte 3; when it is 4, the ambient level follows at byte
                // 4.
                int modeCurrent = datas[3] & 0xFF;
                Z.Log(TAG, "降噪状态:" + modeCurrent + ",length:" + dataLength + ",productGroup:" + this.productGroup);
                if(effectAdapter != null ){
                    effectAdapter.setSelectItem(modeCurrent);
                    // Group 5 reads three entries by position, 0 to 2, which in getEffectData's
                    // four-entry list are deep, mild and ambient. Group 9 reads positions 0 and 1,
                    // and low nibble 11 of function byte 0 routes position 0 to mild rather than
                    // full noise cancel.
                    if(this.productGroup == 5){
                        DormerioApplication.notifyOperateBean.setMildNosiseCancel(effectAdapter.getSelectItemValue(1));
                        DormerioApplication.notifyOperateBean.setNosiseCancel(effectAdapter.getSelectItemValue(0));
                        DormerioApplication.notifyOperateBean.setAmbientSound(effectAdapter.getSelectItemValue(2));
                    }else if(this.productGroup == 9){
                        if((DeviceFunction.sharedInstance().deviceFunction[0]&0xF) != 11) {
                            DormerioApplication.notifyOperateBean.setNosiseCancel(effectAdapter.getSelectItemValue(0));
                        }else{
                            DormerioApplication.notifyOperateBean.setMildNosiseCancel(effectAdapter.getSelectItemValue(0));
                        }
                        DormerioApplication.notifyOperateBean.setAmbientSound(effectAdapter.getSelectItemValue(1));
                    }
                    NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();

                    // Device level p becomes bar position p - 3 and label p - 6. For example, p =
                    // 9 gives bar 6 and label 3, matching onStop, which shows position 6 as 3 and
                    // sends 9.
                    if (modeCurrent == 0x04) {
                        soundBarLayout.setVisibility(View.VISIBLE);
                        int progress = datas[4] & 0xFF;
                        Log.d(TAG,"getProgress_sound:"+progress);
                        soundBar.setProgress(progress - 3);
                        soundText.setText(String.valueOf(progress - 6));
                    }else {
                        soundBarLayout.setVisibility(View.GONE);
                    }
                    // Mode numbers map to updateWidgetList arguments: 1 maps to 2 in group 9 or 14
                    // elsewhere, 2 to 0, 3 to 1, and 4 to 2. Any other mode makes no widget call.
                    switch (modeCurrent) {
                        case 1:
                            updateWidgetList(this.productGroup == 9 ? 2:14,true);
                            break;
                        case 2:
                            updateWidgetList(0,true);
                            break;
                        case 3:
                            updateWidgetList(1,true);
                            break;
                        case 4:
                            updateWidgetList(2,true);
                            break;

                    }
                }
                break;
            case 0xF2://查询左右耳电量
                // Status is at byte 3, with left and right percentages at bytes 4 and 5, so the
                // packet needs six bytes. Status 3 means both present, 2 means left missing, and 1
                // means right missing.
                int TWSStatus = datas[3] & 0xFF;
                int leftBattery = datas[4] & 0xFF;
                int rightBattery = datas[5] & 0xFF;

                // Only packets longer than six bytes carry more. With length byte 7, the case
                // battery is at byte 6, its charge flag at byte 7 and the noise-cancel flag in the
                // high nibble of byte 8. Any other length keeps the flag at byte 6 and caches a
                // case battery of 0.
                if(datas.length > 6) {
                    if (dataLength == 7) {
                        // High-nibble test: 0x1A gives (0x1A & 0xF0) >> 4 = 1, so true; 0x2A gives
                        // 2, so false.
                        denoiseEnable = (datas[8] & 0xFF & 0xF0) >> 4 == 0x01;
                        //耳机盒
                        final int boxBattery = datas[6] & 0xFF;

                        final int soc = datas[7] & 0xFF;
                        // The text chosen here is replaced by the setText further down, which
                        // shows off_line only when boxBattery is 0.
                        if (soc == 1) {
                            Log.i(TAG,"耳机盒 充电状态 soc:" + soc + ",boxBat:" + boxBattery+",productGroup:"+productGroup);
                            boxBatTv.setText(boxBattery == 0 ? getString(R.string.off_line) : boxBattery + "%");
                        } else {
                            boxBatTv.setText(getString(R.string.off_line));
                        }
                        if(boxBatAdapter != null ){
                            boxBatAdapter.setChargeState(soc == 1);
                        }

                        Log.i(TAG,"耳机盒 充电状态 soc:" + soc + ",boxBat:" + boxBattery);
                        if(boxBatAdapter != null ){
                            boxBatAdapter.setCurGrade(boxBattery);
                        }
                        boxBatTv.setText(boxBattery == 0 ? getString(R.string.off_line) : boxBattery + "%");
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY(), boxBattery);
                        if(productGroup == 9){
                            // For group 9, the case row background follows the final text and uses
                            // the offline shape when it reads off_line.
                            boxBatLlyt.setBackgroundResource(TextUtils.equals( boxBatTv.getText().toString(),getString(R.string.off_line))?R.drawable.shape_bat_bg_offline_ppd:R.drawable.shape_bat_bg_ppd);
                        }
                    }else{
                        denoiseEnable = (datas[6] & 0xFF & 0xF0) >> 4 == 0x01;
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY(), 0);
                    }
                }
                Z.Log(TAG, "TWS耳机状态:" + TWSStatus + " " + leftBattery + " " + rightBattery+",denoiseEnable:"+denoiseEnable);
                // twsOnline is app-wide state, read by the mode click check and the slider's
                // onStart.
                DormerioApplication.twsOnline = TWSStatus;
                DormerioApplication.notifyOperateBean.setNoiseCancelEnable(TWSStatus == 3);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_ISNOISECANCELENABLE(), TWSStatus == 3);
                // The ambient slider is enabled only with status 3.
                if (TWSStatus != 0X03 ) {
                    if(soundBar != null ){
                        soundBar.setEnabled(false);
                    }
                }else{
                    if(soundBar != null ){
                        soundBar.setEnabled(true);
                    }
                }
                // A missing earbud's percentage is forced to 0 before caching and display. Status
                // 2 therefore shows the left row as off_line whatever byte 4 held.
                if (TWSStatus == 0x02) {//左耳未连接
                    leftBattery = 0;
                }
                if (TWSStatus == 0x01) {//右耳未连接
                    rightBattery = 0;
                }

                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), leftBattery);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY(), rightBattery);
                NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();


                Log.d(TAG, "leftBattery:" + leftBattery + ",rightBattery:" + rightBattery);
                if(leftBatAdapter != null ){
                    leftBatAdapter.setCurGrade(leftBattery);
                }
                if(this.productGroup == 9){
                    leftBatLlyt.setBackgroundResource(leftBattery!=0?R.drawable.shape_bat_bg_ppd:R.drawable.shape_bat_bg_offline_ppd);
                }
                // A reading of 0 is shown as off_line rather than 0%, so an earbud at 0 reads the
                // same as a missing one.
                leftBatTv.setText(leftBattery == 0 ? getString(R.string.off_line) : leftBattery + "%");

                if(rightBatAdapter != null ){
                    rightBatAdapter.setCurGrade(rightBattery);
                }

                if(this.productGroup == 9){
                    rightBatLlyt.setBackgroundResource(rightBattery!=0?R.drawable.shape_bat_bg_ppd:R.drawable.shape_bat_bg_offline_ppd);
                }
                rightBatTv.setText(rightBattery == 0 ? getString(R.string.off_line) : rightBattery + "%");



                //耳机未连接,显示图片
                setOfflineImge(TWSStatus);

                break;
            case 0XC9://获取设备名
                // With the new BLE proxy, the name runs from byte 5 to the end of the packet, so
                // at least five bytes are needed. This path and the one below update only the
                // title, and neither writes the deviceName field.
                if (DormerioApplication.isNewBleProxy) {
                    String deviceName = new String(Arrays.copyOfRange(datas, 5, datas.length), Charset.forName("UTF-8"));
                    if (nameTitleTv != null) {
                        nameTitleTv.setText(deviceName);
                    }
                    break;
                }
                // Otherwise byte 1 minus 1 is the name length and the name starts at byte 3. For
                // example, byte 1 = 5 gives 4 bytes, 3 to 6, and a packet shorter than 7 bytes is
                // logged and skipped.
                int nameLength = (datas[1] & 0xFF) - 1;
                if (nameLength < 0 || datas.length < 3 || nameLength > datas.length - 3) {
                    Log.w(TAG, "name_get: invalid length " + nameLength + ", packet length " + datas.length);
                    break;
                }
                byte[] nameBytes = new byte[nameLength];
                System.arraycopy(datas, 3, nameBytes, 0, nameLength);
                try {
                    // This local deviceName shadows the field, which keeps its earlier value. Java
                    // requires UTF-8 support, so the catch is not reached in practice.
                    String deviceName = new String(nameBytes, "UTF-8");
                    Log.d(TAG, "name_get:" + deviceName);
                    if (nameTitleTv != null) {
                        nameTitleTv.setText(deviceName);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    protected void receiveDataFromService(byte[] datas, int cmd) {
        // Handles the same commands as the framed overload, but datas holds only the payload after
        // header, length and command, so every offset is three lower; cmd carries the command.
        int mode, TWSStatus;
        switch (cmd) {
            case 0xC1:
            case 0xCC://降噪状态
                mode = datas[0] & 0xFF;
                // New BLE proxy payloads carry the mode at byte 1 when there are at least two
                // bytes; otherwise byte 0 is used.
                if(DormerioApplication.isNewBleProxy){
                    if(datas.length >1 ) {
                        mode = datas[1] & 0xFF;
                    }
                }
                Z.Log(TAG, "降噪状态:" + mode+",productGroup:"+this.productGroup);
                if(effectAdapter != null ){
                    effectAdapter.setSelectItem(mode);
                    if(this.productGroup == 5){
                        DormerioApplication.notifyOperateBean.setMildNosiseCancel(effectAdapter.getSelectItemValue(1));
                        DormerioApplication.notifyOperateBean.setNosiseCancel(effectAdapter.getSelectItemValue(0));
                        DormerioApplication.notifyOperateBean.setAmbientSound(effectAdapter.getSelectItemValue(2));
                    }else if(this.productGroup == 9){
                        // Here group 9 sets ambient sound in both branches, and low nibble 11
                        // routes position 0 to mild rather than full noise cancel.
                        if((DeviceFunction.sharedInstance().deviceFunction[0]&0xF) != 11) {
                            DormerioApplication.notifyOperateBean.setNosiseCancel(effectAdapter.getSelectItemValue(0));
                            DormerioApplication.notifyOperateBean.setAmbientSound(effectAdapter.getSelectItemValue(1));
                        }else{
                            DormerioApplication.notifyOperateBean.setAmbientSound(effectAdapter.getSelectItemValue(1));
                            DormerioApplication.notifyOperateBean.setMildNosiseCancel(effectAdapter.getSelectItemValue(0));
                        }
                    }
                    NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();

                    // The level needs a second byte: a three-byte payload takes it from byte 2 and
                    // any other from byte 1. It then uses the same p - 3 and p - 6 mapping as the
                    // framed handler.
                    if (mode == 0x04&&datas.length>1) {
                        soundBarLayout.setVisibility(View.VISIBLE);
                        int progress = datas[1] & 0xFF;
                        if(datas.length == 3){
                            progress = datas[2]& 0xFF;
                        }
                        Log.d(TAG,"getProgress_sound:"+progress);
                        soundBar.setProgress(progress - 3);
                        soundText.setText(String.valueOf(progress - 6));
                    }else {
                        soundBarLayout.setVisibility(View.GONE);
                    }
                    switch (mode) {
                        case 1:
                            updateWidgetList(this.productGroup == 9 ? 2:14,true);
                            break;
                        case 2:
                            updateWidgetList(0,true);
                            break;
                        case 3:
                            updateWidgetList(1,true);
                            break;
                        case 4:
                            updateWidgetList(2,true);
                            break;

                    }
                }
                break;
            case 0xF2://查询左右耳电量
                // Status, left and right sit at bytes 0 to 2, so the payload needs at least three
                // bytes.
                TWSStatus = datas[0] & 0xFF;
                int leftBattery = datas[1] & 0xFF;
                int rightBattery = datas[2] & 0xFF;

                // A six-byte payload adds the case battery at byte 3, the charge flag at 4 and the
                // noise-cancel flag at 5. Any other length above three holds only the flag at byte
                // 3 and caches a case battery of 0.
                if (datas.length > 3) {
                    if (datas.length == 6) {
                        //耳机盒
                        denoiseEnable = (datas[5] & 0xFF & 0xF0) >> 4 == 0x01;

                        final int boxBattery = datas[3] & 0xFF;

                        final int soc = datas[4] & 0xFF;

                        // With soc 1, the battery is also pushed to the adapter here. The adapter
                        // and text are set again below regardless of soc, so soc 0 with battery 40
                        // ends up showing 40%.
                        if (soc == 1) {
                            Log.i(TAG,"耳机盒 充电状态 soc:" + soc + ",boxBat:" + boxBattery+",productGroup:"+productGroup);
                            if(boxBatAdapter != null ){
                                boxBatAdapter.setCurGrade(boxBattery);
                            }
                            boxBatTv.setText(boxBattery == 0 ? getString(R.string.off_line) : boxBattery + "%");
                        } else {
                            boxBatTv.setText(getString(R.string.off_line));
                        }

                        if(boxBatAdapter != null ){
                            boxBatAdapter.setChargeState(soc == 1);
                        }
                        Log.i(TAG,"耳机盒 充电状态 soc:" + soc + ",boxBat:" + boxBattery);

                        if(boxBatAdapter != null ){
                            boxBatAdapter.setCurGrade(boxBattery);
                        }

                        boxBatTv.setText(boxBattery == 0 ? getString(R.string.off_line) : boxBattery + "%");


                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY(), boxBattery);

                        if(productGroup == 9){
                            boxBatLlyt.setBackgroundResource(TextUtils.equals( boxBatTv.getText().toString(),getString(R.string.off_line))?R.drawable.shape_bat_bg_offline_ppd:R.drawable.shape_bat_bg_ppd);
                        }
                    }else{
                        denoiseEnable = (datas[3] & 0xFF & 0xF0) >> 4 == 0x01;
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY(), 0);
                    }
                }
                Z.Log(TAG, "TWS耳机状态:" + TWSStatus + " " + leftBattery + " " + rightBattery+",denoiseEnable:"+denoiseEnable);
                DormerioApplication.twsOnline = TWSStatus;
                DormerioApplication.notifyOperateBean.setNoiseCancelEnable(TWSStatus == 3);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_ISNOISECANCELENABLE(), TWSStatus == 3);
                // The status handling matches the framed overload: status 3 enables the slider and
                // noise cancel, while 1 and 2 zero the missing side below.
                if (TWSStatus != 0X03 ) {
                    if(soundBar != null ){
                        soundBar.setEnabled(false);
                    }
                }else{
                    if(soundBar != null ){
                        soundBar.setEnabled(true);
                    }
                }

                if (TWSStatus == 0x02) {//左耳未连接
                    leftBattery = 0;
                }
                if (TWSStatus == 0x01) {//右耳未连接
                    rightBattery = 0;
                }
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), leftBattery);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY(), rightBattery);
                NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();
                Log.d(TAG, "leftBattery:" + leftBattery + ",rightBattery:" + rightBattery);
                if(leftBatAdapter != null ){
                    leftBatAdapter.setCurGrade(leftBattery);
                }

                if(this.productGroup == 9){
                    leftBatLlyt.setBackgroundResource(leftBattery!=0?R.drawable.shape_bat_bg_ppd:R.drawable.shape_bat_bg_offline_ppd);
                }
                leftBatTv.setText(leftBattery == 0 ? getString(R.string.off_line) : leftBattery + "%");

                if(rightBatAdapter != null ){
                    rightBatAdapter.setCurGrade(rightBattery);
                }

                if(this.productGroup == 9){
                    rightBatLlyt.setBackgroundResource(rightBattery!=0?R.drawable.shape_bat_bg_ppd:R.drawable.shape_bat_bg_offline_ppd);
                }
                rightBatTv.setText(rightBattery == 0 ? getString(R.string.off_line) : rightBattery + "%");

                //耳机未连接,显示图片
                setOfflineImge(TWSStatus);

                break;
            case 0XC9://获取设备名
                try {
                    // The whole payload is the name. Unlike the framed handler, this one stores it
                    // in deviceName, which the settings button passes on.
                    String deviceName = new String(datas, "UTF-8");
                    Log.d(TAG, "name_get:" + deviceName);
                    this.deviceName = deviceName;
                    if (nameTitleTv != null) {
                        nameTitleTv.setText(deviceName);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            case 0x16://箱子
                // Command 0x16 with first byte 2 shows the box_tips toast; other values show
                // nothing.
                if ((datas[0] & 0xFF) == 0x02) {
                    Toast.makeText(getActivity(), getString(R.string.box_tips),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the mode entries in display order. The last argument pairs each entry with a number:
     * 1 for standard, 2 and 3 for the noise-cancel levels, and 4 for the ambient entry. The
     * receive handlers read positions in this order through getSelectItemValue.
     */
    private List<EffectBean> getEffectData() {
        List<EffectBean> list = new ArrayList<>();
        Z.Log(TAG,"getEffectData_productGroup:"+productGroup);
        // Group 9 gets two entries, and low nibble 11 of function byte 0 labels the first one
        // soft; every other group gets four.
        if (productGroup == 9) {
            int fun_0_low = DeviceFunction.sharedInstance().deviceFunction[0]&0xF;
            Log.d(TAG,"fun_0_low:"+fun_0_low);
            if(fun_0_low == 11){
                list.add(new EffectBean(R.mipmap.denoise_dpp_s, R.mipmap.denoise_dpp_n, getString(R.string.jz_ql_soft) ,false,2));//轻柔降噪
                list.add(new EffectBean(R.mipmap.standard_dpp_s, R.mipmap.standard_dpp_n, getString(R.string.standard) ,false,1));//标准模式
            }else {
                list.add(new EffectBean(R.mipmap.denoise_dpp_s, R.mipmap.denoise_dpp_n, getString(R.string.jz_ql) ,false,2));//深度降噪
                list.add(new EffectBean(R.mipmap.standard_dpp_s, R.mipmap.standard_dpp_n, getString(R.string.standard) ,false,1));//标准模式
            }
        } else {
            list.add(new EffectBean(R.mipmap.deep_denoise_neo_s, R.mipmap.deep_denoise_neo_n, getString(R.string.jz_ql_high) ,false,2));//深度降噪
            list.add(new EffectBean(R.mipmap.denoise_neo_s, R.mipmap.denoise_neo_n, getString(R.string.jz_ql_soft) ,false,3));//微降噪
            list.add(new EffectBean(R.mipmap.jz_ql_neo_s, R.mipmap.jz_ql_neo_n, getString(R.string.jz_jt) ,false,4));//静听环境
            list.add(new EffectBean(R.mipmap.standard_neo_s, R.mipmap.standard_neo_n, getString(R.string.normal_mode_) ,false,1));//标准模式
        }

        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 with RESULT_OK updates only the title from the device_name extra; the
        // deviceName field keeps its previous value.
        if(requestCode == 111 && resultCode == Activity.RESULT_OK){
            if(data != null){
                String name = data.getStringExtra("device_name");
                if(nameTitleTv != null) {
                    nameTitleTv.setText(name);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setSleepMusicVisible(int visibile) {
        super.setSleepMusicVisible(visibile);
        // Applies the same visibility to the sleep-music entry after the base class handles it.
        // visibile must be a View visibility constant, and the entry must already be bound by
        // onCreateView.
        re_help_music.setVisibility(visibile);

    }
}
