/*
 * Callbacks for picking a saved custom EQ entry, or adding one.
 */
package com.dormerio.edifierconnect.adapter

import com.dormerio.edifierconnect.database.CustomEqBean

interface OnCustomEqItemClickListener {
    fun onSelected(position: Int, customEqBean: CustomEqBean)
    fun onAdd()
}
