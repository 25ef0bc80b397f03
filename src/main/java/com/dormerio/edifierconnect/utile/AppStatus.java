package com.dormerio.edifierconnect.utile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppStatus {
    int online = 0x01; //Indicates that the APP is active.
    int offline = 0x02; //Indicates that the APP is in the background.
}
