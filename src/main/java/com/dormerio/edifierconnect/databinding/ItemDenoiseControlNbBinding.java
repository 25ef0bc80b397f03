/*
 * Binds the item_denoise_control_nb layout, a LinearLayout holding one image and one text view,
 * into final fields. The static inflate overloads produce the view tree and bind validates it, so
 * a caller gets either a complete binding or an exception naming the missing view.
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

public final class ItemDenoiseControlNbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the denoise_iv lookup in bind; like the other fields it is assigned once, in the
   * private constructor.
   */
  @NonNull
  public final ImageView denoiseIv;

  @NonNull
  public final TextView denoiseTv;

  private ItemDenoiseControlNbBinding(@NonNull LinearLayout rootView, @NonNull ImageView denoiseIv,
      @NonNull TextView denoiseTv) {
    this.rootView = rootView;
    this.denoiseIv = denoiseIv;
    this.denoiseTv = denoiseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenoiseControlNbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenoiseControlNbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is passed, then attaches below only on request; the
    // binding's root is the inflated item either way.
    View root = inflater.inflate(R.layout.item_denoise_control_nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenoiseControlNbBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      id = R.id.denoise_iv;
      ImageView denoiseIv = ViewBindings.findChildViewById(rootView, id);
      if (denoiseIv == null) {
        break missingId;
      }

      // Reached only if denoise_iv was found; id now holds denoise_tv, so a failure from here
      // reports that ID.
      id = R.id.denoise_tv;
      TextView denoiseTv = ViewBindings.findChildViewById(rootView, id);
      if (denoiseTv == null) {
        break missingId;
      }

      return new ItemDenoiseControlNbBinding((LinearLayout) rootView, denoiseIv, denoiseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
