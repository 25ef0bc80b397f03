/*
 * Bundles medal info with today's, total and per-week trace statistics into one result bean.
 */
package com.dormerio.edifierconnect.sports.bean

data class SportStatisticsBean(
    val medal_info: MedalInfo,
    val today_trace_statistics: TodayTraceStatistics,
    val total_trace_statistics: TotalTraceStatistics,
    val week_trace_statistics: List<WeekTraceStatistics>
)
