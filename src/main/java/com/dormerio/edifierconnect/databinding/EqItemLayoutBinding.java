/*
 * Binds the eq_item_layout layout to typed fields: a LinearLayout root containing a Lottie
 * animation view, an ImageView, a nested LinearLayout and a TextView. Both inflate methods funnel
 * into bind, which looks up four ids in order and throws naming the first absent one. A successful
 * binding holds final references only.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dormerio.edifierconnect.R;

public final class EqItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView eqIcon;

  /**
   * Found by lookup under the root rather than being the root, unlike llContent-style bindings
   * where the root is reused.
   */
  @NonNull
  public final LinearLayout eqLayout;

  @NonNull
  public final TextView eqName;

  private EqItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView eqIcon,
      @NonNull LinearLayout eqLayout, @NonNull TextView eqName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.eqIcon = eqIcon;
    this.eqLayout = eqLayout;
    this.eqName = eqName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; attaching by addView after inflate keeps
   * the returned view as the layout root.
   */
  @NonNull
  public static EqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eq_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LottieAnimationView is looked up with the same generic call as the plain widgets; if
   * animation_view is absent, id is R.id.animation_view at the break and the message ends in
   * :id/animation_view.
   */
  @NonNull
  public static EqItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.eqIcon;
      ImageView eqIcon = ViewBindings.findChildViewById(rootView, id);
      if (eqIcon == null) {
        break missingId;
      }

      id = R.id.eqLayout;
      LinearLayout eqLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqLayout == null) {
        break missingId;
      }

      id = R.id.eqName;
      TextView eqName = ViewBindings.findChildViewById(rootView, id);
      if (eqName == null) {
        break missingId;
      }

      return new EqItemLayoutBinding((LinearLayout) rootView, animationView, eqIcon, eqLayout,
          eqName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
