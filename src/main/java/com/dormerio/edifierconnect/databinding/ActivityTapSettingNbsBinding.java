/*
 * Holds typed references to nine views of the activity_tap_setting_nbs layout: three
 * RecyclerViews, five TextViews and one ImageView, all under a NestedScrollView root. Creation
 * always runs inflate, then bind, then the private constructor. bind resolves each view by ID and
 * fails fast on the first one that is absent, so a returned binding always carries a full set of
 * non-null views.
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

public final class ActivityTapSettingNbsBinding implements ViewBinding {
  /**
   * The root is kept private; outside code reaches it through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public view fields are final and non-null by construction, because bind only calls the
   * constructor after every lookup has succeeded.
   */
  @NonNull
  public final RecyclerView dbclickRv;

  @NonNull
  public final TextView dbclickTipTv;

  @NonNull
  public final RecyclerView longClickRv;

  @NonNull
  public final TextView longClickTipTv;

  @NonNull
  public final TextView tapLeftTv;

  @NonNull
  public final TextView tapRightTv;

  @NonNull
  public final ImageView tapTipIv;

  @NonNull
  public final RecyclerView trclickRv;

  @NonNull
  public final TextView trclickTipTv;

  /**
   * Private; bind passes in views it has already checked, and they are stored without further
   * checks.
   */
  private ActivityTapSettingNbsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView dbclickRv, @NonNull TextView dbclickTipTv,
      @NonNull RecyclerView longClickRv, @NonNull TextView longClickTipTv,
      @NonNull TextView tapLeftTv, @NonNull TextView tapRightTv, @NonNull ImageView tapTipIv,
      @NonNull RecyclerView trclickRv, @NonNull TextView trclickTipTv) {
    this.rootView = rootView;
    this.dbclickRv = dbclickRv;
    this.dbclickTipTv = dbclickTipTv;
    this.longClickRv = longClickRv;
    this.longClickTipTv = longClickTipTv;
    this.tapLeftTv = tapLeftTv;
    this.tapRightTv = tapRightTv;
    this.tapTipIv = tapTipIv;
    this.trclickRv = trclickRv;
    this.trclickTipTv = trclickTipTv;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed more narrowly than ViewBinding's
   * View return.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapSettingNbsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout_* attributes have nothing to be resolved against and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapSettingNbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than parent; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_tap_setting_nbs, parent, false);
    // parent must be non-null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapSettingNbsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id pointing at the view
      // that was missing.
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

      id = R.id.longClickRv;
      RecyclerView longClickRv = ViewBindings.findChildViewById(rootView, id);
      if (longClickRv == null) {
        break missingId;
      }

      id = R.id.longClickTipTv;
      TextView longClickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (longClickTipTv == null) {
        break missingId;
      }

      id = R.id.tapLeftTv;
      TextView tapLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (tapLeftTv == null) {
        break missingId;
      }

      id = R.id.tapRightTv;
      TextView tapRightTv = ViewBindings.findChildViewById(rootView, id);
      if (tapRightTv == null) {
        break missingId;
      }

      id = R.id.tapTipIv;
      ImageView tapTipIv = ViewBindings.findChildViewById(rootView, id);
      if (tapTipIv == null) {
        break missingId;
      }

      id = R.id.trclickRv;
      RecyclerView trclickRv = ViewBindings.findChildViewById(rootView, id);
      if (trclickRv == null) {
        break missingId;
      }

      id = R.id.trclickTipTv;
      TextView trclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (trclickTipTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails with ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityTapSettingNbsBinding((NestedScrollView) rootView, dbclickRv, dbclickTipTv,
          longClickRv, longClickTipTv, tapLeftTv, tapRightTv, tapTipIv, trclickRv, trclickTipTv);
    }
    // Example: if tapRightTv is missing, the first five lookups pass, id is left at
    // R.id.tapRightTv, and getResourceName turns it into a package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
