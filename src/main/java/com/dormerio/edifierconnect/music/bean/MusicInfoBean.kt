/*
 * Holds one audio track's metadata as a serializable record, with live flags for whether it is
 * playing and whether it is liked. The record fields are plain values set by callers, while the
 * two flags are observed separately. musicLen turns total_duration into display text.
 */
package com.dormerio.edifierconnect.music.bean

import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import java.text.DecimalFormat

class MusicInfoBean : Serializable {
    var audio_banner_img = ""
    var audio_banner_img_url = ""
    var audio_bg_img = ""
    var audio_bg_img_url = ""
    var audio_cover_img = ""
    var audio_cover_img_url = ""
    var audio_icon = ""
    var audio_icon_url = ""
    var audio_link = ""
    var audio_link_url = ""
    var audio_name = ""
    var audio_name_lang = ""
    var audio_creator: String? = ""
    var audio_creator_lang: String? = ""
    var collect_count = 0
    var group_id = 0
    var group_name: String? = ""
    var class_name: String? = ""
    var group_name_lang = ""
    var id = 0
    var is_collect = 0
    var is_collect_sleep = 0
    var class_id = 0
    var play_count = 0
    var play_status = 0
    var total_duration = 0   // 单位秒（s）
    var audio_info = ""
    var audio_info_lang: String? = ""
    var music_type = 0
    var weight = 0
    var group_info = ""
    var group_info_lang = ""
    var group_cover = ""
    var group_cover_url = ""

    @JvmField
    var isPlayingData = MutableLiveData<Boolean>()
    @JvmField
    var isLikeData = MutableLiveData<Boolean>()

    fun isPlayingData() = isPlayingData

    fun isLikeData() = isLikeData

    init {
        isPlayingData.postValue(false)
        // Field initializers run before init, so is_collect_sleep is still 0 here and isLikeData
        // starts false. Later changes to is_collect_sleep, including through the setter below, do
        // not update this flag.
        isLikeData.postValue(is_collect_sleep == 1)
    }

    fun setIs_collect(collect:Int) {
        is_collect = collect
    }

    fun setIs_collect_sleep(collect:Int) {
        is_collect_sleep = collect
    }

    /**
     * Splits whole seconds into minutes and seconds, each padded to at least two digits. For
     * example, 125 gives 02:05, and 3725 gives 62:05 because hours are not split out.
     */
    fun musicLen(): String {
        val df = DecimalFormat("00")
        val mm = df.format((total_duration / 60))
        val ss = df.format((total_duration % 60))
        return "$mm:$ss"
    }

    fun musicName(): String? {
        return if (audio_name == null) "" else audio_name
    }

    /**
     * Leaves out the info, cover, type, weight, collect-sleep and group id fields, so log output
     * does not show them.
     */
    override fun toString(): String {
        return "{audio_banner_img:\"$audio_banner_img\", audio_banner_img_url:\"$audio_banner_img_url\", audio_bg_img:\"$audio_bg_img\", audio_bg_img_url:\"$audio_bg_img_url\", audio_cover_img:\"$audio_cover_img\", audio_cover_img_url:\"$audio_cover_img_url\", audio_icon:\"$audio_icon\", audio_icon_url:\"$audio_icon_url\", audio_link:\"$audio_link\", audio_link_url:\"$audio_link_url\", audio_name:\"$audio_name\", audio_name_lang:\"$audio_name_lang\", audio_creator:\"$audio_creator\", audio_creator_lang:\"$audio_creator_lang\", collect_count:$collect_count, group_name:\"$group_name\", class_name:\"$class_name\", group_name_lang:\"$group_name_lang\", id:$id, class_id:$class_id, play_count:$play_count, total_duration:$total_duration}"
    }
}
