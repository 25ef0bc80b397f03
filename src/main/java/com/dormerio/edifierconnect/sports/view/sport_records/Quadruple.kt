/*
 * Holds four values of any types as one immutable, serializable value that compares by all four
 * fields.
 */
package com.dormerio.edifierconnect.sports.view.sport_records

import java.io.Serializable

/**
 * 四元组
 *
 */
data class Quadruple<out A, out B, out C, out T>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: T
) : Serializable {
    override fun toString(): String = "($first, $second, $third,$fourth)"
}
