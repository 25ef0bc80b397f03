/*
 * Exposes sport and device settings as properties whose getters and setters go straight to
 * SharedPreferencesManager. Every read hits storage and every write is stored at once, with no
 * in-memory copy. Missing numeric and boolean keys read as 0 or false. defaultPersonInfo spreads
 * one PersonInfoBean across four separate keys.
 */
package com.dormerio.edifierconnect.utile

import com.dormerio.edifierconnect.sports.bean.PersonInfoBean

object BaseData {
    //区分耳机的ID
    var terminalSID: Long
        get() = SharedPreferencesManager.getLong("key_sport_terminal_sid", 0)
        set(value) = SharedPreferencesManager.putLong("key_sport_terminal_sid", value)

    var terminalTID: Long
        get() = SharedPreferencesManager.getLong("key_sport_terminal_tid", 0)
        set(value) = SharedPreferencesManager.putLong("key_sport_terminal_tid", value)

    //区分耳机的model
    var terminalName: String
        get() = SharedPreferencesManager.getString("key_sport_terminal_name")
        set(value) = SharedPreferencesManager.putString("key_sport_terminal_name", value)

    //MAC段
    var dormerioMacSegment: String
        get() = SharedPreferencesManager.getString("support_device_mac_segment")
        set(value) = SharedPreferencesManager.putString("support_device_mac_segment", value)

    //记录是否上传APP中的运动记录(是否是第一次运动)
    var isUploadSport: Boolean
        get() = SharedPreferencesManager.getBoolean("isFirstSport", false)
        set(value) = SharedPreferencesManager.putBoolean("isFirstSport", value)


    /**
     * The getter always builds a fresh bean with id 0 and never returns null; height and weight
     * are stored as Long and narrowed to Int when read.
     */
    var defaultPersonInfo: PersonInfoBean?
        get() {
            val height = SharedPreferencesManager.getLong("sport_height", 0L)
            val weight = SharedPreferencesManager.getLong("sport_weight", 0L)
            val age = SharedPreferencesManager.getInt("sport_age", 0)
            val sex = SharedPreferencesManager.getInt("sport_gender", 0)
            return PersonInfoBean(0, age, height.toInt(), sex, weight.toInt())
        }

        set(value) {
            // Setting null writes 0 for height, weight and age and 1 for gender.
            SharedPreferencesManager.putLong("sport_height", (value?.height ?: 0).toLong())
            SharedPreferencesManager.putLong("sport_weight", (value?.weight ?: 0).toLong())
            SharedPreferencesManager.putInt("sport_age", value?.age ?: 0)
            SharedPreferencesManager.putInt("sport_gender", value?.sex ?: 1)
        }
}
