/*
 * Wraps the view tree of the dialog_account_setting_s3000 layout in one object whose public final
 * fields give typed access to its four text views and the title container. Both inflate overloads
 * build the tree and pass it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up every required child once, so callers never search by id later. The root must be a
 * LinearLayout and every listed id must be present, or bind throws before any binding exists.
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

public final class DialogAccountSettingS3000Binding implements ViewBinding {
  /**
   * Exposed only through getRoot and never reassigned, so the root returned is always the view the
   * children were found under.
   */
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

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogAccountSettingS3000Binding(@NonNull LinearLayout rootView,
      @NonNull TextView accountSettingTv, @NonNull TextView cancelAccountTv,
      @NonNull TextView cancelTv, @NonNull TextView exitLoginTv, @NonNull LinearLayout titleTipLlyt) {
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
  public static DialogAccountSettingS3000Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSettingS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams; attaching
    // happens through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_setting_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSettingS3000Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if cancel_tv and
    // title_tip_llyt are both missing, only cancel_tv is reported.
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

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogAccountSettingS3000Binding((LinearLayout) rootView, accountSettingTv,
          cancelAccountTv, cancelTv, exitLoginTv, titleTipLlyt);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
