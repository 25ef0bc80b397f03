/*
 * Holds three fields of a WeChat profile reply; since the only constructor takes no arguments, all
 * three start as null.
 */
package com.dormerio.edifierconnect.login.bean;

/**
 * WeChat user profile (sns/userinfo): nickname, head image URL and unionid.
 */
public class WechatInfoBean {
    private String nickname;
    /**
     * This holds the URL of the image as text, not the image itself.
     */
    private String headimgurl;
    private String unionid;

    public WechatInfoBean() {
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

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
