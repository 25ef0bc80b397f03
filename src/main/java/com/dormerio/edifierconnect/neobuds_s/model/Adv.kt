/*
 * Maps one advertisement record to a table through onlite's @Table, @Column and @Version
 * annotations. Every field is nullable and defaults to null, so a row with missing columns still
 * builds.
 */
package com.dormerio.edifierconnect.neobuds_s.model

import com.hacknife.onlite.annotation.Column
import com.hacknife.onlite.annotation.Table
import com.hacknife.onlite.annotation.Version

@Table
@Version(3)
class Adv constructor(
    @Column(name = "adv_id") var id: Int? = null,
    @Column var event: Int? = null,
    @Column var img: String? = null,
    @Column var title_text_color: String? = null,
    @Column var title: String? = null,
    @Column var remark: String? = null,
    @Column var app: String? = null,
    @Column var weight: String? = null,
    @Column var publish: String? = null,
    @Column var route_path: String? = null,
    @Column var show_count: Int? = null,
    @Column var auth: String? = null
)
