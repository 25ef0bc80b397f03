/*
 * Binds an equalizer-settings layout whose LinearLayout root holds a LinearLayout, two
 * RecyclerViews and a RelativeLayout. inflate creates the tree and optionally adds it to a parent,
 * then hands the root to bind. bind looks up the four children by id one after another. It returns
 * a binding only if all are found, and otherwise throws with the resource name of the first
 * missing one.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Immutable holder: the four child references and the root are fixed at construction, and bind is
 * the only place a constructor call appears.
 */
public final class ActivityEqSelfSettingNxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout editEqRrlyt;

    @NonNull
    public final RecyclerView eqTitleRv;

    @NonNull
    public final RelativeLayout gainSbRlyt;

    @NonNull
    public final RecyclerView gainSbRv;

    private ActivityEqSelfSettingNxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editEqRrlyt,
            @NonNull RecyclerView eqTitleRv, @NonNull RelativeLayout gainSbRlyt, @NonNull RecyclerView gainSbRv) {
        this.rootView = rootView;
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
    public static ActivityEqSelfSettingNxBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is left unattached and its layout_ attributes are not
        // applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEqSelfSettingNxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attach false makes the inflater return the inflated root itself, which bind
        // needs both for the child search and for the LinearLayout cast.
        View root = inflater.inflate(R.layout.activity_eq_self_setting_nx, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails at this call, so parent must be given
            // whenever attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEqSelfSettingNxBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // id is updated before each lookup so that, on a break, it still identifies the view
            // that was not found.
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

            id = R.id.gain_sb_rv;
            RecyclerView gainSbRv = ViewBindings.findChildViewById(rootView, id);
            if (gainSbRv == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new ActivityEqSelfSettingNxBinding((LinearLayout) rootView, editEqRrlyt, eqTitleRv, gainSbRlyt,
                    gainSbRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
