/*
 * Source-only annotation whose int constants 1, 10 and 11 name click modes.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TrClickMode {

    /**
     * 游戏 1
     */
    int game = 1;

    /**
     * 仿声 10
     */
    int atmos = 10;
    /**
     * 标准 11
     */
    int standard = 11;

   
}
