// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager), which the Maven
// registry does not serve. Written from the app's calls: lays a RecyclerView's items out in pages
// of rows x columns cells, each page one RecyclerView wide (HORIZONTAL) or high (VERTICAL). A
// swipe or fling always comes to rest on a whole page; the listener hears the page count and each
// change of the current page.
package com.shencoder.pagergridlayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    private final int rows;
    private final int columns;
    private final boolean horizontal;
    private PagerChangedListener pagerChangedListener;
    private RecyclerView recyclerView;
    private int offset;
    private int pagerCount = -1;
    private int currentPagerIndex;
    private final Rect insets = new Rect();

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.horizontal = orientation == HORIZONTAL;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.pagerChangedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int v = horizontal ? velocityX : velocityY;
                int page = Math.round(offset / (float) pageSize());
                if (v > 0 && page * pageSize() <= offset) {
                    page++;
                } else if (v < 0 && page * pageSize() >= offset) {
                    page--;
                }
                scrollToPage(page);
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.setOnFlingListener(null);
        recyclerView = null;
    }

    private int perPage() {
        return rows * columns;
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageSize() {
        return Math.max(1, horizontal ? usableWidth() : usableHeight());
    }

    private int maxOffset() {
        return Math.max(0, (pagerCount - 1) * pageSize());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        int pages = count == 0 ? 0 : (count + perPage() - 1) / perPage();
        if (pages != pagerCount) {
            pagerCount = pages;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerCountChanged(pages);
            }
        }
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        offset = Math.min(offset, maxOffset());
        fill(recycler, count);
        updatePagerIndex();
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        int itemW = usableWidth() / columns;
        int itemH = usableHeight() / rows;
        int width = usableWidth();
        int height = usableHeight();
        for (int i = 0; i < count; i++) {
            int page = i / perPage();
            int inPage = i % perPage();
            int left = (inPage % columns) * itemW;
            int top = (inPage / columns) * itemH;
            if (horizontal) {
                left += page * width - offset;
            } else {
                top += page * height - offset;
            }
            if (left + itemW <= 0 || left >= width || top + itemH <= 0 || top >= height) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = Math.max(0, itemW - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
            int h = Math.max(0, itemH - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
            child.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            int l = getPaddingLeft() + left;
            int t = getPaddingTop() + top;
            layoutDecoratedWithMargins(child, l, t, l + itemW, t + itemH);
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        offset = target;
        if (state.getItemCount() > 0) {
            fill(recycler, state.getItemCount());
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int page = Math.round(offset / (float) pageSize());
        if (page * pageSize() != offset) {
            scrollToPage(page);
        } else {
            updatePagerIndex();
        }
    }

    private void scrollToPage(int page) {
        page = Math.max(0, Math.min(page, pagerCount - 1));
        int delta = page * pageSize() - offset;
        if (recyclerView != null && delta != 0) {
            if (horizontal) {
                recyclerView.smoothScrollBy(delta, 0);
            } else {
                recyclerView.smoothScrollBy(0, delta);
            }
        }
    }

    private void updatePagerIndex() {
        int page = Math.round(offset / (float) pageSize());
        if (page != currentPagerIndex) {
            int pre = currentPagerIndex;
            currentPagerIndex = page;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerIndexSelected(pre, page);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        offset = (position / perPage()) * pageSize();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(@NonNull RecyclerView recyclerView, RecyclerView.State state, int position) {
        scrollToPage(position / perPage());
    }
}
