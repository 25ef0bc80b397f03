package com.dormerio.edifierconnect.view.swiperv

import androidx.recyclerview.widget.RecyclerView

/**
 * Moves the data behind a dragged row. onItemMove returns whether the step is taken.
 */
interface OnItemMoveListener {
    fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean

    fun onItemDismiss(srcHolder: RecyclerView.ViewHolder)

    fun onMovedEnd()
}
