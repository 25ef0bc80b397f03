/*
 * Binds the dialog_account_setting layout's root LinearLayout and its five children to final
 * fields. inflate loads the layout detached, adds it to a parent only when asked, and passes the
 * root to bind. bind builds the binding only if all five ids are found; otherwise it throws a
 * NullPointerException naming the first missing id in alphabetical field order.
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

public final class DialogAccountSettingBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;
@NonNull
public final TextView accountSettingTv;
@NonNull
public final TextView cancelAccountTv;
@NonNull
public final TextView cancelTv;
@NonNull
public final TextView exitLoginTv;
@NonNull
public final LinearLayout titleTipLlyt;

private DialogAccountSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView accountSettingTv,
        @NonNull TextView cancelAccountTv, @NonNull TextView cancelTv, @NonNull TextView exitLoginTv,
        @NonNull LinearLayout titleTipLlyt) {
    this.rootView = rootView;
    this.accountSettingTv = accountSettingTv;
    this.cancelAccountTv = cancelAccountTv;
    this.cancelTv = cancelTv;
    this.exitLoginTv = exitLoginTv;
    this.titleTipLlyt = titleTipLlyt;
}

@Override
@NonNull
public final LinearLayout getRoot() {
    return this.rootView;
}

@NonNull
public static DialogAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static DialogAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; with
    // attachToParent true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_account_setting, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogAccountSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
        // For example, with both cancel_tv and exit_login_tv missing, cancel_tv is checked first
        // and is the one reported.
        id = R.id.account_setting_tv;
        TextView accountSettingTv = ViewBindings.findChildViewById(rootView, id);
        if (accountSettingTv == null) {
            break missingId;
        }

        id = R.id.cancel_account_tv;
        TextView cancelAccountTv = ViewBindings.findChildViewById(rootView, id);
        if (cancelAccountTv == null) {
            break missingId;
        }

        id = R.id.cancel_tv;
        TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
        if (cancelTv == null) {
            break missingId;
        }

        id = R.id.exit_login_tv;
        TextView exitLoginTv = ViewBindings.findChildViewById(rootView, id);
        if (exitLoginTv == null) {
            break missingId;
        }

        id = R.id.title_tip_llyt;
        LinearLayout titleTipLlyt = ViewBindings.findChildViewById(rootView, id);
        if (titleTipLlyt == null) {
            break missingId;
        }

        // Unlike the desktop widget bindings, the root is stored only in rootView; a root that is
        // not a LinearLayout throws ClassCastException at this cast.
        return new DialogAccountSettingBinding((LinearLayout) rootView, accountSettingTv,
                cancelAccountTv, cancelTv, exitLoginTv, titleTipLlyt);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
