/*
 * Turns the activity_s3_tap_setting layout, whose root is a NestedScrollView, into typed fields:
 * two RecyclerViews with their tip texts, a tip image and an inner LinearLayout. Both inflate
 * methods end in bind, which looks up the six children in order and builds the holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityS3TapSettingBinding implements ViewBinding {
  /**
   * The trailing underscore keeps the real root apart from the public rootView field, which holds
   * the inner LinearLayout with id root_view, not the scroll view that getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final RecyclerView dbclickRv;

  @NonNull
  public final TextView dbclickTipTv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tapTipIv;

  @NonNull
  public final RecyclerView trclickRv;

  @NonNull
  public final TextView trclickTipTv;

  /**
   * The parameter rootView is the scroll root and goes into rootView_, while rootView2 is the
   * inner layout and goes into the public rootView.
   */
  private ActivityS3TapSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView dbclickRv, @NonNull TextView dbclickTipTv,
      @NonNull LinearLayout rootView2, @NonNull ImageView tapTipIv, @NonNull RecyclerView trclickRv,
      @NonNull TextView trclickTipTv) {
    this.rootView_ = rootView;
    this.dbclickRv = dbclickRv;
    this.dbclickTipTv = dbclickTipTv;
    this.rootView = rootView2;
    this.tapTipIv = tapTipIv;
    this.trclickRv = trclickRv;
    this.trclickTipTv = trclickTipTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityS3TapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the parent only supplies layout params; attachToParent true needs
   * a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityS3TapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_s3_tap_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityS3TapSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dbclick_rv;
      RecyclerView dbclickRv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickRv == null) {
        break missingId;
      }

      id = R.id.dbclick_tip_tv;
      TextView dbclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickTipTv == null) {
        break missingId;
      }

      // The view with id root_view must be a LinearLayout; it is stored in the public rootView
      // field, separate from the scroll view root.
      id = R.id.root_view;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tap_tip_iv;
      ImageView tapTipIv = ViewBindings.findChildViewById(rootView, id);
      if (tapTipIv == null) {
        break missingId;
      }

      id = R.id.trclick_rv;
      RecyclerView trclickRv = ViewBindings.findChildViewById(rootView, id);
      if (trclickRv == null) {
        break missingId;
      }

      id = R.id.trclick_tip_tv;
      TextView trclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (trclickTipTv == null) {
        break missingId;
      }

      // Requires the inflated root to be a NestedScrollView, or this cast throws
      // ClassCastException.
      return new ActivityS3TapSettingBinding((NestedScrollView) rootView, dbclickRv, dbclickTipTv,
          rootView2, tapTipIv, trclickRv, trclickTipTv);
    }
    // Reached only by a break, so id names the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
