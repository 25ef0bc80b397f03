/*
 * Maps the fragment_sex_nbsp layout onto a binding object holding its LinearLayout root and the
 * views with ids manSelectIv, manSelectTv, womanSelectIv and womanSelectTv. The inflate overloads
 * create the tree from the resource and delegate to bind. bind searches below the root for each id
 * and constructs the binding once all four are found. Fields are final and public, so callers read
 * them directly after binding.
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

public final class FragmentSexNbspBinding implements ViewBinding {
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

    private FragmentSexNbspBinding(@NonNull LinearLayout rootView, @NonNull ImageView manSelectIv,
            @NonNull TextView manSelectTv, @NonNull ImageView womanSelectIv,
            @NonNull TextView womanSelectTv) {
        this.rootView = rootView;
        this.manSelectIv = manSelectIv;
        this.manSelectTv = manSelectTv;
        this.womanSelectIv = womanSelectIv;
        this.womanSelectTv = womanSelectTv;
    }

    /**
     * Returns the view given to bind, already typed as LinearLayout by the cast there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSexNbspBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSexNbspBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sex_nbsp, parent, false);
        // Attachment is done here instead of by the inflater, so the returned view is the layout
        // root. parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSexNbspBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
        // If manSelectTv is missing, for example, id equals R.id.manSelectTv when the break lands
        // below, and womanSelectIv and womanSelectTv are not looked up at all.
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

            return new FragmentSexNbspBinding((LinearLayout) rootView, manSelectIv, manSelectTv,
                    womanSelectIv, womanSelectTv);
        }
        // Turns the numeric id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
