/*
 * Immutable city record pairing English and Chinese names with latitude and longitude kept as
 * strings.
 */
package com.dormerio.edifierconnect.music.bean

data class CityBean(
    val cityEn: String,
    val cityZh: String,
    val id: String,
    val lat: String,
    val leaderEn: String,
    val leaderZh: String,
    val lon: String,
    val provinceEn: String,
    val provinceZh: String
)
