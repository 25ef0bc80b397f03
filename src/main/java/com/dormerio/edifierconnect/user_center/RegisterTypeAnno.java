/*
 * Defines the allowed registration-type strings, with a StringDef annotation so lint can check
 * that String values marked with Type are one of these six constants.
 */
package com.dormerio.edifierconnect.user_center;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RegisterTypeAnno {

    /**
     * The annotation has SOURCE retention, so it only helps static checks and is absent at
     * runtime.
     */
    @StringDef(value = {third, email, qq, phone, wechat, facebook})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    public static final String third = "third";  //其他方式
    public static final String email = "email";  //邮箱
    public static final String qq = "qq";  //qq
    public static final String wechat = "wechat";  //微信
    public static final String phone = "phone";    //电话号码
    public static final String facebook = "facebook"; //facebook

}
