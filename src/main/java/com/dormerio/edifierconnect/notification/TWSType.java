/*
 * Source-only annotation for type parameters whose int constants give each named model a code; it
 * is dropped at compile time. Codes are not unique: TWS1_PRO2, TWS1_ANC and AT03_ANC all equal
 * 0x16, so that code alone cannot tell those three apart.
 */
package com.dormerio.edifierconnect.notification;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_PARAMETER})
public @interface TWSType {

    int TWS2 = 0x03;
    int FunBuds = 0x08;
    int Other = 0x6F;
    int NB2 = 0x07;
    int NB_380 = 0x05;
    int W320NB = 0x0C;
    int TWS1_PRO2 = 0x16;
    int DreamPods2 = 0x0E;
    int MINIONS = 0x10;
    int NB2_PRO = 0x06;
    int NB5 = 0x0B;
    int Neobuds_S = 0x0D;
    int MAGIC_AIR = 0x12;
    int W820NB = 0x13;
    int W860NB_PRO = 0x14;
    int LOLLI_PRO2 = 0x15;
    int TWS_NB = 0x02;
    int TWS1_ANC = 0x16;
    int AT03_ANC = 0x16;
    int NeoBuds_Pro = 0x0A;
    int LolliPods_2022 = 0x11;
    int Lolipod_Pro = 0x09;
    int DreamPods_Pro = 0x0F;
    int ZERO_PRO = 0x17;
    int DreamPods = 0x04;
    int Ejoy5 = 0x01;

}
