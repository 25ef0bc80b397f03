/*
 * Holds one poster text entry as an integer id with its content.
 */
package com.dormerio.edifierconnect.sports.bean

data class PosterText(
    val id: Int,
    val content: String
)
