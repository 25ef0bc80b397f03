/*
 * Holds typed references to the views of the fragment_key_amb_light layout, so callers avoid
 * repeated lookups. Either inflate overload inflates that layout and hands its root to bind. bind
 * looks up four child views by id and returns a binding only when every one is found; otherwise it
 * throws, naming the first absent id.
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

public final class FragmentKeyAmbLightBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so a layout with any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ambLightIv;

  @NonNull
  public final TextView ambLightTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final ImageView qcmLogoIv;

  private FragmentKeyAmbLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ambLightIv,
      @NonNull TextView ambLightTv, @NonNull ImageView productIv, @NonNull ImageView qcmLogoIv) {
    this.rootView = rootView;
    this.ambLightIv = ambLightIv;
    this.ambLightTv = ambLightTv;
    this.productIv = productIv;
    this.qcmLogoIv = qcmLogoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyAmbLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyAmbLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attachToRoot is false. Attaching
    // is done separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_key_amb_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyAmbLightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amb_light_iv;
      ImageView ambLightIv = ViewBindings.findChildViewById(rootView, id);
      if (ambLightIv == null) {
        break missingId;
      }

      id = R.id.amb_light_tv;
      TextView ambLightTv = ViewBindings.findChildViewById(rootView, id);
      if (ambLightTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new FragmentKeyAmbLightBinding((LinearLayout) rootView, ambLightIv, ambLightTv,
          productIv, qcmLogoIv);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name; a missing text view gives a name ending in id/amb_light_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
