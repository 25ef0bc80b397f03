/*
 * Holds one release entry: its name, version text, numeric code and download link, each read and
 * written through a plain getter and setter.
 */
package com.dormerio.edifierconnect.mode;

/**
 * One published app release as the update list returns it.
 */
public class AppUpdateBean {
    private String appName;
    private String appVersion;
    /**
     * This is a primitive int, so it reads 0 when unset, while the three text fields read null.
     */
    private int appCode;
    private String appLinkAddress;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public String getAppLinkAddress() {
        return appLinkAddress;
    }

    public void setAppLinkAddress(String appLinkAddress) {
        this.appLinkAddress = appLinkAddress;
    }
}
