/*
 * Serializable, mutable holder for one light color option; every property has a default, so
 * LightColorBean() is valid.
 */
package com.dormerio.edifierconnect.speaker

import java.io.Serializable

data class LightColorBean(
    var img: Int = 0,
    var name: String = "",
    var index: Int = 0,
    var colorHex: String = "",
    var brightness: Int = 0,
    var speed: Int = 0,
    var imageUrl: String = "",
    var canClick: Boolean = true,
    var mode: Int = 0,
) : Serializable
