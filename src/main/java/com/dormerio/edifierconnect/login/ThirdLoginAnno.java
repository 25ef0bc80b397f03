/*
 * String constants naming three third-party login channels, plus Type, a source-only annotation
 * the compiler discards.
 */
package com.dormerio.edifierconnect.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThirdLoginAnno {
    public final static String facekbook = "facekbook";
    public final static String qq = "qq";
    public final static String wechat = "wechat";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
