/*
 * Holds one weather reading of icon, temperature, description and image, printed compactly by
 * toString.
 */
package com.dormerio.edifierconnect.music.bean

data class Weather(
    val icon: Int,
    val tem: Int,
    val wea: String,
    val wea_img: String
) {
    override fun toString(): String {
        return "{icon:$icon, tem:$tem, wea:\"$wea\", wea_img:\"$wea_img\"}"
    }
}
