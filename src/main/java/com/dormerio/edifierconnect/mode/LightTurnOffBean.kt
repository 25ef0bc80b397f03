/*
 * Holds color and type as Ints, with index defaulting to 1 when omitted.
 */
package com.dormerio.edifierconnect.mode

/**
 * Because the defaulted index comes first, callers that skip it must name color and type.
 */
data class LightTurnOffBean(
    var index: Int = 1,
    var color: Int,
    var type: Int
)
