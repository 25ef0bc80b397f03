/*
 * Keeps app-wide state in memory in one lazily created singleton: device and session values behind
 * plain getters and setters, keyed maps for notification data, status flags, command support and
 * per-MAC LHDC support, song info lists, and a queue of ambient-light command strings. The map
 * readers return defaults when a key is absent, so callers can read before anything is stored.
 * onDestroy drops the singleton, and the next getInstance starts with empty state. Only instance
 * creation is synchronized.
 */
package com.dormerio.edifierconnect.proxy;

import android.util.ArrayMap;
import android.util.Log;

import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.login.bean.CheckActivityRsqBean;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.speaker.LightColorBean;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.Z;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理的内存缓存管理类
 */
public class MemoryCacheManager {

    private static final String TAG = "MemoryCacheManager";
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile MemoryCacheManager instance = null;
    /**
     * Maps a command code to its support status; getCommandSupportStatus reports 1 for any code
     * not stored here.
     */
    private ArrayMap<Integer, Integer> commandMap = new ArrayMap<>();
    /**
     * Values have different types per key (numbers, booleans and others), so each reader has to
     * know which type its key holds.
     */
    private ArrayMap<String, Object> notificationMap = new ArrayMap<>();
    /**
     * Only the last element is ever read back; entries pile up until clearSongInfoFromList empties
     * this list.
     */
    private List<String> lyricsList = new ArrayList<>();
    private List<String> singerList = new ArrayList<>();

    /**
     * Keyed by device MAC; a MAC that was never stored reads as not supporting LHDC.
     */
    private ArrayMap<String, Boolean> mLHDCInfoMap = new ArrayMap<>();
    private ArrayMap<String, Boolean> statusMap = new ArrayMap<>();
    /**
     * Records the command strings added with isStatSend set; removing any one of them by value
     * empties the whole queue.
     */
    private ArrayMap<String, Boolean> sendCommandMapOfAmb = new ArrayMap<>();


    private String ipCountry;
    private boolean isSetQueyGain = false;
    private boolean hasFocusOfMainAct = false;
    private boolean a2dpPlayStatus = false;
    /**
     * Stays -1 until setInputSource is called.
     */
    private int inputSource = -1;
    private String deviceMac = "";
    private String otaVersion;
    private UserBean userBean;
    private boolean isAbroadNet = false; //是否海外网络
    private List<String> sendCommandListOfAmbProgress = new ArrayList<>();
    private int tabIndex = 0;
    private boolean isChangeSkinFinish = false;
    /**
     * Static, so onDestroy does not reset it and it keeps its value across a new instance.
     */
    public static boolean isLHDCReBond = false;
    private String mLHDCReBondMac;
    private CheckActivityRsqBean checkActivityBean;

    public ProductBean productBean;

    /**
     * Static comma-joined string that keeps its value across onDestroy.
     */
    public static String AllMacList = "FC:E8:06:76:00:48,FC:E8:06:4A:CD:11,FC:E8:06:4A:D8:53,FC:E8:06:76:00:AA,FC:E8:06:75:FE:ED,FC:E8:06:4A:C9:EB,FC:E8:06:76:10:3E,FC:E8:06:75:FD:ED,FC:E8:06:6A:C0:07,FC:E8:06:4A:C9:D7,FC:E8:06:75:FF:2D,FC:E8:06:76:00:12,FC:E8:06:76:03:CB,FC:E8:06:76:0E:59,FC:E8:06:4A:CB:5A,FC:E8:06:4A:CD:02,FC:E8:06:4A:D5:C2,FC:E8:06:4A:D7:49,FC:E8:06:4A:CD:79,FC:E8:06:4A:CA:03,FC:E8:06:76:00:31,FC:E8:06:76:0E:D8,FC:E8:06:4A:D7:47,FC:E8:06:4A:CF:EE,FC:E8:06:4A:D8:8F,FC:E8:06:4A:CB:AD,FC:E8:06:4A:D8:A0,FC:E8:06:4A:D5:74,FC:E8:06:76:04:16,FC:E8:06:75:FC:14,FC:E8:06:4A:D1:FC,FC:E8:06:76:05:01,FC:E8:06:4A:C9:EA,FC:E8:06:75:F7:F0,FC:E8:06:4A:CF:D0,FC:E8:06:76:0C:68,FC:E8:06:4A:D2:50,FC:E8:06:75:FB:A0,FC:E8:06:75:F7:6E,FC:E8:06:4A:D0:7D,FC:E8:06:75:FB:44,FC:E8:06:75:FF:16,FC:E8:06:4A:D7:2D,FC:E8:06:4A:CE:46,FC:E8:06:4A:CA:69,FC:E8:06:4A:CD:59,FC:E8:06:4A:D6:24,FC:E8:06:4A:CC:10,FC:E8:06:4A:D4:BD,FC:E8:06:4A:D0:99,FC:E8:06:75:FF:6F,FC:E8:06:75:FD:75,FC:E8:06:75:FD:C5,FC:E8:06:75:F8:17,FC:E8:06:75:FF:BA,FC:E8:06:6A:C0:BC,FC:E8:06:76:0C:1E,FC:E8:06:75:FA:6E,FC:E8:06:75:F9:C6,FC:E8:06:76:0C:DD,FC:E8:06:76:0F:0E,FC:E8:06:6A:BF:C9,FC:E8:06:6A:BF:FF,FC:E8:06:75:F9:C4,FC:E8:06:4A:CE:8C,FC:E8:06:4A:D3:D5,FC:E8:06:75:F9:45,FC:E8:06:75:FB:98,FC:E8:06:76:03:82,FC:E8:06:76:00:C4,FC:E8:06:4A:CC:31,FC:E8:06:75:F9:95,FC:E8:06:4A:D6:78,FC:E8:06:75:FC:DF,FC:E8:06:4A:D4:C3,FC:E8:06:4A:CC:CF,FC:E8:06:4A:CF:E8,FC:E8:06:76:04:23,FC:E8:06:4A:D1:5A,FC:E8:06:76:0D:15,FC:E8:06:4A:D8:18,FC:E8:06:76:0B:60,FC:E8:06:4A:D9:55,FC:E8:06:4A:D3:7A,FC:E8:06:4A:CA:9A,FC:E8:06:75:FB:3B,FC:E8:06:4A:CF:14,FC:E8:06:4A:D2:C1,FC:E8:06:76:11:6A,FC:E8:06:4A:D1:71,FC:E8:06:4A:D3:0A,FC:E8:06:75:FC:36,FC:E8:06:76:0F:33,FC:E8:06:76:0F:9E,FC:E8:06:4A:CF:F4,FC:E8:06:75:FB:6C,FC:E8:06:4A:D2:CB,FC:E8:06:4A:CB:A5,FC:E8:06:76:0F:83,FC:E8:06:4A:D1:A7,5C:C6:E9:00:1C:62,FC:E8:06:4A:69:C5,FC:E8:06:4A:6A:2C";

    private LightColorBean lightColorBean_hx;


    public String getIpCountry() {
        return ipCountry;
    }

    public void setIpCountry(String ipCountry) {
        this.ipCountry = ipCountry;
    }

    public boolean isSetQueyGain() {
        return isSetQueyGain;
    }

    public void setSetQueyGain(boolean setQueyGain) {
        isSetQueyGain = setQueyGain;
    }


    public boolean isHasFocusOfMainAct() {
        return hasFocusOfMainAct;
    }

    public void setHasFocusOfMainAct(boolean hasFocusOfMainAct) {
        this.hasFocusOfMainAct = hasFocusOfMainAct;
    }

    public boolean isA2dpPlayStatus() {
        return a2dpPlayStatus;
    }

    public void setA2dpPlayStatus(boolean a2dpPlayStatus) {
        this.a2dpPlayStatus = a2dpPlayStatus;
    }

    public LightColorBean getLightColorBean_hx() {
        return lightColorBean_hx;
    }

    public void setLightColorBean_hx(LightColorBean lightColorBean_hx) {
        // The argument must not be null, because toString is called on it before it is stored.
        Log.v(TAG,"setAmbientLightOfNew_x lightColorBean_hx:"+lightColorBean_hx.toString());
        this.lightColorBean_hx = lightColorBean_hx;
    }

    /**
     * Returns false until setUpdateVersion stores a non-null version, and false for a null
     * toVersion.
     */
    public boolean isUpdateSuccess(String toVersion){
        if(otaVersion==null) return false;

        return otaVersion.equals(toVersion);
    }

    public void setUpdateVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }

    public int getInputSource() {
        return inputSource;
    }

    public void setInputSource(int inputSource) {
        this.inputSource = inputSource;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        Log.w(TAG, "setDeviceMac deviceMac:" + deviceMac);
        this.deviceMac = deviceMac;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }


    public boolean isAbroadNet() {
        return isAbroadNet;
    }

    public void setAbroadNet(boolean abroadNet) {
        isAbroadNet = abroadNet;
    }


    /**
     * Returns the live list, so changes made by the caller show up in this cache.
     */
    public List<String> getSendCommandListOfAmbProgress() {
        return sendCommandListOfAmbProgress;
    }


    /**
     * Packs the light parameters into bytes, turns them into a string with MyUtils.Bytes2HexString
     * and appends it to the queue; rgb needs at least three elements. Each int is cast to a byte,
     * which keeps only its low 8 bits, so bLight 300 (0x12C) is stored as 0x2C.
     */
    public void addDataToSendCommandListOfAmbProgress(int workId, int mode, byte[] rgb, int bLight, int speed, boolean isStatSend) {
        byte[] params = new byte[]{(byte)workId, (byte)mode, rgb[0], rgb[1], rgb[2], (byte) bLight};
        if (workId == 0x01 || workId == 0x03 || workId == 0x04) {
            // workIds 0x01, 0x03 and 0x04 get a seventh byte for speed, and speed -1 is sent as
            // 0xff; for example, workId 0x02 gives 6 bytes and ignores speed.
            params = new byte[]{(byte)workId, (byte)mode, rgb[0], rgb[1], rgb[2], (byte) bLight, speed != -1 ? (byte) speed : (byte) 0xff};
        }
        String sendDataStr = MyUtils.Bytes2HexString(params);

        // The same string added twice takes up two list entries but only one key in
        // sendCommandMapOfAmb.
        sendCommandListOfAmbProgress.add(sendDataStr);

        if(isStatSend){
            sendCommandMapOfAmb.put(sendDataStr,true);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside the list.
     */
    public void removeDataFromSendCommandOfAmbProgress(int index) {
        sendCommandListOfAmbProgress.remove(index);
    }

    public void removeDataFromSendCommandOfAmbProgress(String result) {

        Log.v(TAG,"removeDataFromSendCommandOfAmbProgress result:"+result+",index:"+sendCommandListOfAmbProgress.indexOf(result)+",list_size:"+sendCommandListOfAmbProgress.size()+",mapIndex:"+ sendCommandMapOfAmb.indexOfKey(result));

        // A result recorded with isStatSend empties both the queue and the marker map, not just
        // its own entry.
        if(sendCommandMapOfAmb.indexOfKey(result)>=0){
            sendCommandListOfAmbProgress.clear();
            sendCommandMapOfAmb.clear();
            return;
        }
        // List.remove(Object) drops only the first equal entry; if there is no match, nothing
        // changes.
        sendCommandListOfAmbProgress.remove(result);
    }


    public void removeDataFromSendCommandListOfAmbProgress() {
        sendCommandListOfAmbProgress.clear();
    }

    /**
     * Replaces the queue reference without touching sendCommandMapOfAmb; later adds and removes
     * work on the list passed in here.
     */
    public void setSendCommandListOfAmbProgress(List<String> sendCommandListOfAmbProgress) {
        this.sendCommandListOfAmbProgress = sendCommandListOfAmbProgress;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        Z.Log(TAG, "setTabIndex tabIndex:" + tabIndex);
        this.tabIndex = tabIndex;
    }

    public boolean isChangeSkinFinish() {
        return isChangeSkinFinish;
    }

    public void setChangeSkinFinish(boolean changeSkinFinish) {
        Z.Log(TAG,"setChangeSkinFinish_isChangeSkinFinish:"+changeSkinFinish);
        isChangeSkinFinish = changeSkinFinish;
    }

    public String getmLHDCReBondMac() {
        return mLHDCReBondMac;
    }

    public void setmLHDCReBondMac(String mLHDCReBondMac) {
        this.mLHDCReBondMac = mLHDCReBondMac;
    }

    public CheckActivityRsqBean getCheckActivityBean() {
        return checkActivityBean;
    }

    public void setCheckActivityBean(CheckActivityRsqBean checkActivityBean) {
        this.checkActivityBean = checkActivityBean;
    }

    private MemoryCacheManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static MemoryCacheManager getInstance() {
        if (instance == null) {
            synchronized (MemoryCacheManager.class) {
                if (instance == null) {
                    instance = new MemoryCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Gives the same result as isNull, and neither call creates an instance.
     */
    public static boolean isInstanceNull(){
        return  instance==null?true:false;
    }

    public void addLyricsToList(String content) {
        this.lyricsList.add(content);
    }


    public String getLyricsFromList() {
        // Returns the most recently added lyrics, or an empty string when nothing has been added
        // since the last clear.
        if (lyricsList != null && lyricsList.size() > 0) {
            return lyricsList.get(lyricsList.size()-1);
        } else {
            return "";
        }
    }

    public void addSingerToList(String content) {
        this.singerList.add(content);
    }


    public String getSingerFromList() {
        if (singerList != null && singerList.size() > 0) {
            return singerList.get(singerList.size()-1);
        } else {
            return "";
        }
    }

    /**
     * Empties both song lists together, so the singer and lyrics getters then both return an empty
     * string.
     */
    public void clearSongInfoFromList() {
        if (singerList != null)
            singerList.clear();
        if (lyricsList != null)
            lyricsList.clear();
    }

    public static boolean isNull(){
        return instance==null?true:false;
    }

    /**
     * Treats an empty map the same as a null one.
     */
    public boolean isNotificationMapNull() {
        if (this.notificationMap == null) {
            return true;
        }
        if (notificationMap.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置支持相关命令状态
     */

    public void setCommandSupportStatus(int command, int status) {

        // Recreates the map if the field is null, so a put never fails on a missing map.
        if (commandMap == null) {
            commandMap = new ArrayMap<>();
        }
        commandMap.put(command, status);
    }

    /**
     * 得到相关命令支持状态
     */
    public int getCommandSupportStatus(int command) {
        // Any command that has not been stored counts as status 1.
        if (commandMap == null) {
            return 1;
        }
        if (commandMap.containsKey(command)) {
            return commandMap.get(command);
        } else {
            return 1;
        }
    }


    public void setDataToNotificationMap(String key, Object value) {
        Z.Log(TAG, "setDataToNotificationMap -- key:" + key + ",value:" + value);
        if (this.notificationMap == null) {
            notificationMap = new ArrayMap<>();
        }
        this.notificationMap.put(key, value);
    }

    /**
     * A missing key reads as false; a key stored with a null Boolean would throw on unboxing here.
     */
    public boolean getDataFromStatusMap(String key){
        if (!this.statusMap.containsKey(key)) {
            Log.d(TAG, "getDataFromStatusMap key:" + key + ",+is not contained");
            return false;
        } else {
            return statusMap.get(key);
        }
    }
    public void setDataToStatusMap(String key, Boolean value) {
        if (this.statusMap == null) {
            statusMap = new ArrayMap<>();
        }
        this.statusMap.put(key, value);
    }

    public void setDataToLHDCInfoMap(String mac,boolean isSupportLhdc) {
        mLHDCInfoMap.put(mac,isSupportLhdc);
    }

    /**
     * Boolean.TRUE.equals makes both an unknown MAC and a null value return false.
     */
    public boolean getDataFromLHDCInfoMap(String mac) {  return Boolean.TRUE.equals(mLHDCInfoMap.get(mac));
    }

    /**
     * The stored value is cast to Boolean, so this may only be used for keys that hold booleans,
     * or it throws ClassCastException.
     */
    public boolean getSelectStatusFromNFMap(String key) {
        if (!this.notificationMap.containsKey(key)) {
            Log.d(TAG, "getSelectStatusFromNFMap key:" + key + ",+is not contained");
            return false;
        } else {
            return (Boolean) notificationMap.get(key);
        }
    }

    /**
     * For a missing key, returns a per-key default from ConstantUtil's key names instead of null;
     * key must not be null because key.equals is called on it.
     */
    public Object getDataFromNotificationMap(String key) {
        if (!this.notificationMap.containsKey(key)) {

            if (key.equals(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY())) {
                return 0;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY())) {
                return 0;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_CUREQ())) {
                return 0;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_BOX_BATTERY())) {
                return 0;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST())) {
                return 0;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_DENOISE_INDEX())) {
                return 0;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_DENOISE_FUN_INDEX())) {
                return 0;
            }

            // The scene mode index defaults to 1, unlike the other numeric keys, which default to
            // 0.
            if (key.equals(ConstantUtil.INSTANCE.getKEY_SCENE_MODE_INDEX())) {

                return 1;
            }

            // Noise cancelling counts as enabled when nothing has been stored for it.
            if (key.equals(ConstantUtil.INSTANCE.getKEY_ISNOISECANCELENABLE())) {
                return true;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_STUDY_MODE())) {
                return 0;
            }

            if (key.equals(ConstantUtil.INSTANCE.getKEY_CHARGING_BATTERY())) {
                return 0;
            }

            // Any other missing key gives an empty string, so a caller that casts the result to a
            // number will fail on it.
            return "";
        } else {
            return notificationMap.get(key);
        }
    }

    /**
     * 清空通知map
     */
    public void clearNotificationMap() {
        Z.Log(TAG, "clearNotificationMap -- ");
        if (notificationMap != null) {
            notificationMap.clear();
        }
    }

    // 释放内存
    public void onDestroy() {
        // Only the static reference is cleared; code still holding the old instance keeps reading
        // its old state, while getInstance builds a new, empty one.
        instance = null;
    }
}
