/*
 * Drives the headphone home screen: it shows each earbud's battery, the noise-cancelling or
 * ambient-sound mode with its ambient level, the device name and the current track, and turns taps
 * into device commands. Requests go out through sendData2Serivce with bytes built by commandData,
 * and replies come back through one of two receiveDataFromService overloads: a raw-frame parser
 * that does nothing when isNewBleProxy is set, and a payload-and-type handler. Both update the
 * same views and shared fields (isPlay, songName, deviceName, denoiseEnable) and mirror mode and
 * battery into DormerioApplication, MemoryCacheManager and the notification. The handlers rely on
 * the adapters and animation created in onActivityCreated, which also sends the first mode query;
 * onResume re-queries the name and earbud state.
 */
package com.dormerio.edifierconnect.hecate;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.BaseFragment;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.helpSleep.SleepMusicListActivity;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.notification.NotificationOptManager;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.view.TextViewWithoutPadding;
import com.dormerio.library.DensityUtil;
import com.dormerio.library.SystemUtil;
import com.dormerio.library.Z;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

/**
 * Receives clicks from the play, settings, player bar, ambient minus/plus and playlist views
 * through onClick; the two mode tiles are bound separately to onViewClicked through ButterKnife.
 */
public class HecateHomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.left_grade_rv)
    RecyclerView leftGradeRv;
    @BindView(R.id.left_battery_tv)
    TextView leftBatteryTv;
    @BindView(R.id.right_grade_rv)
    RecyclerView rightGradeRv;
    @BindView(R.id.right_battery_tv)
    TextView rightBatteryTv;
    @BindView(R.id.rotate_iv)
    ImageView rotateIv;
    @BindView(R.id.noise_cancel_iv)
    ImageView noiseCancelIv;
    @BindView(R.id.noise_cancel_tv)
    TextView noiseCancelTv;
    @BindView(R.id.ambient_sound_iv)
    ImageView ambientSoundIv;
    @BindView(R.id.ambient_sound_tv)
    TextView ambientSoundTv;
    @BindView(R.id.ambient_subtract_iv)
    ImageView ambientSubtractIv;
    @BindView(R.id.ambient_plus_iv)
    ImageView ambientPlusIv;
    @BindView(R.id.level_rv)
    RecyclerView levelRv;
    @BindView(R.id.noise_cancel_llyt)
    LinearLayout noiseCancelLlyt;
    @BindView(R.id.ambient_sound_llyt)
    LinearLayout ambientSoundLlyt;
    @BindView(R.id.ambient_volumn_llyt)
    LinearLayout ambientVolumnLlyt;
    @BindView(R.id.level_tv)
    TextViewWithoutPadding levelTv;

    @BindView(R.id.music_info_llyt)
    LinearLayout musicInfoLlyt;
    @BindView(R.id.no_music_tv)
    TextView noMusicTv;

    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.song_name_tv)
    TextView songNameTv;
    @BindView(R.id.singer_name_tv)
    TextView singerNameTv;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.play_list_iv)
    ImageView playListIv;

    @BindView(R.id.play_llyt)
    LinearLayout playLlyt;

    @BindView(R.id.electricity_show_llyt)
    LinearLayout electricity_show_llyt;

    /**
     * Last play state reported by the device; it picks the AVRCP command for the play/pause button
     * and, while false, lets a placeholder song name swap in the no-music hint.
     */
    private boolean isPlay = false;

    private ElectricityAdapter leftBatAdapter, rightBatAdapter;
    private Animation rotateAnim;
    /**
     * Holds the highlighted ambient level cell; it is set from device replies and read back by
     * setAmbientLevel.
     */
    private AmbientLevelAdapter levelAdapter;
    /**
     * Last decoded song name, passed unchanged to the detail screen.
     */
    private String songName;
    /**
     * Used only by queryInitStatus to delay the A2DP query.
     */
    private Handler handler = new Handler();
    /**
     * Empty until a 0xC9 reply arrives; it is passed to the settings screen and cached under the
     * device-name key.
     */
    private String deviceName = "";
    /**
     * Stays true until a 0xF2 reply carries the flag byte, so noise cancelling can be requested
     * before the first battery reply.
     */
    private boolean denoiseEnable = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_h, container, false);
        // Binding here fills every @BindView field and hooks the @OnClick mode handler; no view is
        // touched before this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A low nibble of 5 in the first function byte is only logged; nothing on this screen
        // depends on it.
        if ((DeviceFunction.sharedInstance().deviceFunction[0] & 0xF) == 0x05) {
            Log.d(TAG, "支持重轻度 降噪");
        }
        setWindowBackgroudBySkin();
        addTransParentStatusView(getActivity(), contentView);
        // Cleared before queryANC below sends the first request.
        forbidReceiveData = false;
        leftGradeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightGradeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftBatAdapter = new ElectricityAdapter(getActivity());
        leftGradeRv.setAdapter(leftBatAdapter);
        rightBatAdapter = new ElectricityAdapter(getActivity());
        rightGradeRv.setAdapter(rightBatAdapter);
        levelAdapter = new AmbientLevelAdapter(getActivity());
        // The span count equals the adapter's item count, so every level cell sits in one row;
        // adding items widens the row instead of wrapping it.
        levelRv.setLayoutManager(new GridLayoutManager(getActivity(), levelAdapter.getItemCount()));
        levelRv.setAdapter(levelAdapter);
        levelRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 2 dp on each side gives 4 dp between neighbouring cells and 2 dp at the row
                // ends.
                outRect.left = DensityUtil.dpToPx(getActivity(), 2);
                outRect.right = DensityUtil.dpToPx(getActivity(), 2);
            }
        });
        // Loaded once and reused by changePlayStatus; the linear interpolator keeps the rotation
        // speed constant instead of easing in and out.
        rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        // The mode tiles are not in this list; they reach onViewClicked through the @OnClick
        // binding.
        iv_pause.setOnClickListener(this);
        settingIv.setOnClickListener(this);
        playLlyt.setOnClickListener(this);
        ambientSubtractIv.setOnClickListener(this);
        ambientPlusIv.setOnClickListener(this);
        playListIv.setOnClickListener(this);
        // Non-Chinese labels are longer, so text drops to 11 sp and the noise-cancel icon shrinks;
        // inside this branch isZh() is false, so the width resolves to 25 dp with a 20 dp left
        // margin.
        if (!MyUtils.isZh()) {
            noiseCancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            ambientSoundTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getActivity(), MyUtils.isZh() ? 30 : 25), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtil.dpToPx(getActivity(), 20);
            noiseCancelIv.setLayoutParams(params);
        }
        // Asks for the current noise mode so the tiles can be set from the reply.
        queryANC();

        changeLayoutConfig(getResources().getConfiguration());

        // When the app's own player is playing new music, the artist label shows the playing
        // item's group name; both singer handlers skip their update in that same state so this
        // value is not overwritten. requireNonNull throws if the player has no current URL.
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(getViewLifecycleOwner(), sleepMusicPlayStatusBean -> {
            MusicPlayer musicPlayer = MusicPlayer.M.Companion.getPlayer();
            if (DormerioApplication.isNewMusic && musicPlayer.isPlaying()) {
                singerNameTv.setText(Objects.requireNonNull(musicPlayer.getUrl()).getGroup_name());
            }

        });
    }

    /**
     * Parses raw frames: byte 0 is a header (0xBB or 0xCC), byte 1 a length, byte 2 the command,
     * and the payload starts at byte 3. When isNewBleProxy is set it returns at once, leaving all
     * handling to the (byte[], int) overload.
     */
    @Override
    protected void receiveDataFromService(Object data) {
        // the link's frames (two length bytes) are read by the payload overload below
        if (DormerioApplication.isNewBleProxy) return;
        byte[] msg = (byte[]) data;
        Z.Log(TAG, "receiveDataFromService: " + MyUtils.Bytes2HexString(msg));
        // Frames shorter than three bytes have no command byte and are dropped.
        if (msg == null || msg.length < 3) {
            return;
        }
        if ((msg[0] & 0xFF) != 0xbb && (msg[0] & 0xFF) != 0xcc) {
            return;
        }
        switch (msg[2] & 0xFF) {
            case 0x01:
                // The length field counts the command byte, so the name is one byte shorter; e.g.
                // msg[1] = 6 gives 5 bytes copied from msg[3..7], which needs msg.length of at
                // least 8. A zero length field makes songLen -1 and the frame is skipped.
                int songLen = (msg[1] & 0xFF) - 1;
                if (songLen < 0 || 3 + songLen > msg.length) {
                    break;
                }
                byte[] songMsg = new byte[songLen];
                System.arraycopy(msg, 3, songMsg, 0, songLen);
                try {
                    // Invalid UTF-8 sequences decode to U+FFFD, which is stripped rather than
                    // shown; UTF-8 is always available, so the catch is not reached through the
                    // charset name.
                    songName = new String(songMsg, "UTF-8").replace("\uFFFD", "");
                    Z.Log(TAG, "歌曲名字：" + songName);
                    songNameTv.setText(songName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x02:
                // Same length rule as the song name: the field minus one byte for the command.
                int singerLen = (msg[1] & 0xFF) - 1;
                Log.d(TAG, "nameLength:" + singerLen);
                if (singerLen < 0 || 3 + singerLen > msg.length) {
                    break;
                }
                byte[] singerMsg = new byte[singerLen];
                System.arraycopy(msg, 3, singerMsg, 0, singerLen);
                try {
                    String singer = new String(singerMsg, "UTF-8");
                    Z.Log(TAG, "歌手：" + singer);
                    MusicPlayer musicPlayer = MusicPlayer.M.Companion.getPlayer();
                    Log.i(TAG, "歌手: " + DormerioApplication.isNewMusic);
                    Log.i(TAG, "歌手: " + musicPlayer.isPlaying());
                    // While the app's own player is playing new music, the LiveData observer owns
                    // the artist label, so the device's singer is dropped.
                    if (DormerioApplication.isNewMusic && musicPlayer.isPlaying()) {
                        return;
                    }
                    // Placeholder names the device sends for missing metadata become an empty
                    // label.
                    if (singer.equals("unknow")||singer.equals("Not Provided")||singer.equals("unknown"))
                        singer = "";
                    singerNameTv.setText(singer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0xC3:
                // Byte 3 holds the play state; 13 (0x0D) means playing and every other value
                // counts as stopped.
                int progress = msg[3] & 0xFF;
                Z.Log(TAG, "播放状态:" + progress);
                if (progress == 13) {//播放
                    changePlayStatus(true);
                } else {
                    changePlayStatus(false);
                }
                break;
            // The whole frame is passed to changePlayInfoNew, which takes its two lengths from
            // bytes 1 and 2 and its text from byte 3 on.
            case 0x50:
                if ((msg[0] & 0xFF) == 0x01) {
                    changePlayStatus(true);
                } else {
                    changePlayStatus(false);
                }

                changePlayInfoNew(msg);

                break;
            case 0xC9:
                //获取蓝牙名称
                int nameLength = (msg[1] & 0xFF) - 1;
                // Same length rule as song and singer; queryInitStatus is scheduled on both
                // branches, so an A2DP query follows every name reply, even one with a bad length.
                if (nameLength >= 0 && 3 + nameLength <= msg.length) {
                    byte[] temp = new byte[nameLength];
                    System.arraycopy(msg, 3, temp, 0, nameLength);
                    queryInitStatus();
                    try {
                        deviceName = new String(temp, "UTF-8");
                        nameTv.setText(deviceName);
                        // Stored in the notification map under the device-name key, the same cache
                        // the battery reply fills.
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME(), deviceName);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    queryInitStatus();
                }
                // continues into the noise-state handling below
            case 0xC1:
            case 0xCC:
                // States 0 and 1 both clear both tiles, 2 selects noise cancelling and 3 selects
                // ambient sound; any other value leaves the tiles as they were but still refreshes
                // the notification below.
                int noise_state = msg[3] & 0xFF;
                if (DormerioApplication.isNewBleProxy) {
                    noise_state = msg[1] & 0xFF;
                }
                // The length byte is also the test for a level byte in ambient mode: the level row
                // appears only when it equals 2.
                int length = msg[1] &0xFF;
                Z.Log(TAG, "降噪状态:" + noise_state + ",length:" + length + ",isNewBleProxy:" + DormerioApplication.isNewBleProxy);
                switch (noise_state) {
                    case 1:
                    case 0:
                        noiseCancelLlyt.setSelected(false);
                        noiseCancelIv.setSelected(false);
                        noiseCancelTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientSoundLlyt.setSelected(false);
                        ambientSoundIv.setSelected(false);
                        ambientSoundTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientVolumnLlyt.setVisibility(View.GONE);
                        break;
                    case 2://降噪开
                        noiseCancelLlyt.setSelected(true);
                        noiseCancelIv.setSelected(true);
                        noiseCancelTv.setTextColor(getResources().getColor(R.color.white));
                        ambientSoundLlyt.setSelected(false);
                        ambientSoundIv.setSelected(false);
                        ambientSoundTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientVolumnLlyt.setVisibility(View.GONE);
                        break;
                    case 3://通透
                        noiseCancelLlyt.setSelected(false);
                        noiseCancelIv.setSelected(false);
                        noiseCancelTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientSoundLlyt.setSelected(true);
                        ambientSoundIv.setSelected(true);
                        ambientSoundTv.setTextColor(getResources().getColor(R.color.white));
                        Log.i(TAG, "receiveDataFromService:length " + length);
                        if (length == 2) {
                            ambientVolumnLlyt.setVisibility(View.VISIBLE);
                            int getProgress_sound = msg[1] & 0xFF;
                            if (DormerioApplication.isNewBleProxy) {
                                getProgress_sound = length == 2?(msg[2] & 0xFF) : (msg[2] & 0xFF);
                            }
                            Log.d(TAG, "getProgress_sound:" + getProgress_sound);
                            // setAmbientLevel keeps levels between 3 and 9; the adapter gets the
                            // level minus 3 and the label minus 6, so level 7 gives cell 4 and
                            // label "1", and level 3 gives cell 0 and label "-3".
                            int showProgress = getProgress_sound - 3;
                            levelAdapter.setCurLevel(showProgress);
                            levelTv.setText(String.valueOf(getProgress_sound - 6));
                        }
                        break;
                }
                //更换通知栏
                DormerioApplication.notifyOperateBean.setNosiseCancel(noiseCancelLlyt.isSelected());
                // The notification takes its mode flags from the tiles' selected state after the
                // switch, so it matches what the screen shows.
                DormerioApplication.notifyOperateBean.setAmbientSound(ambientSoundLlyt.isSelected());
                NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();
                break;
            case 0xD8://功能列表
                // The whole frame, header included, is handed to DeviceFunction.
                DeviceFunction.sharedInstance().setDeviceFunction(msg);
                Z.Log(TAG, "支持列表: " + msg.length + " " + MyUtils.Bytes2HexString(msg));
                break;
            case 0xF2:
                //获取左右耳的电量
                int tws = msg[3] & 0xFF;
                int bat_l = msg[4] & 0xFF;
                int bat_r = msg[5] & 0xFF;
                // Byte 6 is optional; when present, a high nibble of 1 allows noise cancelling,
                // e.g. 0x15 enables it while 0x25 or 0x05 disables it. Without that byte
                // denoiseEnable keeps its previous value.
                if (msg.length > 6) {
                    denoiseEnable = (msg[6] & 0xF0) >> 4 == 0x01;
                }
                Z.Log(TAG, "TWS耳机状态:" + tws + " " + bat_l + " " + bat_r);
                DormerioApplication.twsOnline = tws;
                // Earbud state 2 zeroes the left battery and 1 the right; a zero battery is shown
                // as the offline label rather than 0%, and the ambient level buttons in onClick
                // only act when the state is 3.
                if (tws == 2) {//左耳离线
                    bat_l = 0;
                }
                if (tws == 1) {//右耳离线
                    bat_r = 0;
                }
                //更新通知内存
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), bat_l);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY(), bat_r);
                // The adapters are null only before onActivityCreated has run.
                if (leftBatAdapter != null) {
                    leftBatAdapter.setCurGrade(bat_l);
                }
                leftBatteryTv.setText(bat_l == 0 ? getString(R.string.off_line) : bat_l + "%");
                if (rightBatAdapter != null) {
                    rightBatAdapter.setCurGrade(bat_r);
                }
                rightBatteryTv.setText(bat_r == 0 ? getString(R.string.off_line) : bat_r + "%");
                //更新通知
                NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();
                break;
        }
    }


    /**
     * Switches the player bar between playing and stopped. Playing reveals the track info and
     * hides the no-music hint; stopping leaves that visibility alone, so the hint returns only
     * through a placeholder song name. The rotation starts only when no animation is attached, so
     * repeated play reports do not restart the spin.
     */
    private void changePlayStatus(boolean playing) {
        Z.Log(TAG, "changePlayStatus: 播放状态:" + playing);
        if (playing) {//播放
            Z.Log(TAG, "播放状态:0x0D");
            musicInfoLlyt.setVisibility(View.VISIBLE);
            noMusicTv.setVisibility(View.GONE);
            isPlay = true;
            if (rotateIv.getAnimation() == null) {
                rotateIv.startAnimation(rotateAnim);
            }
            iv_pause.setImageResource(R.mipmap.music_pause_nbps3);//播停按钮切换
        } else {
            Z.Log(TAG, "播放状态 other");
            isPlay = false;
            rotateIv.clearAnimation();
            iv_pause.setImageResource(R.mipmap.music_play_nbps3);//播停按钮切换
        }
    }

    /**
     * Reads a combined track frame: byte 1 is the song length, byte 2 the singer length, then the
     * song bytes from index 3 followed by the singer bytes. E.g. lengths 4 and 2 put the song in
     * msg[3..6] and the singer in msg[7..8], needing at least 9 bytes; shorter input returns
     * without touching the labels. Text is decoded by parseStringHex, and placeholder singer names
     * are not blanked here.
     */
    private void changePlayInfoNew(byte[] msg) {

        if (msg == null || msg.length < 3) {
            return;
        }
        int songLen = (msg[1] & 0xFF);
        int singerLen = (msg[2] & 0xFF);
        if (3 + songLen + singerLen > msg.length) {
            return;
        }
        byte[] songByte = new byte[songLen];
        System.arraycopy(msg, 3, songByte, 0, songLen);
        songName = parseStringHex(songByte);

        Z.Log(TAG, "歌曲名字1：" + songName);

        // In a Chinese locale, a placeholder song name while stopped swaps the track info for the
        // no-music hint; the labels below are still updated.
        if (MyUtils.isZh()) {
            if ((TextUtils.equals(songName, "unknow") || TextUtils.equals(songName, "Not Provided")
                    || TextUtils.equals(songName, "unknown")) && !isPlay) {
                musicInfoLlyt.setVisibility(View.GONE);
                noMusicTv.setVisibility(View.VISIBLE);
            }
        }


        byte[] singerByte = new byte[singerLen];
        System.arraycopy(msg, 3 + songLen, singerByte, 0, singerLen);

        String singerName = parseStringHex(singerByte);
        songNameTv.setText(songName);
        singerNameTv.setText(singerName);

    }


    /**
     * Handles payloads already stripped of header, length and command, with the command passed as
     * type, so offsets start at 0 for the first payload byte. With isNewBleProxy set, this is the
     * only receive handler here that acts, since the frame overload returns early.
     */
    @Override
    protected void receiveDataFromService(byte[] msg, int type) {
        Log.i(TAG, "receiveDataFromService: " + type);
        switch (type) {
            case 0x01:
                try {
                    // The payload is the whole song name, so no length field is read.
                    songName = new String(msg, "UTF-8").replace("\uFFFD", "");
                    Z.Log(TAG, "歌曲名字：" + songName + ",isPlay:" + isPlay);
                    // Same no-music rule as in changePlayInfoNew.
                    if (MyUtils.isZh()) {
                        if ((TextUtils.equals(songName, "unknow") || TextUtils.equals(songName, "Not Provided")
                                || TextUtils.equals(songName, "unknown")) && !isPlay) {
                            musicInfoLlyt.setVisibility(View.GONE);
                            noMusicTv.setVisibility(View.VISIBLE);
                        }
                    }


                    songNameTv.setText(songName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x02:
                try {
                    String singer = new String(msg, "UTF-8");
                    Z.Log(TAG, "歌手：" + singer);

                    MusicPlayer musicPlayer = MusicPlayer.M.Companion.getPlayer();
                    // Same hand-off as in the frame overload: the LiveData observer owns the
                    // artist label while the app plays new music.
                    if (DormerioApplication.isNewMusic && musicPlayer.isPlaying()) {
                        return;
                    }
                    if (singer.equals("unknow")||singer.equals("Not Provided")||singer.equals("unknown"))
                        singer = "";

                    singerNameTv.setText(singer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0xC3:
                // The play state is the first payload byte; 13 means playing.
                int status = msg[0] & 0xFF;
                Z.Log(TAG, "播放状态:" + status);
                if (status == 13) {//播放
                    changePlayStatus(true);
                } else {
                    changePlayStatus(false);
                }
                break;
            case 0x50:
                // A first byte of 0x01 means playing; the same array is then read by
                // changePlayInfoNew, which takes its lengths from bytes 1 and 2.
                int status_new = msg[0] & 0xFF;

                if (status_new == 0x01) {
                    changePlayStatus(true);
                } else {
                    changePlayStatus(false);
                }

                changePlayInfoNew(msg);

                break;
            case 0xC1:
            case 0xCC:
                // Byte 0 carries the mode unless isNewBleProxy is set, in which case byte 1 does.
                int noise_state = msg[0] & 0xFF;
                if (DormerioApplication.isNewBleProxy) {
                    noise_state = msg[1] & 0xFF;
                }
                Z.Log(TAG, "降噪状态:" + noise_state + ",isNewBleProxy:" + DormerioApplication.isNewBleProxy + ",data.length" + msg.length);
                switch (noise_state) {
                    case 1:
                    case 0:
                        noiseCancelLlyt.setSelected(false);
                        noiseCancelIv.setSelected(false);
                        noiseCancelTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientSoundLlyt.setSelected(false);
                        ambientSoundIv.setSelected(false);
                        ambientSoundTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientVolumnLlyt.setVisibility(View.GONE);

                        // Index 0 goes with noise cancelling and 2 with ambient sound; turning the
                        // mode off clears both, while each mode below sets only its own entry.
                        updateWidgetList(0, false);
                        updateWidgetList(2, false);
                        break;
                    case 2://降噪开
                        noiseCancelLlyt.setSelected(true);
                        noiseCancelIv.setSelected(true);
                        noiseCancelTv.setTextColor(getResources().getColor(R.color.white));
                        ambientSoundLlyt.setSelected(false);
                        ambientSoundIv.setSelected(false);
                        ambientSoundTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientVolumnLlyt.setVisibility(View.GONE);

                        updateWidgetList(0, true);
                        break;
                    case 3://通透
                        noiseCancelLlyt.setSelected(false);
                        noiseCancelIv.setSelected(false);
                        noiseCancelTv.setTextColor(getResources().getColor(R.color.gray_c3c3));
                        ambientSoundLlyt.setSelected(true);
                        ambientSoundIv.setSelected(true);
                        updateWidgetList(2, true);
                        ambientSoundTv.setTextColor(getResources().getColor(R.color.white));

                        // Only 2- or 3-byte payloads carry a level: byte 1 holds it, or byte 2
                        // when isNewBleProxy is set and three bytes arrived. The mapping matches
                        // the frame overload, so level 5 gives cell 2 and label "-1".
                        if (msg.length == 2 || msg.length == 3) {
                            ambientVolumnLlyt.setVisibility(View.VISIBLE);
                            int getProgress_sound = msg[1] & 0xFF;
                            if (DormerioApplication.isNewBleProxy && msg.length == 3) {
                                getProgress_sound = (msg[2] & 0xFF);
                            }
                            Log.d(TAG, "getProgress_sound:" + getProgress_sound);
                            int showProgress = getProgress_sound - 3;
                            levelAdapter.setCurLevel(showProgress);
                            levelTv.setText(String.valueOf(getProgress_sound - 6));
                        }
                        break;
                }
                //更换通知栏
                DormerioApplication.notifyOperateBean.setNosiseCancel(noiseCancelLlyt.isSelected());
                // As in the frame overload, the notification flags are read back from the tiles.
                DormerioApplication.notifyOperateBean.setAmbientSound(ambientSoundLlyt.isSelected());
                NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();
                break;
            // Commands 0x08 and 0x09 both forward their first byte unchanged to widget entry 3.
            case 0x08:
            case 0x09:
                updateWidgetList(3, msg[0] & 0xFF);
                break;
            case 0xF2:
                //获取左右耳的电量
                int tws = msg[0] & 0xFF;
                int bat_l = msg[1] & 0xFF;
                int bat_r = msg[2] & 0xFF;
                // Byte 3's high nibble is the noise-cancel flag; with isNewBleProxy and more than
                // five bytes, byte 5's nibble overrides it. E.g. msg[3] = 0x10 with msg[5] = 0x00
                // leaves denoiseEnable false on the new proxy.
                if (msg.length > 3) {
                    denoiseEnable = (msg[3] & 0xF0) >> 4 == 0x01;
                }
                if (DormerioApplication.isNewBleProxy && msg.length > 5) {
                    denoiseEnable = (msg[5] & 0xF0) >> 4 == 0x01;
                }
                Z.Log(TAG, "TWS耳机状态:" + tws + " " + bat_l + " " + bat_r + ",denoiseEnable:" + denoiseEnable);
                // Unlike the frame overload, this path also pushes the flag into the notification
                // state.
                DormerioApplication.notifyOperateBean.setNoiseCancelEnable(denoiseEnable);
                DormerioApplication.twsOnline = tws;
                if (tws == 2) {//左耳离线
                    bat_l = 0;
                }
                if (tws == 1) {//右耳离线
                    bat_r = 0;
                }
                //更新通知内存
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY(), bat_l);
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY(), bat_r);
                if (leftBatAdapter != null) {
                    leftBatAdapter.setCurGrade(bat_l);
                }
                leftBatteryTv.setText(bat_l == 0 ? getString(R.string.off_line) : bat_l + "%");
                if (rightBatAdapter != null) {
                    rightBatAdapter.setCurGrade(bat_r);
                }
                rightBatteryTv.setText(bat_r == 0 ? getString(R.string.off_line) : bat_r + "%");
                //更新通知
                NotificationOptManager.getInstance(getActivity().getApplicationContext()).showNotification();
                break;
            case 0xC9:
                //获取蓝牙名称
                try {
                    // The whole payload is the name; unlike the frame overload, no A2DP query is
                    // scheduled.
                    deviceName = new String(msg, "UTF-8");
                    nameTv.setText(deviceName);
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME(), deviceName);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 0x16:
                // A first byte of 0x01 only raises the tws_tips toast; other values are ignored.
                if ((msg[0] & 0xFF) == 0x01) {
                    Toast.makeText(getActivity(), getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Called once from onActivityCreated with the current configuration; the configuration is only
     * logged, and the layout changes only through the brand and model check.
     */
    private void changeLayoutConfig(Configuration configuration) {
        String brand = SystemUtil.getDeviceBrand();
        String model = SystemUtil.getSystemModel();
        Log.e(TAG, "newConfig.screenHeightDp:" + configuration.screenHeightDp + ",screenWidthDp:" + configuration.screenWidthDp + ",densityDpi:" + configuration.densityDpi + ",brand:" + brand + ",model:" + model);

        // Applies only to this single brand and model. The volume row and battery panel get the full
        // width, fixed heights and margins.
        if (SystemUtil.getDeviceBrand().equalsIgnoreCase("meizu") && model.equals("16th Plus")) {
            LinearLayout.LayoutParams volumeRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyUtils.dp2px(getActivity(), 35));
            volumeRowParams.bottomMargin = MyUtils.dp2px(getActivity(), 10);
            ambientVolumnLlyt.setLayoutParams(volumeRowParams);

            LinearLayout.LayoutParams batteryPanelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyUtils.dp2px(getActivity(), 280));
            batteryPanelParams.bottomMargin = MyUtils.dp2px(getActivity(), 40);
            batteryPanelParams.leftMargin = MyUtils.dp2px(getActivity(), 20);
            batteryPanelParams.rightMargin = MyUtils.dp2px(getActivity(), 20);
            electricity_show_llyt.setLayoutParams(batteryPanelParams);
        }
    }

    /**
     * Re-queries the name and earbud state each time the screen resumes, e.g. after the settings
     * or detail screen closes; the mode query is sent only from onActivityCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryName();
        queryTWSState();
    }

    /**
     * Waits 1000 ms before the A2DP query; each valid or invalid name reply in the frame overload
     * posts another one.
     */
    private void queryInitStatus() {
        handler.postDelayed(() -> {
            Z.Log(TAG, "获取A2DP状态");
            queryA2DP();
        }, 1000);
    }

    private void queryName() {
        sendData2Serivce(commandData.queryBleName());
    }

    private void queryA2DP() {
        sendData2Serivce(commandData.queryA2DP());
    }

    private void queryTWSState() {
        sendData2Serivce(commandData.twsState());
    }


    private void queryANC() {
        Z.Log(TAG, "queryANC");
        sendData2Serivce(commandData.queryQiangzaoStatus());
    }

    /**
     * Builds the mode request from the tapped tile: 1 turns the mode off, 2 turns on noise
     * cancelling and 3 ambient sound. Tapping a tile that is already selected sends 1, so each
     * tile toggles; e.g. tapping ambient while it is off sends 3. The tiles change only when a
     * receive handler reports the new mode.
     */
    @OnClick({R.id.noise_cancel_llyt, R.id.ambient_sound_llyt})
    public void onViewClicked(View view) {
        int progress = 1;
        switch (view.getId()) {
            case R.id.noise_cancel_llyt:
                // Noise cancelling is refused with a toast while denoiseEnable is false after a
                // battery reply; ambient sound has no such check.
                if (!denoiseEnable) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.jz_ql_disable_tip), Toast.LENGTH_LONG).show();
                    return;
                }
                if (!noiseCancelLlyt.isSelected()) {
                    progress = 2;
                }
                break;
            case R.id.ambient_sound_llyt:
                if (!ambientSoundLlyt.isSelected()) {
                    progress = 3;
                }
                break;
        }

        byte[] data = commandData.jiangzaoControl(progress);
        // The new proxy uses a separate builder that takes a leading argument of 3 before the
        // mode.
        if (DormerioApplication.isNewBleProxy) {
            data = commandData.jiangzaoControlNew(3, progress);
        }
        sendData2Serivce(data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_pause:
                // controlAvRCP(0) is sent while stopped and 1 while playing; isPlay changes only
                // when the device reports back.
                if (!isPlay) {
                    sendData2Serivce(commandData.controlAvRCP(0));
                } else {
                    sendData2Serivce(commandData.controlAvRCP(1));
                }
                break;


            case R.id.ambient_subtract_iv:
                // Level changes need earbud state 3 from the last 0xF2 reply; otherwise a toast is
                // shown and nothing is sent.
                if (DormerioApplication.twsOnline != 0x03) {
                    Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.jz_ql_disable_tip), Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                //通透减音量
                setAmbientLevel(false);
                break;
            case R.id.ambient_plus_iv:
                if (DormerioApplication.twsOnline != 0x03) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.jz_ql_disable_tip), Toast.LENGTH_LONG).show();
                    return;
                }
                //通透增加音量
                setAmbientLevel(true);
                break;

            case R.id.play_list_iv:

                // The playlist screen opens only when the app's player has items; otherwise
                // showMusicListEmptyDialog is called.
                if (MusicPlayer.M.Companion.getPlayer().playList().size() > 0) {
                    Intent intent = new Intent(getActivity(), SleepMusicListActivity.class);
                    startActivity(intent);
                } else {
                    showMusicListEmptyDialog(false);
                }

                break;

            case R.id.setting_iv:
                BuryPointUtilKt.uploadBuryPointOfPageFunc("主页_降噪", "顶部设置图标点击事件", "进入设置页面");
                // Request code 111 is matched in onActivityResult to pick up a returned device
                // name.
                Intent intent = new Intent(getActivity(), HecateSettingActivity.class);
                intent.putExtra("device_name", deviceName);
                startActivityForResult(intent, 111);
                break;

            case R.id.play_llyt:

                BuryPointUtilKt.uploadBuryPointOfPageFunc("主页_降噪", "底部音乐控制栏点击事件", "进入音乐详情页面");
                // The detail screen gets the labels as shown, so a blanked placeholder singer
                // arrives as an empty string; request code 222 can also return a name.
                Intent intentTwo = new Intent(getActivity(), PlayDetailActivity.class);

                intentTwo.putExtra("device_name", nameTv.getText().toString());
                intentTwo.putExtra("device_song", songName);
                intentTwo.putExtra("device_singer", singerNameTv.getText().toString());
                startActivityForResult(intentTwo, 222);

                break;

        }
    }


    /**
     * Steps the value returned by levelAdapter.getCurLevel() by one and sends it only if it stays
     * within 3 to 9; e.g. 9 plus one is dropped, while 5 plus one sends 6 and shows "0". The label
     * changes at once, but the highlighted cell is left alone here and moves only in the receive
     * handlers.
     */
    private void setAmbientLevel(boolean isPlus) {
        int curLevel = levelAdapter.getCurLevel();
        Log.d(TAG, "getCurLevel:" + curLevel);
        if (isPlus) {
            curLevel++;
        } else {
            curLevel--;
        }
        if (curLevel > 9 || curLevel < 3) {
            return;
        }
        Log.d(TAG, "sendProgress_sound:" + curLevel + ",showProgress:" + (curLevel - 3));
        levelTv.setText(String.valueOf(curLevel - 6));
        //发送通透时的音量
        byte[] data = commandData.ambienceLevelControl(curLevel, 0x03);
        // With isNewBleProxy the level goes in the three-argument frame; otherwise the level comes
        // first, followed by 0x03.
        if (DormerioApplication.isNewBleProxy) {
            data = commandData.ambienceLevelControl(0x03, 0x03, curLevel);
        }
        sendData2Serivce(data);

    }

    /**
     * Connection changes are ignored; the screen changes only through data replies.
     */
    @Override
    protected void bleStatus(final BleConnectStatus status) {

    }

    /**
     * Both the settings (111) and detail (222) screens may return a device_name extra, which
     * replaces only the name label; deviceName, passed to settings next time, keeps the last value
     * reported by the device.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("HomeFragment", "onActivityResult,requestCode:" + requestCode);
        if ((requestCode == 111 || requestCode == 222) && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String name = data.getStringExtra("device_name");
                nameTv.setText(name);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
