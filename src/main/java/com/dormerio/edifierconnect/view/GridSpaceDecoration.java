package com.dormerio.edifierconnect.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Centres the items of a grid row in the parent width: each row holds parentWidth / itemWidth
 * cells, a row that is not full is shifted right by half of its empty width, and rows after the
 * first are spaced by rowSpace pixels.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int itemCount;
    private final int parentWidth;
    private final int itemWidth;
    private final int rowSpace;

    public GridSpaceDecoration(int itemCount, int parentWidth, int itemWidth, int rowSpace) {
        this.itemCount = itemCount;
        this.parentWidth = parentWidth;
        this.itemWidth = itemWidth;
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || itemWidth <= 0) {
            return;
        }
        int columns = Math.max(1, parentWidth / itemWidth);
        int row = position / columns;
        int inRow = Math.min(columns, itemCount - row * columns);
        if (position % columns == 0 && inRow < columns) {
            outRect.left = (parentWidth - inRow * itemWidth) / 2;
        }
        if (row > 0) {
            outRect.top = rowSpace;
        }
    }
}
