/*
 * Butter Knife view binding for ModifyNameActivity. It holds the activity until unbind. The
 * constructor throws if R.id.et_name is missing or is not an EditText. unbind works only once: a
 * second call throws because target is already null.
 */
package com.dormerio.edifierconnect;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds et_name to R.id.et_name. The one-argument form searches the activity's decor view.
 */
public class ModifyNameActivity_ViewBinding implements Unbinder {
    private ModifyNameActivity target;

    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        // getDecorView is read at once, so the activity's window and content must exist before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNameActivity_ViewBinding(ModifyNameActivity target, View source) {
        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
    }
}
