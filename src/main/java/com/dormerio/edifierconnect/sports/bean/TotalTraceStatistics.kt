package com.dormerio.edifierconnect.sports.bean

/**
 * All-time sport totals: days with a record, duration in seconds, distance in metres, calories.
 */
data class TotalTraceStatistics(
    val date_count: Int,
    val total_duration: Long,
    val total_distance: Long,
    val total_calorie_count: Long
)
