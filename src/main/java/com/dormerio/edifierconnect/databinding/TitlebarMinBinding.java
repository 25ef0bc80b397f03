/*
 * Inflates the titlebar_min layout and binds a settings ImageView and a title TextView inside a
 * RelativeLayout root. The inflate overloads pass the root to bind. bind resolves both children by
 * id and reuses the root as titleRlyt. A missing child ends binding with an exception naming the
 * id.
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

public final class TitlebarMinBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView menuSettingIv;

  public final TextView nameTitleTv;

  public final RelativeLayout titleRlyt;

  private TitlebarMinBinding(RelativeLayout rootView, ImageView menuSettingIv, TextView nameTitleTv,
      RelativeLayout titleRlyt) {
    this.rootView = rootView;
    this.menuSettingIv = menuSettingIv;
    this.nameTitleTv = nameTitleTv;
    this.titleRlyt = titleRlyt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitlebarMinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitlebarMinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind stores twice, as
    // rootView and titleRlyt; attachment happens manually.
    View root = inflater.inflate(R.layout.titlebar_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitlebarMinBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.menu_setting_iv;
      ImageView menuSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingIv == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      // titleRlyt is the root view itself rather than a found child, so a non-RelativeLayout root
      // fails here with ClassCastException.
      RelativeLayout titleRlyt = (RelativeLayout) rootView;

      return new TitlebarMinBinding((RelativeLayout) rootView, menuSettingIv, nameTitleTv,
          titleRlyt);
    }
    // Only a break reaches this; if menu_setting_iv is absent, id stays R.id.menu_setting_iv and
    // name_title_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
