/*
 * Holds one recorded position, with its coordinates as strings and its creation time stored twice.
 */
package com.dormerio.edifierconnect.mode

data class Location(
    val address: String,
    val create_time: String,
    val create_timestamp: Int,
    val latitude: String,
    val longitude: String,
    val map_type: Int,
    val os: Int,
    val state: Int
)
