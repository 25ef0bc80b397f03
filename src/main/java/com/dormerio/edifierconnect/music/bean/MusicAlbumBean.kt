/*
 * Holds one album or group of audio tracks as a serializable record, plus a live flag saying
 * whether it is playing. The flag is transient, so readObject rebuilds it after deserialization.
 * groupName prefers the localized text converted from group_name_lang and falls back to group_name
 * when that text is empty.
 */
package com.dormerio.edifierconnect.music.bean

import androidx.lifecycle.MutableLiveData
import com.dormerio.edifierconnect.neobuds_s.compat.xmlString2LocalString
import java.io.ObjectInputStream
import java.io.Serializable

class MusicAlbumBean : Serializable {
    var audio_list : MutableList<MusicInfoBean>? = null
    var collect_count = 0
    var group_cover = ""
    var group_cover_url = ""
    var album_type = 0
    var group_info = ""
    var group_info_lang = ""
    var group_name = ""
    var group_name_lang = ""
    var id = 0
    var play_count = 0
    var play_status = 0
    var weight = 0
    var audio: MutableList<MusicInfoBean>? = null
    var product_id = 0

    @Transient
    @JvmField
    var isPlayingData = MutableLiveData<Boolean>()

    fun isPlayingData() = isPlayingData

    init {
        isPlayingData.postValue(false)
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Deserialization runs neither field initializers nor init, so without this the transient
        // flag would be left null.
        isPlayingData = MutableLiveData<Boolean>()
        isPlayingData.postValue(false)
    }

    fun groupName(): String {
        val name = group_name_lang.xmlString2LocalString()
        return if (name.isEmpty()) {
            group_name
        } else {
            name
        }
    }

    override fun toString(): String {
        return "{audio_list:$audio_list, collect_count:$collect_count, group_cover_url:\"$group_cover_url\", group_name:\"$group_name\", group_name_lang:\"$group_name_lang\", id:$id, play_count:$play_count}"
    }
}
