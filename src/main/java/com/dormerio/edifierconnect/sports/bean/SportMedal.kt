/*
 * Describes one sport medal by id, title and level, with its rank configuration list.
 */
package com.dormerio.edifierconnect.sports.bean

data class SportMedal(
    val id: Int,
    val title: String,
    val level: String,
    val medalRankConfig: List<MedalRankConfig>
)
