package com.dormerio.edifierconnect.mode;

import com.google.gson.annotations.SerializedName;

/**
 * A country entry of the area code list: Chinese and English name, short code and dialling code.
 */
public class AreaCodeBean {
    private String name;
    private String en;
    @SerializedName("short")
    private String shortX;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getShortX() {
        return shortX;
    }

    public void setShortX(String shortX) {
        this.shortX = shortX;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
