// Stand-in for ThirdLoginBean of an unpublished module (com.qinqi.smart_purifier), written from
// its one caller: the result of a third-party (WeChat) sign-in.
package com.qinqi.smart_purifier.model;

public class ThirdLoginBean {
    private String accessToken;
    private String openid;
    private String name;
    private String imageUrl;
    private String unionid;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
