/*
 * Wraps an item layout whose LinearLayout root also serves as freqItemLlyt, with a TextView and an
 * ImageView found inside it by ID. inflate creates the view tree and hands it to bind, the only
 * place the binding is built. bind throws if either child is absent.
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

public final class ItemFreqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout freqItemLlyt;

  @NonNull
  public final TextView freqTv;

  @NonNull
  public final ImageView triangleDownIv;

  private ItemFreqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout freqItemLlyt,
      @NonNull TextView freqTv, @NonNull ImageView triangleDownIv) {
    this.rootView = rootView;
    this.freqItemLlyt = freqItemLlyt;
    this.freqTv = freqTv;
    this.triangleDownIv = triangleDownIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_freq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreqBinding bind(@NonNull View rootView) {
    // The root is both rootView and freqItemLlyt. It is cast rather than looked up because the
    // child search does not examine the root itself.
    LinearLayout freqItemLlyt = (LinearLayout) rootView;

    int id;
    // freq_tv is looked up first, so a layout missing both children reports freq_tv.
    missingId: {
      id = R.id.freq_tv;
      TextView freqTv = ViewBindings.findChildViewById(rootView, id);
      if (freqTv == null) {
        break missingId;
      }

      id = R.id.triangle_down_iv;
      ImageView triangleDownIv = ViewBindings.findChildViewById(rootView, id);
      if (triangleDownIv == null) {
        break missingId;
      }

      return new ItemFreqBinding((LinearLayout) rootView, freqItemLlyt, freqTv, triangleDownIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
