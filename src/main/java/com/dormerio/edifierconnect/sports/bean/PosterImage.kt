/*
 * Pairs an image's path and URL with a nullable, mutable Bitmap that can be filled after
 * construction.
 */
package com.dormerio.edifierconnect.sports.bean

import android.graphics.Bitmap

data class PosterImage(
    val id: Int,
    val img: String,
    val img_url: String,
    var img_bitmap : Bitmap?
)
