/*
 * Holds four string fields (image, image_url, key, name) as one immutable value.
 */
package com.dormerio.edifierconnect.new_x

data class SortValue(val image: String, val image_url: String, val key: String, val name: String)
