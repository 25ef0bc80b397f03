// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// A popup whose content sits in the middle of the screen, no wider than getMaxWidth().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    /** Holds the content inflated from getImplLayoutId(). */
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new MaxWidthFrameLayout(context);
        addView(centerPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (centerPopupContainer.getChildCount() == 0) {
            View impl = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false)
                    : createImplView();
            if (impl != null) {
                centerPopupContainer.addView(impl);
            }
        }
    }

    /** Content for popups that have no layout resource. */
    protected View createImplView() {
        return null;
    }

    /** Largest width of the content in pixels; 0 sets no limit. */
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }

    private class MaxWidthFrameLayout extends FrameLayout {
        MaxWidthFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = getMaxWidth();
            if (max > 0) {
                int size = MeasureSpec.getSize(widthMeasureSpec);
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(max,
                            mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
