package com.dormerio.edifierconnect.view.swiperv

import android.content.Context
import android.util.AttributeSet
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

    private val dragHelper = DragHelper(this)

    fun setOnItemMoveListener(listener: OnItemMoveListener?) {
        dragHelper.setOnItemMoveListener(listener)
    }

    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        dragHelper.startDrag(viewHolder)
    }
}
