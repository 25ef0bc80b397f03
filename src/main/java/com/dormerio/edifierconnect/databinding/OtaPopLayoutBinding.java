/*
 * Binds the ota_pop_layout layout: nine views under a LinearLayout root, among them a Button, a
 * ProgressBar and a nested LinearLayout, are found by id and exposed as public final fields.
 * inflate creates the hierarchy and always ends in bind, so both entry points share the same
 * checks. bind tests the ids in field order and throws on the first absent one, naming it, so no
 * partly filled binding is returned.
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

public final class OtaPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView productOTAImg;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tit1;

  @NonNull
  public final TextView tit2;

  @NonNull
  public final Button updateBt;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final ProgressBar updatePb;

  /**
   * A LinearLayout child bound as a container; the views inside it are not fields of this binding.
   */
  @NonNull
  public final LinearLayout updating;

  private OtaPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView productOTAImg, @NonNull TextView progressText, @NonNull TextView tit1,
      @NonNull TextView tit2, @NonNull Button updateBt, @NonNull TextView updateInfo,
      @NonNull ProgressBar updatePb, @NonNull LinearLayout updating) {
    this.rootView = rootView;
    this.close = close;
    this.productOTAImg = productOTAImg;
    this.progressText = progressText;
    this.tit1 = tit1;
    this.tit2 = tit2;
    this.updateBt = updateBt;
    this.updateInfo = updateInfo;
    this.updatePb = updatePb;
    this.updating = updating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only; the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ota_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed check breaks out past the return to the throw, with id still set to the lookup that
    // returned null.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.productOTAImg;
      ImageView productOTAImg = ViewBindings.findChildViewById(rootView, id);
      if (productOTAImg == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tit1;
      TextView tit1 = ViewBindings.findChildViewById(rootView, id);
      if (tit1 == null) {
        break missingId;
      }

      id = R.id.tit2;
      TextView tit2 = ViewBindings.findChildViewById(rootView, id);
      if (tit2 == null) {
        break missingId;
      }

      id = R.id.updateBt;
      // The lookup is generic, so an id belonging to a widget that is not a Button fails this
      // assignment with ClassCastException.
      Button updateBt = ViewBindings.findChildViewById(rootView, id);
      if (updateBt == null) {
        break missingId;
      }

      id = R.id.updateInfo;
      TextView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      id = R.id.updatePb;
      ProgressBar updatePb = ViewBindings.findChildViewById(rootView, id);
      if (updatePb == null) {
        break missingId;
      }

      id = R.id.updating;
      LinearLayout updating = ViewBindings.findChildViewById(rootView, id);
      if (updating == null) {
        break missingId;
      }

      return new OtaPopLayoutBinding((LinearLayout) rootView, close, productOTAImg, progressText,
          tit1, tit2, updateBt, updateInfo, updatePb, updating);
    }
    // Example: with tit2 missing, close, productOTAImg, progressText and tit1 are found, id stays
    // R.id.tit2, and the message is the prefix followed by tit2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
