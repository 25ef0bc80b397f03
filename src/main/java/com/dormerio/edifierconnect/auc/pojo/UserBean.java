/*
 * A plain Serializable holder that Gson, built with default settings in the callbacks, fills from
 * the response's data object by exact field name. Every field is a boxed or reference type, so a
 * key missing from the JSON leaves it null rather than 0 or empty.
 */
package com.dormerio.edifierconnect.auc.pojo;

import java.io.Serializable;

/**
 * The account centre's user: what login, token refresh and user info answer in "data". Stored
 * whole (Serializable) under KeyUtil.KEY_LOGIN_USERINFOBEAN. sex is "1" for man, "2" for woman;
 * ageGroup is one of AUCContent.AGE_GEOUP.
 */
public class UserBean implements Serializable {
    /**
     * A fixed serial id lets stored copies still load after compatible field changes; changing the
     * value makes objects stored earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so an absent id stays null; unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer id;
    private String nickname;
    private String avatar;
    private String intro;
    /**
     * Gson copies the server's string as it is; nothing here checks it against
     * AUCContent.AGE_GEOUP.
     */
    private String ageGroup;
    private String mail;
    private String phone;
    private String sex;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
