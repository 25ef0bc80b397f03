/*
 * Wraps the view_main_tab_neo layout so callers get typed references to its RelativeLayout root
 * and four child views. Both inflate overloads end in bind, which looks up each child by id and
 * passes them to the private constructor. The views are fixed at construction as final fields, so
 * a binding exists only when all four children were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A typed ViewBinding wrapper for the `view_main_tab_neo` layout.
 */
public final class ViewMainTabNeoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final RelativeLayout ivTabRlyt;

  @NonNull
  public final ImageView redPointIv;

  @NonNull
  public final TextView tvTabText;

  private ViewMainTabNeoBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabIcon,
      @NonNull RelativeLayout ivTabRlyt,
      @NonNull ImageView redPointIv,
      @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.ivTabRlyt = ivTabRlyt;
    this.redPointIv = redPointIv;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflates a new instance of this layout. */
  @NonNull
  public static ViewMainTabNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates a new instance of this layout. */
  @NonNull
  public static ViewMainTabNeoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root still gets layout params generated
    // from parent when one is given. Attaching, if asked for, happens through addView below, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_tab_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated `view_main_tab_neo` hierarchy. */
  @NonNull
  public static ViewMainTabNeoBinding bind(@NonNull View root) {
    // Each id is looked up under root in turn. The first one missing stops binding with a
    // NullPointerException whose message ends in id/iv_tab_icon or the matching name.
    int id = R.id.iv_tab_icon;
    ImageView ivTabIcon = ViewBindings.findChildViewById(root, id);
    if (ivTabIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    // The result is assigned to a RelativeLayout, so a view of another class under this id fails
    // with ClassCastException rather than the missing-view error.
    id = R.id.iv_tab_rlyt;
    RelativeLayout ivTabRlyt = ViewBindings.findChildViewById(root, id);
    if (ivTabRlyt == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    id = R.id.red_point_iv;
    ImageView redPointIv = ViewBindings.findChildViewById(root, id);
    if (redPointIv == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    id = R.id.tv_tab_text;
    TextView tvTabText = ViewBindings.findChildViewById(root, id);
    if (tvTabText == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    // The cast requires root to be a RelativeLayout. Any other view fails here, after all four
    // children were found.
    return new ViewMainTabNeoBinding((RelativeLayout) root, ivTabIcon, ivTabRlyt, redPointIv, tvTabText);
  }
}
