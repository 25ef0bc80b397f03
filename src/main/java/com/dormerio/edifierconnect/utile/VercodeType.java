/*
 * Source-only annotation numbering verification code purposes: register 1, login 2, password edit
 * 3.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VercodeType {
    int register = 1;
    int login = 2;
    int editPsd = 3;
}
