/*
 * Pairs a name and two image URLs with a Weather reading; toString embeds that reading's own
 * compact text.
 */
package com.dormerio.edifierconnect.music.bean

data class WeatherBean(
    val icon_url: String,
    val image_url: String,
    val name: String,
    val weather: Weather
) {
    override fun toString(): String {
        return "{icon_url:\"$icon_url\", image_url:\"$image_url\", name:\"$name\", weather=$weather}"
    }
}
