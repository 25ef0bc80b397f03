/*
 * Source-only annotation naming two login target strings, user center and mall.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UniLoginType {
    String USER_CENTER = "user_center";
    String USER_MALL = "user_mall";
}
