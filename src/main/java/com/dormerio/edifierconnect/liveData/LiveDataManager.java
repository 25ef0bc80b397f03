/*
 * Keeps one shared set of MutableLiveData channels that screens and services use to signal each
 * other. The channels cover BLE connection status, playback, navigation targets, skin and dialog
 * state. Each static getter creates the shared instance if it is null and then returns one of its
 * fields, so callers observe or set values on the returned object. The connection-status channel
 * is the only one this class feeds itself. init registers a broadcast receiver that copies status
 * extras into statusLiveData.
 */
package com.dormerio.edifierconnect.liveData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;

import com.dormerio.edifierconnect.helpSleep.SleepMusicPlayStatusBean;
import com.dormerio.edifierconnect.minions.PlayStatusBean;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.RegisterListenerUtils;

import java.util.Arrays;
import java.util.List;

public class LiveDataManager {

    /**
     * Created eagerly when the class loads, so the null checks in the getters only matter if this
     * field is cleared.
     */
    private static LiveDataManager sData = new LiveDataManager();
    private static volatile LiveDataManager sInstance;
    private MutableLiveData<BleConnectStatus> statusLiveData;
    private MutableLiveData<PlayStatusBean> playStatusLiveData;
    private MutableLiveData<Integer> playControlLiveData;//控制播放暂停
    private MutableLiveData<Integer> activityResultLiveData;//Activity回调事件
    private MutableLiveData<SleepMusicPlayStatusBean> playStatusSleep;//睡眠音乐播放状态
    private MutableLiveData<Boolean> mSendCommandQueue;//发送命令队列数据
    /**
     * Unlike most channels, this one is created in its field initializer rather than in the
     * constructor; either way every instance starts with it non-null.
     */
    private MutableLiveData<Boolean> connectAnimationOpenLiveData = new MutableLiveData<>();//开始连接动画
    private MutableLiveData<String> uniWxOpenLiveData ;//uni-id点击通知打开原生微信营销浏览器
    private MutableLiveData<Integer> registerGuideChangeLiveData;//uni-id跳转到对应的步骤
    private MutableLiveData<Integer> liveDataOfTabSelected;//uni-id跳转到对应的Tab
    private MutableLiveData<String> inviteCodeChangeLiveData;//邀请码变化

    private MutableLiveData<Boolean> startLoadSeriesLiveData;//深度睡眠加载系列动画
    private MutableLiveData<Boolean> isAbroadNetLiveData;//海内外网络切换
    private MutableLiveData<Boolean> isWindowFocusChangeLiveData;//首页和系列页面切换处理
    private MutableLiveData<String> openShopLiveData;//外部跳转商城
    /**
     * Created in its field initializer, so it exists even though the constructor does not set it.
     */
    private MutableLiveData<String> installLiveData = new MutableLiveData<>();//APK path to install once in the foreground
    private MutableLiveData<Boolean> pauseHelpMusicLiveData;//暂停播助眠的音乐
    private MutableLiveData<String> cityIdLiveData;
    private MutableLiveData<Integer> skinLiveData;//修改皮肤
    private MutableLiveData<Boolean> callingDialogState;//拨电话弹框显示状态
    /**
     * Starts as false, so observers receive false on first observe before anyone posts.
     */
    public MutableLiveData<Boolean> isOTAUpdateStop = new MutableLiveData<>(false);
    /**
     * Starts as true, so the home controls begin enabled.
     */
    public MutableLiveData<Boolean> homeControlEnable =new MutableLiveData<>(true);

    /**
     * Starts as a two-element list of zeros. Arrays.asList is fixed-size, so a caller may replace
     * elements with set but cannot add to or remove from that starting list.
     */
    public MutableLiveData<List<Integer>> speakerVolume = new MutableLiveData<>(Arrays.asList(0, 0));


    /**
     * The constructor is public, so an instance made with new has its own channels and does not
     * share them with the static getters.
     */
    public LiveDataManager() {
        statusLiveData = new MutableLiveData<>();
        playStatusLiveData=new MutableLiveData<>();
        playControlLiveData=new MutableLiveData<>();
        activityResultLiveData=new MutableLiveData<>();
        playStatusSleep=new MutableLiveData<>();
        mSendCommandQueue=new MutableLiveData<>();
        uniWxOpenLiveData =new MutableLiveData<>();
        registerGuideChangeLiveData=new MutableLiveData<>();
        liveDataOfTabSelected=new MutableLiveData<>();
        inviteCodeChangeLiveData=new MutableLiveData<>();
        startLoadSeriesLiveData=new MutableLiveData<>();
        isAbroadNetLiveData=new MutableLiveData<>();
        isWindowFocusChangeLiveData=new MutableLiveData<>();
        openShopLiveData=new MutableLiveData<>();
        pauseHelpMusicLiveData=new MutableLiveData<>();
        cityIdLiveData=new MutableLiveData<>();
        skinLiveData=new MutableLiveData<>();
        callingDialogState = new MutableLiveData<>();
    }

    /**
     * Registers the connection status receiver on the context. This returns the shared instance
     * and creates it first if absent.
     */
    public static LiveDataManager init(Context context) {
        if (sData == null) {
            synchronized (LiveDataManager.class) {
                sData = new LiveDataManager();
            }
        }
        // Registration happens on every init call, not only when the instance is first created.
        sData.registerReceiver(context);
        return sData;
    }

    /**
     * Returns the status channel that mReceiver posts to. It gets no values from broadcasts until
     * init has registered the receiver.
     */
    public static MutableLiveData<BleConnectStatus> data() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.statusLiveData;
    }

    //首页需要跳转到连接指南页
    public static  MutableLiveData<Integer>getLiveDataOfRegisterGuideChange(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.registerGuideChangeLiveData;
    }

    //首页跳转到指定Tab
    public static  MutableLiveData<Integer>getLiveDataOfTabSelected(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.liveDataOfTabSelected;
    }

    //更新邀请码
    public static MutableLiveData<String> getLiveDataOfInviteCodeChange() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.inviteCodeChangeLiveData;
    }

    //暂停播放助眠的音乐
    public static MutableLiveData<Boolean> getLiveDataOfPauseHelpMusic() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.pauseHelpMusicLiveData;
    }

    //处理请求接口时海内外网络切换
    public static  MutableLiveData<Boolean>getLiveDataOfAbroadNetLiveData(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.isAbroadNetLiveData;
    }

    //主页和深度睡眠页面的切换
    public static  MutableLiveData<Boolean>getLiveDataOfWindowFocusChange(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.isWindowFocusChangeLiveData;
    }

    //深度睡眠加载系列动画
    public static  MutableLiveData<Boolean>getLiveDataOfStartLoadSeries(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.startLoadSeriesLiveData;
    }

    public static MutableLiveData<PlayStatusBean> getLiveDataOfPlayStatus() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.playStatusLiveData;
    }
    public static MutableLiveData<SleepMusicPlayStatusBean> getLiveDataOfSleepPlayStatus() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.playStatusSleep;
    }


    public static MutableLiveData<Integer> getLiveDataOfPlayControl() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.playControlLiveData;
    }

    public static MutableLiveData<Integer> getLiveDataOfActivityResult() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.activityResultLiveData;
    }

    //微信营销悬浮角标进入APP-对应处理
    public static MutableLiveData<String> getLiveDataOfUniWxOpen () {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.uniWxOpenLiveData;
    }

    //BLE发送命令队列数据
    public static MutableLiveData<Boolean> getLiveDataOfSendCommandQueue () {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.mSendCommandQueue;
    }

    //开始连接动画的 侦听
    public static MutableLiveData<Boolean> sendConnectAnimationOpen () {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.connectAnimationOpenLiveData;
    }

    //修改皮肤
    public static  MutableLiveData<Integer> getLiveDataOfSkinValue () {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.skinLiveData;
    }

    public static MutableLiveData<String> getLiveDataOfInstall() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.installLiveData;
    }

    //更新城市ID
    public static MutableLiveData<String> getLiveDataOfCityIdChange() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.cityIdLiveData;
    }

    //拨打电话弹框显示状态
    public static MutableLiveData<Boolean> getCallingDialogState() {
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.callingDialogState;
    }

    //跳转指定页面
    public static MutableLiveData<String> getOpenShopLiveData(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.openShopLiveData;

    }


    public static MutableLiveData<Boolean> getHomeControlEnable(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.homeControlEnable;

    }

    /**
     * Despite the name, this only returns the volume channel; the caller does the setting.
     */
    public static MutableLiveData<List<Integer>> setSpeakerVolume(){
        if (sData == null) {
            sData = new LiveDataManager();
        }
        return sData.speakerVolume;

    }



    /**
     * Listens only for the "com.dormerio.bleStatus" action. Pair this with unregisterReceiver on
     * the same Context. Unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private void registerReceiver(Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.dormerio.bleStatus");
        RegisterListenerUtils.registerReceiverEc(context, mReceiver, filter, true);
    }
    /**
     * Runs on the thread chosen by the registration helper. postValue hands the status to the main
     * thread, so observers are called there. If several posts arrive before dispatch, only the
     * last is delivered.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Same action string as the filter, so other intents that reach this receiver are
            // ignored.
            if ("com.dormerio.bleStatus".equals(action)) {
                // The extra key comes from ConstantUtil. A missing extra gives null, which is
                // posted like any other status.
                BleConnectStatus status = (BleConnectStatus) intent.getSerializableExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS());
                // REPAIR_FAIL is dropped here, so observers keep the previous status instead of
                // seeing this one.
                if (status == BleConnectStatus.REPAIR_FAIL) {
                    return;
                }
                //统一修改赋值
                statusLiveData.postValue(status);
            }
        }
    };

    /**
     * Removes mReceiver from the given context; it must be the context that was used for
     * registration.
     */
    private void unregisterReceiver(Context context) {
        context.unregisterReceiver(mReceiver);
    }
}
