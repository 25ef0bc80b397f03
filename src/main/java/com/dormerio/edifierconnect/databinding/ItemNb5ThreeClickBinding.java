/*
 * Binds the item_nb5_three_click layout, which has a FrameLayout root, to three typed fields:
 * contentTv, opIv and orderTv. The inflate overloads create the tree and call bind, which looks up
 * content_tv, op_iv and order_tv in order. The binding is built only when all three exist, and
 * otherwise bind throws a NullPointerException that names the first missing ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemNb5ThreeClickBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView opIv;

    @NonNull
    public final TextView orderTv;

    private ItemNb5ThreeClickBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
            @NonNull ImageView opIv, @NonNull TextView orderTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.opIv = opIv;
        this.orderTv = orderTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNb5ThreeClickBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach yields a detached root that has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNb5ThreeClickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false during inflation. The addView below attaches the view instead, so
        // passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_nb5_three_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNb5ThreeClickBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the first view that was not
        // found. For example, if op_iv is missing, content_tv was found, order_tv is not searched,
        // and the message names op_iv.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.op_iv;
            ImageView opIv = ViewBindings.findChildViewById(rootView, id);
            if (opIv == null) {
                break missingId;
            }

            id = R.id.order_tv;
            TextView orderTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTv == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new ItemNb5ThreeClickBinding((FrameLayout) rootView, contentTv, opIv, orderTv);
        }
        // This line is reached only by a break, and it turns the failed ID into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
