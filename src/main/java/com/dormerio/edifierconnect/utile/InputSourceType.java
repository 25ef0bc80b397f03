/*
 * Int codes 1 to 4 for the BT, AUX, USB and AIRPLAY2 input sources; SOURCE retention drops the
 * annotation after compiling.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InputSourceType {
    int BT = 0x01;
    int AUX = 0x02;
    int USB = 0x03;
    int AIRPLAY2 = 0x04;
}
