/*
 * Immutable record of one medal: title, image and logo URLs, two Long distances and two Int flags.
 */
package com.dormerio.edifierconnect.sports.bean

data class MedalInfo(
    val title: String,
    val img_url: String,
    val small_logo_url: String,
    val total_distance: Long,
    val active_distance: Long,
    val is_complete: Int,
    val is_use: Int
)
