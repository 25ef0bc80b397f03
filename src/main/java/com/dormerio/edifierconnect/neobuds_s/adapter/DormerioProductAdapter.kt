/*
 * Lists products as RecyclerView rows whose item layout depends on the skin value stored in shared
 * preferences, and finds a product's row by its service UUID. Filling each row is left to
 * DormerioProductViewHolder.
 */
package com.dormerio.edifierconnect.neobuds_s.adapter

import android.view.View
import android.view.ViewGroup
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo

class DormerioProductAdapter : BaseRecyclerViewAdapter<ProductBean, DormerioProductViewHolder>() {
    /**
     * Read once when the adapter is built, so a skin saved later has no effect on this instance.
     */
    private val skinValue: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DormerioProductViewHolder {
        // Codes with no branch of their own, such as 0 or 2, fall through to the nb3 layout. Codes
        // 4 and 11 share one layout, as do 9 and 10.
        val layoutId = when (skinValue) {
            111 -> {
                R.layout.item_dormerio_bluetooth_minions
            }
            3 -> {
                R.layout.item_dormerio_bluetooth_gx07
            }
            4, 11 -> {
                R.layout.item_dormerio_bluetooth_neobuds_pro
            }
            5 -> {
                R.layout.item_dormerio_bluetooth_dpp
            }
            6 -> {
                R.layout.item_dormerio_bluetooth_spirit_s3
            }
            7 -> {
                R.layout.item_dormerio_bluetooth_s3000
            }
            8 -> {
                R.layout.item_dormerio_bluetooth_neobuds_s
            }
            9, 10 -> {
                R.layout.item_dormerio_bluetooth_minions_v2
            }
            else -> {
                R.layout.item_dormerio_bluetooth_nb3
            }
        }

        // Inflated with no parent here. RecyclerView attaches the view when it lays out the row.
        val inflate = View.inflate(parent.context, layoutId, null)
        return DormerioProductViewHolder(inflate)
    }

    /**
     * Returns the position of the first item whose productServiceUuid equals the bean's, so a
     * different instance with the same UUID still matches. Duplicates resolve to the first one,
     * and -1 means no match.
     */
    fun getCurrentItemByType(bean: ProductBean): Int {
        return data.indexOfFirst {
            it.productServiceUuid == bean.productServiceUuid
        }
    }
}
