/*
 * Binds a FAQ list item layout rooted in a LinearLayout, exposing one ImageView, one
 * RelativeLayout and two TextViews as final fields. Both inflate overloads lead into bind, which
 * looks up each child by ID. It either builds the binding or throws an exception naming the first
 * absent view.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemFaqNeobudsSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout parentRlyt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemFaqNeobudsSBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout parentRlyt, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.parentRlyt = parentRlyt;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqNeobudsSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqNeobudsSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are built for it. Attaching is done just below, which means attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_faq_neobuds_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqNeobudsSBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so at the break id names the first
    // missing view in lookup order. For example, if tvContent and tvTitle are both absent, the
    // message reports tvContent.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.parentRlyt;
      RelativeLayout parentRlyt = ViewBindings.findChildViewById(rootView, id);
      if (parentRlyt == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFaqNeobudsSBinding((LinearLayout) rootView, ivSelected, parentRlyt, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
