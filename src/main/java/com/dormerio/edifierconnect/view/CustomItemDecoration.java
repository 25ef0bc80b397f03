/*
 * Adds a divider gap after each list item except the last, and paints it. getItemOffsets reserves
 * dividerSize pixels below an item (vertical) or to its right (horizontal), and onDraw fills
 * exactly that strip. Both methods use the same skip test, so no strip is painted where no space
 * was reserved.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin divider between list rows: under each row for orientation 1 (vertical), right of each
 * item for 0 (horizontal). The last item gets none.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        // The divider is half a density-independent pixel, at least 1 px. Density 3 gives
        // round(1.5) = 2, density 1 gives 1, and density 0.75 rounds to 0 and is raised to 1. With
        // no context the density is taken as 1.
        this.dividerSize = Math.max(1, Math.round(density * 0.5f));
        paint.setColor(Color.parseColor("#1F000000"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position; they and the last item get an empty
        // offset.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == VERTICAL) {
                // The strip starts at the row's bottom edge, which is the top of the reserved gap,
                // and spans the list width inside its padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerSize, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
