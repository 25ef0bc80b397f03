package com.dormerio.edifierconnect.login.bean;

import java.io.Serializable;

/**
 * Answer of the legacy campaign-switch check: the campaign popup's title, logo and page URL, and
 * status (1 while the campaign is on). Serializable: the main screen hands it to the shop page as
 * an extra.
 */
public class CheckActivityRsqBean implements Serializable {
    private int status;
    private String title;
    private String logo;
    private String url;

    public CheckActivityRsqBean() {
    }

    public CheckActivityRsqBean(String title, String logo, String url) {
        this.title = title;
        this.logo = logo;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
