/*
 * Shows the current song and singer in a popup that slides up from the bottom, lets the user set
 * the music stream volume with a seek bar, and turns play, pause, previous and next taps into byte
 * commands for the device. initPopupContent turns off the shadow background, fetches the
 * CommandData singleton and then runs initView. initView binds the views, picks a saved or
 * skin-based background, and syncs the seek bar and play icon with the PlayInfoBean given to the
 * constructor. Commands go to the SendMessageManageProxy queue through sendData2Serivce, and track
 * changes add an A2DP query two seconds later from a worker thread. Outside callers keep the
 * screen current through the refresh methods, setCurrentVolumn and onBgChange.
 */
package com.dormerio.edifierconnect.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.ImagePickerActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.fragment.OnPlayBgChangeListener;
import com.dormerio.edifierconnect.login.PointManager;
import com.dormerio.edifierconnect.login.UploadDataPresenter;
import com.dormerio.edifierconnect.mode.PlayInfoBean;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.AndroidBottomSoftBar;
import com.dormerio.library.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;

public class PlayScreenPopupView extends CenterPopupView implements View.OnClickListener, OnPlayBgChangeListener {
    /**
     * 音量Seekbar
     */
    SeekBar seekbarSound;

    /**
     * 当前音量Icon
     */
    ImageView imgSound;
    /**
     * 小喇叭Icon
     */
    ImageView sound;
    /**
     * 前/后一曲
     */
    ImageView pre, next;
    /**
     * 继续/暂停按钮
     */
    ImageView pausePlay;
    /**
     * 音乐名字和音乐作者
     */
    TextView musicName, musicSinger;
    /**
     * 音乐详情播放界面
     */
    LinearLayout bg;
    /**
     * 背景
     */
    ImageView img;
    /**
     * 关闭界面
     */
    private ImageView close;

    /**
     * Holds the background of the bgSound image, cast in initView, which throws ClassCastException
     * if that background is not an AnimationDrawable.
     */
    private AnimationDrawable animationDrawable;
    /**
     * True while the device plays; it comes from the bean in initView and from refreshPlayState,
     * and onClick reads it to choose between the play and pause command.
     */
    private boolean isPlay = false;

    /**
     * Paint and rectangle for the status bar shadow that dispatchDraw paints when
     * popupInfo.hasStatusBarShadow is set.
     */
    Paint paint = new Paint();
    Rect shadowRect;

    private static final String TAG = "PlayScreenPopupView";

    private Context mContext;
    private PlayInfoBean playInfoBean;
    private CommandData commandData;

    /**
     * Stores the bean whose isPlay, isNoMusic, song and singer values initView shows; later
     * changes arrive through the refresh methods, not through this bean.
     */
    public PlayScreenPopupView(Context context, PlayInfoBean playInfoBean) {
        super(context);
        this.mContext = context;
        this.playInfoBean = playInfoBean;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Set before initView runs so the popup shows no dimmed backdrop behind it.
        popupInfo.hasShadowBg = false;
        commandData = CommandData.getInstance();
        initView();
    }

    /**
     * Inserts a transparent view as tall as the status bar at index 0 of decor, so it is drawn
     * behind the decor's other children.
     */
    public void addTransParentStatusView(Activity activity, ViewGroup decor) {

        View mStatusView = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(activity));
        mStatusView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        mStatusView.setLayoutParams(lp);
        decor.addView(mStatusView, 0);
    }

    private void initView() {
        isPlay = playInfoBean.isPlay();
        close = (ImageView) findViewById(R.id.close);
        bg = (LinearLayout) findViewById(R.id.bg);
        img = (ImageView) findViewById(R.id.img);
        imgSound = (ImageView) findViewById(R.id.bgSound);
        pre = (ImageView) findViewById(R.id.pre);
        pausePlay = (ImageView) findViewById(R.id.pause_play);
        next = (ImageView) findViewById(R.id.next);
        sound = (ImageView) findViewById(R.id.sound);
        seekbarSound = (SeekBar) findViewById(R.id.seekbar_sound);
        musicName = (TextView) findViewById(R.id.music_name);
        musicSinger = (TextView) findViewById(R.id.music_singer);


        setViewClickListener();

        // Both branches read the same background, so the skin setting does not change which
        // drawable is used here.
        if (new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.MARVEL) {
            animationDrawable = (AnimationDrawable) imgSound.getBackground();
        } else {
            animationDrawable = (AnimationDrawable) imgSound.getBackground();
        }

        // A background image saved as paly_bg.jpg in the external image folder wins over the skin
        // defaults, which are used only when that file is absent.
        String mAvatarPath = ExternalFileManager.get().getExternalImagePath("paly_bg.jpg");
        File avatarFile = new File(mAvatarPath);
        if (avatarFile.exists()) {
            Bitmap bm = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
            BitmapDrawable drawable = new BitmapDrawable(bm);
            bg.setBackground(drawable);
        } else {
            if (new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.MARVEL) {
                bg.setBackgroundResource(R.mipmap.marvel_captain_bg);
            } else {
                bg.setBackgroundResource(R.mipmap.music_details_bg);
            }
        }
        measureBg(bg);
        // The seek bar range matches the music stream, e.g. a max of 15 and a current volume of 7
        // put the thumb about halfway.
        final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekbarSound.setMax(maxVolume);
        seekbarSound.setProgress(volume);
        seekbarSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user changes set the stream volume, so programmatic changes such as
                // setCurrentVolumn do not write it back or play the feedback sound.
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // With no music the title shows the no_music string and the singer line is cleared instead
        // of showing the bean's fields.
        if (playInfoBean.isNoMusic()) {
            musicName.setText(getResources().getString(R.string.no_music));
            musicSinger.setText("");
        } else {
            musicName.setText(playInfoBean.getSong());
            musicSinger.setText(playInfoBean.getSinger());
        }
        // The icon shows the action a tap will take: the play icon while paused, the pause icon
        // while playing.
        if (!isPlay) {
            if (pausePlay != null)
                pausePlay.setImageResource(R.mipmap.music_details_play);
        } else {
            if (pausePlay != null)
                pausePlay.setImageResource(R.mipmap.music_details_pause);
        }
    }


    private void setViewClickListener() {
        close.setOnClickListener(this);
        sound.setOnClickListener(this);
        pre.setOnClickListener(this);
        next.setOnClickListener(this);
        img.setOnClickListener(this);
        pausePlay.setOnClickListener(this);
    }

    /**
     * May be called from outside before initView has bound the seek bar, hence the null check;
     * values above the max are clamped by SeekBar.
     */
    public void setCurrentVolumn(int volumn) {
        if (seekbarSound != null) {
            seekbarSound.setProgress(volumn);
        }
    }


    /**
     * 计算宽高比例并保存
     *
     * @param view
     */
    private void measureBg(View view) {
        // Posted so it runs after layout, yet the ratio comes from the display size, not the view:
        // a 1080 by 2340 screen gives 2340 / 1080 ≈ 2.1667, which MyUtils.format2 formats and
        // SharedPreferencesInfo saves under the key scale.
        view.post(() -> {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            view.getHeight();
            double scale = height / (double) width;
            Log.d(TAG, "bg_width:" + width + ",bg_height:" + height + ",scale:1-" + MyUtils.format2(scale));
            new SharedPreferencesInfo(mContext).SaveString("scale", MyUtils.format2(scale));
        });
    }

    @Override
    protected void applySize(boolean doAnimation) {
        // The content is pinned to the top and only its bottom padding changes: in rotation 0
        // (portrait) it becomes the value from AndroidBottomSoftBar.getHasVirtualKey, in rotations
        // 1 and 3 (landscape) it is 0, and in rotation 2 it keeps its current value.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        View content = getPopupContentView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.TOP;
        content.setLayoutParams(params);
        // The cast throws ClassCastException if the popup was built with a context that is not an
        // Activity.
        int hasKey = AndroidBottomSoftBar.getHasVirtualKey((Activity) mContext);
        if (rotation == 0) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), hasKey);

        } else if (rotation == 1 || rotation == 3) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the shadow strip lies on top of the content, spanning the
        // window width and the status bar height; a new Rect is built on every draw.
        if (popupInfo.hasStatusBarShadow) {
            paint.setColor(XPopup.statusBarShadowColor);
            shadowRect = new Rect(0, 0, XPopupUtils.getWindowWidth(getContext()), XPopupUtils.getStatusBarHeight());
            canvas.drawRect(shadowRect, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        paint = null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.music_detal_layout;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupContentView(), PopupAnimation.TranslateFromBottom);
    }

    @Override
    public void onClick(View v) {
        // Only buttons that build a command leave command non-null; close, sound and img send nothing
        // to the device.
        byte[] command = null;
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.sound:
                // Any state other than VISIBLE, INVISIBLE included, shows the seek bar; the next
                // tap hides it with GONE so it takes no space.
                if (seekbarSound.getVisibility() != View.VISIBLE)
                    seekbarSound.setVisibility(View.VISIBLE);
                else
                    seekbarSound.setVisibility(View.GONE);
                break;
            case R.id.pre:
                // controlAvRCP(5) is the code this class sends for the previous track, 4 for next,
                // 0 for play and 1 for pause.
                command = commandData.controlAvRCP(5);
                // The A2DP state query follows two seconds later on a worker thread; see
                // delayQueryA2dp.
                delayQueryA2dp();
                UploadDataPresenter.getInstance().upload(mContext, PointManager.UploadDataPoint.SongPre, "click", PointManager.PageShowPoint.DeviceInfoPage);
                break;
            case R.id.next:
                command = commandData.controlAvRCP(4);
                delayQueryA2dp();
                UploadDataPresenter.getInstance().upload(mContext, PointManager.UploadDataPoint.SongNext, "click", PointManager.PageShowPoint.DeviceInfoPage);
                break;
            case R.id.pause_play:
                // isPlay is not flipped here; the icon and isPlay change only when
                // refreshPlayState is called, so a second tap before that sends the same command
                // again.
                if (!isPlay) {
                    command = commandData.controlAvRCP(0);
                    UploadDataPresenter.getInstance().upload(mContext, PointManager.UploadDataPoint.SongPlay, "click", PointManager.PageShowPoint.DeviceInfoPage);
                } else {
                    command = commandData.controlAvRCP(1);
                    // Pausing also clears the song info held by UploadDataPresenter before the
                    // pause click is uploaded.
                    UploadDataPresenter.getInstance().clearSongInfo();
                    UploadDataPresenter.getInstance().upload(mContext, PointManager.UploadDataPoint.SongPause, "click", PointManager.PageShowPoint.DeviceInfoPage);
                }
                break;
            case R.id.img:
                showSelectImageDialog();
                break;
        }
        if (null != command)
            sendData2Serivce(command);
    }

    /**
     * Offers two choices in an action sheet: index 0 opens ImagePickerActivity with
     * extra_is_upload_avatar set to true, index 1 restores the skin default background.
     */
    private void showSelectPopwindow() {
        ActionSheetDialog.newBuilder(mContext)
                .addItem(getResources().getString(R.string.from_gallery))
                .addItem(getResources().getString(R.string.from_default)).setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                    /**
                     * 0:从相册中选取
                     * 1:使用默认图片
                     */
                    @Override
                    public void onClick(int i) {
                        switch (i) {
                            case 0:
                                Intent intent = new Intent(mContext, ImagePickerActivity.class);
                                intent.putExtra("extra_is_upload_avatar", true);
                                mContext.startActivity(intent);
                                break;

                            case 1:
                                if (new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.MARVEL) {
                                    bg.setBackgroundResource(R.mipmap.marvel_captain_bg);
                                } else {
                                    bg.setBackgroundResource(R.mipmap.music_details_bg);
                                }
                                // Deleting the saved image matters because initView prefers that
                                // file over the defaults whenever it exists.
                                String mAvatarPath = ExternalFileManager.get().getExternalImagePath("paly_bg.jpg");
                                File file = new File(mAvatarPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * The flag is inverted: b true means the device is paused, so refreshPlayState(true) sets
     * isPlay false, shows the play icon and makes the next tap send controlAvRCP(0).
     */
    public void refreshPlayState(boolean b) {
        isPlay = !b;
        if (isPlay) {
            if (pausePlay != null) {
                pausePlay.setImageResource(R.mipmap.music_details_pause);
            }
        } else {
            if (pausePlay != null) {
                pausePlay.setImageResource(R.mipmap.music_details_play);
            }
        }
    }

    /**
     * The null checks let these refresh methods run before initView has bound the text views; they
     * change only the shown text, not playInfoBean.
     */
    public void refreshSongName(String music) {
        if (musicName != null)
            musicName.setText(music);
    }


    public void refreshSingerName(String singer) {
        if (musicSinger != null)
            musicSinger.setText(singer);
    }

    /**
     * Hands the bytes to SendMessageManageProxy's command queue instead of writing them to the
     * device here.
     */
    public void sendData2Serivce(byte[] data) {
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data);
    }


    boolean isQueryA2dp = false;

    /**
     * 延迟两秒再询问A2dp状态
     */
    private void delayQueryA2dp() {
        // Each tap starts its own thread, so two quick taps send two queries, each two seconds
        // after its own tap; if the sleep is interrupted the query is sent at once, and it is
        // queued from this worker thread, not the UI thread.
        new Thread(() -> {
                isQueryA2dp = true;
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            queryA2DP();
        }).start();
    }

    private void queryA2DP() {
        sendData2Serivce(commandData.queryA2DP());
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public void onBgChange(BitmapDrawable bitmapDrawable) {
        // Replaces the background for this popup only; nothing here writes paly_bg.jpg.
        bg.setBackground(bitmapDrawable);
    }


    public void refreshWindow(boolean doAnimation) {
        // Public entry to rerun applySize, e.g. after the screen rotates, so the bottom padding
        // follows the new rotation.
        this.applySize(doAnimation);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    protected void changStatusIconCollor(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions do nothing; dark
        // true sets the flag, giving dark status bar icons, and false clears it, while the bitwise
        // or and and keep the other visibility flags.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    private void showSelectImageDialog() {
    }
}
