/*
 * Binds prompt_edit_name, a LinearLayout root with five required children: three TextViews, an
 * ImageView and an EditText. Both inflate overloads end in bind, which runs five lookups in field
 * order and constructs only if all succeed, so the public fields are never null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class PromptEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView editIv;

  /**
   * findChildViewById returns a generic type, so a view with this id that is not an EditText fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText editNameEt;

  @NonNull
  public final TextView title;

  private PromptEditNameBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull ImageView editIv, @NonNull EditText editNameEt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.editIv = editIv;
    this.editNameEt = editNameEt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; the parent, if given, only
    // supplies layout params until the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.prompt_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptEditNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null stops the chain: if only edit_iv is missing, cancel_tv and confirm_tv are
    // found, id becomes R.id.edit_iv, and edit_name_et and title are never searched.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.edit_name_et;
      EditText editNameEt = ViewBindings.findChildViewById(rootView, id);
      if (editNameEt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PromptEditNameBinding((LinearLayout) rootView, cancelTv, confirmTv, editIv,
          editNameEt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
