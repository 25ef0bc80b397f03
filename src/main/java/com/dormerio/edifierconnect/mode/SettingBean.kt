/*
 * Integer text and image fields plus an on flag, default false.
 */
package com.dormerio.edifierconnect.mode

data class SettingBean(var text: Int, var imageId: Int, var on: Boolean = false)
