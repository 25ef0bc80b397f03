/*
 * Binds color_set_tv and item_llyt from a row view into a ColorSetHolder's fields.
 * findRequiredViewAsType fails if either view is missing or has another type. unbind nulls both
 * fields and the target, so each binding can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.dormerio.edifierconnect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;

public class ColorSetAdapter$ColorSetHolder_ViewBinding implements Unbinder {
    private ColorSetAdapter.ColorSetHolder target;

    public ColorSetAdapter$ColorSetHolder_ViewBinding(ColorSetAdapter.ColorSetHolder target, View source) {
        this.target = target;

        target.colorSetTv = Utils.findRequiredViewAsType(source, R.id.color_set_tv, "field 'colorSetTv'", TextView.class);
        target.item_llyt = Utils.findRequiredViewAsType(source, R.id.item_llyt, "field 'item_llyt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ColorSetAdapter.ColorSetHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorSetTv = null;
        target.item_llyt = null;
    }
}
