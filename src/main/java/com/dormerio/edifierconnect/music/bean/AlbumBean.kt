/*
 * One serializable page of albums with page number, rows per page and total; toString prints these
 * fields in brace form.
 */
package com.dormerio.edifierconnect.music.bean

import java.io.Serializable

data class AlbumBean(
        var list: MutableList<MusicAlbumBean>,
        var page: Int,
        var page_rows: Int,
        var total: Int
)  : Serializable{
        override fun toString(): String {
                return "{list:$list, page:$page, page_rows:$page_rows, total:$total}"
        }
}
