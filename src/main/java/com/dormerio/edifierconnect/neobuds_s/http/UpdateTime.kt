/*
 * Persisted table declared with onlite annotations, with nullable time and url columns that both
 * default to null.
 */
package com.dormerio.edifierconnect.neobuds_s.http

import com.hacknife.onlite.annotation.Column
import com.hacknife.onlite.annotation.Table
import com.hacknife.onlite.annotation.Version

@Table
@Version
class UpdateTime(
        @Column
        var time:String? =null,
        @Column
        var url :String? =null,
)
