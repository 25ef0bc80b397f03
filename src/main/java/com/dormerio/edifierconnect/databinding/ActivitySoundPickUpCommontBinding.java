/*
 * Binds the activity_sound_pick_up_commont layout: a LinearLayout root holding three buttons, one
 * LinearLayout, two included views and a SwitchButton from the kyleduo switchbutton library. bind
 * finds each child by id in order and wraps each included view in its own binding class, so
 * callers reach the nested views through pickupType1View and pickupType2View. Everything then goes
 * to the private constructor. The first id not found aborts with a NullPointerException naming it.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySoundPickUpCommontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pickUpResetBtn;

  @NonNull
  public final LinearLayout pickupLightLlyt;

  @NonNull
  public final Button pickupType1Btn;

  /**
   * Holds the binding made from the included view, not the included view itself.
   */
  @NonNull
  public final ViewSoundPickUpType1Binding pickupType1View;

  @NonNull
  public final Button pickupType2Btn;

  @NonNull
  public final ViewSoundPickUpType2Binding pickupType2View;

  @NonNull
  public final SwitchButton soundPickupSwBtn;

  private ActivitySoundPickUpCommontBinding(@NonNull LinearLayout rootView,
      @NonNull Button pickUpResetBtn, @NonNull LinearLayout pickupLightLlyt,
      @NonNull Button pickupType1Btn, @NonNull ViewSoundPickUpType1Binding pickupType1View,
      @NonNull Button pickupType2Btn, @NonNull ViewSoundPickUpType2Binding pickupType2View,
      @NonNull SwitchButton soundPickupSwBtn) {
    this.rootView = rootView;
    this.pickUpResetBtn = pickUpResetBtn;
    this.pickupLightLlyt = pickupLightLlyt;
    this.pickupType1Btn = pickupType1Btn;
    this.pickupType1View = pickupType1View;
    this.pickupType2Btn = pickupType2Btn;
    this.pickupType2View = pickupType2View;
    this.soundPickupSwBtn = soundPickupSwBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundPickUpCommontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundPickUpCommontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by addView only when attachToParent is true; a given
    // parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_sound_pick_up_commont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundPickUpCommontBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.pickUpResetBtn;
      Button pickUpResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickUpResetBtn == null) {
        break missingId;
      }

      id = R.id.pickup_light_llyt;
      LinearLayout pickupLightLlyt = ViewBindings.findChildViewById(rootView, id);
      if (pickupLightLlyt == null) {
        break missingId;
      }

      id = R.id.pickup_type1_btn;
      Button pickupType1Btn = ViewBindings.findChildViewById(rootView, id);
      if (pickupType1Btn == null) {
        break missingId;
      }

      id = R.id.pickup_type1_view;
      // Found as a plain View, then handed to ViewSoundPickUpType1Binding.bind, which binds the
      // views inside it.
      View pickupType1View = ViewBindings.findChildViewById(rootView, id);
      if (pickupType1View == null) {
        break missingId;
      }
      // This nested bind runs before pickup_type2_btn is looked up, so any exception it throws
      // surfaces before the later ids are checked.
      ViewSoundPickUpType1Binding binding_pickupType1View = ViewSoundPickUpType1Binding.bind(pickupType1View);

      id = R.id.pickup_type2_btn;
      Button pickupType2Btn = ViewBindings.findChildViewById(rootView, id);
      if (pickupType2Btn == null) {
        break missingId;
      }

      id = R.id.pickup_type2_view;
      View pickupType2View = ViewBindings.findChildViewById(rootView, id);
      if (pickupType2View == null) {
        break missingId;
      }
      // The second included view follows the same pattern; the constructor receives its binding,
      // not the raw view.
      ViewSoundPickUpType2Binding binding_pickupType2View = ViewSoundPickUpType2Binding.bind(pickupType2View);

      id = R.id.sound_pickup_sw_btn;
      // The view with this id must be a SwitchButton in the layout, or the assignment throws
      // ClassCastException.
      SwitchButton soundPickupSwBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundPickupSwBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven children and both nested
      // bindings are in hand.
      return new ActivitySoundPickUpCommontBinding((LinearLayout) rootView, pickUpResetBtn,
          pickupLightLlyt, pickupType1Btn, binding_pickupType1View, pickupType2Btn,
          binding_pickupType2View, soundPickupSwBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
