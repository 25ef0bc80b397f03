package com.dormerio.edifierconnect.view.popwindow;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * Base of the app's bottom sheets. Subclasses, often anonymous, give the layout through
 * getImplLayoutId and look up their views in onCreate.
 */
public class CustomBottomPopupView extends BottomPopupView {

    public CustomBottomPopupView(@NonNull Context context) {
        super(context);
    }
}
