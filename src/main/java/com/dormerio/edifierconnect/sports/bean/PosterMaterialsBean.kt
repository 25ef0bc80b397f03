/*
 * Groups the image entries and text entries that make up one set of poster materials.
 */
package com.dormerio.edifierconnect.sports.bean

data class PosterMaterialsBean(
    val image_list: List<PosterImage>,
    val text_list: List<PosterText>
)
