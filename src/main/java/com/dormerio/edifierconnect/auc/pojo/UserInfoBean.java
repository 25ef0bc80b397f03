package com.dormerio.edifierconnect.auc.pojo;

import java.io.Serializable;

/**
 * WeChat login's answer: the linked account (user, null when the WeChat account is not yet
 * registered) and the WeChat profile (userInfo) that a following third-party register fills the
 * new account from.
 */
public class UserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserBean user;
    private ThirdUserInfo userInfo;
    private String openid;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ThirdUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ThirdUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /** The third-party profile: nickname, head image URL and sex. */
    public static class ThirdUserInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String nickname;
        private String headImgUrl;
        private String sex;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
