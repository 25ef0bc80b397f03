/*
 * Response envelope holding a status code, message and uuid around one WeatherBean.
 */
package com.dormerio.edifierconnect.music.bean

data class AllWeatherBean(
    val code: String,
    val data: WeatherBean,
    val message: String,
    val uuid: String
)
