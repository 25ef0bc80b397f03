/*
 * Wraps a view tree built from fragment_sex_min_v2 and exposes its LinearLayout root and four
 * children, manSelectIv, manSelectTv, womanSelectIv and womanSelectTv, as final fields. inflate
 * produces the tree and passes it to bind. bind can also be called directly on an existing tree
 * whose root is a LinearLayout. A lookup failure ends in a NullPointerException naming the missing
 * id rather than a binding with null fields.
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

public final class FragmentSexMinV2Binding implements ViewBinding {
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

    private FragmentSexMinV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView manSelectIv,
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
    public static FragmentSexMinV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSexMinV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent but attachToRoot false keeps the returned view as the layout root and
        // still applies layout params from parent. attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.fragment_sex_min_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSexMinV2Binding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
        // The four lookups run in field order. The first null breaks out of this labeled block
        // past the return, with id still set to the id just searched.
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

            return new FragmentSexMinV2Binding((LinearLayout) rootView, manSelectIv, manSelectTv,
                    womanSelectIv, womanSelectTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name from getResourceName, in the form
        // package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
