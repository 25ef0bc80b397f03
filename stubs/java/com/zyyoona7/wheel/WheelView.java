// Stand-in for WheelView (com.zyyoona7.wheel), which the Maven registry does not serve.
// Written from the app's calls: a vertical wheel of items (five rows shown) that scrolls and flings
// with the finger and always comes to rest on one item, drawn in the selected colour between two
// lines. While it moves it reports the scroll offset, each change of the middle item and its scroll
// state (0 idle, 1 dragging, 2 settling); once it rests it reports state 0, then the selected index.
// Setting the position from code moves it without calling the listener.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-view picker in which the offset scrollOffsetY, clamped to 0..(size-1)·itemHeight,
 * decides which item sits in the middle. Touch moves, flings and computeScroll all change it
 * through moveTo, which reports scroll and item changes. computeScroll keeps snapping until the
 * offset lies on an item, then reports idle and the selection. Items are drawn flat with fading
 * alpha, unlike the library's wheel, which can give the rows a curved, three-dimensional look.
 */
public class WheelView<T> extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;
    private static final int VISIBLE_ITEMS = 5;

    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private List<T> data = new ArrayList<>();
    private int selectedItemTextColor = Color.BLACK;
    private int normalItemTextColor = Color.GRAY;
    private OnWheelChangedListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int maxFlingVelocity;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private final int itemHeight;
    private int scrollOffsetY;
    private float lastY;
    private int scrollState = SCROLL_STATE_IDLE;
    private int currentPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size, row count, line colour and item height are fixed here, and no layout
        // attributes are read. The library's wheel instead takes these from its wv_ layout
        // attributes and its setters.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        itemHeight = (int) (textSize * 2.4f);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        scroller.forceFinished(true);
        int pos = Math.min(currentPosition, Math.max(0, this.data.size() - 1));
        currentPosition = pos;
        scrollOffsetY = pos * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffsetY = currentPosition * itemHeight;
        invalidate();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        normalItemTextColor = color;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (T item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int w = (int) widest + itemHeight + getPaddingLeft() + getPaddingRight();
        int h = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        int middle = Math.round(scrollOffsetY / (float) itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollOffsetY;
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 0.5f));
            int color = i == middle && isEnabled() ? selectedItemTextColor : normalItemTextColor;
            textPaint.setColor(color);
            textPaint.setAlpha((int) (255 * Math.max(0.15f, 1f - distance)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastY = event.getY();
                setScrollState(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                moveTo(scrollOffsetY - (int) dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                setScrollState(SCROLL_STATE_SCROLLING);
                if (Math.abs(vy) > minFlingVelocity) {
                    // The fling's end is moved to the nearest item.
                    scroller.fling(0, scrollOffsetY, 0, -vy, 0, 0, 0, maxOffset());
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    end = Math.max(0, Math.min(end, maxOffset()));
                    scroller.forceFinished(true);
                    scroller.startScroll(0, scrollOffsetY, 0, end - scrollOffsetY, 600);
                } else {
                    int target = Math.round(scrollOffsetY / (float) itemHeight) * itemHeight;
                    scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY, 200);
                }
                postInvalidateOnAnimation();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int offset) {
        offset = Math.max(0, Math.min(offset, maxOffset()));
        if (offset == scrollOffsetY) {
            return;
        }
        scrollOffsetY = offset;
        if (listener != null) {
            listener.onWheelScroll(scrollOffsetY);
        }
        int position = Math.round(scrollOffsetY / (float) itemHeight);
        if (position != currentPosition) {
            int old = currentPosition;
            currentPosition = position;
            if (listener != null) {
                listener.onWheelItemChanged(old, position);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scrollState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        int target = Math.round(scrollOffsetY / (float) itemHeight) * itemHeight;
        if (target != scrollOffsetY) {
            scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY, 150);
            postInvalidateOnAnimation();
            return;
        }
        setScrollState(SCROLL_STATE_IDLE);
        if (listener != null) {
            listener.onWheelSelected(currentPosition);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onWheelScrollStateChanged(state);
            }
        }
    }
}
