/*
 * Int codes 1 to 4 for PLAY, PAUSE, NEXT and LAST; without @Retention the annotation keeps the
 * default class-file retention.
 */
package com.dormerio.edifierconnect.utile;

public @interface PlayControlType {
    int PLAY = 0x01;
    int PAUSE = 0x02;
    int NEXT = 0x03;
    int LAST = 0x04;
}
