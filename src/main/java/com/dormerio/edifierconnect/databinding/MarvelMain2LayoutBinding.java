/*
 * Holds typed references to the eight required children of marvel_main2_layout under its
 * LinearLayout root. Both inflate overloads end in bind, which checks children in this order:
 * backIV, content, dormerioBottomTab, feedbackAlarm, menuIV, titRL, tv_name, tv_title. The first
 * absent child stops the scan and is the only one named in the exception, so a layout missing
 * several ids reports them one per run. The fields are final and set once by the private
 * constructor, which only bind calls.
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
import com.dormerio.edifierconnect.view.bottomTab.DormerioBottomTab;

/**
 * Binds marvel_main2_layout. Unlike MarvelMainLayoutBinding it also requires dormerioBottomTab and
 * menuIV; the other six children use the same ids in both.
 */
public final class MarvelMain2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DormerioBottomTab dormerioBottomTab;

  @NonNull
  public final ImageView feedbackAlarm;

  @NonNull
  public final ImageView menuIV;

  @NonNull
  public final RelativeLayout titRL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the argument order in bind's return. Several parameters share a
   * type (three ImageViews and two TextViews), so a swap would still compile.
   */
  private MarvelMain2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull FrameLayout content, @NonNull DormerioBottomTab dormerioBottomTab,
      @NonNull ImageView feedbackAlarm, @NonNull ImageView menuIV, @NonNull RelativeLayout titRL,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.content = content;
    this.dormerioBottomTab = dormerioBottomTab;
    this.feedbackAlarm = feedbackAlarm;
    this.menuIV = menuIV;
    this.titRL = titRL;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelMain2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelMain2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params, and attaching happens in the next step. A true
    // attachToParent with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.marvel_main2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelMain2LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The assignment fixes the lookup's type. A view with this id that is not a
      // DormerioBottomTab fails with ClassCastException rather than producing a null result.
      id = R.id.dormerioBottomTab;
      DormerioBottomTab dormerioBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (dormerioBottomTab == null) {
        break missingId;
      }

      id = R.id.feedbackAlarm;
      ImageView feedbackAlarm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlarm == null) {
        break missingId;
      }

      id = R.id.menuIV;
      ImageView menuIV = ViewBindings.findChildViewById(rootView, id);
      if (menuIV == null) {
        break missingId;
      }

      id = R.id.titRL;
      RelativeLayout titRL = ViewBindings.findChildViewById(rootView, id);
      if (titRL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarvelMain2LayoutBinding((LinearLayout) rootView, backIV, content,
          dormerioBottomTab, feedbackAlarm, menuIV, titRL, tvName, tvTitle);
    }
    // For example, if menuIV is absent, id still equals R.id.menuIV here, and getResourceName
    // expands it to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
