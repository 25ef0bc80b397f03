/*
 * Pairs a list of Location entries with app, device and user identifiers.
 */
package com.dormerio.edifierconnect.mode

data class LocationRecordBean(
    val app: String,
    val location: List<Location>,
    val mac: String,
    val model: String,
    val name: String,
    val user_id: String
)
