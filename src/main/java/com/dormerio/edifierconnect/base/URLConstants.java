/*
 * Holds the service endpoints as static strings. Most API paths are appended to getWeb(), which
 * returns the host stored by setWeb when that host is non-empty, and BaseURL otherwise. The
 * constants are computed once, during class initialization. They therefore keep the host getWeb
 * returned at that moment, and setWeb calls after the class loads do not change them.
 */
package com.dormerio.edifierconnect.base;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.utile.ConstantUtil;


public class URLConstants {
    private static String oss;
    /**
     * The host set by setWeb; null or empty means BaseURL is used.
     */
    private static String web;


    /** The older web API's host: the setting "ec.web.url", else the server of BASE_URL (no trailing slash). */
    public static final String BaseURL = System.getProperty("ec.web.url", ConstantUtil.INSTANCE.getBASE_URL().replaceAll("/$", ""));
    public static final String UpdateURL = "https://www.updates.example/app.apk";
    /**
     * Read from the application at class load. The paths appended to appUrl and getBaseUrl below
     * start without a slash, while the getWeb paths start with one.
     */
    public static final String appUrl = DormerioApplication.getBaseUrl();

    /**
     * Static initializers run in textual order, so these call getWeb after BaseURL is set. Placed
     * above BaseURL, they would read it as null.
     */
    public static final  String sendSMSCode_URL = getWeb() + "/Api/App/sendSMSCode";
    public static final  String sendSMSCodeNew_URL = getWeb() + "/Api/App/sendSMSCodeNew";
    public static final  String accountLogin_URL = getWeb() + "/Api/App/login";
    public static final  String accountRegister_URL = getWeb() + "/Api/App/reg";
    public static final  String thirdLogin_URL = getWeb() + "/Api/App/openLogin";
    public static final  String logOut_URL = getWeb() + "/Api/App/logout";
    public static final  String logOff_URL = getWeb() + "/Api/App/logoff";
    public static final  String sendPicVercode_URL = getWeb() + "/Api/App/getPicCode";
    public static final  String resetPasswd_URL = getWeb() + "/Api/App/resetPasswd";
    public static final  String refreshToken_URL = getWeb() + "/Api/App/refushToken";
    public static final  String checkTokenIsValid = getWeb() + "/Api/App/checkToken";
    public static final  String checkActivity_URL = getWeb() + "/Api/App/checkActivySwitch";
    public static final String submitLoginInfo_URL = getWeb() + "/Api/App/submitInfomation";
    public static final String GETUSERTOKENBYRSA_URL = getWeb() + "/Api/App/getUserTokenByRSA";




    public static final String SHOP_URL = "https://m.vendor.example/wap/index.html#/home?apptoken=";
    public static final String SHOP_ABROAD_URL = "https://mall.vendor.example/?utm_source=APP&utm_medium=APP&utm_campaign=APP";
    public static final String SHOP_INFO_URL = "https://mall-manager.vendor.example/admin-server/version/getNewVersion";
    public static final String GET_LOCATION_URL = getWeb() + "/home/api/v1/user-position-record";
    /**
     * The same path as GET_LOCATION_URL, but on the application base URL instead of the web host.
     */
    public static final String SENDLOCATIONINFO_URL = DormerioApplication.getBaseUrl() + "home/api/v1/user-position-record";
    public static final String UploadCrash_Url = URLConstants.appUrl + "home/api/v1/app-error-log";

    /**
     * Null and empty both fall back to BaseURL. For example, after setWeb(""), this call returns
     * BaseURL.
     */
    public static String getWeb() {

        if (web == null) {
            return BaseURL;
        } else {
            if (web.isEmpty()) {
                return BaseURL;
            } else {
                return web;
            }
        }
    }

    public static void setWeb(String web) {
        URLConstants.web = web;
    }
    public static void setOss(String oss) {
        URLConstants.oss = oss;
    }

    /**
     * Fixed links that are not built from getWeb, so setWeb never changes them.
     */
    public static final String PRIVACY_POLICY_URL  = "https://www.vendor.example/cn/instruction/ECPrivacyPolicy.html";
    public static final String SERVICE_SAGREEMENT_URL  = "https://www.vendor.example/cn/instruction/ECServiceAgreement.html";
    public static final String PRIVACY_POLICY_ABROARD_URL = "https://www.vendor.example/int/en/privacy-statement";

}
