package com.dormerio.edifierconnect.new_x

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.utile.MyUtils

/**
 * Gap between the colour swatches of the DIY preview's lower row (6 swatches).
 */
open class ColorSpacingSecondary(context: Context) : RecyclerView.ItemDecoration() {
    protected val space = MyUtils.dp2px(context, 6f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space / 2, 0, space / 2, 0)
    }
}

/**
 * The upper row (5 swatches) is shifted by half a swatch so both rows interlock like a honeycomb.
 */
class ColorSpacingPrimary(context: Context) : ColorSpacingSecondary(context) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left += (view.layoutParams.width.coerceAtLeast(0) + space) / 2
        }
    }
}
