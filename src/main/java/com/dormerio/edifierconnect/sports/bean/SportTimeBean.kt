/*
 * Turns a year and month into display text, picking the format from the language of the device's
 * default locale.
 */
package com.dormerio.edifierconnect.sports.bean

import android.content.Context
import com.dormerio.edifierconnect.R
import java.util.Locale

/**
 * 运动的时间
 */
data class SportTimeBean(
    val year: Int,
    val month: Int
) {
    /**
     * With English the number stands alone, e.g. 2024 gives "2024"; any other language appends the
     * localized year string resource.
     */
    fun getYear(context:Context):String{
        return if(Locale.getDefault().language==Locale.ENGLISH.language){
            "$year"
        }else{
            "$year${context.getString(R.string.common_year)}"
        }
    }
    fun getMonth(context:Context):String{
        return if(Locale.getDefault().language==Locale.ENGLISH.language){
            // English maps 1 to 12 onto three-letter abbreviations, e.g. 3 gives "Mar"; any other
            // value falls through to the fixed else string.
            when(month){
                1 -> "Jan"
                2 -> "Feb"
                3 -> "Mar"
                4 -> "Apr"
                5 -> "May"
                6 -> "Jun"
                7 -> "Jul"
                8 -> "Aug"
                9 -> "Sep"
                10 -> "Oct"
                11 -> "Nov"
                12 -> "Dec"
                else -> "无效的月份"
            }
        }else{
           "$month${context.getString(R.string.common_month)}"
        }
    }
}
