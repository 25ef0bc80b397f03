/*
 * Exposes a layout's LinearLayout root together with a TextView and a SwitchButton through public
 * final fields. inflate builds the tree from the layout resource and delegates to bind. bind finds
 * both children by id. It either returns a binding with both set or throws, naming the view that
 * was missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Constructed only by bind, so both public fields are non-null for any instance a caller holds.
 */
public final class ActivityEvenNoiseModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView evenNoiseModeSwText;

    @NonNull
    public final SwitchButton evenNoiseModeSwbtn;

    private ActivityEvenNoiseModeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView evenNoiseModeSwText, @NonNull SwitchButton evenNoiseModeSwbtn) {
        this.rootView = rootView;
        this.evenNoiseModeSwText = evenNoiseModeSwText;
        this.evenNoiseModeSwbtn = evenNoiseModeSwbtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEvenNoiseModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvenNoiseModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater, so inflate returns the new root and not
        // parent; the optional add happens next.
        View root = inflater.inflate(R.layout.activity_even_noise_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEvenNoiseModeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.even_noise_mode_sw_text;
            TextView evenNoiseModeSwText = ViewBindings.findChildViewById(rootView, id);
            if (evenNoiseModeSwText == null) {
                break missingId;
            }

            id = R.id.even_noise_mode_swbtn;
            // The generic lookup assigns straight to SwitchButton, so a view with this id but of
            // another class would fail with a ClassCastException on assignment.
            SwitchButton evenNoiseModeSwbtn = ViewBindings.findChildViewById(rootView, id);
            if (evenNoiseModeSwbtn == null) {
                break missingId;
            }

            // Returned only when both lookups have succeeded; the root must be a LinearLayout for
            // the cast to hold.
            return new ActivityEvenNoiseModeBinding((LinearLayout) rootView, evenNoiseModeSwText,
                    evenNoiseModeSwbtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
