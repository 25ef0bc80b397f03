/*
 * Data class wrapping a single mutable file name string, compared by that name.
 */
package com.dormerio.edifierconnect.mode

data class DIYFileBean(
        var fileName: String
) {

}
