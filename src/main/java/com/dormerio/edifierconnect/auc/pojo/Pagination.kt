/*
 * Immutable page number, page size and total count for paged results.
 */
package com.dormerio.edifierconnect.auc.pojo

import java.io.Serializable

data class Pagination(
    val page: Int,
    val pageSize: Int,
    val total: Int
) : Serializable
