/*
 * Concrete binding for activity_sport_person_info. The public constructor has the library collect
 * the layout's views into an array, using a static table from view id to array slot, and the
 * private constructor hands those slots to the superclass fields. Nothing is bound to any view, so
 * the dirty-flag methods only record whether a rebind is pending, and executeBindings just clears
 * that record.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.edifierconnect.R;

public class ActivitySportPersonInfoBindingImpl extends ActivitySportPersonInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots run from 1 to 26; slot 0
        // is not in the table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.viewHeight, 4);
        sViewsWithIds.put(R.id.tvHeight, 5);
        sViewsWithIds.put(R.id.tvHeightUnit, 6);
        sViewsWithIds.put(R.id.etHeight, 7);
        sViewsWithIds.put(R.id.dividerHeight, 8);
        sViewsWithIds.put(R.id.viewWeight, 9);
        sViewsWithIds.put(R.id.tvWeight, 10);
        sViewsWithIds.put(R.id.tvWeightUnit, 11);
        sViewsWithIds.put(R.id.etWeight, 12);
        sViewsWithIds.put(R.id.dividerWeight, 13);
        sViewsWithIds.put(R.id.viewAge, 14);
        sViewsWithIds.put(R.id.tvAge, 15);
        sViewsWithIds.put(R.id.tvAgeUnit, 16);
        sViewsWithIds.put(R.id.etAge, 17);
        sViewsWithIds.put(R.id.dividerAge, 18);
        sViewsWithIds.put(R.id.viewGender, 19);
        sViewsWithIds.put(R.id.tvGender, 20);
        sViewsWithIds.put(R.id.tvWoman, 21);
        sViewsWithIds.put(R.id.ivWoman, 22);
        sViewsWithIds.put(R.id.tvMan, 23);
        sViewsWithIds.put(R.id.ivMan, 24);
        sViewsWithIds.put(R.id.dividerGender, 25);
        sViewsWithIds.put(R.id.tvComplete, 26);
    }

    public ActivitySportPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: slot 0 plus the 26 table entries. Example: the view with id
        // etHeight lands in slot 7, and the private constructor then passes bindings[7] as the
        // etHeight argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySportPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the observed local field count, which matches onFieldChange
        // never handling a field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the tag on the root field's view; this can only run after super has assigned that
        // field from slot 0.
        this.root.setTag(null);
        // Tags the root view with this binding so the library can later return this binding for
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because only executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
