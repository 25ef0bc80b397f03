/*
 * Immutable home-page recommendation entry: each image, icon and link field has a _url twin, names
 * have _lang variants, and integer id, counts and total duration follow.
 */
package com.dormerio.edifierconnect.music.bean

data class HomePageRecommend(
    val audio_banner_img: String,
    val audio_banner_img_url: String,
    val audio_bg_img: String,
    val audio_bg_img_url: String,
    val audio_cover_img: String,
    val audio_cover_img_url: String,
    val audio_icon: String,
    val audio_icon_url: String,
    val audio_link: String,
    val audio_link_url: String,
    val audio_name: String,
    val audio_name_lang: String,
    val collect_count: Int,
    val group_name: String,
    val group_name_lang: String,
    val id: Int,
    val play_count: Int,
    val total_duration: Int
)
