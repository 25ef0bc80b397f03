/*
 * Binds otadialog_layout: eight views under a LinearLayout root (an ImageView, three TextViews,
 * two nested LinearLayouts, a ProgressBar and a Button) are found by id and held in public final
 * fields. inflate builds the tree and defers to bind. bind checks the ids in field order and
 * throws a NullPointerException naming the first missing one, so a returned binding has all eight
 * views set.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class OtadialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final Button updateBt;

  /**
   * Private and called only from bind after every lookup has returned non-null.
   */
  private OtadialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull ProgressBar progressBar, @NonNull TextView progressTv,
      @NonNull Button updateBt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.info1 = info1;
    this.info2 = info2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.updateBt = updateBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtadialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtadialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done separately, so attachToParent true
    // with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.otadialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtadialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and reaches the throw, where id still identifies the view that
    // was not found.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      // ll1 and ll2 are bound as LinearLayouts; a view with these ids of any other class fails the
      // assignment with ClassCastException.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.updateBt;
      Button updateBt = ViewBindings.findChildViewById(rootView, id);
      if (updateBt == null) {
        break missingId;
      }

      return new OtadialogLayoutBinding((LinearLayout) rootView, cancel, info1, info2, ll1, ll2,
          progressBar, progressTv, updateBt);
    }
    // Example: if only progressTv is missing, six lookups pass, id is R.id.progressTv, updateBt is
    // never looked up, and the message names progressTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
