/*
 * ButterKnife Unbinder for TimerActivity: the constructor finds ll_bigView in the given root view
 * (the window's decor view by default) and assigns it to linearLayout, and unbind clears that
 * field and the target.
 */
package com.dormerio.edifierconnect;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimerActivity_ViewBinding implements Unbinder {
    private TimerActivity target;

    public TimerActivity_ViewBinding(TimerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimerActivity_ViewBinding(TimerActivity target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_bigView, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TimerActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
    }
}
