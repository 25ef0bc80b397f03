/*
 * Binds the item_notify_operate layout, which has a LinearLayout root, to typed fields for an
 * image, a text view and the item layout itself. The inflate overloads create the tree and then
 * call bind. bind first casts the root, then looks up notify_operate_iv and notify_operate_tv in
 * that order. The binding is built only when both are found, and otherwise a NullPointerException
 * names the missing ID.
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

public final class ItemNotifyOperateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * itemLayout and getRoot() return the same LinearLayout instance, because bind assigns the
     * root to both.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView notifyOperateIv;

    @NonNull
    public final TextView notifyOperateTv;

    private ItemNotifyOperateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemLayout, @NonNull ImageView notifyOperateIv,
            @NonNull TextView notifyOperateTv) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.notifyOperateIv = notifyOperateIv;
        this.notifyOperateTv = notifyOperateTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the returned root is detached and its XML layout params
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyOperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notify_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyOperateBinding bind(@NonNull View rootView) {
        // The root view itself is the item layout.
        LinearLayout itemLayout = (LinearLayout) rootView;

        // The cast above runs before any ID check, so a root that is not a LinearLayout throws
        // ClassCastException before a missing child can be reported.
        int id;
        // id is assigned before each lookup, so a null result breaks out with id naming that view.
        // If notify_operate_iv is missing, notify_operate_tv is not searched.
        missingId: {
            id = R.id.notify_operate_iv;
            ImageView notifyOperateIv = ViewBindings.findChildViewById(rootView, id);
            if (notifyOperateIv == null) {
                break missingId;
            }

            id = R.id.notify_operate_tv;
            TextView notifyOperateTv = ViewBindings.findChildViewById(rootView, id);
            if (notifyOperateTv == null) {
                break missingId;
            }

            // The root passes through this cast a second time, which succeeds because the same
            // cast already succeeded at the start of bind.
            return new ItemNotifyOperateBinding((LinearLayout) rootView, itemLayout,
                    notifyOperateIv, notifyOperateTv);
        }
        // This line is reached only when a lookup returned null, and it turns that ID into a
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
