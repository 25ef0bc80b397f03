/*
 * Mutable page of MusicInfoBean entries with page number, rows and total counters.
 */
package com.dormerio.edifierconnect.music.bean

data class GroupInfo(
    var list: MutableList<MusicInfoBean>,
    var page: Int,
    var page_rows: Int,
    var total: Int
){
    /**
     * Replaces the data-class default output with a brace-and-colon form without the class name.
     */
    override fun toString(): String {
        return "{list:$list, page:$page, page_rows:$page_rows, total:$total}"
    }
}
