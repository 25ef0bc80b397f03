package com.dormerio.edifierconnect.login.bean;

/**
 * Request of the legacy campaign-switch check: the campaign name and the shop token.
 */
public class CheckActivityRqBean {
    private String name;
    private String token;

    public CheckActivityRqBean() {
    }

    public CheckActivityRqBean(String name, String token) {
        this.name = name;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
