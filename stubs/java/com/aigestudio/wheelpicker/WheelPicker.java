// Stand-in for WheelPicker (com.aigestudio.wheelpicker), which the Maven registry does not serve.
// Written from the app's calls: a vertical wheel of text items that the finger turns; when it
// comes to rest it tells OnItemSelectedListener the item and its position. It wraps the wheel of
// the WheelView stand-in (com.zyyoona7.wheel), which does the drawing and scrolling. The layout
// attributes app:wheel_item_text_color and app:wheel_selected_item_text_color (colour resources)
// colour its items and its selected item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final WheelView<Object> wheel;
    private List data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new WheelView<>(context);
        addView(wheel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            int item = attrs.getAttributeResourceValue(APP_NS, "wheel_item_text_color", 0);
            int selected = attrs.getAttributeResourceValue(APP_NS, "wheel_selected_item_text_color", 0);
            if (item != 0) {
                wheel.setNormalItemTextColor(context.getColor(item));
            }
            if (selected != 0) {
                wheel.setSelectedItemTextColor(context.getColor(selected));
            }
        }
        wheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelScroll(int scrollOffsetY) {
            }

            @Override
            public void onWheelItemChanged(int oldPosition, int newPosition) {
            }

            @Override
            public void onWheelSelected(int position) {
                if (onItemSelectedListener != null && position >= 0 && position < WheelPicker.this.data.size()) {
                    onItemSelectedListener.onItemSelected(WheelPicker.this,
                            WheelPicker.this.data.get(position), position);
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });
    }

    public List getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        wheel.setData(new ArrayList<Object>(this.data));
    }

    /** Moves the wheel to the position; the listener is not called. */
    public void setSelectedItemPosition(int position, boolean animated) {
        wheel.setSelectedItemPosition(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }
}
