package com.dormerio.edifierconnect.sports.bean

/**
 * One day of the current week: the date as yyyyMMdd, the weekday ("0" Sunday to "6" Saturday)
 * and whether a sport record exists that day.
 */
data class WeekTraceStatistics(
    val date: String,
    val date_w: String,
    val hasData: Boolean
)
