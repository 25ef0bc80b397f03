/*
 * Binds the activity_tap_setting_w820nb layout to typed fields. Its seven views, three
 * RecyclerViews, three TextViews and one ImageView under a NestedScrollView, match those of
 * ActivityTapSettingM30swBinding. Callers use inflate, or bind on a tree that is already inflated.
 * bind resolves each view by ID and reaches the private constructor only when none is absent, so
 * no field of a returned binding is null.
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

public final class ActivityTapSettingW820nbBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it under its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These fields are final, public and guaranteed non-null by the checks in bind.
   */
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
   * Private; only bind constructs instances, from views it has already checked.
   */
  private ActivityTapSettingW820nbBinding(@NonNull NestedScrollView rootView,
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
  public static ActivityTapSettingW820nbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapSettingW820nbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root itself; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_tap_setting_w820nb, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapSettingW820nbBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // id is set before each lookup so the failing ID survives the break out of the labeled
      // block.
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

      // Reached only after all seven lookups succeed; a root that is not a NestedScrollView makes
      // the cast throw.
      return new ActivityTapSettingW820nbBinding((NestedScrollView) rootView, dbclickRv,
          dbclickTipTv, longClickTipTv, longPressRv, singleClickTipTv, tapRv, tapTipIv);
    }
    // Example: with singleClickTipTv missing, four lookups pass, id is R.id.singleClickTipTv at
    // the break, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
