/*
 * Events passed to core.stateChangeListener while finding, getting permission for and connecting
 * the device.
 */
package com.dormerio.connector

enum class StateConnector {
    FIND_START,
    FIND_ING,
    FIND_FAIL,
    FIND_SUCCESS,

    PERMISSION_START,
    PERMISSION_ING,
    PERMISSION_FAIL,
    PERMISSION_SUCCESS,

    CONNECT_START,
    CONNECT_ING,
    CONNECT_FAIL,
    CONNECT_SUCCESS,
}
