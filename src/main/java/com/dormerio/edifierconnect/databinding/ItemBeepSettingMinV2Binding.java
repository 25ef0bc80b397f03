/*
 * Binds a row layout with a RelativeLayout root holding two ImageViews, one TextView and one plain
 * View. inflate builds the tree from the layout resource and passes its root to bind. bind finds
 * the four children by ID in a fixed order and throws naming the first absent one, so each field
 * of a returned binding is non-null.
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

public final class ItemBeepSettingMinV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beepIconIv;

  /**
   * Typed only as View, so bind accepts any view class under the line_view ID.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView statusIv;

  private ItemBeepSettingMinV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView beepIconIv, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.beepIconIv = beepIconIv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeepSettingMinV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeepSettingMinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because LayoutInflater returns the parent when it attaches, and bind
    // needs the new root itself.
    View root = inflater.inflate(R.layout.item_beep_setting_min_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeepSettingMinV2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it naming the lookup that returned null.
    missingId: {
      id = R.id.beep_icon_iv;
      ImageView beepIconIv = ViewBindings.findChildViewById(rootView, id);
      if (beepIconIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException.
      return new ItemBeepSettingMinV2Binding((RelativeLayout) rootView, beepIconIv, lineView, nameTv,
          statusIv);
    }
    // For example, if beep_icon_iv and line_view are found but name_tv is not, the thrown message
    // carries name_tv's resource name, and status_iv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
