package com.dormerio.edifierconnect.sports.bean

/**
 * Today's sport totals: steps and calories.
 */
data class TodayTraceStatistics(
    val total_step_count: Long,
    val total_calorie_count: Long
)
