/*
 * Holds typed references to the views of the fragment_more layout: two RelativeLayout rows, two
 * Switch controls and two TextViews under a LinearLayout root. inflate builds the tree and passes
 * its root to bind, which looks up all six children and constructs the binding only when none is
 * missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout menuLedSetLayout;

  @NonNull
  public final Switch menuLedSetSw;

  @NonNull
  public final RelativeLayout menuSoundSetLayout;

  @NonNull
  public final Switch menuSoundSetSw;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSoundName;

  /**
   * Stores references that bind has already checked, so no null checks are repeated here.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout menuLedSetLayout, @NonNull Switch menuLedSetSw,
      @NonNull RelativeLayout menuSoundSetLayout, @NonNull Switch menuSoundSetSw,
      @NonNull TextView tvName, @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.menuLedSetLayout = menuLedSetLayout;
    this.menuLedSetSw = menuLedSetSw;
    this.menuSoundSetLayout = menuSoundSetLayout;
    this.menuSoundSetSw = menuSoundSetSw;
    this.tvName = tvName;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back rather than parent. A
    // non-null parent is required when attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_led_set_layout;
      RelativeLayout menuLedSetLayout = ViewBindings.findChildViewById(rootView, R.id.menu_led_set_layout);
      if (menuLedSetLayout == null) {
        break missingId;
      }

      id = R.id.menu_led_set_sw;
      // The generic result is cast to Switch on assignment, so a view with this id of another
      // class throws ClassCastException here.
      Switch menuLedSetSw = ViewBindings.findChildViewById(rootView, R.id.menu_led_set_sw);
      if (menuLedSetSw == null) {
        break missingId;
      }

      id = R.id.menu_sound_set_layout;
      RelativeLayout menuSoundSetLayout = ViewBindings.findChildViewById(rootView, R.id.menu_sound_set_layout);
      if (menuSoundSetLayout == null) {
        break missingId;
      }

      id = R.id.menu_sound_set_sw;
      Switch menuSoundSetSw = ViewBindings.findChildViewById(rootView, R.id.menu_sound_set_sw);
      if (menuSoundSetSw == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, R.id.tv_sound_name);
      if (tvSoundName == null) {
        break missingId;
      }

      // Unlike the other two bindings, there is no contentView field here. The root is cast to
      // LinearLayout only at this point, so a root of another type fails here after all six
      // lookups have succeeded.
      return new FragmentMoreBinding((LinearLayout) rootView, menuLedSetLayout, menuLedSetSw,
          menuSoundSetLayout, menuSoundSetSw, tvName, tvSoundName);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
