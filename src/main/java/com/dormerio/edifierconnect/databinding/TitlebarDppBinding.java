/*
 * Inflates the titlebar_dpp layout and binds a settings ImageView, a settings TextView and a title
 * TextView under a RelativeLayout root. Callers use inflate, which hands the root to bind. bind
 * resolves the three children in order and builds the binding only if all are found. Otherwise it
 * throws with the resource name of the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class TitlebarDppBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView menuSettingIv;

  public final TextView menuSettingTv;

  public final TextView nameTitleTv;

  private TitlebarDppBinding(RelativeLayout rootView, ImageView menuSettingIv,
      TextView menuSettingTv, TextView nameTitleTv) {
    this.rootView = rootView;
    this.menuSettingIv = menuSettingIv;
    this.menuSettingTv = menuSettingTv;
    this.nameTitleTv = nameTitleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitlebarDppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitlebarDppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.titlebar_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitlebarDppBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is menu_setting_iv, menu_setting_tv, name_title_tv, and the first absent one in
    // that order is the id reported.
    missingId: {
      id = R.id.menu_setting_iv;
      ImageView menuSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingIv == null) {
        break missingId;
      }

      id = R.id.menu_setting_tv;
      TextView menuSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingTv == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      return new TitlebarDppBinding((RelativeLayout) rootView, menuSettingIv, menuSettingTv,
          nameTitleTv);
    }
    // Reached only via a break; for example, a layout missing menu_setting_tv reports that id even
    // if name_title_tv is also missing, since the search stopped earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
