/*
 * Binds the fragment_shake layout, exposing its LinearLayout root and four Switch views with ids
 * callShakeSwitch, offShakeSwitch, onShakeSwitch and wechatShakeSwitch. inflate builds the tree
 * and forwards it to bind. bind finds each Switch by id and returns the binding only when all four
 * exist. The private constructor makes bind the single way to get an instance.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentShakeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch callShakeSwitch;

    @NonNull
    public final Switch offShakeSwitch;

    @NonNull
    public final Switch onShakeSwitch;

    @NonNull
    public final Switch wechatShakeSwitch;

    private FragmentShakeBinding(@NonNull LinearLayout rootView, @NonNull Switch callShakeSwitch,
            @NonNull Switch offShakeSwitch, @NonNull Switch onShakeSwitch,
            @NonNull Switch wechatShakeSwitch) {
        this.rootView = rootView;
        this.callShakeSwitch = callShakeSwitch;
        this.offShakeSwitch = offShakeSwitch;
        this.onShakeSwitch = onShakeSwitch;
        this.wechatShakeSwitch = wechatShakeSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToRoot false returns the layout root
        // itself and leaves attaching to addView, which needs parent non-null.
        View root = inflater.inflate(R.layout.fragment_shake, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShakeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
        // On each null, the labeled break skips the constructor call, leaving id set to the first
        // id not found. For a tree missing onShakeSwitch, wechatShakeSwitch is never searched.
        missingId: {
            id = R.id.callShakeSwitch;
            // findChildViewById returns a generic type, so a view with this id that is not a
            // Switch fails with ClassCastException at this assignment.
            Switch callShakeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (callShakeSwitch == null) {
                break missingId;
            }

            id = R.id.offShakeSwitch;
            Switch offShakeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (offShakeSwitch == null) {
                break missingId;
            }

            id = R.id.onShakeSwitch;
            Switch onShakeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (onShakeSwitch == null) {
                break missingId;
            }

            id = R.id.wechatShakeSwitch;
            Switch wechatShakeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (wechatShakeSwitch == null) {
                break missingId;
            }

            return new FragmentShakeBinding((LinearLayout) rootView, callShakeSwitch, offShakeSwitch,
                    onShakeSwitch, wechatShakeSwitch);
        }
        // Produces a name like package:id/onShakeSwitch for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
