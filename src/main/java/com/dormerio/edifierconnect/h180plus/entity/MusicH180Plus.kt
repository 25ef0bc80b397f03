/*
 * Database-mapped track record whose fields map to named columns through onlite annotations. It
 * adds two LiveData flags for binding the UI: whether the track is playing and whether it is
 * liked. musicLen formats total_duration as minutes and seconds, musicName gives a non-null title,
 * and toString lists every column field.
 */
package com.dormerio.edifierconnect.h180plus.entity

import androidx.lifecycle.MutableLiveData
import com.hacknife.onlite.annotation.Column
import com.hacknife.onlite.annotation.Table
import com.hacknife.onlite.annotation.Version
import java.text.DecimalFormat

@Version(6)
@Table
class MusicH180Plus(
    @field:Column(name = "music_id")
    var id: Int? = null,
    @field:Column(name = "music_group_id")
    var group_id: Int? = null,
    @field:Column(name = "music_group_name")
    var group_name: String? = null,
    @field:Column(name = "music_audio_name")
    var audio_name: String? = null,
    @field:Column(name = "music_audio_name_lang")
    var audio_name_lang: String? = null,
    @field:Column(name = "total_duration")
    var total_duration: Int? = null,
    @field:Column(name = "audio_info")
    var audio_info: String? = null,
    @field:Column(name = "audio_info_lang")
    var audio_info_lang: String? = null,
    @field:Column(name = "audio_icon_url")
    var audio_icon_url: String? = null,
    @field:Column(name = "audio_cover_img_url")
    var audio_cover_img_url: String? = null,
    @field:Column(name = "audio_bg_img_url")
    var audio_bg_img_url: String? = null,
    @field:Column(name = "audio_link_url")
    var audio_link_url: String? = null,
    @field:Column(name = "music_isLiked")
    var liked: String? = null,


    ) {

    /**
     * postValue runs later on the main thread, so the value reads null until then and observers
     * receive false afterward.
     */
    val isPlayingData = MutableLiveData<Boolean>().apply { postValue(false) }
    /**
     * Created on first access and read from liked at that moment; only the exact text "true"
     * yields true, and later changes to liked do not update it.
     */
    val isLikeData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { postValue(liked == "true") }
    }

    fun musicLen(): String {
        // A null duration is treated as 0 and shows "00:00".
        val len_sec = total_duration ?: 0
        val format = DecimalFormat("00")
        // Minutes are not capped at 59, and "00" only sets a two-digit minimum: 125 gives "02:05",
        // while 3725 gives "62:05".
        return format.format(len_sec / 60)
            .plus(":")
            .plus(format.format(len_sec % 60))
    }

    fun musicName(): String {
        return audio_name ?: ""
    }

    override fun toString(): String {
        return "(id=$id, group_id=$group_id," +
                " group_name=$group_name," +
                " audio_name=$audio_name," +
                " audio_name_lang=$audio_name_lang," +
                " total_duration=$total_duration," +
                " audio_info=$audio_info," +
                " audio_info_lang=$audio_info_lang," +
                " audio_icon_url=$audio_icon_url," +
                " audio_cover_img_url=$audio_cover_img_url," +
                " audio_bg_img_url=$audio_bg_img_url," +
                " audio_link_url=$audio_link_url," +
                " liked=$liked" +
                ")"
    }


}
