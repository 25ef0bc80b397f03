/*
 * Int codes 1 and 2 for the two jump kinds; with SOURCE retention only the constants survive
 * compilation.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JumpType {
    int CUSTOMIZED_MODE = 0x01;
    int CUSTOMIZED_FILE = 0x02;

}
