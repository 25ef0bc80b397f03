/*
 * Source-retained annotation grouping four int constants valued 1 to 4; it adds nothing at
 * runtime.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RecapType {
    int    JD                       = 1;
    int    TMAIL                    = 2;
    int    NATIVE_EN                = 3;
    int    NATIVE_CN                = 4;
}
