/*
 * Binds pop_music_list_h180plus: eight children of a RelativeLayout root (an ImageView, a
 * ConstraintLayout, a RecyclerView, two TextViews and three plain Views) are found by id and kept
 * in public final fields. inflate builds the tree and always finishes in bind. bind checks the ids
 * in field order and throws a NullPointerException naming the first absent one, so no field of a
 * returned binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class PopMusicListH180plusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ConstraintLayout popMusic180View;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSwitch;

  /**
   * vDivider, vDivider1 and vEmpty are typed as plain View, so a view of any class with these ids
   * passes; only their presence is checked.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vEmpty;

  private PopMusicListH180plusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull ConstraintLayout popMusic180View,
      @NonNull RecyclerView rcView, @NonNull TextView tvConfirm, @NonNull TextView tvSwitch,
      @NonNull View vDivider, @NonNull View vDivider1, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.popMusic180View = popMusic180View;
    this.rcView = rcView;
    this.tvConfirm = tvConfirm;
    this.tvSwitch = tvSwitch;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMusicListH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMusicListH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params only; with attachToParent true the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.pop_music_list_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMusicListH180plusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any check skips the return and falls to the throw, with id holding the failed
    // lookup.
    missingId: {
      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.pop_music_180_view;
      // The generic lookup takes its type from the assignment, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException here instead of the missing-id exception.
      ConstraintLayout popMusic180View = ViewBindings.findChildViewById(rootView, id);
      if (popMusic180View == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Unlike the children, the root must be a RelativeLayout; any other root type fails this
      // cast.
      return new PopMusicListH180plusBinding((RelativeLayout) rootView, ivSwitch, popMusic180View,
          rcView, tvConfirm, tvSwitch, vDivider, vDivider1, vEmpty);
    }
    // Example: if vDivider1 is missing, the six earlier lookups succeed, id is R.id.vDivider1,
    // vEmpty is never checked, and the message names vDivider1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
