/*
 * Runs a full-screen now-playing page in one of two modes chosen by the "isSleep" extra: sleep
 * music from the in-app player returned by MusicPlayer.M.Companion.getPlayer(), or the connected
 * device's own playback, driven by commands through sendData2Serivce and updated by frames parsed
 * in the two receiveDataFromService overloads. initViewOnCreate reads the intent, caches and sets
 * the icon drawables, and picks device volume or the system music stream for the volume bar.
 * onResume applies setSkin and then the white or dark icon set of the stored lyric style, tinting
 * the cached drawables in place. Play state is shared through isPlay and
 * DormerioApplication.isPlay.
 */
package com.dormerio.edifierconnect.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.BaseFragment;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer;
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity;
import com.dormerio.edifierconnect.helpSleep.SleepMusicListActivity;
import com.dormerio.edifierconnect.helpSleep.SleepMusicPlayStatusBean;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.music.bean.MusicInfoBean;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.view.dynamiclyric.DynamicLyricUtils;
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.Z;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt, the autosize library's marker interface that leaves this activity out of
 * its screen-size adaptation, so dimensions here are used as the framework resolves them.
 */
public class MusicPlayActivity extends DefaultBaseActivity implements CancelAdapt {
    private static final String TAG = "MusicPlayActivity";
    /**
     * Initial system music volume read in initVolumeBarListener. The label shows currentVolume /
     * maxVolume * 100 cast to int; for example, 7 of 15 gives 46.67 and the label reads 46.
     */
    float currentVolume;

    @BindView(R.id.ll_center)
    LinearLayout ll_center;

    @BindView(R.id.iv_finish_icon)
    ImageView iv_finish_icon;
    @BindView(R.id.tv_dynamic_lyrics)
    TextView tv_dynamic_lyrics;
    @BindView(R.id.iv_dynamic_lyrics)
    ImageView iv_dynamic_lyrics;
    @BindView(R.id.fl_root_view)
    FrameLayout fl_root_view;
    @BindView(R.id.sb_vol)
    SeekBar sb_vol;
    @BindView(R.id.iv_vol)
    ImageView iv_vol;
    @BindView(R.id.tv_vol)
    TextView tv_vol;
    @BindView(R.id.iv_vol_icon)
    ImageView iv_vol_icon;
    @BindView(R.id.ll_vol_rootview)
    LinearLayout ll_vol_rootview;
    @BindView(R.id.iv_play_bg)
    ImageView iv_play_bg;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_song_name)
    TextView tv_song_name;
    @BindView(R.id.tv_singer_name)
    TextView tv_singer_name;
    @BindView(R.id.iv_play_status)
    ImageView iv_play_status;
    @BindView(R.id.iv_previous_track)
    ImageView iv_previous_track;
    @BindView(R.id.iv_next_track)
    ImageView iv_next_track;

    @BindView(R.id.iv_play_list)
    ImageView iv_play_list;
    @BindView(R.id.iv_play_mode)
    ImageView iv_play_mode;
    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_now_time)
    TextView tv_now_time;

    /**
     * Drawables are loaded once by getDra and kept, so that setColor, which tints a drawable
     * object in place, recolors the same instances already set on the views. Calling setColor
     * before getDra would pass null.
     */
    Drawable dra_iv_finish_icon;
    Drawable dra_iv_dynamic_lyrics;
    Drawable dra_iv_vol_icon;
    Drawable dra_iv_vol;
    Drawable dra_iv_play_mode_cycle;
    Drawable dra_iv_play_mode_single;
    Drawable dra_iv_play_mode_random;
    Drawable dra_iv_play_list;
    Drawable dra_iv_previous_track;
    Drawable dra_iv_next_track;
    Drawable dra_playing;
    Drawable dra_play_stop;
    Drawable dra_back;
    Drawable dra_linear_back;

    @BindView(R.id.lav_main)
    LottieAnimationView lav_main;

    /**
     * Raised by SystemBroadcastReceiver just before it moves sb_vol. It is cleared by the next
     * onProgressChanged, which then skips writing that volume back to AudioManager.
     */
    boolean isSetVol1 = false;

    //使用该界面是否为助眠音乐上进来的
    boolean isSleepMusic = false;
    //是否为助眠页面进来的
    boolean isHelpMusicAct = false;

    @BindView(R.id.iv_play_mask_bg)
    ImageView iv_play_mask_bg;

    @BindView(R.id.rl_dynamic_lyric_root)
    RelativeLayout rl_dynamic_lyric_root;

    @BindView(R.id.ll_dynamic_lyrics)
    LinearLayout ll_dynamic_lyrics;

    private Boolean isBlack = false;

    /**
     * Song and singer titles that showSleepDialog forwards to HelpSleepMusicActivity. They start
     * from the intent extras and are overwritten by the device_song and device_singer extras when
     * those are present and the page is not in sleep mode.
     */
    private String otherSongName = "";
    private String otherSingerName = "";

    //播放状态
    private boolean isPlay = false;
    /**
     * Built on the first showSleepDialog call and reused afterwards.
     */
    BasePopupView popupView;
    /**
     * Product image link from DormerioApplication.getProductBean(). It stays empty when there is
     * no bean, and setSkin then skips the Glide load.
     */
    String url = "";

    private int visible = View.GONE;


    /**
     * Selected lyric style, read from preferences when the activity is constructed. 0 means none,
     * and 1 to 4 choose animatorOne to animatorFour. setItemSelected updates it and saves it.
     */
    private int dynamic_lyric_index = SharedPreferencesManager.getInt("dynamic_lyric_index");
    /**
     * Count passed to each DynamicLyricUtils animator call and incremented after it.
     * setItemSelected resets it to 0 when the user picks a new style.
     */
    private int index = 0;

    /**
     * True between onResume and onPause; startDynamicLyric animates only while it is true.
     */
    private Boolean is_active = true;

    /**
     * Latest song title, taken from the "device_song" extra or from function 0x01 payloads. It is
     * what onCreateInitDynamicLyric and the style dialog pass to the first animation of a style.
     */
    private String last_lyric = "";

    /**
     * True only when the stored preference equals 1. It is read once, at construction, and gates
     * every lyric animation path.
     */
    private Boolean is_support_dynamic_lyric = (SharedPreferencesManager.getInt("support_dynamic_lyric") == 1);

    //获取声音变化广播的 key 值
    private final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    /**
     * Stays null when the device reports its own volume, which is how onDestroy knows whether to
     * unregister.
     */
    private SystemBroadcastReceiver mSystemBroadcastReceiver;
    /**
     * Selects which volume the bar edits: the speaker's, through commands, or the system music
     * stream, through AudioManager.
     */
    private boolean isSupportDeviceVolumn = false;

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        // Capability byte 19 is read once. Bit 0 gates the input-source query below, and bit 1 is
        // tested separately in supportDeviceVolume.
        byte byte19 = DeviceFunction.sharedInstance().getByte(19);
        int bitResult = MyUtils.getBit(byte19, 0);
        // Applied here for the starting configuration and again from onConfigurationChanged.
        changeLayoutConfig(getResources().getConfiguration());
        if (DormerioApplication.getProductBean() != null) {
            url = DormerioApplication.getProductBean().getProductImageLink();
        }

        // These extras fix the mode for the page. isSleep selects the in-app player path, and
        // isHelpMusic only changes what the confirm button in showSleepDialog does. play_state
        // seeds isPlay for palyMusic until a status payload or the player updates it.
        isSleepMusic = getIntent().getBooleanExtra("isSleep", false);
        isHelpMusicAct = getIntent().getBooleanExtra("isHelpMusic", false);
        otherSongName = getIntent().getStringExtra(BaseFragment.INTENT_OTHER_S);
        otherSingerName = getIntent().getStringExtra(BaseFragment.INTENT_OTHER_SINGER);
        isPlay = getIntent().getBooleanExtra("play_state", false);

        visible = getIntent().getIntExtra("visible", View.GONE);
        Log.d(TAG, "OnCreate isSleepMusic:" + isSleepMusic + ",isHelpMusicAct:" + isHelpMusicAct + ",visible:" + visible);

        // The input-source query is skipped when getByte(19) returns -1, and also in sleep mode.
        if (byte19 != -1) {
            if (bitResult == 1 && !isSleepMusic) {
                //如果支持，需要请求回来，赋值、设置下文字信息。
                sendData2Serivce(commandData.queryInputSource());
            }
        }

        // getDra has to run before setSkin and setPlayState in onResume, since both tint or set
        // the cached drawables.
        getDra();

        // last_lyric must be set before onCreateInitDynamicLyric below, which hands it to the
        // first animation.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("device_song"))) {
            last_lyric = getIntent().getStringExtra("device_song");
        }


        // Sleep mode hides the lyric-style button and shifts the volume icon and panel down by
        // fixed margins. Outside sleep mode the button is shown and the stored style starts at
        // once. Without dynamic lyric support neither branch runs, and the layout keeps its
        // defaults.
        if (isSleepMusic && is_support_dynamic_lyric) {
            //助眠、支持动态歌词
            ll_dynamic_lyrics.setVisibility(View.GONE);
            MyUtils.setMargins(iv_vol_icon, 0, 40, 0, 0);
            MyUtils.setMargins(ll_vol_rootview, 0, 170, 0, 0);
        } else if (!isSleepMusic && is_support_dynamic_lyric) {
            //非助眠、支持动态歌词
            ll_dynamic_lyrics.setVisibility(View.VISIBLE);
            onCreateInitDynamicLyric();
        }


        // Device-supplied titles replace the text views. Outside sleep mode they also replace the
        // names later passed to HelpSleepMusicActivity.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("device_singer"))) {
            tv_singer_name.setText(getIntent().getStringExtra("device_singer"));
            //如果是通过BLE获取的蓝牙歌曲信息
            if (!isSleepMusic) {
                otherSingerName = tv_singer_name.getText().toString();
            }

        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("device_song"))) {
            tv_song_name.setText(getIntent().getStringExtra("device_song"));
            //如果是通过BLE获取的蓝牙歌曲信息
            if (!isSleepMusic) {
                otherSongName = tv_song_name.getText().toString();
            }
        }
        initVolumeBarListener();
        // Returning true consumes every touch, so the bar cannot be dragged while device playback
        // is shown. Returning false lets SeekBar handle the drag, and the onStopTrackingTouch set
        // in setMusic then seeks the player.
        sb_progress.setOnTouchListener((v, event) -> {
            //助眠音乐，允许拖动
            if (isSleepMusic) {
                return false;
            } else {
                return true;
            }
        });

        // A tap anywhere on the root collapses the volume panel back to its icon. The
        // ll_dynamic_lyrics click reuses this through performClick.
        fl_root_view.setOnClickListener((v) -> {
            ll_vol_rootview.setVisibility(View.GONE);
            iv_vol_icon.setVisibility(View.VISIBLE);
        });
        iv_vol_icon.setOnClickListener((v) -> {
            // Opening the panel reloads the bar from the system music stream volume, unless the
            // speaker reports its own volume.
            iv_vol_icon.setVisibility(View.GONE);
            ll_vol_rootview.setVisibility(View.VISIBLE);

            if (!isSupportDeviceVolumn) {
                //获取实时音量
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                //获取实时音量
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                sb_vol.setProgress(currentVolume);
            }
        });

        // setMusic registers player listeners only in sleep mode and returns at once otherwise.
        setMusic();
        // Device volume path: the speaker is asked for its level, which arrives as function 0x66
        // and is applied by setSpeakerVolumn. The bar is enabled only while
        // DormerioApplication.isBTInputSource is true. On the other path the bar follows the
        // system music stream, and the receiver keeps it in step with changes made outside the
        // page.
        if (supportDeviceVolume()) {
            isSupportDeviceVolumn = true;
            sendData2Serivce(commandData.querySpeakerVolumn());
            if (DormerioApplication.isBTInputSource) {
                sb_vol.setEnabled(true);
            } else {
                sb_vol.setEnabled(false);
            }
        } else {
            registerReceiver();
        }
    }

    /**
     * Returns true only when isHaveFunction(19) is not -1 and MyUtils.getBit(byte19, 1) equals 1.
     * A missing capability or a cleared bit both give false.
     */
    private Boolean supportDeviceVolume() {
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
            //能力集 byte为 19。下标从左到右，从0开始计算。
            // 第1位 设备音量查询，手机设置
            byte byte19 = DeviceFunction.sharedInstance().getByte(19);
            if (MyUtils.getBit(byte19, 1) == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bar's range is the stream's raw steps, from 0 to getStreamMaxVolume; only the label is
     * scaled to percent. In device mode the listener shows the raw progress and sends
     * setSpeakerVolumn once, when the drag ends. In system mode every change is written to
     * STREAM_MUSIC with FLAG_PLAY_SOUND, so each step is audible.
     */
    private void initVolumeBarListener() {
        //获取音量管理器
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //获取最大音量
        final double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取实时音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //计算出Volume调整到百分比的值displayVoice
        final double currentRatio = currentVolume / maxVolume * 100;
        //进度条，通过string的形式显示
        tv_vol.setText("" + (int) currentRatio);
        //滚动栏设置最大音量
        sb_vol.setMax((int) maxVolume);
        sb_vol.setProgress((int) currentVolume);
        //滚动条监听
        sb_vol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Device mode shows the raw level, because setSpeakerVolumn gives the bar the
                // device's own max.
                if (isSupportDeviceVolumn) {
                    tv_vol.setText(progress + "");
                } else {
                    // The write is skipped once after SystemBroadcastReceiver has moved the bar,
                    // so a change made outside the page is not written back. The flag is cleared
                    // either way.
                    if (!isSetVol1)
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
                    isSetVol1 = false;
                    // Percent label for system mode: with maxVolume 15 and progress 10 this is
                    // 66.67, which is cast to 66.
                    Double display = ((Double.valueOf(progress) / maxVolume) * 100);
                    tv_vol.setText("" + (int) (display + 0));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only device mode acts here; the system volume was already written during
                // onProgressChanged.
                if (isSupportDeviceVolumn) {
                    tv_vol.setText(seekBar.getProgress() + "");
                    //设置蓝牙音箱音量
                    sendData2Serivce(commandData.setSpeakerVolumn(seekBar.getProgress()));
                }
            }
        });
    }


    /**
     * Starts the stored style once with the current last_lyric and hides ll_center, so the
     * animation takes the place of the static title block. Style 0 does nothing. A value above 4
     * still hides ll_center and bumps index but starts no animation.
     */
    private void onCreateInitDynamicLyric() {
        if (is_support_dynamic_lyric && dynamic_lyric_index != 0) {
            ll_center.setVisibility(View.INVISIBLE);
            if (dynamic_lyric_index == 1) {
                DynamicLyricUtils.getInstance().animatorOne(this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 2) {
                DynamicLyricUtils.getInstance().animatorTwo(this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 3) {
                DynamicLyricUtils.getInstance().animatorThree(this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 4) {
                DynamicLyricUtils.getInstance().animatorFour(this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            }
            index++;
        }
    }

    /**
     * Re-applies the small-screen margin rule for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeLayoutConfig(newConfig);
    }


    /**
     * Screens shorter than 681 dp get new LinearLayout params on tv_song_name: full width, wrap
     * height, and a 10 dp top margin converted by MyUtils.dp2px. For example, 640 dp applies them
     * and 720 dp leaves the existing params. The new params replace whatever the layout file set.
     */
    private void changeLayoutConfig(Configuration newConfig) {
        Log.e(TAG, "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ",screenWidthDp:" + newConfig.screenWidthDp + ",densityDpi:" + newConfig.densityDpi);
        if (newConfig.screenHeightDp < 681) {
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.topMargin = MyUtils.dp2px(this, 10);
            tv_song_name.setLayoutParams(linearLayout);
        }
    }

    /**
     * Loads each icon once, sets it on its view and keeps the reference for later tinting.
     * iv_play_mode starts with the cycle drawable, and the play button follows
     * DormerioApplication.isPlay. dra_linear_back is only held here for the sleep dialog's
     * background.
     */
    private void getDra() {
        dra_iv_finish_icon = getResources().getDrawable(R.mipmap.zhedie);
        iv_finish_icon.setImageDrawable(dra_iv_finish_icon);
        dra_iv_dynamic_lyrics = getResources().getDrawable(R.mipmap.icon_dynamic_lyric);
        iv_dynamic_lyrics.setImageDrawable(dra_iv_dynamic_lyrics);
        dra_iv_vol_icon = getResources().getDrawable(R.mipmap.sleep_music_yl_white);
        iv_vol_icon.setImageDrawable(dra_iv_vol_icon);
        dra_iv_vol = getResources().getDrawable(R.mipmap.yinliang);
        iv_vol.setImageDrawable(dra_iv_vol);
        dra_iv_play_mode_cycle = getResources().getDrawable(R.mipmap.music_mode_list);
        dra_iv_play_mode_single = getResources().getDrawable(R.mipmap.music_mode_single);
        dra_iv_play_mode_random = getResources().getDrawable(R.mipmap.music_mode_random);
        iv_play_mode.setImageDrawable(dra_iv_play_mode_cycle);
        dra_iv_previous_track = getResources().getDrawable(R.mipmap.play_pre);
        iv_previous_track.setImageDrawable(dra_iv_previous_track);
        dra_playing = getResources().getDrawable(R.mipmap.playing);
        dra_play_stop = getResources().getDrawable(R.mipmap.play_stop);
        if (DormerioApplication.isPlay) {
            iv_play_status.setImageDrawable(dra_playing);
        } else {
            iv_play_status.setImageDrawable(dra_play_stop);
        }
        dra_iv_next_track = getResources().getDrawable(R.mipmap.play_next);
        iv_next_track.setImageDrawable(dra_iv_next_track);
        dra_iv_play_list = getResources().getDrawable(R.mipmap.play_list_icon);
        iv_play_list.setImageDrawable(dra_iv_play_list);
        dra_back = getResources().getDrawable(R.drawable.nbs_sound_linear_back);
        ll_vol_rootview.setBackground(dra_back);
        dra_linear_back = getResources().getDrawable(R.drawable.dialog_back_12);
    }

    /**
     * setIntent makes later getIntent calls return the new intent. The extras in this class are
     * read in initViewOnCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * The BLE name is queried on every resume. Order matters: setSkin sets the skin colors first,
     * and the lyric style then overrides them. Styles 1 and 3 take the white set and styles 2 and
     * 4 the dark set, the same pairing the style dialog applies.
     */
    @Override
    protected void onResume() {
        super.onResume();
        is_active = true;
        sendData2Serivce(commandData.queryBleName());
        setPlayState(DormerioApplication.isPlay);

        setSkin();
        if (is_support_dynamic_lyric) {
            if (dynamic_lyric_index == 1 || dynamic_lyric_index == 3) {
                setIconTextWhite();
            } else if (dynamic_lyric_index == 2 || dynamic_lyric_index == 4) {
                setIconTextBlack();
            }
        }
    }

    /**
     * Only swaps the play button image. It does not change the isPlay field that palyMusic reads.
     */
    private void setPlayState(boolean isPlay) {
        if (isPlay) {
            Z.Log(TAG, "播放状态:0x0D");
            iv_play_status.setImageDrawable(dra_playing);
        } else {
            Z.Log(TAG, "播放状态 other");
            iv_play_status.setImageDrawable(dra_play_stop);
        }
    }

    /**
     * The global finish flag is set here and in the rl_left_finish click before the page closes.
     */
    @Override
    public void onBackPressed() {
        DormerioApplication.isPlayActivityFinish = true;
        super.onBackPressed();
    }

    /**
     * Picks colors and images per skinValue. One group of four skins gets a dark background with
     * white icons. The next skin value gets its own dark drawables, two further skin values get a
     * light gray page with dark icons, and any other skin falls back to white with
     * setIconTextBlack. The common tail loads the product image and sets which widgets show for
     * the current mode, so rerunning it after isSleepMusic changes switches the layout.
     */
    private void setSkin() {
        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.STAX_S3||skinValue == SkinType.S3000) {
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.c_FF1E1E1E));
            changStatusIconCollor(this, false);
            iv_vol_icon.setImageResource(R.mipmap.sleep_music_yl_white);
            iv_vol_icon.setBackground(getResources().getDrawable(R.drawable.sleep_musci_yl_bag2));
            setColor(dra_iv_next_track, R.color.white);
            setColor(dra_iv_previous_track, R.color.white);
            setColor(dra_playing, R.color.white);
            setColor(dra_play_stop, R.color.white);
            setColor(dra_iv_finish_icon, R.color.white);
            if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2)
                iv_product.setBackgroundResource(R.drawable.song_play_nbs_p_bak);
            else if (skinValue == SkinType.STAX_S3)
                iv_product.setBackgroundResource(R.drawable.song_play_s3_back);
            else if (skinValue == SkinType.S3000)
                iv_product.setBackgroundResource(R.drawable.song_play_s3000_bak);
            // In sleep mode, setSwitcherIcon later replaces the mode icon with the player's
            // current switcher. Outside sleep mode both buttons are fixed images whose click opens
            // showSleepDialog.
            if (isSleepMusic) {
                iv_play_mode.setImageResource(R.drawable.music_switch_list_w_h180plus);
                iv_play_list.setImageResource(R.drawable.music_play_list_w_h180);
            } else {
                iv_play_mode.setImageResource(R.mipmap.music_mode_list_no);
                iv_play_list.setImageResource(R.mipmap.play_list);
            }
            sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot));
            sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_70)));
            tv_now_time.setTextColor(getResources().getColor(R.color.white_70));
            tv_time.setTextColor(getResources().getColor(R.color.white_70));

            tv_vol.setTextColor(getResources().getColor(R.color.white));

        } else if(skinValue == SkinType.NEW_X){
            changStatusIconCollor(this, false);
            iv_product.setBackgroundResource(R.drawable.shape_sleep_music_product_bg_nx);
            iv_play_bg.setBackgroundResource(R.drawable.shape_window_bg_nx);
            iv_vol_icon.setImageResource(R.mipmap.sleep_music_yl_white);
            iv_vol_icon.setBackground(getResources().getDrawable(R.drawable.sleep_musci_yl_bag_nx
            ));
            setColor(dra_iv_next_track, R.color.white);
            setColor(dra_iv_previous_track, R.color.white);
            setColor(dra_playing, R.color.white);
            setColor(dra_play_stop, R.color.white);
            setColor(dra_iv_finish_icon, R.color.white);

            tv_song_name.setTextColor(getResources().getColor(R.color.white));
            tv_singer_name.setTextColor(getResources().getColor(R.color.white_50_ffff));


            if (isSleepMusic) {
                iv_play_mode.setImageResource(R.drawable.music_switch_list_w_h180plus);
                iv_play_list.setImageResource(R.drawable.music_play_list_w_h180);
            } else {
                iv_play_mode.setImageResource(R.mipmap.play_mode_list_no_nx);
                iv_play_list.setImageResource(R.mipmap.play_list_nx);
            }
            sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot_w));
            sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_30_ffff)));

            tv_now_time.setTextColor(getResources().getColor(R.color.white_70_ffff));
            tv_time.setTextColor(getResources().getColor(R.color.white_70_ffff));

            tv_vol.setTextColor(getResources().getColor(R.color.white));
            sb_vol.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot_w));
            sb_vol.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            sb_vol.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_30_ffff)));

        }else if(skinValue == SkinType.DREAMPODS_PRO){
            changStatusIconCollor(this, true);
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.gray_eeef));
            iv_product.setBackgroundResource(R.drawable.shape_song_play_dpp);

            iv_vol_icon.setImageResource(R.mipmap.sleep_music_yl_blck);
            iv_vol_icon.setBackground(getResources().getDrawable(R.drawable.sleep_musci_yl_bag1));
            if (isSleepMusic)
                tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.c_FF333333));
            else
                tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.c_B3818181));

            setColor(dra_iv_next_track, R.color.c_FF545758);
            setColor(dra_iv_previous_track, R.color.c_FF545758);
            setColor(dra_playing, R.color.c_FF545758);
            setColor(dra_play_stop, R.color.c_FF545758);
            setColor(dra_iv_finish_icon, R.color.c_FF545758);
            tv_song_name.setTextColor(getResources().getColor(R.color.c_FF333333));
            tv_singer_name.setTextColor(getResources().getColor(R.color.c_B3333333));
            if (isSleepMusic) {
                iv_play_mode.setImageResource(R.mipmap.music_mode_list);
                iv_play_list.setImageResource(R.mipmap.play_list_black);
            } else {
                iv_play_mode.setImageResource(R.mipmap.music_mode_list_no);
                iv_play_list.setImageResource(R.mipmap.play_list);
            }
            sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
            sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_FF545758)));
            sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_33545758)));
            tv_now_time.setTextColor(getResources().getColor(R.color.c_B3545758));
            tv_time.setTextColor(getResources().getColor(R.color.c_B3545758));

            tv_vol.setTextColor(getResources().getColor(R.color.gray_5457));
            sb_vol.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
            sb_vol.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_FF545758)));
            sb_vol.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_33545758)));
        } else if(skinValue == SkinType.NEOBUDS_S) {
            changStatusIconCollor(this, true);
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.gray_eeef));
            iv_vol_icon.setImageResource(R.mipmap.sleep_music_yl_white);
            iv_vol_icon.setImageResource(R.mipmap.sleep_music_yl_blck);
            iv_vol_icon.setBackground(getResources().getDrawable(R.drawable.sleep_musci_yl_bag1));
            if (isSleepMusic)
                tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.c_FF333333));
            else
                tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.c_B3818181));
            iv_product.setBackgroundResource(R.drawable.song_play_nbs_s_back);
            setColor(dra_iv_next_track, R.color.c_FF545758);
            setColor(dra_iv_previous_track, R.color.c_FF545758);
            setColor(dra_playing, R.color.c_FF545758);
            setColor(dra_play_stop, R.color.c_FF545758);
            setColor(dra_iv_finish_icon, R.color.c_FF545758);
            tv_song_name.setTextColor(getResources().getColor(R.color.c_FF333333));
            tv_singer_name.setTextColor(getResources().getColor(R.color.c_B3333333));
            if (isSleepMusic) {
                iv_play_mode.setImageResource(R.mipmap.music_mode_list);
                iv_play_list.setImageResource(R.mipmap.play_list_black);
            } else {
                iv_play_mode.setImageResource(R.mipmap.music_mode_list_no);
                iv_play_list.setImageResource(R.mipmap.play_list);
            }
            sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
            sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_FF545758)));
            sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_33545758)));
            tv_now_time.setTextColor(getResources().getColor(R.color.c_B3545758));
            tv_time.setTextColor(getResources().getColor(R.color.c_B3545758));

            tv_vol.setTextColor(getResources().getColor(R.color.gray_5457));
            sb_vol.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
            sb_vol.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_5457)));
            sb_vol.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }else {
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.white));
            iv_product.setBackgroundResource(R.drawable.song_play_product_back);
            iv_play_mask_bg.setBackground(getResources().getDrawable(R.mipmap.common_mask_light));
            setIconTextBlack();
        }
        // Glide is not started once the activity is destroyed, since setSkin can also run from the
        // player's focus listener.
        if (!TextUtils.isEmpty(url)) {
            if (!isDestroyed())
                Glide.with(iv_product).load(url).into(iv_product);
        }

        // Sleep mode shows the progress bar and both time labels and hides the product image and
        // the singer. Device mode does the opposite. It uses INVISIBLE for the time labels, so
        // they keep their space, and GONE for the bar.
        if (isSleepMusic) {
            iv_product.setVisibility(View.INVISIBLE);
            tv_now_time.setVisibility(View.VISIBLE);
            sb_progress.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_singer_name.setVisibility(View.GONE);
        } else {
            iv_product.setVisibility(View.VISIBLE);
            tv_now_time.setVisibility(View.INVISIBLE);
            tv_time.setVisibility(View.INVISIBLE);
            sb_progress.setVisibility(View.GONE);
            tv_singer_name.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Tints the drawable object itself through DrawableCompat, so every view holding that instance
     * changes color at once.
     */
    private void setColor(Drawable dra, int id) {
        DrawableCompat.setTint(dra, getResources().getColor(id));
    }

    /**
     * Listens for the volume-change action from ConstantUtil and for locale changes. Registration
     * goes through RegisterListenerUtils.registerReceiverEc and is undone in onDestroy.
     */
    public void registerReceiver() {
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction(ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED());
        systemFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        RegisterListenerUtils.registerReceiverEc(this, mSystemBroadcastReceiver, systemFilter, true);
    }

    /**
     * Each playback control has two paths. In sleep mode the in-app player is called directly.
     * Otherwise a controlAvRCP command goes to the device through sendData2Serivce: 4 from the
     * next button and 5 from the previous button. Outside sleep mode the mode and list buttons
     * open showSleepDialog instead.
     */
    @OnClick({R.id.rl_left_finish, R.id.iv_play_status, R.id.ll_dynamic_lyrics, R.id.iv_next_track, R.id.iv_previous_track, R.id.iv_play_mode, R.id.iv_play_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_status:
                palyMusic();
                break;
            case R.id.iv_next_track:
                if (isSleepMusic)
                    MusicPlayer.M.Companion.getPlayer().playNext();
                else
                    sendData2Serivce(CommandData.getInstance().controlAvRCP(4));
                break;
            case R.id.iv_previous_track:
                if (isSleepMusic)
                    MusicPlayer.M.Companion.getPlayer().playPrevious();
                else
                    sendData2Serivce(CommandData.getInstance().controlAvRCP(5));
                break;
            case R.id.rl_left_finish:
                DormerioApplication.isPlayActivityFinish = true;
                finish();
                break;

            case R.id.iv_play_mode:
                if (isSleepMusic)
                    MusicPlayer.M.Companion.getPlayer().nextSwitcher();
                else
                    showSleepDialog();
                break;
            case R.id.iv_play_list:
                if (isSleepMusic) {
                    Intent intent = new Intent(this, SleepMusicListActivity.class);
                    startActivity(intent);
                } else {
                    showSleepDialog();
                }
                break;
            // performClick on the root first collapses the volume panel, so it does not stay open
            // under the style dialog.
            case R.id.ll_dynamic_lyrics:
                fl_root_view.performClick();
                showMoreSettingDialog(dynamic_lyric_index);
                break;
        }
    }

    /**
     * num runs from 0 to 4 and indexes the five rows in the order none, one, two, three, four;
     * only the matching row is selected. With is_first true, the saved style is only shown as
     * selected, as when the dialog opens. With false, the animation container is also cleared,
     * index restarts at 0, and the choice is saved. Style 0 shows the static center block; any
     * other style shows the Lottie view.
     */
    private void setItemSelected(int num, boolean is_first) {
        dynamic_lyric_index = num;
        if (!is_first) {
            rl_dynamic_lyric_root.removeAllViews();
            index = 0;
            SharedPreferencesManager.putInt("dynamic_lyric_index", dynamic_lyric_index);
        }
        List<RelativeLayout> items = new ArrayList<>();
        items.add((RelativeLayout) findViewById(R.id.rl_none));
        items.add((RelativeLayout) findViewById(R.id.rl_one));
        items.add((RelativeLayout) findViewById(R.id.rl_two));
        items.add((RelativeLayout) findViewById(R.id.rl_three));
        items.add((RelativeLayout) findViewById(R.id.rl_four));

        for (int i = 0; i < items.size(); i++) {
            if (i == num) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        if (num == 0) {
            ll_center.setVisibility(View.VISIBLE);
            lav_main.setVisibility(View.INVISIBLE);
        } else {
            ll_center.setVisibility(View.INVISIBLE);
            lav_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new bottom popup on each call and marks the passed style as selected. A style row
     * saves the style, starts the matching animator with last_lyric and the reset index, then
     * bumps index and applies the white set (styles 1 and 3) or the dark set (styles 2 and 4). The
     * none row cancels the Lottie animation and lets setSkin restore the skin colors.
     */
    private void showMoreSettingDialog(int selectedIndex) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CustomBottomPopupView(this) {
                    private void initView() {
                        setItemSelected(selectedIndex, true);
                        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
                        findViewById(R.id.rl_none).setOnClickListener(v -> {
                            setItemSelected(0, false);
                            lav_main.cancelAnimation();
                            setSkin();
                        });
                        findViewById(R.id.rl_one).setOnClickListener(v -> {
                            setItemSelected(1, false);
                            DynamicLyricUtils.getInstance().animatorOne(MusicPlayActivity.this, rl_dynamic_lyric_root, MusicPlayActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            MusicPlayActivity.this.index++;
                            setIconTextWhite();
                        });
                        findViewById(R.id.rl_two).setOnClickListener(v -> {
                            setItemSelected(2, false);
                            DynamicLyricUtils.getInstance().animatorTwo(MusicPlayActivity.this, rl_dynamic_lyric_root, MusicPlayActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            MusicPlayActivity.this.index++;
                            setIconTextBlack();
                        });
                        findViewById(R.id.rl_three).setOnClickListener(v -> {
                            setItemSelected(3, false);
                            DynamicLyricUtils.getInstance().animatorThree(MusicPlayActivity.this, rl_dynamic_lyric_root, MusicPlayActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            MusicPlayActivity.this.index++;
                            setIconTextWhite();
                        });
                        findViewById(R.id.rl_four).setOnClickListener(v -> {
                            setItemSelected(4, false);
                            DynamicLyricUtils.getInstance().animatorFour(MusicPlayActivity.this, rl_dynamic_lyric_root, MusicPlayActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            MusicPlayActivity.this.index++;
                            setIconTextBlack();
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_choose_dynamic_lyric;
                    }
                }).show();
    }


    private void setIconTextBlack() {
        // isBlack is false after this method and true after setIconTextWhite; setSwitcherIcon()
        // tints the mode icon white when it is true.
        isBlack = false;
        // Dark status-bar icons, dark gray texts and a light volume panel. The play button image
        // is reset from DormerioApplication.isPlay before both play drawables are tinted.
        changStatusIconCollor(this, true);
        setColor(dra_iv_finish_icon, R.color.gray_3333);
        setColor(dra_iv_dynamic_lyrics, R.color.gray_3333);
        tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.gray_3333));

        iv_vol_icon.setVisibility(View.VISIBLE);
        setColor(dra_iv_vol_icon, R.color.gray_3333);
        iv_vol_icon.setBackground(getResources().getDrawable(R.drawable.sleep_musci_yl_bag1));

        ll_vol_rootview.setBackground(getResources().getDrawable(R.drawable.nbs_sound_linear_back2));
        setColor(dra_iv_vol, R.color.gray_5457);
        tv_vol.setTextColor(getResources().getColor(R.color.gray_5457));

        sb_vol.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
        sb_vol.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_5457)));
        sb_vol.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_FFB1B1B1)));

        tv_song_name.setTextColor(getResources().getColor(R.color.c_FF333333));
        tv_singer_name.setTextColor(getResources().getColor(R.color.c_B3333333));

        setColor(dra_iv_previous_track, R.color.c_FF333333);
        setColor(dra_iv_next_track, R.color.c_FF333333);
        setPlayState(DormerioApplication.isPlay);

        setColor(dra_playing, R.color.c_FF333333);
        setColor(dra_play_stop, R.color.c_FF333333);
        setColor(dra_iv_play_list, R.color.c_B3333333);

        sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
        sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_FF545758)));
        sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_33545758)));
        tv_now_time.setTextColor(getResources().getColor(R.color.c_B3545758));
        tv_time.setTextColor(getResources().getColor(R.color.c_B3545758));
        // In sleep mode the mode icon follows the player's current switcher. Otherwise the stored
        // MUSIC_SWITCH_KEY index is turned into a switcher value by currentSwitcher(switchIndex).
        // With isBlack false, setSwitcherIcon tints the icon c_B3333333 on skins that use the
        // cached drawables.
        if (isSleepMusic) {
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher(), isBlack);
        } else {
            int switchIndex = SharedPreferencesManager.getInt("MUSIC_SWITCH_KEY");
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher(switchIndex), isBlack);
        }
    }

    /**
     * Mirror of setIconTextBlack, with white icons, light status-bar icons and a dark volume
     * panel. It sets isBlack so that setSwitcherIcon tints the mode icon white. The progress bar
     * and time labels keep the same dark colors as in setIconTextBlack.
     */
    private void setIconTextWhite() {
        isBlack = true;
        changStatusIconCollor(this, false);
        setColor(dra_iv_finish_icon, R.color.white);
        setColor(dra_iv_dynamic_lyrics, R.color.white);
        tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.white));

        iv_vol_icon.setVisibility(View.VISIBLE);
        setColor(dra_iv_vol_icon, R.color.white);
        iv_vol_icon.setBackground(getResources().getDrawable(R.drawable.sleep_musci_yl_bag2));

        ll_vol_rootview.setBackground(getResources().getDrawable(R.drawable.nbs_sound_linear_back));
        setColor(dra_iv_vol, R.color.white);
        tv_vol.setTextColor(getResources().getColor(R.color.white));

        sb_vol.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot));
        sb_vol.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        sb_vol.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_7d7d)));

        tv_song_name.setTextColor(getResources().getColor(R.color.white));
        tv_singer_name.setTextColor(getResources().getColor(R.color.white));
        setColor(dra_iv_previous_track, R.color.white);
        setColor(dra_iv_next_track, R.color.white);
        setPlayState(DormerioApplication.isPlay);

        setColor(dra_playing, R.color.white);
        setColor(dra_play_stop, R.color.white);
        setColor(dra_iv_play_list, R.color.white);

        sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
        sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_FF545758)));
        sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_33545758)));
        tv_now_time.setTextColor(getResources().getColor(R.color.c_B3545758));
        tv_time.setTextColor(getResources().getColor(R.color.c_B3545758));

        if (isSleepMusic) {
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher(), isBlack);
        } else {
            int switchIndex = SharedPreferencesManager.getInt("MUSIC_SWITCH_KEY");
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher(switchIndex), isBlack);
        }
    }

    /**
     * Sleep mode toggles the player and flips isPlay at once. Device mode sends controlAvRCP(0)
     * when isPlay is false and controlAvRCP(1) when it is true, and leaves isPlay as it is. isPlay
     * changes only when the device reports a status, so a second tap before that sends the same
     * command again.
     */
    private void palyMusic() {
        Log.v(TAG, "palyMusic isSleepMusic:" + isSleepMusic + ",isPlay:" + isPlay);
        if (isSleepMusic) {
            if (isPlay) {
                MusicPlayer.M.Companion.getPlayer().pause();
            } else {
                MusicPlayer.M.Companion.getPlayer().play();
            }
            isPlay = !isPlay;
        } else {
            if (!isPlay) {
                //播放
                sendData2Serivce(CommandData.getInstance().controlAvRCP(0));
            } else {
                //暂停
                sendData2Serivce(CommandData.getInstance().controlAvRCP(1));
            }
        }

    }

    /**
     * Confirmation popup for moving to the sleep-music page. It is built once and cached in
     * popupView; later calls only show it when it is hidden. Confirm starts HelpSleepMusicActivity
     * unless this page was opened from there, and finishes this page in both cases. Cancel only
     * dismisses.
     */
    private void showSleepDialog() {
        if (popupView == null) {
            popupView = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(new CenterPopupView(this) {
                        private TextView ok;
                        private TextView cancel;
                        private LinearLayout linear_back;
                        private TextView tv_content;


                        // Centers the content. In ROTATION_0 it pads the bottom by the virtual key
                        // bar height from AndroidBottomSoftBar, so the buttons clear that bar; in
                        // 90 or 270 the bottom padding is zeroed. ROTATION_180 keeps whatever
                        // padding is already there.
                        @Override
                        protected void applySize(boolean isShowNavBar) {
                            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                            int rotation = wm.getDefaultDisplay().getRotation();
                            View contentView = getPopupContentView();

                            FrameLayout.LayoutParams contentfl = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                            contentfl.gravity = Gravity.CENTER;
                            contentView.setLayoutParams(contentfl);
                            int virtualBarHeigh = AndroidBottomSoftBar.getHasVirtualKey(MusicPlayActivity.this);
                            if (rotation == Surface.ROTATION_0) {
                                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), virtualBarHeigh);
                            } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), 0);
                            }

                        }

                        private void initView() {
                            ok = findViewById(R.id.tv_right);
                            cancel = findViewById(R.id.tv_left);
                            linear_back = findViewById(R.id.linear_back);
                            tv_content = findViewById(R.id.tv_content);


                            // dra_linear_back is the shared drawable from getDra, so tinting it
                            // here colors the dialog background. The four-skin branch below sets
                            // it without a tint.
                            if (skinValue == SkinType.DREAMPODS_PRO) {
                                ok.setTextColor(getResources().getColor(R.color.blue_7699));
                                cancel.setTextColor(getResources().getColor(R.color.c_80545758));
                                setColor(dra_linear_back, R.color.white);
                                linear_back.setBackground(dra_linear_back);
                                tv_content.setTextColor(getResources().getColor(R.color.gray_8080));
                            } else if (skinValue == SkinType.STAX_S3 || skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.S3000 || skinValue == SkinType.NEOBUDS_PRO2) {
                                ok.setTextColor(getResources().getColor(R.color.c_FFC27C3F));
                                linear_back.setBackground(dra_linear_back);
                            }else if(skinValue == SkinType.NEW_X){
                                setColor(dra_linear_back, R.color.blue_0515);
                                linear_back.setBackground(dra_linear_back);
                                ok.setTextColor(getResources().getColor(R.color.white));
                                cancel.setTextColor(getResources().getColor(R.color.white_50_ffff));
                                // Bold button text is used only when MyUtils.isZh() is false.
                                ok.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                                cancel.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                            } else {
                                ok.setTextColor(getResources().getColor(R.color.c_FF545758));
                                cancel.setTextColor(getResources().getColor(R.color.c_80545758));
                                setColor(dra_linear_back, R.color.white);
                                linear_back.setBackground(dra_linear_back);
                                tv_content.setTextColor(getResources().getColor(R.color.c_FF545758));
                            }

                            // Song and singer extras are passed only outside sleep mode. When
                            // isHelpMusicAct is true, no activity is started and this page just
                            // finishes.
                            ok.setOnClickListener(v -> {
                                if (!isHelpMusicAct) {
                                    Intent intent = new Intent(DormerioApplication.context, HelpSleepMusicActivity.class);
                                    if (!isSleepMusic) {
                                        intent.putExtra(BaseFragment.INTENT_OTHER_S, otherSongName);
                                        intent.putExtra(BaseFragment.INTENT_OTHER_SINGER, otherSingerName);
                                    }
                                    intent.putExtra("isSleep", isSleepMusic);
                                    startActivity(intent);
                                }
                                dismiss();
                                finish();
                            });
                            cancel.setOnClickListener(v -> dismiss());
                        }

                        @Override
                        protected void onCreate() {
                            initView();
                        }

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.sleep_music_dialog;
                        }
                    });
            popupView.show();
        } else {
            if (!popupView.isShow()) {
                popupView.show();
            }
        }
    }


    /**
     * Kept in fields so that onDestroy can remove exactly these instances from the player. Both
     * stay null when setMusic returns early, and that skips the removal.
     */
    private Function1<MusicInfoBean, Unit> playLoadListener;
    private Function1<Integer, Unit> switchListener;

    private void setMusic() {
        if (!isSleepMusic) {
            return;
        }
        // Called by the player when a track loads. It loads the track's background image, shows
        // the mask and writes "name - group" into the title. It then observes the track's
        // isPlayingData with this activity as the lifecycle owner, so updates to the play icon
        // stop once the activity is destroyed.
        playLoadListener = new Function1<MusicInfoBean, Unit>() {
            @Override
            public Unit invoke(MusicInfoBean musicH180Plus) {
                if (!isDestroyed()) {
                    Glide.with(iv_play_bg).load(musicH180Plus.getAudio_bg_img_url()).into(iv_play_bg);
                    iv_play_mask_bg.setVisibility(View.VISIBLE);
                    Log.i(TAG, "---->  蒙层显示");
                    tv_song_name.setText(musicH180Plus.musicName() + " - " + musicH180Plus.getGroup_name());
                    musicH180Plus.isPlayingData().observe(MusicPlayActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isChecked) {
                            if (isChecked) {
                                iv_play_status.setImageDrawable(dra_playing);
                            } else {
                                iv_play_status.setImageDrawable(dra_play_stop);
                            }
                        }
                    });
                }
                return null;
            }
        };
        // Receives the new switcher value, a drawable id matched in setSwitcherIcon, and redraws
        // the mode icon with the current isBlack tint.
        switchListener = integer -> {
            if (!isDestroyed()) {
                setSwitcherIcon(integer, isBlack);
            }
            return null;
        };
        MusicPlayer.M.Companion.getPlayer().addOnPlayLoadListener(playLoadListener);
        // On pause or start, the player reports the track, and a SleepMusicPlayStatusBean with its
        // name, group and false is set on the LiveData from LiveDataManager. setValue, unlike
        // postValue, is only allowed on the main thread.
        MusicPlayer.M.Companion.getPlayer().setOnPauseStartListener(musicInfoBean -> {
            LiveDataManager.getLiveDataOfSleepPlayStatus().setValue(new SleepMusicPlayStatusBean(musicInfoBean.musicName(), musicInfoBean.getGroup_name(), false));
            return null;
        });
        MusicPlayer.M.Companion.getPlayer().addOnSwitchListener(switchListener);
        // Seeking happens only when a drag ends, with the bar's progress passed unchanged to
        // seekTo. Drags are possible only in sleep mode, because of the touch listener set in
        // initViewOnCreate.
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MusicPlayer.M.Companion.getPlayer().seekTo(seekBar.getProgress());
            }
        });
        // Each progress tick moves the bar and refreshes both time labels from the player's
        // strings. A tick while the player reports playing also sets isPlay and the playing icon;
        // a tick never sets them back to paused.
        MusicPlayer.M.Companion.getPlayer().setOnProgressListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                if (!isDestroyed()) {
                    sb_progress.setProgress(integer);
                    if (MusicPlayer.M.Companion.getPlayer().isPlaying()){
                        isPlay=true;
                        iv_play_status.setImageDrawable(dra_playing);
                    }
                    tv_time.setText(MusicPlayer.M.Companion.getPlayer().getDurationFromServer());
                    tv_now_time.setText(MusicPlayer.M.Companion.getPlayer().getCureetDuration());

                }
                return null;
            }
        });
        // When the player reports false, the page leaves sleep mode: isSleepMusic is cleared, the
        // mask and background image are removed, and controlAvRCP(0) is sent to the device.
        // setSkin then re-applies visibility for the new mode. A true value only sets isSleepMusic
        // and reruns setSkin.
        MusicPlayer.M.Companion.getPlayer().setOnFocusSongPlayListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isFocus) {
                isSleepMusic = isFocus;
                if (!isFocus) {
                    if (!isDestroyed()) {
                        iv_play_mask_bg.setVisibility(View.GONE);
                        Log.i(TAG, "---->  蒙层隐藏");
                        com.bumptech.glide.Glide.with(MusicPlayActivity.this).clear(iv_play_bg);
                        sendData2Serivce(commandData.controlAvRCP(0));
                    }
                }
                if (!isDestroyed()) {
                    setSkin();
                }
                return null;
            }
        });
    }

    /**
     * switcher is a drawable resource id, and only the three black list, random and single ids are
     * mapped. The five dark skins get fixed white variants. Other skins reuse the cached mode
     * drawables, tinted white when isBlack is true and c_B3333333 otherwise. Any other id leaves
     * the icon as it is, and a null value would fail when unboxed for the switch.
     */
    private void setSwitcherIcon(Integer switcher, Boolean isBlack) {
        switch (switcher) {
            case R.drawable.music_switch_list_black_h180plus:
                if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.STAX_S3||skinValue == SkinType.S3000||skinValue == SkinType.NEW_X) {
                    iv_play_mode.setImageResource(R.drawable.music_switch_list_w_h180plus);
                } else {
                    iv_play_mode.setImageDrawable(dra_iv_play_mode_cycle);
                    setColor(dra_iv_play_mode_cycle, isBlack ? R.color.white : R.color.c_B3333333);
                }
                break;
            case R.drawable.music_switch_random_black_h180plus:
                if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.STAX_S3||skinValue == SkinType.S3000||skinValue == SkinType.NEW_X) {
                    iv_play_mode.setImageResource(R.drawable.music_switch_random_w_h180plus);
                } else {
                    iv_play_mode.setImageDrawable(dra_iv_play_mode_random);
                    setColor(dra_iv_play_mode_random, isBlack ? R.color.white : R.color.c_B3333333);
                }
                break;
            case R.drawable.music_switch_single_black_h180plus:
                if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.STAX_S3||skinValue == SkinType.S3000||skinValue == SkinType.NEW_X) {
                    iv_play_mode.setImageResource(R.drawable.music_switch_single_w_h180plus);
                } else {
                    iv_play_mode.setImageDrawable(dra_iv_play_mode_single);
                    setColor(dra_iv_play_mode_single, isBlack ? R.color.white : R.color.c_B3333333);
                }
                break;
        }
    }

    /**
     * 音箱音量
     */
    private void setSpeakerVolumn(int speakerVolume, int maxVolume) {
        // Uses the device's own scale: with max 32 and level 10, the bar range becomes 0 to 32 and
        // the label reads 10, not a percent. setMax comes first because SeekBar clamps setProgress
        // to the current max; the reverse order would cut a level of 20 down to an older max of
        // 15.
        Log.w(TAG, "setSpeakerVolumn speakerVolume:" + speakerVolume + ",maxVolume:" + maxVolume);
        //滚动栏设置最大音量
        sb_vol.setMax(maxVolume);
        //滚动栏设置当前音量
        sb_vol.setProgress(speakerVolume);
        //进度条，通过string的形式显示
        tv_vol.setText(speakerVolume + "");
    }


    /**
     * Removes the listeners that refer to this activity. The progress and focus listeners are
     * replaced by empty ones; the pause listener does not refer to this activity.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "-----onDestroy-----");
        // The receiver is registered only on the system-volume path, so this check matches what
        // initViewOnCreate did.
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
        }
        if (playLoadListener != null) {
            MusicPlayer.M.Companion.getPlayer().removePlayLoadListener(playLoadListener);
            MusicPlayer.M.Companion.getPlayer().setOnProgressListener(integer -> null);
            MusicPlayer.M.Companion.getPlayer().setOnFocusSongPlayListener(aBoolean -> null);
        }
        if (switchListener != null) {
            MusicPlayer.M.Companion.getPlayer().removeSwitchListener(switchListener);
        }
        super.onDestroy();
    }

    @Override
    protected void bleStatus(BleConnectStatus bleConnectStatus) {
        if (bleConnectStatus != BleConnectStatus.BLE_DISCONNECT) {
            BleConnectStatus disconnectStatus = BleConnectStatus.A2DP_DISCONNECT;
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_music_play;
    }

    /**
     * Registered for both volume and locale changes, but it acts only on a volume change of the
     * music stream. A locale broadcast, or a missing stream extra, which reads as -1, passes
     * through without effect.
     */
    private class SystemBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //系统媒体音量变化时同步音量条
            if (ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED().equals(intent.getAction()) && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                //获取音量管理器
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Log.d(TAG, "currentVolume:" + currentVolume);
                // Raise the flag before moving the bar so the next onProgressChanged only redraws
                // and does not write the same volume back to AudioManager. If the value equals the
                // current progress, SeekBar fires no callback, so the flag is not raised.
                isSetVol1 = currentVolume != sb_vol.getProgress();
                sb_vol.setProgress(currentVolume);
            }

        }
    }

    /**
     * Raw frames from the service are cast to byte[], so any other object type throws
     * ClassCastException. Frames are dropped while the app is in the background. Only frames whose
     * first byte is 0xBB or 0xCC are parsed. The command is in bytes[2]; with
     * DormerioApplication.isNewBleProxy the payload starts at offset 5 instead of 3.
     */
    @Override
    protected void receiveDataFromService(Object object) {
        boolean isOnForeground = isAppOnForeground();
        byte[] bytes = (byte[]) object;
        Z.Log(TAG, "receiveDataFromService: " + MyUtils.Bytes2HexString(bytes) + ",isOnForeground:" + isOnForeground);
        if (!isOnForeground) {
            return;
        }
        if ((bytes[0] & 0xff) == 0xBB || (bytes[0] & 0xff) == 0xcc) {
            switch (bytes[2] & 0xff) {
                case 0xC3:  //播放状态
                    int data = bytes[3] & 0xFF;
                    if (DormerioApplication.isNewBleProxy) {
                        data = bytes[5] & 0xff;
                    }
                    Z.Log(TAG, "播放状态:" + data);
                    // Playing only when the status byte equals 13; every other value counts as
                    // paused. For example, bytes[3] = 0x0D, or bytes[5] with the new proxy, sets
                    // isPlay true.
                    if (data == 13) {
                        Z.Log(TAG, "播放状态:0x0D");
                        isPlay = true;
                        iv_play_status.setImageDrawable(dra_playing);
                    } else {
                        Z.Log(TAG, "播放状态 other");
                        isPlay = false;
                        iv_play_status.setImageDrawable(dra_play_stop);
                    }
                    break;
                case 0x01: //歌曲名字
                    // New-proxy frames carry the name from offset 5 to the end of the frame.
                    if (DormerioApplication.isNewBleProxy) {
                        byte[] newName = Arrays.copyOfRange(bytes, 5, bytes.length);
                        String name = new String(newName, Charset.forName("UTF-8"));
                        Z.Log(TAG, "歌曲名字：" + name);
                        if (!isSleepMusic) {
                            tv_song_name.setText(name);
                        }
                    } else {
                        // Old frames give a length at bytes[1] that counts one extra byte, so the
                        // name is bytes[1] - 1 bytes from offset 3. With bytes[1] = 6, bytes 3 to
                        // 7 are decoded. Replacement characters from undecodable bytes are
                        // stripped before display.
                        int nameLength = bytes[1] & 0xFF;
                        nameLength = nameLength - 1;
                        byte[] title = new byte[nameLength];
                        System.arraycopy(bytes, 3, title, 0, title.length);
                        try {
                            String str = new String(title, "UTF-8").replace("\uFFFD", "");
                            Z.Log(TAG, "歌曲名字：" + str);
                            if (!isSleepMusic) {
                                tv_song_name.setText(str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 0x02: //歌手
                    if (DormerioApplication.isNewBleProxy) {
                        byte[] newName = Arrays.copyOfRange(bytes, 5, bytes.length);
                        String name = new String(newName, Charset.forName("UTF-8"));
                        Z.Log(TAG, "歌曲名字：" + name);
                        if (!isSleepMusic) {
                            tv_singer_name.setText(name);
                        }
                    } else {
                        // Same length rule as the song name, but the singer text is shown even in
                        // sleep mode and replacement characters are kept.
                        int nameLength = bytes[1] & 0xFF;
                        nameLength = nameLength - 1;
                        Log.d(TAG, "nameLength:" + nameLength);
                        byte[] title = new byte[nameLength];
                        System.arraycopy(bytes, 3, title, 0, title.length);
                        try {
                            String str = new String(title, "UTF-8");
                            Z.Log(TAG, "歌手：" + str);
                            tv_singer_name.setText(str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Payload-only overload: fun is the function code, and bytes holds that function's data
     * without a header.
     */
    @Override
    protected void receiveDataFromService(byte[] bytes, int fun) {
        switch (fun) {
            case 0x50:
                try {
                    // Function 0x50 packs the play flag, title length and singer length into bytes
                    // 0 to 2, followed by the title and the singer. For example, [1, 4, 2, t0, t1,
                    // t2, t3, s0, s1] gives playing, a 4-byte title from offset 3 and a 2-byte
                    // singer from offset 7. In sleep mode the flag comes from the player instead.
                    // An out-of-range length ends in the catch after the play icon is already set.
                    int isPlayData = bytes[0] & 0xff;
                    if (isSleepMusic) {
                        isPlayData = MusicPlayer.M.Companion.getPlayer().isPlaying() ? 1 : 0;
                    }
                    if (isPlayData == 1) {
                        Z.Log(TAG, "播放状态:0x0D");
                        isPlay = true;
                        iv_play_status.setImageDrawable(dra_playing);
                    } else {
                        Z.Log(TAG, "播放状态 other");
                        isPlay = false;
                        iv_play_status.setImageDrawable(dra_play_stop);
                    }
                    int titleLeng = bytes[1] & 0xff;
                    int singerLeng = bytes[2] & 0xff;

                    byte[] title = new byte[titleLeng];
                    System.arraycopy(bytes, 3, title, 0, title.length);
                    String titleStr = MyUtils.parseStringHex(title);
                    Z.Log(TAG, "歌曲名字1：" + titleStr);
                    // An empty title shows no_music_2, and the literal "unknow" shows no_music.
                    // The singer's "unknow" is replaced only when MyUtils.isZh() is true;
                    // otherwise it is shown as it is.
                    if (TextUtils.isEmpty(titleStr)) {
                        titleStr = getString(R.string.no_music_2);
                    }
                    if (titleStr.equals("unknow")) {
                        titleStr = getString(R.string.no_music);
                    }

                    if (!isSleepMusic) {
                        startDynamicLyric(titleStr);
                    }


                    byte[] singer = new byte[singerLeng];
                    System.arraycopy(bytes, titleLeng + 3, singer, 0, singer.length);
                    String singerStr = MyUtils.parseStringHex(singer);

                    if (MyUtils.isZh()) {
                        if (singerStr.equals("unknow")) {
                            singerStr = "暂无播放信息";
                        }
                    }

                    if (!isSleepMusic) {
                        tv_song_name.setText(titleStr);
                        tv_singer_name.setText(singerStr);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x01: //歌曲名字
                try {
                    String str = new String(bytes, "UTF-8").replace("\uFFFD", "");
                    Z.Log(TAG, "歌曲名字：" + "33333333" + str);
                    // last_lyric is kept even in sleep mode, so a style chosen later animates the
                    // latest device title.
                    last_lyric = str;
                    if (!isSleepMusic) {
                        tv_song_name.setText(str);
                        startDynamicLyric(str);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x02: //歌手
                try {
                    String str = new String(bytes, "UTF-8");
                    Z.Log(TAG, "歌手：" + str);
                    if (!isSleepMusic) {
                        tv_singer_name.setText(str);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x61:
                // bytes[1] equal to 1 makes previous, next and play clickable; any other value
                // makes all three unclickable.
                boolean isNextPre = (bytes[1] & 0xff) == 1;
                iv_previous_track.setClickable(isNextPre);
                iv_next_track.setClickable(isNextPre);
                iv_play_status.setClickable(isNextPre);
                break;
            case 0xC3:  //播放状态
                int data = bytes[0] & 0xFF;
                Z.Log(TAG, "播放状态:" + data);
                if (data == 13) {
                    Z.Log(TAG, "播放状态:0x0D");
                    isPlay = true;
                    iv_play_status.setImageDrawable(dra_playing);
                } else {
                    Z.Log(TAG, "播放状态 other");
                    isPlay = false;
                    iv_play_status.setImageDrawable(dra_play_stop);
                }
                break;
            case 0x66: //音箱音量
                // bytes[0] is the device's max and bytes[1] the current level.
                setSpeakerVolumn(bytes[1] & 0xff, bytes[0] & 0xff);
                break;
        }
    }

    @Override
    protected boolean showTitleBarView() {
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing is_active stops startDynamicLyric while the page is not in front.
        is_active = false;
    }

    /**
     * Starts the chosen style with the new title only when lyrics are supported, a style is
     * chosen, the page is active and more than 500 ms have passed since the stamp in preferences.
     * The stamp lives in SharedPreferences, so it also spaces out calls across activity instances.
     * For example, a stamp at 10,000 ms blocks calls until 10,501, because a gap of exactly 500
     * fails the check.
     */
    private void startDynamicLyric(String str) {
        Log.i(TAG, "----> 1263行");
        if (is_support_dynamic_lyric && dynamic_lyric_index != 0 && (System.currentTimeMillis() - SharedPreferencesManager.getLong("dynamic_lyric_time_stamp", 0)) > 500 && is_active) {
            SharedPreferencesManager.putLong("dynamic_lyric_time_stamp", System.currentTimeMillis());
            if (dynamic_lyric_index == 1) {
                DynamicLyricUtils.getInstance().animatorOne(MusicPlayActivity.this, rl_dynamic_lyric_root, index, str, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 2) {
                DynamicLyricUtils.getInstance().animatorTwo(MusicPlayActivity.this, rl_dynamic_lyric_root, index, str, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 3) {
                DynamicLyricUtils.getInstance().animatorThree(MusicPlayActivity.this, rl_dynamic_lyric_root, index, str, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 4) {
                DynamicLyricUtils.getInstance().animatorFour(MusicPlayActivity.this, rl_dynamic_lyric_root, index, str, lav_main, dynamic_lyric_index);
            }
            index++;
        }
    }
}
