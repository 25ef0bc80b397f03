/*
 * Holds one page of items with its page number, page size and overall total.
 */
package com.dormerio.edifierconnect.database

data class BasePageResp<T>(
    // 每页显示数据
    var list: List<T>,
    var page: Int,
    var page_rows: Int,
    // 总数
    var total: Int
)
