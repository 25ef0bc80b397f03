/*
 * Single-method callback that delivers a BitmapDrawable to a listener through onBgChange.
 */
package com.dormerio.edifierconnect.fragment;

import android.graphics.drawable.BitmapDrawable;

public interface  OnPlayBgChangeListener {

    void onBgChange(BitmapDrawable drawable);
}
