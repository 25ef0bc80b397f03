/*
 * Inflates the title_fragment_layout and binds a menu ImageView and a title TextView inside a
 * RelativeLayout root. The inflate overloads pass the root to bind. bind finds the two children by
 * id and reuses the root as titleRlyt. A missing child stops binding with an exception naming its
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

public final class TitleFragmentLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView menuIv;

  public final TextView nameTitleTv;

  public final RelativeLayout titleRlyt;

  private TitleFragmentLayoutBinding(RelativeLayout rootView, ImageView menuIv,
      TextView nameTitleTv, RelativeLayout titleRlyt) {
    this.rootView = rootView;
    this.menuIv = menuIv;
    this.nameTitleTv = nameTitleTv;
    this.titleRlyt = titleRlyt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitleFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs for both rootView and
    // titleRlyt; attaching is done afterwards.
    View root = inflater.inflate(R.layout.title_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleFragmentLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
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

      // titleRlyt is not looked up; it is the root cast to RelativeLayout, so titleRlyt and
      // getRoot() return the same view.
      RelativeLayout titleRlyt = (RelativeLayout) rootView;

      return new TitleFragmentLayoutBinding((RelativeLayout) rootView, menuIv, nameTitleTv,
          titleRlyt);
    }
    // Only the break paths lead here; if menu_iv is present but name_title_tv is not, id is
    // R.id.name_title_tv and its name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
