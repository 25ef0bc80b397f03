/*
 * Binds the views of the fragment_eq layout, whose root is a RelativeLayout, to fifteen typed
 * final fields. The inflate overloads inflate the layout and hand the root to bind. bind then
 * looks up each id in a fixed order, breaking out at the first that is absent. Unlike bindings
 * that reuse the root as a content field, this one casts the root only at construction, after
 * every lookup has passed. A missing id therefore gives a NullPointerException that names its
 * resource, while a root of the wrong class gives a ClassCastException only when every child is
 * present.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.BubbleView;

public final class FragmentEqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BubbleView is a view type from this app's own package; bind requires it as strictly as the
   * platform widgets.
   */
  @NonNull
  public final BubbleView airFoamView;

  @NonNull
  public final ImageView classicItemIv;

  @NonNull
  public final LinearLayout classicItemLlyt;

  @NonNull
  public final TextView classicItemTv;

  @NonNull
  public final ImageView customizedItemIv;

  @NonNull
  public final TextView customizedItemTv;

  /**
   * Typed as RelativeLayout because bind assigns the lookup result to that type; a view with this
   * id of another class fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout customizedUsLlyt;

  @NonNull
  public final ImageView dynamicItemIv;

  @NonNull
  public final LinearLayout dynamicItemLlyt;

  @NonNull
  public final TextView dynamicItemTv;

  @NonNull
  public final ImageView eqAnimOne;

  @NonNull
  public final ImageView eqAnimTwo;

  @NonNull
  public final ImageView eqBgNeo;

  @NonNull
  public final ImageView equalizerIcon;

  @NonNull
  public final FrameLayout ripperFlyt;

  /**
   * Private, so bind is the single entry point and no field can be null.
   */
  private FragmentEqBinding(@NonNull RelativeLayout rootView, @NonNull BubbleView airFoamView,
      @NonNull ImageView classicItemIv, @NonNull LinearLayout classicItemLlyt,
      @NonNull TextView classicItemTv, @NonNull ImageView customizedItemIv,
      @NonNull TextView customizedItemTv, @NonNull RelativeLayout customizedUsLlyt,
      @NonNull ImageView dynamicItemIv, @NonNull LinearLayout dynamicItemLlyt,
      @NonNull TextView dynamicItemTv, @NonNull ImageView eqAnimOne, @NonNull ImageView eqAnimTwo,
      @NonNull ImageView eqBgNeo, @NonNull ImageView equalizerIcon,
      @NonNull FrameLayout ripperFlyt) {
    this.rootView = rootView;
    this.airFoamView = airFoamView;
    this.classicItemIv = classicItemIv;
    this.classicItemLlyt = classicItemLlyt;
    this.classicItemTv = classicItemTv;
    this.customizedItemIv = customizedItemIv;
    this.customizedItemTv = customizedItemTv;
    this.customizedUsLlyt = customizedUsLlyt;
    this.dynamicItemIv = dynamicItemIv;
    this.dynamicItemLlyt = dynamicItemLlyt;
    this.dynamicItemTv = dynamicItemTv;
    this.eqAnimOne = eqAnimOne;
    this.eqAnimTwo = eqAnimTwo;
    this.eqBgNeo = eqBgNeo;
    this.equalizerIcon = equalizerIcon;
    this.ripperFlyt = ripperFlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true. That branch calls
    // parent.addView directly, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No root cast comes before this point, so lookups start at once; findChildViewById skips
      // rootView itself and searches only below it.
      id = R.id.air_foam_view;
      // The generic return type takes its class from this local, so a view found with this id but
      // of another class throws ClassCastException here, not the missing-view error.
      BubbleView airFoamView = ViewBindings.findChildViewById(rootView, id);
      if (airFoamView == null) {
        break missingId;
      }

      id = R.id.classic_item_iv;
      ImageView classicItemIv = ViewBindings.findChildViewById(rootView, id);
      if (classicItemIv == null) {
        break missingId;
      }

      id = R.id.classic_item_llyt;
      LinearLayout classicItemLlyt = ViewBindings.findChildViewById(rootView, id);
      if (classicItemLlyt == null) {
        break missingId;
      }

      id = R.id.classic_item_tv;
      TextView classicItemTv = ViewBindings.findChildViewById(rootView, id);
      if (classicItemTv == null) {
        break missingId;
      }

      id = R.id.customized_item_iv;
      ImageView customizedItemIv = ViewBindings.findChildViewById(rootView, id);
      if (customizedItemIv == null) {
        break missingId;
      }

      id = R.id.customized_item_tv;
      TextView customizedItemTv = ViewBindings.findChildViewById(rootView, id);
      if (customizedItemTv == null) {
        break missingId;
      }

      id = R.id.customized_us_llyt;
      RelativeLayout customizedUsLlyt = ViewBindings.findChildViewById(rootView, id);
      if (customizedUsLlyt == null) {
        break missingId;
      }

      id = R.id.dynamic_item_iv;
      ImageView dynamicItemIv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemIv == null) {
        break missingId;
      }

      id = R.id.dynamic_item_llyt;
      LinearLayout dynamicItemLlyt = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemLlyt == null) {
        break missingId;
      }

      id = R.id.dynamic_item_tv;
      TextView dynamicItemTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemTv == null) {
        break missingId;
      }

      id = R.id.eq_anim_one;
      ImageView eqAnimOne = ViewBindings.findChildViewById(rootView, id);
      if (eqAnimOne == null) {
        break missingId;
      }

      id = R.id.eq_anim_two;
      ImageView eqAnimTwo = ViewBindings.findChildViewById(rootView, id);
      if (eqAnimTwo == null) {
        break missingId;
      }

      id = R.id.eq_bg_neo;
      ImageView eqBgNeo = ViewBindings.findChildViewById(rootView, id);
      if (eqBgNeo == null) {
        break missingId;
      }

      // This id is checked after eq_bg_neo. If eq_bg_neo and equalizerIcon are both missing, only
      // eq_bg_neo is reported.
      id = R.id.equalizerIcon;
      ImageView equalizerIcon = ViewBindings.findChildViewById(rootView, id);
      if (equalizerIcon == null) {
        break missingId;
      }

      id = R.id.ripper_flyt;
      FrameLayout ripperFlyt = ViewBindings.findChildViewById(rootView, id);
      if (ripperFlyt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fifteen views have been found.
      return new FragmentEqBinding((RelativeLayout) rootView, airFoamView, classicItemIv,
          classicItemLlyt, classicItemTv, customizedItemIv, customizedItemTv, customizedUsLlyt,
          dynamicItemIv, dynamicItemLlyt, dynamicItemTv, eqAnimOne, eqAnimTwo, eqBgNeo,
          equalizerIcon, ripperFlyt);
    }
    // id holds the one lookup that returned null. For example, if ripper_flyt alone is absent, all
    // fourteen earlier checks pass and the message ends with id/ripper_flyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
