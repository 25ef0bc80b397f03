/*
 * Entry with id, image fields, a mutable name and a weight; toString puts the string fields in
 * quotes.
 */
package com.dormerio.edifierconnect.music.bean

data class AllAudioClassBean(
        val id: Int,
        val image: String,
        val image_url: String,
        var name: String,
        val weight: Int
)  {
    override fun toString(): String {
        return "{id:$id, image:\"$image\", image_url:\"$image_url\", name:\"$name\", weight:$weight}"
    }
}
