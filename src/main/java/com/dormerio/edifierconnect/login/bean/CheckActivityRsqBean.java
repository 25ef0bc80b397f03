package com.dormerio.edifierconnect.login.bean;

/**
 * Answer of the legacy campaign-switch check: the campaign popup's title, logo and page URL.
 */
public class CheckActivityRsqBean {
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
}
