/*
 * Binds the dialog_account_setting_nbsp layout to typed fields: a root LinearLayout, four
 * TextViews and an inner LinearLayout. Both inflate overloads end in bind, which finds each child
 * by id and either builds the holder or throws naming the first view it could not find.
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

public final class DialogAccountSettingNbspBinding implements ViewBinding {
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

  private DialogAccountSettingNbspBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountSettingTv, @NonNull TextView cancelAccountTv,
      @NonNull TextView cancelTv, @NonNull TextView exitLoginTv,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSettingNbspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only to size the root's layout params during inflation. Attachment follows
   * by hand, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogAccountSettingNbspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root itself rather than parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.dialog_account_setting_nbsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at construction throws ClassCastException. Only
   * the first missing view is ever reported.
   */
  @NonNull
  public static DialogAccountSettingNbspBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // For example, with account_setting_tv present and cancel_account_tv absent, id stays
    // R.id.cancel_account_tv when the block exits, so the exception names that view.
    missingId: {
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

      id = R.id.cancelTv;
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

      return new DialogAccountSettingNbspBinding((LinearLayout) rootView, accountSettingTv,
          cancelAccountTv, cancelTv, exitLoginTv, titleTipLlyt);
    }
    // The numeric id is mapped to its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
