/*
 * Names the connection, scan, playback and permission states as a fixed set of constants.
 */
package com.dormerio.edifierconnect.service;

public enum BleConnectStatus {
    A2DP_CONNECTED,
    A2DP_DISCONNECT,
    BLE_CONNECTED,
    BLE_DISCONNECT,
    BLE_SCANTIMEOUT,
    A2DP_SEARCHING,
    REPAIR_FAIL,
    MUSIC_PAUSE,
    MUSIC_PLAYING,
    NO_PERMISSION
}
