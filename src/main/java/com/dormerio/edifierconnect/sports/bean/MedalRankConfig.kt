/*
 * Holds one rank of a medal configuration, linked by medal_config_id; level, upgrade_need_meter
 * and current_rank_odometer are strings, so callers must parse them before arithmetic.
 */
package com.dormerio.edifierconnect.sports.bean

data class MedalRankConfig(
    val id: Int,
    val title: String,
    val medal_config_id: Int,
    val img: String,
    val small_logo: String,
    val level: String,
    val upgrade_need_meter: String,
    val img_url: String,
    val small_logo_url: String,
    val light_up: Boolean,
    val is_current: Boolean,
    val current_rank_odometer: String
)
