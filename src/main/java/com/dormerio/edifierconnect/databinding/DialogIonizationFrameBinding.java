/*
 * Binds the dialog_ionization_frame layout: a LinearLayout root holding an ImageView, a TextView
 * and a RecyclerView. inflate builds the view tree and passes it to bind, which finds all three
 * views before constructing the object, so no field is ever null. A missing view makes bind throw
 * with the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogIonizationFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RecyclerView explainRv;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private DialogIonizationFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIv,
      @NonNull TextView contentTv, @NonNull RecyclerView explainRv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.contentTv = contentTv;
    this.explainRv = explainRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIonizationFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIonizationFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root instead of parent but still uses parent
    // for layout params; attaching is done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ionization_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a failing bind leaves root attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogIonizationFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.explain_rv;
      RecyclerView explainRv = ViewBindings.findChildViewById(rootView, id);
      if (explainRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogIonizationFrameBinding((LinearLayout) rootView, cancelIv, contentTv,
          explainRv);
    }
    // Example: if cancel_iv is found but content_tv is absent, id is R.id.content_tv and the
    // message ends in package:id/content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
