/*
 * Source-retained IntDef listing the two audio type codes, so lint can check int values annotated
 * with AudioType.
 */
package com.dormerio.edifierconnect.utile;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({AudioType.QCM, AudioType.HI_RES})
public @interface AudioType {
    int QCM = 0x01;      //Normal type
    int HI_RES = 0x02;  //Hi_Res typpe
}
