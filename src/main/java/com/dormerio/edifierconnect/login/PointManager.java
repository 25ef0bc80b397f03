/*
 * Groups the string keys and values used in usage-event JSON. PagePoint holds the page field
 * names, UploadDataPoint the event and device field names, and PageShowPoint the page names sent
 * as values. UploadDataPresenter reads them when it builds each event object.
 */
package com.dormerio.edifierconnect.login;

public class PointManager {

    public static final class PagePoint {
        /**
         * CurrentPage is the key for the page an action happened on, and ShowPage is the key for a
         * page being displayed; UploadDataPresenter uses each of them as a JSON key.
         */
        public static String CurrentPage = "CurrentPage";//页面当前页
        public static String ShowPage = "ShowPage";//页面显示的页面
    }

    /**
     * Keys for device details, song plays, earphone state and user actions; UploadDataPresenter
     * uses the phone and song keys plus Logout, and the rest serve as keys for the generic upload
     * call.
     */
    public static final class UploadDataPoint {
        public static String AppVersion = "AppVersion";//App 版本
        public static String PhoneType = "PhoneType";//手机型号
        public static String PhoneSystem = "PhoneSystem";//手机系统
        public static String PhoneSystemVersion = "PhoneSystemVersion";//系统版本
        public static String PhoneBrand = "PhoneBrand";//手机品牌

        public static String Song = "Song";//歌曲
        public static String Singer = "Singer";//歌手
        public static String SongPlayDuration = "SongPlayDuration";//播放时长
        /**
         * Its value is a single string "start-end" built from two formatted timestamps joined by a
         * hyphen.
         */
        public static String SongPlayTime = "SongPlayTime";

        public static String BleState = "BleState";
        public static String RepairedHeadset = "RepairedHeadset";//修复设备
        public static String DisConnectA2DP = "DisConnectA2DP";//断开经典蓝牙
        public static String DisConnectBle = "DisConnectBle";//断开BLE
        public static String DeviceOffline = "DeviceOffline";
        public static String BleAddress = "BleAddress";//BLE 地址
        public static String EQ = "EQ";//均衡器名称
        public static String ANC = "ANC";//ANC 名称
        public static String FirmwareVersion = "FirmwareVersion";//耳机固件版本
        public static String ProductName = "ProductName";//产品名称
        public static String ProductNameModify = "ProductNameModify";//产品名称修改
        public static String Battery = "Battery";//耳机电量
        public static String ConnectedBle = "ConnectedBle";//已连接的BLE

        /**
         * The Shake_ and Help_ prefixes group related actions under one naming scheme.
         */
        public static String Shake_DevicePowerOn = "Shake_DevicePowerOn";//摇一摇设备开机
        public static String Shake_DevicePowerOff = "Shake_DevicePowerOff";//摇一摇设备关机
        public static String Shake_Call = "Shake_Call";//摇一摇通话
        public static String Shake_Wechat = "Shake_Wechat";//摇一摇微信
        public static String Logout = "Logout";//用户登出

        public static String NoAudioOffline = "NoAudioOffline";//无音频离线
        public static String TimerOffline = "TimerOffline";//定时离线

        public static String SongPause = "SongPause";//歌曲暂停
        public static String SongPlay = "SongPlay";//歌曲播放
        public static String SongNext = "SongNext";//歌曲下一首
        public static String SongPre = "SongPre";//歌曲上一首

        public static String Help_ProductClick = "Help_ProductClick";//产品点击
        public static String Help_ReScan = "Help_ReScan";//设备重新扫描
    }

    /**
     * Page names sent as values: as ShowPage for page views, or as CurrentPage, for example
     * UserInfoPage when logging out.
     */
    public static final class PageShowPoint {
        public static String HomePage = "HomePage";//首页
        public static String AboutPage = "AboutPage";//关于
        public static String DeviceInfoPage = "DeviceInfoPage";
        public static String DeviceOfflinePage = "DeviceOfflinePage";
        public static String DisConnectPage = "DisConnectPage";
        public static String FeedbackPage = "FeedbackPage";
        public static String HelpPage = "HelpPage";
        public static String UserManualPage = "UserManualPage";
        public static String HelpProductListPage = "HelpProductListPage";
        public static String MoreSettingPage = "MoreSettingPage";
        public static String RepairPage = "RepairPage";
        public static String ScanBlePage = "ScanBlePage";
        public static String ShakePage = "ShakePage";
        public static String UserInfoPage = "UserInfoPage";
    }
}
