/*
 * Gives typed access to the fragemnt_series_minions layout: its InterceptLinearLayout root plus
 * ten child views held in final fields. Callers inflate through either inflate overload or pass an
 * existing view to bind. bind finds each required id in a set order, and fails with the name of
 * the first one missing. The root is stored twice, as rootView and as contentView.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.nb3.widget.InterceptLinearLayout;

public final class FragemntSeriesMinionsBinding implements ViewBinding {
  /**
   * Holds the same object as contentView, returned by getRoot to meet the ViewBinding interface.
   */
  @NonNull
  private final InterceptLinearLayout rootView;

  @NonNull
  public final ImageView connectedIv;

  @NonNull
  public final ProgressBar connectingPbr;

  /**
   * Set from the root by a cast, not by an id lookup, so it is the same reference as rootView.
   */
  @NonNull
  public final InterceptLinearLayout contentView;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvHeadset;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView whiteListTip;

  /**
   * The constructor is private, so bind is the only caller, and bind has already checked each
   * argument for null.
   */
  private FragemntSeriesMinionsBinding(@NonNull InterceptLinearLayout rootView,
      @NonNull ImageView connectedIv, @NonNull ProgressBar connectingPbr,
      @NonNull InterceptLinearLayout contentView, @NonNull LinearLayout llType,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlTitle, @NonNull ImageView titleIv,
      @NonNull TextView titleTv, @NonNull TextView tvHeadset, @NonNull TextView tvSpeaker,
      @NonNull TextView whiteListTip) {
    this.rootView = rootView;
    this.connectedIv = connectedIv;
    this.connectingPbr = connectingPbr;
    this.contentView = contentView;
    this.llType = llType;
    this.rcView = rcView;
    this.rlTitle = rlTitle;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.tvHeadset = tvHeadset;
    this.tvSpeaker = tvSpeaker;
    this.whiteListTip = whiteListTip;
  }

  @Override
  @NonNull
  public InterceptLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntSeriesMinionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntSeriesMinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get matching layout params. Attaching stays manual so that the
    // inflater hands back the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragemnt_series_minions, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be an InterceptLinearLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static FragemntSeriesMinionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup means a break leaves id holding the missing view's id for
      // the error message.
      id = R.id.connectedIv;
      ImageView connectedIv = ViewBindings.findChildViewById(rootView, id);
      if (connectedIv == null) {
        break missingId;
      }

      id = R.id.connectingPbr;
      ProgressBar connectingPbr = ViewBindings.findChildViewById(rootView, id);
      if (connectingPbr == null) {
        break missingId;
      }

      // No lookup is done here, since the root itself is the content view.
      InterceptLinearLayout contentView = (InterceptLinearLayout) rootView;

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // Order matters for the report: only the first absent view in this sequence is named. For
      // example, a layout missing llType and tvSpeaker fails naming llType.
      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvHeadset;
      TextView tvHeadset = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadset == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.whiteListTip;
      TextView whiteListTip = ViewBindings.findChildViewById(rootView, id);
      if (whiteListTip == null) {
        break missingId;
      }

      // This line is reached only when every required view was found.
      return new FragemntSeriesMinionsBinding((InterceptLinearLayout) rootView, connectedIv,
          connectingPbr, contentView, llType, rcView, rlTitle, titleIv, titleTv, tvHeadset,
          tvSpeaker, whiteListTip);
    }
    // Converts the integer id into a package:type/entry name so the failure shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
