/*
 * Binds a list-row layout built from a LinearLayout root and three TextViews, exposing each as a
 * final field. inflate creates the tree from the row's layout resource and passes its root to
 * bind, which finds the three children by ID in order. Any child that is absent makes bind throw
 * with that child's resource name, so a returned binding never holds a null view.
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

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ItemAreaCodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abbreviationTv;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final TextView chineseNameTv;

  private ItemAreaCodeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abbreviationTv, @NonNull TextView areaCodeTv,
      @NonNull TextView chineseNameTv) {
    this.rootView = rootView;
    this.abbreviationTv = abbreviationTv;
    this.areaCodeTv = areaCodeTv;
    this.chineseNameTv = chineseNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because an attaching inflate would return the parent,
    // while bind needs the inflated row root.
    View root = inflater.inflate(R.layout.item_area_code_select, parent, false);
    // parent must be non-null when this branch runs, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCodeSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.abbreviation_tv;
      TextView abbreviationTv = ViewBindings.findChildViewById(rootView, id);
      if (abbreviationTv == null) {
        break missingId;
      }

      id = R.id.area_code_tv;
      TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      id = R.id.chinese_name_tv;
      TextView chineseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chineseNameTv == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAreaCodeSelectBinding((LinearLayout) rootView, abbreviationTv, areaCodeTv,
          chineseNameTv);
    }
    // For example, if abbreviation_tv and area_code_tv are found but chinese_name_tv is not, id
    // equals R.id.chinese_name_tv and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
