/*
 * Inflates or binds the item_sound_effect layout and keeps final references to its root
 * LinearLayout and two required children, an ImageView and a TextView. The inflate overloads end
 * in bind. bind finds effect_iv and then effect_tv and builds the instance only when both exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemSoundEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView effectIv;

  @NonNull
  public final TextView effectTv;

  private ItemSoundEffectBinding(@NonNull LinearLayout rootView, @NonNull ImageView effectIv,
      @NonNull TextView effectTv) {
    this.rootView = rootView;
    this.effectIv = effectIv;
    this.effectTv = effectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_sound_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress. So if effect_iv is missing, the message names
    // R.id.effect_iv and effect_tv is never searched.
    missingId: {
      id = R.id.effect_iv;
      ImageView effectIv = ViewBindings.findChildViewById(rootView, id);
      if (effectIv == null) {
        break missingId;
      }

      id = R.id.effect_tv;
      TextView effectTv = ViewBindings.findChildViewById(rootView, id);
      if (effectTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSoundEffectBinding((LinearLayout) rootView, effectIv, effectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
