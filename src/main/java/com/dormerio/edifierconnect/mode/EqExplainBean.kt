/*
 * Data class holding a title string and its content string, compared by both.
 */
package com.dormerio.edifierconnect.mode

data class EqExplainBean(
        var title: String,
        var content: String
) {

}
