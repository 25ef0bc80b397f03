/*
 * Wraps one ItemTouchHelper that is attached to the given RecyclerView. Drags are vertical only
 * and never start on a long press, so a row moves only when a caller passes its holder to
 * startDrag. Each step over another row asks onItemMove whether the rows swap, and releasing the
 * row reaches onMovedEnd through clearView. The listener is read anew on every callback, so it can
 * be replaced at any time; while none is set, no step is taken.
 */
package com.dormerio.edifierconnect.view.swiperv;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The ItemTouchHelper behind SwipeMenuRecyclerView: rows move up and down only through startDrag,
 * each step is offered to the OnItemMoveListener, and onMovedEnd follows when the row is dropped.
 */
final class DragHelper {
    private static final String TAG = "SwipeMenuRecyclerView";

    private final ItemTouchHelper touchHelper;
    private OnItemMoveListener onItemMoveListener;

    DragHelper(RecyclerView recyclerView) {
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // UP|DOWN are the drag flags and 0 the swipe flags, so a row can never be swiped
                // away.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false makes ItemTouchHelper leave both rows where they are for this
                // step.
                return onItemMoveListener != null && onItemMoveListener.onItemMove(viewHolder, target);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                if (onItemMoveListener != null) {
                    onItemMoveListener.onItemDismiss(viewHolder);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The super call resets the dragged view's translation and elevation before the
                // listener is told that the move has ended.
                super.clearView(recyclerView, viewHolder);
                Log.d(TAG, "clearView position:" + viewHolder.getAdapterPosition());
                if (onItemMoveListener != null) {
                    onItemMoveListener.onMovedEnd();
                }
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    void setOnItemMoveListener(OnItemMoveListener listener) {
        onItemMoveListener = listener;
    }

    void startDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }
}
