/*
 * Holds the four fields of a login or register answer; the constructor or the setters store the
 * values, and the getters read them back unchanged.
 */
package com.dormerio.edifierconnect.login.bean;

/**
 * Answer of the legacy login and register: the token, its lifetime, and the nickname and head image.
 */
public class LoginOrRegisterRspBean {
    private String token;
    /**
     * This is a primitive int, so it stays 0 when no value is set.
     */
    private int expires_in;
    private String nickname;
    private String headimgurl;

    public LoginOrRegisterRspBean() {
    }

    /**
     * The parameters follow the field order: token, lifetime, nickname, head image URL.
     */
    public LoginOrRegisterRspBean(String token, int expires_in, String nickname, String headimgurl) {
        this.token = token;
        this.expires_in = expires_in;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
