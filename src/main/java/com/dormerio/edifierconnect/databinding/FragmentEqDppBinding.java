/*
 * Binds the views of the fragment_eq_dpp layout, whose root is a RelativeLayout, to eight typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each id in order and stops at the first absent one, throwing a NullPointerException with its
 * resource name. The root is cast only once every lookup has succeeded.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.BubbleView;

public final class FragmentEqDppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BubbleView airFoamView;

  @NonNull
  public final ImageView eqAnimOne;

  @NonNull
  public final ImageView eqAnimTwo;

  @NonNull
  public final ImageView eqBgNeo;

  /**
   * eqRv is bound only as a view here; it gets no adapter or layout manager in this binding.
   */
  @NonNull
  public final RecyclerView eqRv;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final RelativeLayout titleRlyt;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentEqDppBinding(@NonNull RelativeLayout rootView, @NonNull BubbleView airFoamView,
      @NonNull ImageView eqAnimOne, @NonNull ImageView eqAnimTwo, @NonNull ImageView eqBgNeo,
      @NonNull RecyclerView eqRv, @NonNull ImageView menuIv, @NonNull TextView nameTitleTv,
      @NonNull RelativeLayout titleRlyt) {
    this.rootView = rootView;
    this.airFoamView = airFoamView;
    this.eqAnimOne = eqAnimOne;
    this.eqAnimTwo = eqAnimTwo;
    this.eqBgNeo = eqBgNeo;
    this.eqRv = eqRv;
    this.menuIv = menuIv;
    this.nameTitleTv = nameTitleTv;
    this.titleRlyt = titleRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eq_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqDppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, never rootView itself, so the root
      // cannot satisfy any of these ids.
      id = R.id.air_foam_view;
      // The result is cast to BubbleView through the inferred type, so a view of another class
      // with this id throws ClassCastException.
      BubbleView airFoamView = ViewBindings.findChildViewById(rootView, id);
      if (airFoamView == null) {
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

      id = R.id.eq_rv;
      RecyclerView eqRv = ViewBindings.findChildViewById(rootView, id);
      if (eqRv == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.title_rlyt;
      RelativeLayout titleRlyt = ViewBindings.findChildViewById(rootView, id);
      if (titleRlyt == null) {
        break missingId;
      }

      // All eight lookups passed; a root that is not a RelativeLayout throws ClassCastException
      // only at this point.
      return new FragmentEqDppBinding((RelativeLayout) rootView, airFoamView, eqAnimOne, eqAnimTwo,
          eqBgNeo, eqRv, menuIv, nameTitleTv, titleRlyt);
    }
    // For example, if menu_iv and title_rlyt are both absent, checks stop at menu_iv and only that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
