/*
 * Gives typed access to an equalizer-settings layout: a LinearLayout root holding an ImageView, a
 * LinearLayout, two RecyclerViews and a RelativeLayout. inflate builds the tree and passes its
 * root to bind. bind finds the five children by id in a fixed order and builds the binding only
 * when every one is present. Otherwise it throws, naming the first id that was not found, so
 * callers never see a null field.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Each field maps to one id in the layout; all five are required, and none can be null once the
 * constructor has run.
 */
public final class ActivityEqSelfSettingM25Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addCustomizedIv;

    @NonNull
    public final LinearLayout editEqRrlyt;

    @NonNull
    public final RecyclerView eqTitleRv;

    @NonNull
    public final RelativeLayout gainSbRlyt;

    @NonNull
    public final RecyclerView gainSbRv;

    /**
     * Private so that instances only come from bind, after each argument has been checked for
     * null.
     */
    private ActivityEqSelfSettingM25Binding(@NonNull LinearLayout rootView, @NonNull ImageView addCustomizedIv,
            @NonNull LinearLayout editEqRrlyt, @NonNull RecyclerView eqTitleRv, @NonNull RelativeLayout gainSbRlyt,
            @NonNull RecyclerView gainSbRv) {
        this.rootView = rootView;
        this.addCustomizedIv = addCustomizedIv;
        this.editEqRrlyt = editEqRrlyt;
        this.eqTitleRv = eqTitleRv;
        this.gainSbRlyt = gainSbRlyt;
        this.gainSbRv = gainSbRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEqSelfSettingM25Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEqSelfSettingM25Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so the inflater returns the new root rather than parent;
        // adding it to parent is done separately below.
        View root = inflater.inflate(R.layout.activity_eq_self_setting_m25, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEqSelfSettingM25Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in field order, and the first one that returns null ends the chain, so
            // only the earliest missing view is reported even if several are absent.
            id = R.id.add_customized_iv;
            ImageView addCustomizedIv = ViewBindings.findChildViewById(rootView, id);
            if (addCustomizedIv == null) {
                break missingId;
            }

            id = R.id.edit_eq_rrlyt;
            LinearLayout editEqRrlyt = ViewBindings.findChildViewById(rootView, id);
            if (editEqRrlyt == null) {
                break missingId;
            }

            id = R.id.eq_title_rv;
            RecyclerView eqTitleRv = ViewBindings.findChildViewById(rootView, id);
            if (eqTitleRv == null) {
                break missingId;
            }

            id = R.id.gain_sb_rlyt;
            RelativeLayout gainSbRlyt = ViewBindings.findChildViewById(rootView, id);
            if (gainSbRlyt == null) {
                break missingId;
            }

            // Example: if the first four views are found and gain_sb_rv is not, id equals
            // gain_sb_rv at the break, and the message names gain_sb_rv.
            id = R.id.gain_sb_rv;
            RecyclerView gainSbRv = ViewBindings.findChildViewById(rootView, id);
            if (gainSbRv == null) {
                break missingId;
            }

            // Casting assumes the layout's root element is a LinearLayout; any other root fails
            // with a ClassCastException.
            return new ActivityEqSelfSettingM25Binding((LinearLayout) rootView, addCustomizedIv, editEqRrlyt,
                    eqTitleRv, gainSbRlyt, gainSbRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
