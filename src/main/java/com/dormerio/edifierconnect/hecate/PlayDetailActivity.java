/*
 * Shows a now-playing screen for a connected device: it decodes song title, singer and play state
 * from data the service delivers, shows them, and sends track-control commands back. Two
 * receiveDataFromService overloads accept either a whole framed packet (header, length, command
 * byte, payload) or a payload already split from its command code, and both feed changePlayStatus
 * and changePlayInfoNew. isPlay keeps the last reported state and picks which command the pause
 * button sends. On create, the screen fills from intent extras, ties the volume seek bar to the
 * music stream, queries the device and listens for volume changes, and it finishes when BLE or
 * A2DP disconnects.
 */
package com.dormerio.edifierconnect.hecate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.library.Z;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class PlayDetailActivity extends DefaultBaseActivity {

    private static final String TAG = "PlayDetailActivity";

    @BindView(R.id.singer_name_tv)
    TextView singerNameTv;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    @BindView(R.id.seekbar_sound)
    IndicatorSeekBar seekbarSound;
    @BindView(R.id.song_name_tv)
    TextView songNameTv;

    /**
     * Last play state reported by the device; it stays false until a status arrives, so the first
     * pause-button tap sends controlAvRCP(0).
     */
    private boolean isPlay = false;

    private SystemBroadcastReceiver mSystemBroadcastReceiver;
    /**
     * Extra read from volume-changed broadcasts to tell which stream changed; only STREAM_MUSIC
     * moves the seek bar.
     */
    private final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    @Override
    protected void receiveDataFromService(Object data) {
        // Frame layout handled here: byte 0 is a header that must be 0xbb or 0xcc, byte 1 a
        // length, byte 2 the command code, and the payload starts at index 3; shorter frames or
        // other headers are ignored.
        byte[] bytes = (byte[]) data;
        if (bytes == null || bytes.length < 3) {
            return;
        }
        Z.Log(TAG, "receiveDataFromService: " + MyUtils.Bytes2HexString(bytes));
        if ((bytes[0] & 0xff) == 0xbb || (bytes[0] & 0xff) == 0xcc)
            switch (bytes[2] & 0xff) {
                case 0x01:
                    // 查询歌曲名(发送查询命令后)
                    int strLength = (bytes[1] & 0xff) - 1;
                    // Byte 1 counts the command byte plus the text, so the text is one shorter,
                    // e.g. bytes[1] = 0x06 copies 5 bytes from index 3; a length byte of 0 (giving
                    // -1) or text running past the end of the frame skips the case.
                    if (strLength < 0 || strLength > bytes.length - 3) {
                        break;
                    }
                    byte[] songNameHex = new byte[strLength];
                    System.arraycopy(bytes, 3, songNameHex, 0, strLength);
                    String songName;
                    try {
                        songName = new String(songNameHex, "UTF-8");
                        // Drops U+FFFD replacement characters, which the UTF-8 decoder inserts for
                        // byte sequences that are not valid UTF-8.
                        songName = songName.replace("\uFFFD", "");
                        Z.Log(TAG, "歌曲名字：" + songName);
                        songNameTv.setText(songName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x02:
                    // 查询歌手（查询命令后）
                    strLength = (bytes[1] & 0xff) - 1;
                    Log.d(TAG, "nameLength:" + strLength);
                    if (strLength < 0 || strLength > bytes.length - 3) {
                        break;
                    }
                    byte[] singerName = new byte[strLength];
                    System.arraycopy(bytes, 3, singerName, 0, strLength);
                    try {
                        String singerNameStr = new String(singerName, "UTF-8");
                        Z.Log(TAG, "歌手：" + singerNameStr);
                        singerNameTv.setText(singerNameStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0xC3:
                    // 查询音乐播放状态（byte[3]）
                    if (bytes.length < 4) {
                        break;
                    }
                    // Play state sits in byte 3; only 0x0d means playing, and any other value
                    // shows the play icon.
                    int playStatus = bytes[3] & 0xff;
                    Z.Log(TAG, "播放状态:" + playStatus);
                    changePlayStatus(playStatus == 0x0d);
                    break;
                case 0x50:
                    boolean status = (bytes[0] & 0xff) == 0x01;
                    changePlayStatus(status);
                    changePlayInfoNew(bytes);
                    break;
            }
    }

    /**
     * Variant for payloads already separated from their command code, so offsets start at 0
     * instead of 3; the command codes match the framed overload.
     */
    @Override
    protected void receiveDataFromService(byte[] bytes, int controlCmd) {
        switch (controlCmd) {
            case 0x01:
                //#1 歌曲名
                try {
                    String songName = new String(bytes, "UTF-8");
                    songName = songName.replace("\uFFFD", "");
                    Z.Log(TAG, "歌曲名字：" + songName);
                    songNameTv.setText(songName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0x02:
                // 查询歌手（查询命令后）
                try {
                    String singerNameStr = new String(bytes, "UTF-8");
                    Z.Log(TAG, "歌手：" + singerNameStr);
                    singerNameTv.setText(singerNameStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0xC3:
                // 查询音乐播放状态（byte[0]）
                if (bytes == null || bytes.length < 1) {
                    break;
                }
                int playStatus = bytes[0] & 0xff;
                Z.Log(TAG, "播放状态:" + playStatus);
                changePlayStatus(playStatus == 0x0d);
                break;
            case 0x50:
                // 播放状态及歌曲信息
                if (bytes == null || bytes.length < 1) {
                    break;
                }
                // Byte 0 equal to 0x01 means playing; the same array is then parsed for title and
                // singer.
                boolean status = (bytes[0] & 0xff) == 0x01;
                changePlayStatus(status);
                changePlayInfoNew(bytes);
                break;
        }
    }

    /**
     * Sets isPlay and swaps the button image: while playing it shows the pause icon, otherwise the
     * play icon, so the icon matches the command a tap will send.
     */
    private void changePlayStatus(boolean status) {
        if (status) {
            Z.Log(TAG, "播放状态:0x0D");
            isPlay = true;
            iv_pause.setImageResource(R.mipmap.pause_track);
        } else {
            Z.Log(TAG, "播放状态 other");
            isPlay = false;
            iv_pause.setImageResource(R.mipmap.play_track);
        }
    }

    /**
     * Expects byte 1 as title length, byte 2 as singer length, then title and singer back to back
     * from index 3; e.g. [0x01, 0x03, 0x02, t, t, t, s, s] gives a title at 3..5 and a singer at
     * 6..7. If the two lengths exceed what follows byte 2, the views keep their old text.
     */
    private void changePlayInfoNew(byte[] bytes) {
        if (bytes.length < 3) {
            return;
        }
        int songLength = bytes[1] & 0xff;
        int singerNameLength = bytes[2] & 0xff;
        if (songLength + singerNameLength > bytes.length - 3) {
            return;
        }
        //#1 歌名
        byte[] songNameBytes = new byte[songLength];
        System.arraycopy(bytes, 3, songNameBytes, 0, songLength);
        String songName = parseStringHex(songNameBytes);
        Z.Log(TAG, "歌曲名字1：" + songName);
        String trueSongName = songName;
        // On a Chinese-locale device, a placeholder title ("unknow", "Not Provided", "unknown")
        // while not playing becomes a localized no-info message; both callers run changePlayStatus
        // first, so isPlay already reflects the same packet.
        if (MyUtils.isZh() && (TextUtils.equals(songName, "unknow") ||
                TextUtils.equals(songName, "Not Provided") ||
                TextUtils.equals(songName, "unknown")) && !isPlay) {
            trueSongName = "暂无播放信息";
        }
        //#2 歌手
        byte[] singerNameBytes = new byte[singerNameLength];
        System.arraycopy(bytes, songLength + 3, singerNameBytes, 0, singerNameLength);
        String singerName = parseStringHex(singerNameBytes);
        songNameTv.setText(trueSongName);
        singerNameTv.setText(singerName);
    }

    /**
     * Decodes UTF-8 and strips U+FFFD; returns null only if decoding throws.
     */
    protected String parseStringHex(byte[] bytes) {
        String str = null;
        try {
            str = new String(bytes, "UTF-8");
            str = str.replace("\uFFFD", "");
        } catch (Exception e) {
            Log.e(TAG, "parseStringHex: ", e);
            str = null;
        }
        return str;
    }

    /**
     * Either link dropping closes the screen, since its info and controls depend on the connected
     * device.
     */
    @Override
    protected void bleStatus(BleConnectStatus bleConnectStatus) {
        if (bleConnectStatus == BleConnectStatus.BLE_DISCONNECT ||
                bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT) {
            finish();
        }
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Names longer than 20 characters are cut to their first 20 plus "...", e.g. a
        // 25-character name shows as 23 characters.
        String deviceName = getIntent().getStringExtra("device_name");
        if (!TextUtils.isEmpty(deviceName) && deviceName.length() > 20) {
            deviceName = deviceName.substring(0, 20) + "...";
        }
        titleBar.setTitleText(deviceName);
        titleBar.setRightText(R.string.setting, true);
        singerNameTv.setText(getIntent().getStringExtra("device_singer"));
        String songName = getIntent().getStringExtra("device_song");
        songNameTv.setText(getIntent().getStringExtra("device_song"));
        titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuryPointUtilKt.uploadBuryPointOfPage("音乐详情播放界面", getActiveDiffTime(), R.string.setting);
                // Request code 111 is the one onActivityResult matches to pick up a renamed
                // device.
                startActivityForResult(new Intent(PlayDetailActivity.this, HecateSettingActivity.class), 111);
            }
        });
        // The seek bar mirrors the phone's STREAM_MUSIC volume: its max is the stream maximum, and
        // each drag step sets the stream volume directly, with FLAG_PLAY_SOUND playing a feedback
        // tone.
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekbarSound.setMax(maxVolume);
        seekbarSound.setProgress(currentVolume);

        seekbarSound.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        seekParams.progress, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // Runs after ButterKnife.bind and view setup, so any reply handled by the receive methods
        // finds the views ready.
        queryA2DP();
        registerReceiver();
    }

    private void queryA2DP() {
        byte[] command = CommandData.getInstance().queryA2DP();
        sendData2Serivce(command);

    }

    /**
     * Listens for the volume action named by ConstantUtil and for locale changes, though onReceive
     * only acts on the volume action; onDestroy unregisters it.
     */
    public void registerReceiver() {
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED());
        actionFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        RegisterListenerUtils.registerReceiverEc(this, mSystemBroadcastReceiver,
                actionFilter, true);
    }

    private class SystemBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConstantUtil.INSTANCE.getACTION_VOLUME_CHANGED().equals(intent.getAction())) {
                int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                if (streamType == AudioManager.STREAM_MUSIC) {
                    // Reads the volume back from AudioManager instead of the intent, so changes
                    // made outside this screen, such as with hardware keys, move the seek bar.
                    AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Log.d(TAG, "currentVolume:" + currentVolume);
                    seekbarSound.setProgress(currentVolume);
                }
            }
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_play_detail;
    }

    /**
     * Clicks arrive through PlayDetailActivity_ViewBinding; previous sends controlAvRCP(5), next
     * sends 4, and the pause button sends 0 when not playing or 1 when playing.
     */
    @OnClick({R.id.previous_track_iv, R.id.iv_pause, R.id.next_track_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previous_track_iv:
                sendData2Serivce(CommandData.getInstance().controlAvRCP(5));
                break;
            case R.id.iv_pause:
                if (!isPlay) {
                    sendData2Serivce(CommandData.getInstance().controlAvRCP(0));
                } else {
                    sendData2Serivce(CommandData.getInstance().controlAvRCP(1));
                }
                break;
            case R.id.next_track_iv:
                sendData2Serivce(CommandData.getInstance().controlAvRCP(4));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the settings screen retitles the page with the returned
        // name and passes the same data on as this activity's own result.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            String newName = data.getStringExtra("device_name");
            titleBar.setTitleText(newName);
            setResult(RESULT_OK, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is null if the activity is destroyed before initViewOnCreate registered it.
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
        }
        super.onDestroy();
    }
}
