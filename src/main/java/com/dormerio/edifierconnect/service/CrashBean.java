/*
 * Holds one crash report as plain string and int fields, set and read through matching getters and
 * setters. The fields keep their snake_case names, so each accessor mirrors its field name.
 * toString prints every field except type, and shows error_data only as its length, which keeps
 * large error text out of the output.
 */
package com.dormerio.edifierconnect.service;

public class CrashBean {
    private String app_name;
    private String app_version;
    /**
     * Stored as an int, unlike the other phone fields, which are strings.
     */
    private int phone_os;
    private String phone_os_version;
    private String phone_model;
    private String headset_model;
    private String headset_firmware_version;
    private String phone_code;
    private String user_id;
    private String error_data;
    private String timestamp;
    private String sign;
    /**
     * Has no getter or setter in this class and is not included in toString.
     */
    private String type;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getPhone_os() {
        return phone_os;
    }

    public void setPhone_os(int phone_os) {
        this.phone_os = phone_os;
    }

    public String getPhone_os_version() {
        return phone_os_version;
    }

    public void setPhone_os_version(String phone_os_version) {
        this.phone_os_version = phone_os_version;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getHeadset_model() {
        return headset_model;
    }

    public void setHeadset_model(String headset_model) {
        this.headset_model = headset_model;
    }

    public String getHeadset_firmware_version() {
        return headset_firmware_version;
    }

    public void setHeadset_firmware_version(String headset_firmware_version) {
        this.headset_firmware_version = headset_firmware_version;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getError_data() {
        return error_data;
    }

    public void setError_data(String error_data) {
        this.error_data = error_data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * error_data must be non-null before this is called, because its length() is read directly; a
     * null value throws NullPointerException here. For example, a 5000-character error_data
     * appears as error_data_size='5000'.
     */
    @Override
    public String toString() {
        return "CrashBean{" +
                "app_name='" + app_name + '\'' +
                ", app_version='" + app_version + '\'' +
                ", phone_os=" + phone_os +
                ", phone_os_version='" + phone_os_version + '\'' +
                ", phone_model='" + phone_model + '\'' +
                ", headset_model='" + headset_model + '\'' +
                ", headset_firmware_version='" + headset_firmware_version + '\'' +
                ", phone_code='" + phone_code + '\'' +
                ", user_id='" + user_id + '\'' +
                ", error_data_size='" + error_data.length() + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
