/*
 * Top-level helpers for rounded decimal division, JSON serialization with a fresh Gson on each
 * call, and a toast shortcut on any Context.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import java.math.BigDecimal

fun divide(valueOne: Int, valueTwo: Int, scale: Int): Double {
    if (scale < 0) {
        throw   IllegalArgumentException(
                "The scale must be a positive integer or zero")
    }
    // Going through Double.toString gives BigDecimal exact text such as "2.0". Example: divide(2,
    // 3, 0) rounds 0.666 half up to 1.0, and a zero divisor throws ArithmeticException.
    val bLeft = BigDecimal(valueOne.toDouble().toString())
    val bRight = BigDecimal(valueTwo.toDouble().toString())
    val bResult = bLeft.divide(bRight, scale, BigDecimal.ROUND_HALF_UP)
    return bResult.toDouble()
}


fun Any?.toJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}

fun Context.showToast(toast: String, duration: Int = Toast.LENGTH_SHORT) {
    val toastToShow = Toast.makeText(this, toast, duration)
    toastToShow.show()
}
