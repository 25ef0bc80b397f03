/*
 * Describes a product series read by Gson, which maps series_id to id and name to seriesName. It
 * is Serializable so it can be stored or passed whole.
 */
package com.dormerio.edifierconnect.neobuds_s.model

import com.dormerio.edifierconnect.neobuds_s.compat.xmlString2LocalString
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductSeries: Serializable {

    @SerializedName("series_id")
    var id:Int? = null
    @SerializedName("name")
    var seriesName: String? = null
    var name_text_color: String? = null
    var skin: Int? = null
    var support_app: Int? = null
    var clazz: Int? = null
    var description: String? = null
    var img: String? = null

    fun textColor(): String? {
        // Falls back to black when name_text_color is null.
        return name_text_color ?: "#000000"
    }

    fun name(): String {
        // A null name becomes an empty string before xmlString2LocalString runs, so the result is
        // never null.
        return (seriesName ?: "").xmlString2LocalString()
    }

    override fun toString(): String {
        return name()!!
    }
}
