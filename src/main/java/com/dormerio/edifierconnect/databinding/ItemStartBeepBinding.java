/*
 * Binds the item_start_beep layout: a ConstraintLayout root holding a ProgressBar, an ImageView
 * and a TextView. inflate builds the tree and passes it to bind. bind looks up three IDs in order
 * and throws on the first missing one. The startUpListLayout field is not found by ID; it is the
 * root itself, so it is the same object that getRoot() returns.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemStartBeepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar beepFileSendPbr;

  @NonNull
  public final ImageView startUpListIv;

  @NonNull
  public final ConstraintLayout startUpListLayout;

  @NonNull
  public final TextView startUpListTv;

  private ItemStartBeepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar beepFileSendPbr, @NonNull ImageView startUpListIv,
      @NonNull ConstraintLayout startUpListLayout, @NonNull TextView startUpListTv) {
    this.rootView = rootView;
    this.beepFileSendPbr = beepFileSendPbr;
    this.startUpListIv = startUpListIv;
    this.startUpListLayout = startUpListLayout;
    this.startUpListTv = startUpListTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartBeepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartBeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, which runs only when attachToParent is true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_start_beep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartBeepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a missing progress bar is reported even when the other views are also
      // missing.
      ProgressBar beepFileSendPbr = ViewBindings.findChildViewById(rootView, R.id.beep_file_send_pbr);
      if (beepFileSendPbr == null) {
        id = R.id.beep_file_send_pbr;
        break missingId;
      }
      ImageView startUpListIv = ViewBindings.findChildViewById(rootView, R.id.start_up_list_iv);
      if (startUpListIv == null) {
        id = R.id.start_up_list_iv;
        break missingId;
      }
      // Taken from the root rather than found by ID, so it cannot cause the missing-view error; it
      // sits between two lookups but does not change their order.
      ConstraintLayout startUpListLayout = (ConstraintLayout) rootView;

      // Checked last, so the error names start_up_list_tv only after the progress bar and the
      // image have both been found.
      TextView startUpListTv = ViewBindings.findChildViewById(rootView, R.id.start_up_list_tv);
      if (startUpListTv == null) {
        id = R.id.start_up_list_tv;
        break missingId;
      }

      // Both the first argument and startUpListLayout are the root, cast to ConstraintLayout.
      return new ItemStartBeepBinding((ConstraintLayout) rootView, beepFileSendPbr, startUpListIv,
          startUpListLayout, startUpListTv);
    }
    // Example: if start_up_list_iv is absent, id is R.id.start_up_list_iv and the text view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
