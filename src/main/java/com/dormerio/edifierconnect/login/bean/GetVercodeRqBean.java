/*
 * Plain holder of the four SMS-code request fields, filled either by the four-argument constructor
 * or by the no-argument one plus the setters; any field not set stays null.
 */
package com.dormerio.edifierconnect.login.bean;

/**
 * Request of the legacy SMS code: phone, code type, and the picture captcha id and text.
 */
public class GetVercodeRqBean {
    private String phone;
    private String type;
    private String picCodeId;
    private String picCode;

    public GetVercodeRqBean() {
    }

    /**
     * The arguments come in the order phone, type, picture code id, picture text; swapping the two
     * picture strings still compiles but puts each value in the other field.
     */
    public GetVercodeRqBean(String phone, String type, String picCodeId, String picCode) {
        this.phone = phone;
        this.type = type;
        this.picCodeId = picCodeId;
        this.picCode = picCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicCodeId() {
        return picCodeId;
    }

    public void setPicCodeId(String picCodeId) {
        this.picCodeId = picCodeId;
    }

    public String getPicCode() {
        return picCode;
    }

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }
}
