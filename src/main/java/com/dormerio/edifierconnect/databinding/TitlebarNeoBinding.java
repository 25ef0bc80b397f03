/*
 * Gives typed access to the titlebar_neo layout: its settings image and title text are looked up
 * once and kept in final fields. Both inflate overloads end in bind, and bind can also be called
 * on a view inflated elsewhere. bind either returns a complete holder or throws when a required
 * child is absent.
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

public final class TitlebarNeoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuSettingIv;

  @NonNull
  public final TextView nameTitleTv;

  private TitlebarNeoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuSettingIv,
      @NonNull TextView nameTitleTv) {
    this.rootView = rootView;
    this.menuSettingIv = menuSettingIv;
    this.nameTitleTv = nameTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which is what bind needs.
    // parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.titlebar_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarNeoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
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

      return new TitlebarNeoBinding((RelativeLayout) rootView, menuSettingIv, nameTitleTv);
    }
    // id still holds the ID that failed, so the message names the first missing child in lookup
    // order. For example, it names name_title_tv when only the settings image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
