/*
 * Gives typed access to the seven named views of the activity_tap_setting_m30sw layout: three
 * RecyclerViews, three TextViews and one ImageView under a NestedScrollView root. inflate builds
 * the view tree and bind resolves each view by ID. Only a complete set reaches the private
 * constructor, so every public field is non-null once an instance exists.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityTapSettingM30swBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView dbclickRv;

  @NonNull
  public final TextView dbclickTipTv;

  @NonNull
  public final TextView longClickTipTv;

  @NonNull
  public final RecyclerView longPressRv;

  @NonNull
  public final TextView singleClickTipTv;

  @NonNull
  public final RecyclerView tapRv;

  @NonNull
  public final ImageView tapTipIv;

  /**
   * Callable only from bind; it copies the references without checking them again.
   */
  private ActivityTapSettingM30swBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView dbclickRv, @NonNull TextView dbclickTipTv,
      @NonNull TextView longClickTipTv, @NonNull RecyclerView longPressRv,
      @NonNull TextView singleClickTipTv, @NonNull RecyclerView tapRv,
      @NonNull ImageView tapTipIv) {
    this.rootView = rootView;
    this.dbclickRv = dbclickRv;
    this.dbclickTipTv = dbclickTipTv;
    this.longClickTipTv = longClickTipTv;
    this.longPressRv = longPressRv;
    this.singleClickTipTv = singleClickTipTv;
    this.tapRv = tapRv;
    this.tapTipIv = tapTipIv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapSettingM30swBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the new view detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapSettingM30swBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not parent; a given parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.activity_tap_setting_m30sw, parent, false);
    // Requires parent to be non-null when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapSettingM30swBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // Updating id before each lookup keeps the failing view's ID available to the code after the
      // labeled block.
      id = R.id.dbclickRv;
      RecyclerView dbclickRv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickRv == null) {
        break missingId;
      }

      id = R.id.dbclickTipTv;
      TextView dbclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickTipTv == null) {
        break missingId;
      }

      id = R.id.longClickTipTv;
      TextView longClickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (longClickTipTv == null) {
        break missingId;
      }

      id = R.id.longPressRv;
      RecyclerView longPressRv = ViewBindings.findChildViewById(rootView, id);
      if (longPressRv == null) {
        break missingId;
      }

      id = R.id.singleClickTipTv;
      TextView singleClickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (singleClickTipTv == null) {
        break missingId;
      }

      id = R.id.tapRv;
      RecyclerView tapRv = ViewBindings.findChildViewById(rootView, id);
      if (tapRv == null) {
        break missingId;
      }

      id = R.id.tapTipIv;
      ImageView tapTipIv = ViewBindings.findChildViewById(rootView, id);
      if (tapTipIv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a NestedScrollView, or it throws
      // ClassCastException.
      return new ActivityTapSettingM30swBinding((NestedScrollView) rootView, dbclickRv,
          dbclickTipTv, longClickTipTv, longPressRv, singleClickTipTv, tapRv, tapTipIv);
    }
    // Example: a layout without tapTipIv passes the first six checks and breaks with id set to
    // R.id.tapTipIv, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
