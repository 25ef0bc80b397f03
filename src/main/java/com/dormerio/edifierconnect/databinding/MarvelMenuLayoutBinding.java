/*
 * Binds marvel_menu_layout, which has a LinearLayout root with a nested LinearLayout ll_menus and
 * two TextViews, more_setting and tv_menu_title. inflate creates the tree and calls bind. bind
 * looks the three children up in that order and either returns a binding holding all of them or
 * throws for the first one missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MarvelMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final TextView moreSetting;

  @NonNull
  public final TextView tvMenuTitle;

  private MarvelMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenus,
      @NonNull TextView moreSetting, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.llMenus = llMenus;
    this.moreSetting = moreSetting;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the root is attached by addView below. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.marvel_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // On a break, id names the child that was not found, for example R.id.more_setting if that
    // view is absent. The id is then turned into a resource name for the message.
    missingId: {
      id = R.id.ll_menus;
      LinearLayout llMenus = ViewBindings.findChildViewById(rootView, id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.more_setting;
      TextView moreSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreSetting == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // llMenus is a child found by id and is a different view from the root, even though both are
      // LinearLayouts. The root cast fails with ClassCastException for any other root type.
      return new MarvelMenuLayoutBinding((LinearLayout) rootView, llMenus, moreSetting,
          tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
