/*
 * Binds the item_country_code layout, which has one required TextView, myContactItemNickname,
 * under a RelativeLayout root. inflate builds the tree and passes it to bind, which looks up that
 * TextView by id. bind returns a new instance when the TextView is found and throws
 * NullPointerException naming it when it is not.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemCountryCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView myContactItemNickname;

    private ItemCountryCodeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView myContactItemNickname) {
        this.rootView = rootView;
        this.myContactItemNickname = myContactItemNickname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but attaching is left to the next step.
        // That step throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.my_contact_item_nickname;
            // The search covers the root's children and their descendants, not the root itself.
            TextView myContactItemNickname = ViewBindings.findChildViewById(rootView, id);
            if (myContactItemNickname == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a RelativeLayout.
            return new ItemCountryCodeBinding((RelativeLayout) rootView, myContactItemNickname);
        }
        // Reached only when the TextView is absent. id still holds its id, which is turned into a
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
