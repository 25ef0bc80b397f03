/*
 * Holds an intent extra key whose value is its own name.
 */
package com.dormerio.edifierconnect.utile

/**
 * extra 工具类
 */

object ExtraUtil {
    val KEY_IS_BC_OPEN_AC = "KEY_IS_BC_OPEN_AC"
}
