/*
 * Builds the binding object for the pop-up tip layout. mapBindings walks the root view once and
 * puts each view into a slot of a three-entry array. The constructor casts the slots to their view
 * types, and invalidateAll schedules a first pass. The dirty state sits in mDirtyFlags, which is
 * read and written under the object's lock.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.edifierconnect.R;

/**
 * The layout has no variables or expressions, so binding only collects views and executeBindings
 * has nothing to apply.
 */
public class PopSportTopTipsBindingImpl extends PopSportTopTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slot numbers for the views with ids; slot 0 holds the root, so they start at 1
        // and the array has 3 entries.
        sViewsWithIds.put(R.id.ivTriangleCenter, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopSportTopTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopSportTopTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so a caller is told the variable was taken even though nothing
        // is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer sets every bit; the constructor then narrows the value to 1 through
     * invalidateAll, and executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
