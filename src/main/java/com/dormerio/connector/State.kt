/*
 * Step status: NORMAL when initial or reset, ING while running.
 */
package com.dormerio.connector

enum class State {
    ING,
    SUCCESS,
    FAIL,
    /**
     * 初始化
     */
    NORMAL,
}
