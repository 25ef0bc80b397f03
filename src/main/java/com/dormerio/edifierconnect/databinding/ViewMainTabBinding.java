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
 * A view binding for the `view_main_tab` layout resource (R.layout.view_main_tab).
 */
public final class ViewMainTabBinding implements ViewBinding {
  /** The root view of the `view_main_tab` layout. */
  private final RelativeLayout rootView;

  /** `@+id/iv_tab_icon` — ImageView displaying the tab icon. */
  public final ImageView ivTabIcon;

  /** `@+id/red_point_iv` — ImageView showing the red notification dot. */
  public final ImageView redPointIv;

  /** The root RelativeLayout, exposed as the container for the tab content. */
  public final RelativeLayout tabView;

  /** `@+id/tv_tab_text` — TextView showing the tab label. */
  public final TextView tvTabText;

  /**
   * bind passes the same root object as both rootView and tabView, so these two fields always
   * refer to one view.
   */
  private ViewMainTabBinding(
      RelativeLayout rootView,
      ImageView ivTabIcon,
      ImageView redPointIv,
      RelativeLayout tabView,
      TextView tvTabText) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.redPointIv = redPointIv;
    this.tabView = tabView;
    this.tvTabText = tvTabText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflates a new instance of this layout (parent == null). */
  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view or null.
   * @param attachToParent Whether to attach the inflated view to the parent.
   */
  @NonNull
  public static ViewMainTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than parent, and a non-null parent still
    // supplies layout params. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View hierarchy to an instance of this view binding class.
   *
   * @param rootView The view to bind (must be the `view_main_tab` root).
   */
  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    int id;
    // find iv_tab_icon
    id = R.id.iv_tab_icon;
    // The search covers only the root's descendants. The first absent id in this order is the one
    // named in the exception.
    ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivTabIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // find red_point_iv
    id = R.id.red_point_iv;
    ImageView redPointIv = ViewBindings.findChildViewById(rootView, id);
    if (redPointIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // tab_view is the root itself
    RelativeLayout tabView = (RelativeLayout) rootView;

    // find tv_tab_text
    id = R.id.tv_tab_text;
    TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
    if (tvTabText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    return new ViewMainTabBinding(
        (RelativeLayout) rootView,
        ivTabIcon,
        redPointIv,
        tabView,
        tvTabText);
  }
}
