package com.dormerio.edifierconnect.login.bean;

import java.io.Serializable;

/**
 * Reply to the campaign switch check: status 1 means the campaign is on, and logo, url and title
 * describe the popup the shop page shows for it. Serializable because the main screen hands it to
 * the shop page as an extra.
 */
public class CheckActivityRsqBean implements Serializable {

    private int status;
    private String logo;
    private String url;
    private String title;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
