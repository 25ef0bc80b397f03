/*
 * Source-retained annotation grouping three int constants valued 1, 2 and 3.
 */
package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TapType {
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
}
