/*
 * Serializable firmware record whose fields are read-only except upgrade_prompt.
 */
package com.dormerio.edifierconnect.mode

import java.io.Serializable

/**
 * Equality and hashCode cover every constructor field, including the mutable prompt.
 */
data class FirmwareVersionBeanNew(
    //固件版本链接
    val FirmwareLinkUrl: String,
    //固件版本号
    val FirmwareVersionNo: String,
    val __v: Int,
    val id: Int,
    //机型号
    val type: String,
    var upgrade_prompt: String
) : Serializable
