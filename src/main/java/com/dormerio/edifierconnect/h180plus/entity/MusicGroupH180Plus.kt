/*
 * Database-mapped music group record, with column names and a schema version given through onlite
 * annotations. The audio field holds the group's tracks but carries no column annotation.
 * groupName prefers the localized name.
 */
package com.dormerio.edifierconnect.h180plus.entity

import com.dormerio.edifierconnect.neobuds_s.compat.xmlString2LocalString
import com.hacknife.onlite.annotation.Column
import com.hacknife.onlite.annotation.Table
import com.hacknife.onlite.annotation.Version

@Version(4)
@Table
class MusicGroupH180Plus(
    @field:Column(name = "music_id")
    var id: Int? = null,
    @field:Column(name = "music_group_info")
    var group_info: String? = null,
    @field:Column(name = "music_group_info_lang")
    var group_info_lang: String? = null,
    @field:Column(name = "music_group_name")
    var group_name: String? = null,
    @field:Column(name = "music_group_name_lang")
    var group_name_lang: String? = null,
    @field:Column(name = "music_group_cover")
    var group_cover: String? = null,
    @field:Column(name = "music_group_cover_url")
    var group_cover_url: String? = null,
    var audio: MutableList<MusicH180Plus>? = null

    ) {

    fun groupName(): String {
        // Falls back to the plain group name when no localized name is available
        val localName = (group_name_lang ?: "").xmlString2LocalString()
        // When the name is null, toString() turns it into the text "null" rather than an empty
        // string.
        return if (localName.isEmpty()) group_name.toString() else localName
    }

}
