/*
 * Binds the view_sound_pick_up_type2 layout, a ConstraintLayout root with two ImageView and
 * TextView pairs for the deep and light colour entries. Both inflate overloads end in bind, which
 * finds each of the four children in order and builds the binding only when none is missing. The
 * public fields are therefore always non-null on a returned instance, and a missing child throws a
 * NullPointerException that names its ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ViewSoundPickUpType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pickupDeepColorIv;

  @NonNull
  public final TextView pickupDeepColorTv;

  @NonNull
  public final ImageView pickupLightColorIv;

  @NonNull
  public final TextView pickupLightColorTv;

  /**
   * Private, so only bind builds instances, after every lookup succeeded.
   */
  private ViewSoundPickUpType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pickupDeepColorIv, @NonNull TextView pickupDeepColorTv,
      @NonNull ImageView pickupLightColorIv, @NonNull TextView pickupLightColorTv) {
    this.rootView = rootView;
    this.pickupDeepColorIv = pickupDeepColorIv;
    this.pickupDeepColorTv = pickupDeepColorTv;
    this.pickupLightColorIv = pickupLightColorIv;
    this.pickupLightColorTv = pickupLightColorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoundPickUpType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundPickUpType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, not the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.view_sound_pick_up_type2, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundPickUpType2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried. For example, a missing
    // pickup_light_color_iv ends binding with R.id.pickup_light_color_iv even though the two deep
    // colour views were found.
    missingId: {
      id = R.id.pickup_deep_color_iv;
      ImageView pickupDeepColorIv = ViewBindings.findChildViewById(rootView, id);
      if (pickupDeepColorIv == null) {
        break missingId;
      }

      id = R.id.pickup_deep_color_tv;
      TextView pickupDeepColorTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupDeepColorTv == null) {
        break missingId;
      }

      id = R.id.pickup_light_color_iv;
      ImageView pickupLightColorIv = ViewBindings.findChildViewById(rootView, id);
      if (pickupLightColorIv == null) {
        break missingId;
      }

      id = R.id.pickup_light_color_tv;
      TextView pickupLightColorTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupLightColorTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException, checked only after all
      // four children exist.
      return new ViewSoundPickUpType2Binding((ConstraintLayout) rootView, pickupDeepColorIv,
          pickupDeepColorTv, pickupLightColorIv, pickupLightColorTv);
    }
    // Looks up the full resource name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
