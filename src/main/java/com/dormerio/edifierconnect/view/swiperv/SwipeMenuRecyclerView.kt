package com.dormerio.edifierconnect.view.swiperv

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Tag identifying this file's messages in Android logcat output.
 */
private const val TAG = "SwipeMenuRecyclerView"

/**
 * A RecyclerView whose rows can be dragged to a new place. A drag starts only through startDrag
 * (the rows call it from their handle); every step is offered to the OnItemMoveListener, which
 * moves the data and says whether the step is allowed, and onMovedEnd follows when the row is
 * dropped.
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var onItemMoveListener: OnItemMoveListener? = null

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            return onItemMoveListener?.onItemMove(viewHolder, target) ?: false
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            onItemMoveListener?.onItemDismiss(viewHolder)
        }

        override fun isLongPressDragEnabled(): Boolean = false

        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            Log.d(TAG, "clearView position:" + viewHolder.adapterPosition)
            onItemMoveListener?.onMovedEnd()
        }
    })

    init {
        touchHelper.attachToRecyclerView(this)
    }

    fun setOnItemMoveListener(listener: OnItemMoveListener?) {
        onItemMoveListener = listener
    }

    fun startDrag(viewHolder: ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }
}
