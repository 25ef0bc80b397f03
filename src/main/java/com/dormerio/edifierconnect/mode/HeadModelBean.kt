/*
 * Holds model entries whose fields are all nullable and default to null, so any subset can be
 * supplied.
 */
package com.dormerio.edifierconnect.mode

/**
 * Only isDownloading is var, yet it still takes part in equals and hashCode.
 */
data class HeadModelBean(
    val desc: String? = null,
    val file_path_url: String? = null,
    val id: Int? = null,
    val image_url: String? = null,
    val model_function_id: Int? = null,
    val model_function_name: String? = null,
    val model_style_id: Int? = null,
    val model_style_name: String? = null,
    val name: String? = null,
    val os: Int? = null,
    var isDownloading: Boolean? = null
)
