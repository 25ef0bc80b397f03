/*
 * Maps skin numbers to display names, judges a colour's brightness, and translates skin numbers
 * into a second numbering in which several values collapse together.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import android.graphics.Color
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo

fun getSkinName(): String {
    return when (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")) {
        -1, 0, 1 -> "经典"
        2 -> "漫威"
        3 -> "游戏"
        4 -> "NeoBuds Pro"
        5 -> "DreamPods Pro"
        6 -> "STAX_S3"
        7 -> "S3000"
        8 -> "NeoBus S"
        9 -> "小黄人心情"
        10->"New-X"
        11 -> "NeoBuds Pro 2"
        333-> "经典"
        111-> "Funbuds 小黄人"
        else -> "normal"
    }
}


fun Int.colorIsWhite(): Boolean {
    // This is a weighted RGB sum: pure white gives 255, while pure red gives 0.299×255≈76, so only
    // white passes the 150 threshold.
    val brightness = 0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)
    return brightness >= 150
}

fun Int.changeToHttpSkin(): Int {
    // For example, 10 becomes 9, both 111 and 9 become 6, and unlisted values such as 6 or 8
    // become 8.
    return when (this) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        7 -> 7
        111 -> 6
        9 -> 6
        10 -> 9
        else -> 8
    }
}
