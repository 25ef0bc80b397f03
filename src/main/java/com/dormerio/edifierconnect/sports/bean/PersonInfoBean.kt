/*
 * Holds a person's age, height, sex and weight as integers; create_time, update_time and id
 * default to empty or zero when omitted.
 */
package com.dormerio.edifierconnect.sports.bean

data class PersonInfoBean(
    val user_id: Int,
    val age: Int,
    val height: Int,
    val sex: Int,
    val weight: Int,
    val create_time: String = "",
    val update_time: String = "",
    val id: Int = 0
)
