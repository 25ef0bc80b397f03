/*
 * Gives typed access to the views of the fragment_sex_gx layout: its LinearLayout root and the
 * children with ids manSelectIv, manSelectTv, womanSelectIv and womanSelectTv. Both inflate
 * methods build the tree from that layout and hand its root to bind. bind finds each child by id
 * and either returns a filled binding or throws, naming the first id it did not find. The
 * constructor is private, so every instance comes out of bind with all fields set.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentSexGxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView manSelectIv;

    @NonNull
    public final TextView manSelectTv;

    @NonNull
    public final ImageView womanSelectIv;

    @NonNull
    public final TextView womanSelectTv;

    private FragmentSexGxBinding(@NonNull LinearLayout rootView, @NonNull ImageView manSelectIv,
            @NonNull TextView manSelectTv, @NonNull ImageView womanSelectIv,
            @NonNull TextView womanSelectTv) {
        this.rootView = rootView;
        this.manSelectIv = manSelectIv;
        this.manSelectTv = manSelectTv;
        this.womanSelectIv = womanSelectIv;
        this.womanSelectTv = womanSelectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSexGxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSexGxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // while still returning the layout root itself. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_sex_gx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSexGxBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
        // Each id is stored before its lookup, so breaking out on a null leaves id naming the
        // first missing view. The break skips the return and lands on the throw.
        missingId: {
            id = R.id.manSelectIv;
            ImageView manSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (manSelectIv == null) {
                break missingId;
            }

            id = R.id.manSelectTv;
            TextView manSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (manSelectTv == null) {
                break missingId;
            }

            id = R.id.womanSelectIv;
            ImageView womanSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (womanSelectIv == null) {
                break missingId;
            }

            id = R.id.womanSelectTv;
            TextView womanSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (womanSelectTv == null) {
                break missingId;
            }

            return new FragmentSexGxBinding((LinearLayout) rootView, manSelectIv, manSelectTv,
                    womanSelectIv, womanSelectTv);
        }
        // For an absent womanSelectTv this yields a name like package:id/womanSelectTv for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
