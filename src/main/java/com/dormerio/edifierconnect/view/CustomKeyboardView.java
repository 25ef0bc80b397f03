package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The in-app keyboard for colour codes. It remembers whether the number or the letter layout is
 * shown and redraws the keys when that changes.
 */
public class CustomKeyboardView extends KeyboardView {

    private boolean isShowNumber = true;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShowNumber() {
        return isShowNumber;
    }

    public void setIsShowNumber(boolean isShowNumber) {
        this.isShowNumber = isShowNumber;
        invalidateAllKeys();
    }
}
