/*
 * Groups int codes for noise, EQ and study modes, plus a few app actions, as constants in one
 * holder class, alongside an empty marker annotation. The values are not unique: NOISE_CANCEL_HI
 * and ERROR_TIP are both 25, so a comparison by value cannot tell them apart. Most codes run from
 * 0 to 25, with some larger values outside that run.
 */
package com.dormerio.edifierconnect.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotifyTypeAnno {

    /**
     * -1 sits below the zero-based run of mode codes.
     */
    public static final int DISABLED = -1;

    public static final int NOISE_CANCEL = 0;

    public static final int NOISE_CANCEL_MILD = 1;

    public static final int AMBIENT_SOUND = 2;

    public static final int GAME_MODE = 3;

    public static final int CLASSIC_MODE = 4;

    public static final int POPULAR_MODE = 5;

    public static final int CLASSICAL_MODE = 6;

    public static final int ROCK_MODE = 7;

    public static final int BLUES_MODE = 8;

    public static final int JAZZ_MODE = 9;

    public static final int DANCE_MODE = 10;

    public static final int CINEMA_MODE = 11;

    public static final int MONITOR_ON = 12;

    public static final int MONITOR_OFF = 13;

    public static final int STANDARD_NC = 14;

    public static final int FWIND_DRYNESS = 15;

    public static final int SELF_DESIGNED_MODE = 16;

    public static final int MUSIC_MODE = 17;

    public static final int MOIVE_MODE = 18;

    public static final int DENOISE_INDEX = 19;

    public static final int STUDY_MODE_RECITE = 20;

    public static final int STUDY_MODE_ONE = 21;

    public static final int AMBIENCE_MODE = 22;

    public static final int STUDY_MODE_TWO = 23;

    public static final int STUDY_MODE_THREE = 24;

    public static final int NOISE_CANCEL_HI = 25;

    public static final int ERROR_TIP = 25;

    public static final int OTHER_MODE = 44;

    public static final int OPEN_APP = 38;

    public static final int CUSTOM_MODE = 33;

    /**
     * Hexadecimal 0X6F equals 111 in decimal.
     */
    public static final int EQ_MODE = 0X6F;

    /**
     * Hexadecimal 0X14D equals 333 in decimal.
     */
    public static final int STANDARD_MODE = 0X14D;

    /**
     * Hexadecimal 0X0DE equals 222 in decimal.
     */
    public static final int RESTARTSERVICE = 0X0DE;

    /**
     * Hexadecimal 0X1BC equals 444 in decimal.
     */
    public static final int OPENAPP = 0X1BC;

    /**
     * SOURCE retention means the compiler discards this annotation, and it declares no members, so
     * it limits nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
