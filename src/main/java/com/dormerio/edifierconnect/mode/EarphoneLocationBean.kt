/*
 * Immutable record of a located earphone: address, latitude and longitude as strings, mac, model,
 * name, creation time and user id, compared field by field.
 */
package com.dormerio.edifierconnect.mode

data class EarphoneLocationBean(

    val address: String,
    val create_time: String,
    val create_timestamp: Int,
    val latitude: String,//纬度
    val longitude: String,//经度
    val mac: String,
    val map_type: Int,
    val model: String,//设备型号
    val name: String,//耳机名称
    val os: Int,
    val state: Int,
    val user_id: Int

)
