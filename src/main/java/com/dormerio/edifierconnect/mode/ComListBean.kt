/*
 * Holds a text entry and a selection flag that is false unless given.
 */
package com.dormerio.edifierconnect.mode

data class ComListBean(
        var text: String,
        var isSelected: Boolean = false
) {

}
