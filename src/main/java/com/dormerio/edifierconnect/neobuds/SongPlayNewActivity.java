/*
 * Runs a now-playing screen in one of two modes, chosen by isSleepMusic: in device mode it mirrors
 * the song, singer and play state that the service reports for the connected headset and sends
 * control commands back; in sleep mode it drives the shared MusicPlayer and follows its listeners.
 * initViewOnCreate reads intent extras and device feature bits, chooses which panels show, caches
 * drawables through getDra, wires the volume bar and, in sleep mode, registers player callbacks
 * through setMusic. onResume reapplies the skin, and setIconTextBlack or setIconTextWhite retint
 * the cached drawables and set isBlack, which the play-mode icon also reads. Incoming data updates
 * the texts and can start dynamic lyric animations. onDestroy detaches the receiver and the player
 * listeners.
 */
package com.dormerio.edifierconnect.neobuds;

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
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Activity for the playback screen; implementing the autosize CancelAdapt marker turns off that
 * library's screen-size adaptation for this activity, so dimensions are used as declared in the
 * layout.
 */
public class SongPlayNewActivity extends DefaultBaseActivity implements CancelAdapt {
    private static final String TAG = "SongPlayNewActivity";
    @BindView(R.id.iv_finish_icon)
    ImageView iv_finish_icon;
    @BindView(R.id.iv_vol)
    ImageView iv_vol;
    @BindView(R.id.iv_play_bg)
    ImageView iv_play_bg;
    @BindView(R.id.iv_play_mask_bg)
    ImageView iv_play_mask_bg;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.iv_dynamic_lyrics)
    ImageView iv_dynamic_lyrics;
    @BindView(R.id.iv_music_library)
    ImageView iv_music_library;
    @BindView(R.id.iv_play_mode)
    ImageView iv_play_mode;
    @BindView(R.id.iv_previous_track)
    ImageView iv_previous_track;
    @BindView(R.id.iv_play_status)
    ImageView iv_play_status;
    @BindView(R.id.iv_next_track)
    ImageView iv_next_track;
    @BindView(R.id.iv_play_list)
    ImageView iv_play_list;
    @BindView(R.id.sb_vol)
    SeekBar sb_vol;
    @BindView(R.id.tv_vol)
    TextView tv_vol;
    @BindView(R.id.tv_song_name)
    TextView tv_song_name;
    @BindView(R.id.tv_singer_name)
    TextView tv_singer_name;
    @BindView(R.id.rl_music_library)
    LinearLayout rl_music_library;
    @BindView(R.id.tv_music_library)
    TextView tv_music_library;
    @BindView(R.id.ll_center)
    LinearLayout ll_center;
    @BindView(R.id.ll_dynamic_lyrics)
    LinearLayout ll_dynamic_lyrics;
    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.fl_root_view)
    FrameLayout fl_root_view;
    @BindView(R.id.tv_now_time)
    TextView tv_now_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_dynamic_lyric_root)
    RelativeLayout rl_dynamic_lyric_root;
    @BindView(R.id.lav_main)
    LottieAnimationView lav_main;
    @BindView(R.id.tv_dynamic_lyrics)
    TextView tv_dynamic_lyrics;
    @BindView(R.id.iv_vol_icon)
    ImageView iv_vol_icon;
    @BindView(R.id.ll_vol_rootview)
    LinearLayout ll_vol_rootview;
    /**
     * Drawables loaded once in getDra and kept so that setColor can retint them in place later;
     * tinting one of these instances changes every view that shows it.
     */
    Drawable dra_iv_finish_icon, dra_iv_dynamic_lyrics,
            dra_iv_music_library, dra_iv_vol_icon, dra_iv_vol, dra_iv_play_mode_cycle,
            dra_iv_play_mode_single, dra_iv_play_mode_random, dra_iv_previous_track, dra_iv_next_track, dra_iv_play_list,dra_playing,dra_play_stop,dra_linear_back;
    /**
     * Music stream level read when the volume bar is set up; float, so the percentage sum in
     * initVolumeBarListener is done in floating point.
     */
    float currentVolume;
    /**
     * Set by the volume receiver when it moves the bar to match a change made outside this screen,
     * so the next onProgressChanged does not write that same level back to AudioManager; that
     * callback clears it again.
     */
    boolean isSetVol1 = false;
    /**
     * Starts from the "isSleep" extra and is later overwritten by the sleep-status observer and by
     * the player's focus callback. Nearly every handler branches on it to choose between the local
     * player and commands sent to the device.
     */
    boolean isSleepMusic = false;
    /**
     * From the "isHelpMusic" extra; when true the library entry and dynamic lyrics are hidden and
     * the library and dialog buttons do not open the help-sleep screen again.
     */
    boolean isHelpMusicAct = false;
    /**
     * True after setIconTextWhite and false after setIconTextBlack; setSwitcherIcon uses it to
     * tint the play-mode icon white or dark gray.
     */
    private Boolean isBlack = false;
    /**
     * Non-null only once setMusic has run in sleep mode; onDestroy uses that to decide whether to
     * remove the load listener and reset the progress and focus callbacks.
     */
    private Function1<MusicInfoBean, Unit> playLoadListener;
    /**
     * Callback that repaints the play-mode icon when the player's switcher changes; set in
     * setMusic or by the sleep-status observer, and removed in onDestroy.
     */
    private Function1<Integer, Unit> switchListener;
    /**
     * Song and singer names passed on to the help-sleep screen in device mode; filled from intent
     * extras and overwritten by the device_song and device_singer extras.
     */
    private String otherSongName = "";
    private String otherSingerName = "";
    /**
     * Local copy of the play state. palyMusic reads it to pick play or pause; it is updated from
     * device frames, from the progress callback and by palyMusic itself in sleep mode.
     */
    private boolean isPlay = false;
    String url = "";
    /**
     * Visibility wanted for the music-library entry, passed in by the caller; VISIBLE shows it,
     * INVISIBLE or GONE hide it.
     */
    private int visible = View.GONE;
    private SystemBroadcastReceiver mSystemBroadcastReceiver;
    /**
     * Saved dynamic lyric style: 0 means none, 1 to 4 pick one of the four animations. Read once
     * when the activity is built and saved again when the user picks a style.
     */
    private int dynamic_lyric_index = SharedPreferencesManager.getInt("dynamic_lyric_index");
    /**
     * Counter passed to every DynamicLyricUtils animation and raised by one after each start;
     * reset to 0 when the user changes style.
     */
    private int index = 0;
    /**
     * True between onResume and onPause; startDynamicLyric only animates while this is set.
     */
    private Boolean is_active = true;
    /**
     * Most recent song name; a new name starts an animation only when it differs from this value.
     */
    private String last_lyric = "";
    /**
     * Read once from preferences; value 1 means the device supports dynamic lyrics, any other
     * value means it does not.
     */
    private Boolean is_support_dynamic_lyric = SharedPreferencesManager.getInt("support_dynamic_lyric") == 1;
    /**
     * Key of the int extra in volume-change broadcasts that tells which audio stream changed.
     */
    private final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    /**
     * True while the user drags the volume bar; in device-volume mode the number is only shown
     * live during a drag.
     */
    private boolean isStartScroll = false;
    private int is_support_help_music = SharedPreferencesManager.getInt("support_help_music", -1);
    /**
     * Decided once in initViewOnCreate. When true the bar shows and sets the headset's own volume
     * through commands; when false it follows the system music stream.
     */
    private boolean isSupportDeviceVolumn = false;
    /**
     * Sleep-music dialog, built on the first showSleepDialog call and reused after that.
     */
    BasePopupView popupView;

    @Override
    protected int getContentViewResId() {
        // Layout that ButterKnife binds the @BindView fields above against.
        return R.layout.activity_song_play_new;
    }

    /**
     * Sets up the screen once. Intent extras are read before getDra because getDra picks the
     * play-mode drawables from isSleepMusic, and getDra runs before any code that tints or shows
     * those drawables. It then sets up the volume bar and, in sleep mode, the player callbacks.
     */
    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        Z.Log(TAG, "initViewOnCreate  skinValue=" + skinValue);
        // Feature byte 19 is read here without checking; the value -1 is treated as "feature
        // missing" in the input-source test below.
        byte byte19 = DeviceFunction.sharedInstance().getByte(19);
        int support_input_source = MyUtils.getBit(byte19, 0);
        // Applies the compact layout on first creation too, because onConfigurationChanged only
        // runs for later changes.
        changeLayoutConfig(getResources().getConfiguration());
        if (DormerioApplication.getProductBean() != null) {
            url = DormerioApplication.getProductBean().getProductImageLink();
        }
        isSleepMusic = getIntent().getBooleanExtra("isSleep", false);
        isHelpMusicAct = getIntent().getBooleanExtra("isHelpMusic", false);
        otherSongName = getIntent().getStringExtra(BaseFragment.INTENT_OTHER_S);
        otherSingerName = getIntent().getStringExtra(BaseFragment.INTENT_OTHER_SINGER);
        isPlay = getIntent().getBooleanExtra("play_state", false);
        visible = getIntent().getIntExtra("visible", View.GONE);

        // Only for headset type 4 with feature 19 present and bit 1 set: observes the
        // speaker-volume LiveData, whose list holds the current level at index 0 and the maximum
        // at index 1.
        if (DormerioApplication.getProductBean()!=null&&DormerioApplication.getProductBean().getHeadsetType()==4) {
            if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
                byte Device = DeviceFunction.sharedInstance().getByte(19);
                int pair_speaker_mode = MyUtils.getBit(Device, 1);
                if (pair_speaker_mode == 1) {
                    LiveDataManager.setSpeakerVolume().observe(this, data -> {
                        setSpeakerVolumn(data.get(0), data.get(1));
                    });
                }
            }
        }
        Log.d(TAG, "OnCreate isSleepMusic:" + isSleepMusic + ",isHelpMusicAct:" + isHelpMusicAct + ",visible:" + visible);
        // Asks the device for its input source only when feature 19 exists, its bit 0 is set and
        // the screen is not in sleep mode.
        if (byte19 != -1 && support_input_source == 1 && !isSleepMusic) {
            sendData2Serivce(commandData.queryInputSource());
        }
        // Help and sleep screens hide the lyric entry and the library entry. Otherwise the lyric
        // entry follows device support and the library entry follows the caller's visible extra.
        if (isHelpMusicAct || isSleepMusic) {
            ll_dynamic_lyrics.setVisibility(View.GONE);
            rl_music_library.setVisibility(View.GONE);
        } else {
            if (is_support_dynamic_lyric) {
                ll_dynamic_lyrics.setVisibility(View.VISIBLE);
                // Visibility values other than the three View constants leave the library entry as
                // the layout declares it.
                if (visible == View.VISIBLE) {
                    rl_music_library.setVisibility(View.VISIBLE);
                } else if (visible == View.INVISIBLE || visible == View.GONE) {
                    rl_music_library.setVisibility(View.GONE);
                }
                //用设备传来的歌名作为初始歌词
                if (!TextUtils.isEmpty(getIntent().getStringExtra("device_song"))) {
                    last_lyric = getIntent().getStringExtra("device_song");
                }
                // Starts the saved animation style right away; it returns early when the style is
                // 0.
                onCreateInitDynamicLyric();
            } else {
                ll_dynamic_lyrics.setVisibility(View.GONE);
                if (visible == View.VISIBLE) {
                    rl_music_library.setVisibility(View.VISIBLE);
                } else if (visible == View.INVISIBLE || visible == View.GONE) {
                    rl_music_library.setVisibility(View.GONE);
                }
            }
        }

        // Must run before onResume, setPlayState, setSwitcherIcon or the tint methods touch the
        // drawable fields, which are null until then.
        getDra();
        // Read again outside the lyric branch so last_lyric is also seeded when dynamic lyrics are
        // off; later frames compare against it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("device_song"))) {
            last_lyric = getIntent().getStringExtra("device_song");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("device_singer"))) {
            tv_singer_name.setText(getIntent().getStringExtra("device_singer"));
            // In sleep mode the device singer is shown but not copied into otherSingerName, which
            // only feeds the help-sleep screen in device mode.
            if (!isSleepMusic) {
                otherSingerName = tv_singer_name.getText().toString();
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("device_song"))) {
            tv_song_name.setText(getIntent().getStringExtra("device_song"));
            if (!isSleepMusic) {
                otherSongName = tv_song_name.getText().toString();
            }
        }
        // Must be set before initVolumeBarListener, which chooses between system and device volume
        // from this flag.
        isSupportDeviceVolumn = supportDeviceVolume();
        initVolumeBarListener();
        // Returning true consumes every touch, so the progress bar cannot be dragged in device
        // mode; in sleep mode touches reach the bar and end in seekTo.
        sb_progress.setOnTouchListener((v, event) -> !isSleepMusic);

        // Tapping the background folds the volume panel back into its small icon.
        fl_root_view.setOnClickListener(v -> {
            ll_vol_rootview.setVisibility(View.GONE);
            iv_vol_icon.setVisibility(View.VISIBLE);
        });
        // Opening the panel refreshes the bar from the system music stream only in system-volume
        // mode; in device mode the bar waits for the device's volume replies.
        iv_vol_icon.setOnClickListener(v -> {
            iv_vol_icon.setVisibility(View.GONE);
            ll_vol_rootview.setVisibility(View.VISIBLE);
            if (!isSupportDeviceVolumn) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                sb_vol.setProgress(currentVolume);
            }
        });

        // Returns at once unless in sleep mode; otherwise it attaches the player listeners.
        setMusic();
        // Follows the sleep playback status. isSleepMusic is set to the global isNewMusic flag,
        // the sleep-style mode drawables are reloaded when it is true, a switch listener is added
        // if the player has none, and the screen closes when nothing plays, the player has no URL
        // and isNewMusic is set.
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(this,beanSleepMusic -> {
            Log.w(TAG, "initViewOnCreate: !sleepMusicPlayStatusBean.isPlaying()="+!beanSleepMusic.isPlaying() );
            Log.w(TAG, "initViewOnCreate: MusicPlayer.M.Companion.getPlayer().getUrl() == null="+(MusicPlayer.M.Companion.getPlayer().getUrl() == null) );
            Log.w(TAG, "initViewOnCreate: DormerioApplication.isNewMusic="+ DormerioApplication.isNewMusic);
            isSleepMusic = DormerioApplication.isNewMusic;
            if (isSleepMusic) {
                dra_iv_play_mode_cycle = getResources().getDrawable(R.mipmap.music_mode_list);
                dra_iv_play_mode_single = getResources().getDrawable(R.mipmap.music_mode_single);
                dra_iv_play_mode_random = getResources().getDrawable(R.mipmap.music_mode_random);
            }
            // Adds a listener only when the player's list is empty, so repeated status updates do
            // not stack copies of this callback.
            if (MusicPlayer.M.Companion.getPlayer().getOnSwitcherListener().isEmpty()){
                switchListener = integer -> {
                    if (!isDestroyed()) {
                        setSwitcherIcon(integer, isBlack);
                    }
                    return null;
                };
                MusicPlayer.M.Companion.getPlayer().addOnSwitchListener(switchListener);
            }
            // Example: after a pause-start event posts playing=false while the player has no URL
            // and isNewMusic is true, the screen finishes.
            if (!beanSleepMusic.isPlaying()&& MusicPlayer.M.Companion.getPlayer().getUrl() == null
                 && DormerioApplication.isNewMusic){
                finish();
            }
        });
        // Device volume: asks the headset for its level and enables the bar only while the global
        // BT input-source flag is set. System volume: listens for volume broadcasts instead.
        if (isSupportDeviceVolumn) {
            sendData2Serivce(commandData.querySpeakerVolumn());
            sb_vol.setEnabled(DormerioApplication.isBTInputSource);
        } else {
            registerReceiver();
        }
    }

    /**
     * Returns true only when feature 19 is present and its bit 1 is set; every other case is
     * false.
     */
    private Boolean supportDeviceVolume() {
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
            byte byte19 = DeviceFunction.sharedInstance().getByte(19);
            int support_speaker_volume = MyUtils.getBit(byte19, 1);
            if (support_speaker_volume == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up the volume bar. In system-volume mode the bar range is the stream's maximum and the
     * label is a percentage, e.g. max 15 and level 6 give progress 6 and label "40". In device
     * mode the range and label are left for setSpeakerVolumn.
     */
    private void initVolumeBarListener() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        double percent = (currentVolume / maxVolume) * 100;
        Log.v(TAG, "initVolumeBarListener percent:" + percent + ",currentVolume:" + currentVolume + ",isSupportDeviceVolumn:" + isSupportDeviceVolumn);
        if (!isSupportDeviceVolumn) {
            tv_vol.setText(((int) percent) + "");
            sb_vol.setMax((int) maxVolume);
            sb_vol.setProgress((int) currentVolume);
        }
        sb_vol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Device mode: the label follows the thumb only during a drag, and the command is
                // sent on release, not on every step.
                if (isSupportDeviceVolumn) {
                    if (isStartScroll) {
                        tv_vol.setText(progress + "");
                    }
                } else {
                    // System mode: writes each step to the music stream unless the change came
                    // from the receiver (isSetVol1), then clears that flag. Example: progress 9 of
                    // max 15 shows "60".
                    if (!isSetVol1) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
                    }
                    isSetVol1 = false;
                    double ptextValue = ((Double.valueOf(progress) / maxVolume) * 100);
                    int pTextValue = (int) ptextValue;
                    tv_vol.setText(pTextValue + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks the drag start, which allows live label updates in device mode.
                isStartScroll = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Device mode: sends the raw bar value, so the label shows the device's own scale,
                // not a percentage, and ends drag mode.
                if (isSupportDeviceVolumn) {
                    tv_vol.setText(seekBar.getProgress() + "");
                    sendData2Serivce(commandData.setSpeakerVolumn(seekBar.getProgress()));
                    isStartScroll = false;
                } else {
                    // System mode: writes the final value again with FLAG_PLAY_SOUND, so the
                    // system plays its volume feedback sound, and shows the percentage, e.g. 12 of
                    // 15 gives "80".
                    int stopProgress = seekBar.getProgress();
                    double textValue = ((Double.valueOf(stopProgress) / maxVolume) * 100);
                    int pTextValue = (int) textValue;
                    Log.w(TAG, "volumn_seekBar1_setProgress stopProgress:" + stopProgress + ",pTextValue:" + pTextValue + ",isSetVol1:" + isSetVol1);
                    tv_vol.setText(pTextValue + "");
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, stopProgress, AudioManager.FLAG_PLAY_SOUND);
                }
            }
        });
    }

    /**
     * Starts the saved lyric style once during setup with last_lyric. Unlike startDynamicLyric it
     * skips the 500 ms limit and the is_active check. It hides the static center block because the
     * animation takes its place.
     */
    private void onCreateInitDynamicLyric() {
        if (!is_support_dynamic_lyric || dynamic_lyric_index == 0) {
            return;
        }
        ll_center.setVisibility(View.INVISIBLE);
        if (dynamic_lyric_index == 1) {
            DynamicLyricUtils.getInstance().animatorOne(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
        } else if (dynamic_lyric_index == 2) {
            DynamicLyricUtils.getInstance().animatorTwo(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
        } else if (dynamic_lyric_index == 3) {
            DynamicLyricUtils.getInstance().animatorThree(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
        } else if (dynamic_lyric_index == 4) {
            DynamicLyricUtils.getInstance().animatorFour(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
        }
        index++;
    }

    /**
     * The activity handles configuration changes itself, so the compact-height rule is applied
     * again here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeLayoutConfig(newConfig);
    }

    /**
     * Heights below 681 dp give the song name full width, wrap-content height and a 10 dp top
     * margin. Taller configurations leave the params as they are, so a layout once compacted stays
     * compacted.
     */
    private void changeLayoutConfig(Configuration newConfig) {
        Log.e(TAG, "newConfig.screenHeightDp:" + newConfig.screenHeightDp
                + ",screenWidthDp:" + newConfig.screenWidthDp + ",densityDpi:" + newConfig.densityDpi);
        if (newConfig.screenHeightDp < 681) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.topMargin = MyUtils.dp2px(this, 10.0F);
            tv_song_name.setLayoutParams(linearParams);
        }
    }

    /**
     * Loads every icon drawable, puts it on its view and keeps the reference for later tinting.
     * The mode icons come from a different set in sleep mode. dra_linear_back is only loaded here;
     * the sleep dialog uses it as its panel background.
     */
    private void getDra() {
        dra_iv_finish_icon = getResources().getDrawable(R.mipmap.zhedie);
        iv_finish_icon.setImageDrawable(dra_iv_finish_icon);

        dra_iv_dynamic_lyrics = getResources().getDrawable(R.mipmap.icon_dynamic_lyric);
        iv_dynamic_lyrics.setImageDrawable(dra_iv_dynamic_lyrics);

        dra_iv_music_library = getResources().getDrawable(R.mipmap.yueku);
        iv_music_library.setImageDrawable(dra_iv_music_library);

        dra_iv_vol_icon = getResources().getDrawable(R.mipmap.sleep_music_yl_white);
        iv_vol_icon.setImageDrawable(dra_iv_vol_icon);

        dra_iv_vol = getResources().getDrawable(R.mipmap.yinliang);
        iv_vol.setImageDrawable(dra_iv_vol);


        if (isSleepMusic) {
            dra_iv_play_mode_cycle = getResources().getDrawable(R.mipmap.music_mode_list);
            dra_iv_play_mode_single = getResources().getDrawable(R.mipmap.music_mode_single);
            dra_iv_play_mode_random = getResources().getDrawable(R.mipmap.music_mode_random);
        }else {
            dra_iv_play_mode_cycle = getResources().getDrawable(R.mipmap.music_mode_list_qian);
            dra_iv_play_mode_single = getResources().getDrawable(R.mipmap.music_mode_single_qian);
            dra_iv_play_mode_random = getResources().getDrawable(R.mipmap.music_mode_radom_qian);
        }
        iv_play_mode.setImageDrawable(dra_iv_play_mode_cycle);
        dra_iv_previous_track = getResources().getDrawable(R.mipmap.play_pre);

        iv_previous_track.setImageDrawable(dra_iv_previous_track);
        dra_playing = getResources().getDrawable(R.mipmap.playing);
        dra_play_stop = getResources().getDrawable(R.mipmap.play_stop);
        // The first play icon comes from the global play flag; onResume and device frames refresh
        // it later.
        if (DormerioApplication.isPlay){
            iv_play_status.setImageDrawable(dra_playing);
        }else {
            iv_play_status.setImageDrawable(dra_play_stop);
        }
        dra_iv_next_track = getResources().getDrawable(R.mipmap.play_next);
        iv_next_track.setImageDrawable(dra_iv_next_track);
        dra_iv_play_list = getResources().getDrawable(R.mipmap.play_list_black);
        iv_play_list.setImageDrawable(dra_iv_play_list);
        dra_linear_back = getResources().getDrawable(R.drawable.dialog_back_12);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * On each return: marks the screen active for lyric animations, asks for the BLE name,
     * refreshes the play icon and reapplies the skin. With lyrics supported outside sleep mode,
     * styles 1 and 3 then force white icons and styles 2 and 4 force dark ones; style 0 keeps the
     * skin's choice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        is_active = true;
        sendData2Serivce(commandData.queryBleName());
        setPlayState(DormerioApplication.isPlay);
        setSkin();
        if (is_support_dynamic_lyric && !isSleepMusic) {
            if (dynamic_lyric_index == 1 || dynamic_lyric_index == 3) {
                setIconTextWhite();
            } else if (dynamic_lyric_index == 2 || dynamic_lyric_index == 4) {
                setIconTextBlack();
            }
        }
    }

    /**
     * Switches only the drawable, not isPlay; callers keep that field themselves.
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

    @Override
    public void onBackPressed() {
        DormerioApplication.isPlayActivityFinish = true;
        super.onBackPressed();
    }

    /**
     * Paints backgrounds, product frame, mask and status-bar icon colour for the current skin,
     * then tints icons white or dark to match. The final branch covers every other skin and does
     * not change the status-bar icons. It then loads the product image and switches between the
     * sleep layout (progress and times) and the device layout (product image and singer).
     */
    private void setSkin() {
        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
            changStatusIconCollor(this, false);
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.c_FF1E1E1E));
            // isS5 narrows this skin further to one device type, which uses a different product
            // frame.
            if (isS5()) {
                iv_product.setBackgroundResource(R.drawable.song_play_s3_back);
            } else {
                iv_product.setBackgroundResource(R.drawable.song_play_nbs_p_bak);
            }
            iv_play_mask_bg.setImageResource(R.mipmap.song_play_black_bag);
            setIconTextWhite();

        } else if (skinValue == SkinType.STAX_S3 || skinValue == SkinType.MINIONS) {
            changStatusIconCollor(this, false);
            iv_product.setBackgroundResource(R.drawable.song_play_s3_back);
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.c_FF1E1E1E));
            iv_play_mask_bg.setImageResource(R.mipmap.song_play_black_bag);
            setIconTextWhite();
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            changStatusIconCollor(this, true);
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.gray_eeef));
            iv_play_mask_bg.setBackground(getResources().getDrawable(R.mipmap.common_mask_light));
            iv_product.setBackgroundResource(R.drawable.shape_song_play_dpp);
            setIconTextBlack();

        } else if (skinValue == SkinType.S3000) {
            changStatusIconCollor(this, false);
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.c_FF1E1E1E));
            iv_product.setBackgroundResource(R.drawable.song_play_s3000_bak);
            iv_play_mask_bg.setImageResource(R.mipmap.song_play_black_bag);
            setIconTextWhite();

        } else if (skinValue == SkinType.NEOBUDS_S) {
            changStatusIconCollor(this, true);
            iv_product.setBackgroundResource(R.drawable.song_play_nbs_s_back);
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.gray_eeef));
            iv_play_mask_bg.setBackground(getResources().getDrawable(R.mipmap.common_mask_light));
            setIconTextBlack();

        } else if (skinValue == SkinType.NEW_X) {
            changStatusIconCollor(this, false);
            iv_product.setBackgroundResource(R.drawable.shape_sleep_music_product_bg_nx);
            iv_play_bg.setBackgroundResource(R.drawable.shape_window_bg_nx);
            iv_play_mask_bg.setBackground(getResources().getDrawable(R.mipmap.common_mask_dark));
            setIconTextWhite();

        } else {
            iv_play_bg.setBackgroundColor(getResources().getColor(R.color.white));
            iv_product.setBackgroundResource(R.drawable.song_play_product_back);
            iv_play_mask_bg.setBackground(getResources().getDrawable(R.mipmap.common_mask_light));
            setIconTextBlack();
        }
        // isDestroyed guard because the player's focus callback can call setSkin late; Glide must
        // not load into a destroyed activity.
        if (!TextUtils.isEmpty(url) && !isDestroyed()) {
            Glide.with(iv_product).load(url).into(iv_product);
        }
        // Sleep mode shows the progress bar and both time labels and hides the product image and
        // singer; device mode does the reverse.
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
     * Tints the given drawable instance in place through DrawableCompat, so every view that shows
     * that instance changes colour.
     */
    private void setColor(Drawable dra, int color_id) {
        DrawableCompat.setTint(dra, getResources().getColor(color_id));
    }

    /**
     * Registered only in system-volume mode. It listens for the volume-change action and locale
     * changes, though onReceive acts only on the volume action. The receiver is kept so onDestroy
     * can unregister it.
     */
    public void registerReceiver() {
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED());
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        RegisterListenerUtils.registerReceiverEc(this, mSystemBroadcastReceiver, intentFilter, true);
    }

    /**
     * Moves the bar to match volume changes made outside this screen, such as hardware keys.
     */
    private class SystemBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED().equals(intent.getAction())) {
                int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                // Only the music stream counts; broadcasts without the stream extra give -1 and
                // are ignored.
                if (streamType == AudioManager.STREAM_MUSIC) {
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Log.d(TAG, "currentVolume:" + currentVolume);
                    // Example: bar at 5, system now 7 gives isSetVol1 true, so the
                    // onProgressChanged caused by setProgress(7) skips setStreamVolume and only
                    // updates the label.
                    isSetVol1 = sb_vol.getProgress() != currentVolume;
                    sb_vol.setProgress(currentVolume);
                }
            }
        }
    }

    /**
     * One handler for all bound buttons, dispatched on view id.
     */
    @OnClick({R.id.iv_play_status, R.id.rl_music_library, R.id.iv_play_mode, R.id.iv_next_track,
            R.id.iv_previous_track, R.id.ll_dynamic_lyrics, R.id.iv_play_list, R.id.rl_left_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dynamic_lyrics:
                // Clicking the root folds the volume panel before the style dialog opens.
                fl_root_view.performClick();
                showMoreSettingDialog(dynamic_lyric_index);
                break;
            case R.id.rl_left_finish:
                DormerioApplication.isPlayActivityFinish = true;
                finish();
                break;
            // Outside the help screen it opens the help-sleep screen, passing the device song and
            // singer only in device mode. It finishes this screen in every case.
            case R.id.rl_music_library:
                if (!isHelpMusicAct) {
                    Intent musicIntent = new Intent(DormerioApplication.context, HelpSleepMusicActivity.class);
                    if (!isSleepMusic) {
                        musicIntent.putExtra(BaseFragment.INTENT_OTHER_S, otherSongName);
                        musicIntent.putExtra(BaseFragment.INTENT_OTHER_SINGER, otherSingerName);
                    }
                    musicIntent.putExtra("isSleep", isSleepMusic);
                    startActivity(musicIntent);
                }
                finish();
                break;
            // Only acts in sleep mode, where a tap moves the player to its next play-mode
            // switcher; in device mode the tap does nothing.
            case R.id.iv_play_mode:
                if (isSleepMusic){
                    if (isSupportSleepMusic()) {
                        if (isSleepMusic) {
                            MusicPlayer.M.Companion.getPlayer().nextSwitcher();
                        } else {
                            showSleepDialog();
                        }
                    }else {
                        MusicPlayer.M.Companion.getPlayer().nextSwitcher();
                    }
                }
                break;
            // A non-empty player list opens the list screen. With an empty list, the sleep dialog
            // is offered only when the device supports sleep music and this is device mode;
            // otherwise the empty-list dialog shows.
            case R.id.iv_play_list:
                if (!MusicPlayer.M.Companion.getPlayer().playList().isEmpty()){
                    startActivity(new Intent(this, SleepMusicListActivity.class));
                }else {
                    if (isSupportSleepMusic()) {
                        if (isSleepMusic){
                            showMusicListEmptyDialog(false);
                        }else {
                            showSleepDialog();
                        }
                    }else {
                        showMusicListEmptyDialog(false);
                    }
                }

                break;
            // Sleep mode steps the local player; device mode sends control command 4. Either way
            // the volume panel folds back into its icon.
            case R.id.iv_next_track:
                if (isSleepMusic) {
                    MusicPlayer.M.Companion.getPlayer().playNext();
                } else {
                    sendData2Serivce(CommandData.getInstance().controlAvRCP(4));
                }

                ll_vol_rootview.setVisibility(View.GONE);
                iv_vol_icon.setVisibility(View.VISIBLE);

                break;
            // Same as next track, with player playPrevious and device control command 5.
            case R.id.iv_previous_track:
                if (isSleepMusic) {
                    MusicPlayer.M.Companion.getPlayer().playPrevious();
                } else {
                    sendData2Serivce(CommandData.getInstance().controlAvRCP(5));
                }
                ll_vol_rootview.setVisibility(View.GONE);
                iv_vol_icon.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_play_status:
                palyMusic();
                break;
        }
    }

    /**
     * 设置动画选中
     */
    private void setItemSelected(int num, boolean is_first) {
        // Records the chosen style. On a user pick (is_first false) it also clears the old
        // animation views, restarts the counter and saves the style. The dialog's first call
        // passes true so it only marks the current choice.
        dynamic_lyric_index = num;
        if (!is_first) {
            rl_dynamic_lyric_root.removeAllViews();
            index = 0;
            SharedPreferencesManager.putInt("dynamic_lyric_index", dynamic_lyric_index);
        }
        // The list order matches style numbers 0 to 4, so item i is selected when i == num; a num
        // outside 0..4 selects none.
        List<RelativeLayout> mList = new ArrayList<>();
        mList.add(findViewById(R.id.rl_none));
        mList.add(findViewById(R.id.rl_one));
        mList.add(findViewById(R.id.rl_two));
        mList.add(findViewById(R.id.rl_three));
        mList.add(findViewById(R.id.rl_four));
        for (int i = 0; i < mList.size(); i++) {
            if (i == num) {
                mList.get(i).setSelected(true);
            } else {
                mList.get(i).setSelected(false);
            }
        }
        // Style 0 shows the static song block and hides the Lottie view; any other style does the
        // opposite.
        if (num == 0) {
            ll_center.setVisibility(View.VISIBLE);
            lav_main.setVisibility(View.INVISIBLE);
        } else {
            ll_center.setVisibility(View.INVISIBLE);
            lav_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The index parameter is the style to mark and hides the counter field, so the click handlers
     * refer to SongPlayNewActivity.this.index for the animation counter. Each option saves the
     * style, starts its animation with last_lyric and retints icons for that style.
     */
    private void showMoreSettingDialog(int index) {
        new XPopup.Builder(SongPlayNewActivity.this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CustomBottomPopupView(this) {
                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_choose_dynamic_lyric;
                    }

                    private void initView() {
                        // Marks the current style without clearing views or saving.
                        setItemSelected(index, true);
                        findViewById(R.id.iv_close).setOnClickListener(v -> {
                            dismiss();
                        });
                        findViewById(R.id.rl_none).setOnClickListener(v -> {
                            // Choosing no animation stops Lottie and reapplies the skin so the
                            // icons return to the skin's own tint.
                            setItemSelected(0, false);
                            lav_main.cancelAnimation();
                            setSkin();
                        });
                        findViewById(R.id.rl_one).setOnClickListener(v -> {
                            setItemSelected(1, false);
                            DynamicLyricUtils.getInstance().animatorOne(SongPlayNewActivity.this, rl_dynamic_lyric_root, SongPlayNewActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            SongPlayNewActivity.this.index++;
                            setIconTextWhite();
                        });
                        findViewById(R.id.rl_two).setOnClickListener(v -> {
                            setItemSelected(2, false);
                            DynamicLyricUtils.getInstance().animatorTwo(SongPlayNewActivity.this, rl_dynamic_lyric_root, SongPlayNewActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            SongPlayNewActivity.this.index++;
                            setIconTextBlack();
                        });
                        findViewById(R.id.rl_three).setOnClickListener(v -> {
                            setItemSelected(3, false);
                            DynamicLyricUtils.getInstance().animatorThree(SongPlayNewActivity.this, rl_dynamic_lyric_root, SongPlayNewActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            SongPlayNewActivity.this.index++;
                            setIconTextWhite();
                        });
                        findViewById(R.id.rl_four).setOnClickListener(v -> {
                            setItemSelected(4, false);
                            DynamicLyricUtils.getInstance().animatorFour(SongPlayNewActivity.this, rl_dynamic_lyric_root, SongPlayNewActivity.this.index, last_lyric, lav_main, dynamic_lyric_index);
                            SongPlayNewActivity.this.index++;
                            setIconTextBlack();
                        });
                    }
                })
                .show();
    }

    /**
     * Dark-icon mode: clears isBlack, sets dark status-bar icons and tints all cached drawables
     * and texts dark gray. The play-mode icon comes from the player's current switcher in sleep
     * mode, or from the saved MUSIC_SWITCH_KEY (default 2) in device mode.
     */
    private void setIconTextBlack() {
        isBlack = false;
        changStatusIconCollor(this, true);
        setColor(dra_iv_finish_icon, R.color.gray_3333);

        setColor(dra_iv_dynamic_lyrics, R.color.gray_3333);
        tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.gray_3333));

        setColor(dra_iv_music_library, R.color.gray_3333);
        tv_music_library.setTextColor(getResources().getColor(R.color.gray_3333));

        // Shows the small volume icon again, which also folds the view back to its collapsed state
        // if the panel was open.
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
        // Puts the right play drawable on the view; the next two lines tint both play drawables so
        // either shows in the right colour when swapped later.
        setPlayState(DormerioApplication.isPlay);
        setColor(dra_playing, R.color.c_FF333333);
        setColor(dra_play_stop, R.color.c_FF333333);

        setColor(dra_iv_play_list, R.color.c_B3333333);
        sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot2));
        sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_FF545758)));
        sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.c_33545758)));

        tv_now_time.setTextColor(getResources().getColor(R.color.c_B3545758));
        tv_time.setTextColor(getResources().getColor(R.color.c_B3545758));
        if(isSleepMusic){
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher() , isBlack);
        }else {
            int index = SharedPreferencesManager.getInt("MUSIC_SWITCH_KEY" , 2);
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher(index) , isBlack);
        }
    }

    /**
     * White-icon mode: sets isBlack true, light status-bar icons and white tints on every cached
     * drawable and text. Same switcher source as the dark variant, but the saved key is read here
     * without an explicit default.
     */
    private void setIconTextWhite() {
        isBlack = true;
        changStatusIconCollor(this, false);
        setColor(dra_iv_finish_icon, R.color.white);

        setColor(dra_iv_dynamic_lyrics, R.color.white);
        tv_dynamic_lyrics.setTextColor(getResources().getColor(R.color.white));

        setColor(dra_iv_music_library, R.color.white);
        tv_music_library.setTextColor(getResources().getColor(R.color.white));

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
        sb_progress.setThumb(getResources().getDrawable(R.drawable.shape_circle_dot_w));
        sb_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        sb_progress.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_30_ffff)));

        tv_now_time.setTextColor(getResources().getColor(R.color.white_70_ffff));
        tv_time.setTextColor(getResources().getColor(R.color.white_70_ffff));
        if(isSleepMusic){
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher() , isBlack);
        }else {
            int index = SharedPreferencesManager.getInt("MUSIC_SWITCH_KEY");
            setSwitcherIcon(MusicPlayer.M.Companion.getPlayer().currentSwitcher(index) , isBlack);
        }
    }

    /**
     * Sleep mode toggles the local player and flips isPlay at once. Device mode sends control
     * command 0 when isPlay is false and 1 when it is true, and leaves isPlay to be set by the
     * device's next state frame.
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
            sendData2Serivce(!isPlay ? CommandData.getInstance().controlAvRCP(0) : CommandData.getInstance().controlAvRCP(1));
        }
    }


    /**
     * Built once and cached in popupView; later calls only show it again if it is not already
     * showing. Skin colours are therefore fixed when it is first built.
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

                        @Override
                        protected void applySize(boolean islandscape) {
                            // Centers the content. Portrait adds bottom padding equal to the
                            // virtual-key height reported by AndroidBottomSoftBar; landscape at 90
                            // or 270 degrees removes it; 180 degrees leaves the padding as it was.
                            int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                            View contentView = this.getPopupContentView();
                            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                            ps.gravity = Gravity.CENTER;
                            contentView.setLayoutParams(ps);
                            int dialogBotttomPadding = AndroidBottomSoftBar.getHasVirtualKey(SongPlayNewActivity.this);
                            if (rotation == Surface.ROTATION_0) {
                                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                                        contentView.getPaddingRight(), dialogBotttomPadding);

                            } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                                        contentView.getPaddingRight(), 0);
                            }

                        }

                        @Override
                        protected void onCreate() {
                            initView();
                        }

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.sleep_music_dialog;
                        }

                        private void initView() {

                            ok = findViewById(R.id.tv_right);
                            cancel = findViewById(R.id.tv_left);
                            linear_back = findViewById(R.id.linear_back);
                            tv_content = findViewById(R.id.tv_content);

                            // Colours the dialog per skin. The gray-panel branches tint the shared
                            // dra_linear_back, which retints that drawable wherever else it is
                            // used.
                            if (skinValue == SkinType.DREAMPODS_PRO) {
                                ok.setTextColor(getResources().getColor(R.color.blue_7699));
                                cancel.setTextColor(getResources().getColor(R.color.c_80545758));
                                setColor(dra_linear_back, R.color.white);
                                linear_back.setBackground(dra_linear_back);
                                tv_content.setTextColor(getResources().getColor(R.color.gray_8080));
                            } else if (skinValue == SkinType.STAX_S3 || skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.S3000 || skinValue == SkinType.NEOBUDS_PRO2) {
                                ok.setTextColor(getResources().getColor(R.color.c_FFC27C3F));
                                linear_back.setBackground(dra_linear_back);
                            }else if (skinValue == SkinType.NEW_X){
                                setColor(dra_linear_back, R.color.blue_0515);
                                linear_back.setBackground(dra_linear_back);
                                ok.setTextColor(getResources().getColor(R.color.white));
                                cancel.setTextColor(getResources().getColor(R.color.white_50_ffff));
                                // Chinese locales keep normal weight; other locales use bold
                                // button text.
                                ok.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                                cancel.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                            }else {
                                ok.setTextColor(getResources().getColor(R.color.c_FF545758));
                                cancel.setTextColor(getResources().getColor(R.color.c_80545758));
                                setColor(dra_linear_back, R.color.white);
                                linear_back.setBackground(dra_linear_back);
                                tv_content.setTextColor(getResources().getColor(R.color.c_FF545758));
                            }
                            // Confirm follows the same path as the music-library button: open the
                            // help-sleep screen unless already in it, then close both the dialog
                            // and this screen.
                            ok.setOnClickListener(v -> {
                                if (!isHelpMusicAct) {
                                    Intent musicIntent = new Intent(DormerioApplication.context, HelpSleepMusicActivity.class);
                                    if (!isSleepMusic) {
                                        musicIntent.putExtra(BaseFragment.INTENT_OTHER_S, otherSongName);
                                        musicIntent.putExtra(BaseFragment.INTENT_OTHER_SINGER, otherSingerName);
                                    }
                                    musicIntent.putExtra("isSleep", isSleepMusic);
                                    startActivity(musicIntent);
                                }
                                dismiss();
                                finish();
                            });
                            cancel.setOnClickListener(v -> {
                                dismiss();
                            });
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
     * Sleep mode only. Registers load, pause-start, switch, progress and focus callbacks on the
     * shared player. The load and switch listeners are added to lists, while progress and focus
     * replace single slots, which is why onDestroy resets those to no-ops.
     */
    private void setMusic() {
        Log.i(TAG, "---->  isSleepMusic=" + isSleepMusic);
        if (!isSleepMusic) {
            return;
        }
        // On each track load: sets the background from the track's image URL, shows the mask,
        // shows "name - group" and observes that track's playing LiveData, tied to this activity's
        // lifecycle, to swap the play icon.
        playLoadListener = new Function1<MusicInfoBean, Unit>() {
            @Override
            public Unit invoke(MusicInfoBean musicH180Plus) {
                if (!isDestroyed()) {
                    Glide.with(iv_play_bg).load(musicH180Plus.getAudio_bg_img_url()).into(iv_play_bg);

                    iv_play_mask_bg.setVisibility(View.VISIBLE);
                    Log.i(TAG, "---->  蒙层显示");
                    tv_song_name.setText(musicH180Plus.musicName() + " - " + musicH180Plus.getGroup_name());
                    musicH180Plus.isPlayingData().observe(SongPlayNewActivity.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean playing) {
                            if (playing) {
                                iv_play_status.setImageDrawable(dra_playing);
                            }else{
                                iv_play_status.setImageDrawable(dra_play_stop);
                            }
                        }
                    });
                }

                return null;
            }
        };
        switchListener = integer -> {
            if (!isDestroyed()){
                setSwitcherIcon(integer, isBlack);
            }
            return null;
        };
        MusicPlayer.M.Companion.getPlayer().addOnPlayLoadListener(playLoadListener);
        // Each pause-start event posts a not-playing status, which reaches the observer in
        // initViewOnCreate and can close the screen.
        MusicPlayer.M.Companion.getPlayer().setOnPauseStartListener(musicH180Plus -> {
            LiveDataManager.getLiveDataOfSleepPlayStatus().setValue(new SleepMusicPlayStatusBean(musicH180Plus.musicName(), musicH180Plus.getGroup_name(), false));
            return null;
        });
        MusicPlayer.M.Companion.getPlayer().addOnSwitchListener(switchListener);
        // Seeks only when the drag ends; progress changes while dragging are ignored.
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
        // Player progress ticks move the bar and update both time labels. A tick only ever sets
        // isPlay to true; the pause side comes from palyMusic or the track's playing LiveData.
        MusicPlayer.M.Companion.getPlayer().setOnProgressListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                if (!isDestroyed()) {
                    sb_progress.setProgress(integer);
                    if (MusicPlayer.M.Companion.getPlayer().isPlaying()) {
                        isPlay = true;
                        iv_play_status.setImageDrawable(dra_playing);
                    }
                    tv_time.setText(MusicPlayer.M.Companion.getPlayer().getDurationFromServer());
                    tv_now_time.setText(MusicPlayer.M.Companion.getPlayer().getCureetDuration());
                }
                return null;
            }
        });
        // The player reports whether sleep music holds playback. When it does not, the mask and
        // background image are cleared and control command 0 goes to the device; setSkin then
        // switches the layout for the new mode.
        MusicPlayer.M.Companion.getPlayer().setOnFocusSongPlayListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isSleep) {
                isSleepMusic = isSleep;
                if (!isSleep && !isDestroyed()) {
                    iv_play_mask_bg.setVisibility(View.GONE);
                    Log.i(TAG, "---->  蒙层隐藏");
                    Glide.with(SongPlayNewActivity.this).clear(iv_play_bg);
                    sendData2Serivce(commandData.controlAvRCP(0));
                }
                if (!isDestroyed()) {
                    setSkin();
                }
                return null;
            }
        });
    }

    /**
     * Maps the player's switcher drawable id to the matching cached mode drawable and tints it
     * white or dark gray from isBlack; any other id leaves the icon unchanged.
     */
    private void setSwitcherIcon(Integer switcher, Boolean isBlack) {
        switch (switcher) {
            case R.drawable.music_switch_list_black_h180plus:
                iv_play_mode.setImageDrawable(dra_iv_play_mode_cycle);
                setColor(dra_iv_play_mode_cycle, !isBlack ? R.color.c_B3333333 : R.color.white);
                break;
            case R.drawable.music_switch_random_black_h180plus:
                iv_play_mode.setImageDrawable(dra_iv_play_mode_random);
                setColor(dra_iv_play_mode_random, !isBlack ? R.color.c_B3333333 : R.color.white);
                break;
            case R.drawable.music_switch_single_black_h180plus:
                iv_play_mode.setImageDrawable(dra_iv_play_mode_single);
                setColor(dra_iv_play_mode_single, !isBlack ? R.color.c_B3333333 : R.color.white);
                break;
        }
    }
    /**
     * 设置音量
     */
    private void setSpeakerVolumn(int speakerVolume, int maxVolume) {
        // Shows the headset's own volume scale. The maximum is set first because SeekBar clamps
        // progress to the current max; e.g. max 32 and level 20 give progress 20 and label "20",
        // not a percentage.
        Log.w(TAG, "setSpeakerVolumn speakerVolume:" + speakerVolume + ",maxVolume:" + maxVolume);
        sb_vol.setMax(maxVolume);
        sb_vol.setProgress(speakerVolume);
        tv_vol.setText(speakerVolume + "");
    }
    @Override
    protected void onDestroy() {
        // Unregisters the receiver only if it was registered (system-volume mode). The player
        // outlives this screen, so its callbacks are detached here to stop them touching destroyed
        // views.
        Log.e(TAG, "-----onDestroy-----");
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
        }

        if (playLoadListener != null) {
            MusicPlayer.M.Companion.getPlayer().removePlayLoadListener(playLoadListener);
            // Progress and focus callbacks are single slots, so they are replaced with no-ops
            // rather than removed.
            MusicPlayer.M.Companion.getPlayer().setOnProgressListener(integer -> null);
            MusicPlayer.M.Companion.getPlayer().setOnFocusSongPlayListener(aBoolean -> null);
        }
        if (switchListener != null) {
            MusicPlayer.M.Companion.getPlayer().removeSwitchListener(switchListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops startDynamicLyric from animating while the screen is not in front.
        is_active = false;
    }

    /**
     * Starts the current style's animation for a new song name, limited to one start per 500 ms.
     * The timestamp sits in preferences, so the limit also covers other instances. Example: last
     * start at 1000 ms, a call at 1300 is skipped, a call at 1600 runs and stores 1600. The
     * parameter hides the field.
     */
    private void startDynamicLyric(String last_lyric) {
        if (!is_support_dynamic_lyric || dynamic_lyric_index == 0) {
            return;
        }
        if (System.currentTimeMillis() - SharedPreferencesManager.getLong("dynamic_lyric_time_stamp", 0) > 500 && is_active) {
            SharedPreferencesManager.putLong("dynamic_lyric_time_stamp", System.currentTimeMillis());
            if (dynamic_lyric_index == 1) {
                DynamicLyricUtils.getInstance().animatorOne(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 2) {
                DynamicLyricUtils.getInstance().animatorTwo(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 3) {
                DynamicLyricUtils.getInstance().animatorThree(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            } else if (dynamic_lyric_index == 4) {
                DynamicLyricUtils.getInstance().animatorFour(SongPlayNewActivity.this, rl_dynamic_lyric_root, index, last_lyric, lav_main, dynamic_lyric_index);
            }
            index++;
        }
    }



    @Override
    protected void receiveDataFromService(Object object) {
        boolean isForeground = isAppOnForeground();
        byte[] data = (byte[]) object;
        Z.Log(TAG, "receiveDataFromService: " + MyUtils.Bytes2HexString(data) + ",isOnForeground:" + isForeground);
        if (!isForeground) return;
        //1.判断帧头
        if ((data[0] & 0xff) == 0xbb || (data[0] & 0xff) == 0xcc) {
            //2.判断是什么指令
            switch (data[2] & 0xff) {//判断指令
                case 0x01://歌曲名字
                    // New proxy: the text runs from offset 5 to the end. Old proxy: byte 1 is a
                    // length that counts a flag byte, so 1 is taken off; e.g. data[1] = 6 copies 5
                    // bytes from offset 3.
                    if (DormerioApplication.isNewBleProxy) {
                        byte[] bai = Arrays.copyOfRange(data, 5, data.length);
                        String name = new String(bai, Charset.forName("UTF-8"));
                        Z.Log(TAG, "歌曲名字：" + name);
                        // Placeholder titles from the device show the app's no-music text instead.
                        if (name.equals("unknow") || name.equals("Not Provided") || name.equals("unknown")) {
                            name = getString(R.string.no_music_2);
                        }
                        if (!isSleepMusic) {
                            tv_song_name.setText(name);
                        }
                    } else {
                        int songNameLength = (data[1] & 0xff) - 1;
                        byte[] contentBytes = new byte[songNameLength];
                        System.arraycopy(data, 3, contentBytes, 0, songNameLength);
                        try {
                            String name = new String(contentBytes, "UTF-8");
                            // Bytes that are not valid UTF-8, such as a cut-off multibyte
                            // character, decode to U+FFFD; those characters are stripped.
                            name = name.replace("\uFFFD", "");
                            if (name.equals("unknow") || name.equals("Not Provided") || name.equals("unknown")) {
                                name = getString(R.string.no_music_2);
                            }
                            Z.Log(TAG, "歌曲名字：" + name);
                            if (!isSleepMusic) {
                                tv_song_name.setText(name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 0x02://歌手名字
                    if (DormerioApplication.isNewBleProxy) {
                        byte[] bai = Arrays.copyOfRange(data, 5, data.length);
                        String singer = new String(bai, Charset.forName("UTF-8"));
                        // Placeholder singer values become an empty label rather than a message.
                        if (singer.equals("unknow") || singer.equals("Not Provided") || singer.equals("unknown")) {
                            singer = "";
                        }
                        Z.Log(TAG, "歌手名字：" + singer);
                        if (!isSleepMusic) {
                            tv_singer_name.setText(singer);
                        }
                    } else {
                        int singerNameLength = (data[1] & 0xff) - 1;//这里包含了名字属性标志位也计算了需要减去一位
                        Log.d(TAG, "nameLength:" + singerNameLength);
                        byte[] contentBytes = new byte[singerNameLength];
                        System.arraycopy(data, 3, contentBytes, 0, singerNameLength);
                        try {
                            String singer = new String(contentBytes, "UTF-8");
                            if (singer.equals("unknow") || singer.equals("Not Provided") || singer.equals("unknown")) {
                                singer = "";
                            }
                            Z.Log(TAG, "歌手：" + singer);
                            tv_singer_name.setText(singer);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                // Play state is byte 3, or byte 5 under the new proxy. 0x0D means playing; any
                // other value is shown as paused and clears isPlay.
                case 0xc3:
                    int playState = data[3] & 0xff;
                    if (DormerioApplication.isNewBleProxy) {
                        playState = data[5] & 0xff;
                    }
                    Z.Log(TAG, "播放状态:" + playState);
                    if (playState == 0x0D) {// 0x0d 播放
                        Z.Log(TAG, "播放状态:0x0D");
                        isPlay = true;
                        iv_play_status.setImageDrawable(dra_playing);
                    } else {// 暂停
                        Z.Log(TAG, "播放状态 other");
                        isPlay = false;
                        iv_play_status.setImageDrawable(dra_play_stop);
                    }
                    break;
            }
        }
    }

    @Override
    protected void receiveDataFromService(byte[] data, int type) {
        switch (type) {
            case 0x50://播放状态及歌名、歌手
                try {
                    // In sleep mode the device's play byte is ignored and the local player's state
                    // is used, mapped to the same 1/0 values.
                    int playState = data[0] & 0xff;
                    if (isSleepMusic) {
                        playState = MusicPlayer.M.Companion.getPlayer().isPlaying() ? 1 : 0;
                    }
                    if (playState == 0x01) {// 播放
                        Z.Log(TAG, "播放状态:0x0D");
                        isPlay = true;
                        iv_play_status.setImageDrawable(dra_playing);
                    } else {// 暂停
                        Z.Log(TAG, "播放状态 other");
                        isPlay = false;
                        iv_play_status.setImageDrawable(dra_play_stop);
                    }

                    //获取歌名、歌手
                    int nameLength = data[1] & 0xff;
                    int singerNameLength = data[2] & 0xff;
                    byte[] contentBytes = new byte[nameLength];
                    System.arraycopy(data, 3, contentBytes, 0, nameLength);
                    String name = MyUtils.parseStringHex(contentBytes);
                    Z.Log(TAG, "歌曲名字1：" + name);
                    if (TextUtils.isEmpty(name)) {
                        name = getString(R.string.no_music_2);
                    }
                    if (name.equals("unknow") || name.equals("Not Provided") || name.equals("unknown")) {
                        name = getString(R.string.no_music_2);
                    }
                    if (!isSleepMusic) {
                        tv_song_name.setText(name);
                        // In this frame an animation starts only while playing and only for a
                        // changed name; last_lyric is updated in every mode so later comparisons
                        // see the latest title.
                        if (isPlay && !Objects.equals(last_lyric, name)) {
                            startDynamicLyric(name);
                        }
                    }
                    last_lyric = name;

                    byte[] singerBytes = new byte[singerNameLength];
                    System.arraycopy(data, 3 + nameLength, singerBytes, 0, singerNameLength);
                    String singerName = MyUtils.parseStringHex(singerBytes);

                    // In a Chinese locale an "unknow" singer is replaced with a fixed Chinese
                    // placeholder message.
                    if (MyUtils.isZh() && singerName.equals("unknow")) {
                        singerName = "暂无播放信息";
                    }
                    if (!isSleepMusic) {
                        if (name.equals("unknow") || name.equals("Not Provided") || name.equals("unknown")) {
                            name = getString(R.string.no_music_2);
                        }
                        tv_song_name.setText(name);
                        tv_singer_name.setText(singerName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x02://歌手
                try {
                    String name = new String(data, "UTF-8");
                    Z.Log(TAG, "歌手：" + name);
                    if (!isSleepMusic) {
                        tv_singer_name.setText(name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Unlike type 0x50, a changed name here starts an animation without checking the play
            // state.
            case 0x01://歌曲名字
                try {
                    String name = new String(data, "UTF-8");
                    name = name.replace("\uFFFD", "");
                    Z.Log(TAG, "歌曲名字：33333333" + name + ", last_lyric:" + last_lyric);
                    if (!isSleepMusic) {
                        if (name.equals("unknow") || name.equals("Not Provided") || name.equals("unknown")) {
                            name = getString(R.string.no_music_2);
                        }
                        tv_song_name.setText(name);
                        if (!Objects.equals(last_lyric, name)) {
                            startDynamicLyric(name);
                        }
                    }
                    last_lyric = name;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Byte 1 decides whether previous, next and play accept taps: value 1 normally, value
            // 3 when byte 0 is 0x0b.
            case 0x61://上一曲、下一曲、播放按键是否可用
                int mBleDeviceState = data[1] & 0xff;
                boolean clickable = mBleDeviceState == 1;
                if (data[0] == 0x0b) {
                    clickable = mBleDeviceState == 3;
                }
                iv_previous_track.setClickable(clickable);
                iv_next_track.setClickable(clickable);
                iv_play_status.setClickable(clickable);
                break;
            case 0x66://设备音量
                // Byte 0 is the maximum and byte 1 the current level, the reverse of the LiveData
                // list order.
                setSpeakerVolumn((data[1] & 0xff), (data[0] & 0xff));
                break;
            case 0xC3:
                // Same rule as the raw frame: 0x0D is playing, anything else is paused.
                int playState = data[0] & 0xff;
                Z.Log(TAG, "播放状态:" + playState);
                if (playState == 0x0D) {// 0x0d 播放
                    Z.Log(TAG, "播放状态:0x0D");
                    isPlay = true;
                    iv_play_status.setImageDrawable(dra_playing);
                } else {// 暂停
                    Z.Log(TAG, "播放状态 other");
                    isPlay = false;
                    iv_play_status.setImageDrawable(dra_play_stop);
                }
                break;
        }
    }

    @Override
    protected void bleStatus(BleConnectStatus statues) {
        if (statues == BleConnectStatus.BLE_DISCONNECT && DormerioApplication.getProductBean() != null) {
            if (DormerioApplication.isNewMusic){
                return;
            }
            finish();
        }
    }

    private boolean isS5() {
        // True only for one skin value combined with one device-type UUID string; a null device
        // type gives false.
        return skinValue == SkinType.NEOBUDS_PRO2 && DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("0000c600-0000-1000-8000-00805f9b34fb");
    }

    private boolean isSupportSleepMusic() {
        // Reads a per-device flag stored under the device type plus "_is_help_sleep"; a missing
        // value counts as 0, which means unsupported.
        int is_help_sleep = SharedPreferencesManager.getInt(DormerioApplication.DEVICE_TYPE + "_is_help_sleep", 0);
        Log.i(TAG, "isSupportSleepMusic: " + is_help_sleep);
        return is_help_sleep != 0;
    }


    @Override
    protected boolean showTitleBarView() {
        // False hides the base activity's title bar; this layout draws its own close button and
        // header.
        return false;
    }

}
