/*
 * Wraps an inflated fragemnt_series_neobuds_pro2 layout and gives typed, non-null references to
 * its views. Both inflate overloads end in bind, and callers with an existing view call bind
 * directly. bind looks up each required child by id and throws if one is absent. The root must
 * itself be an InterceptLinearLayout, and it is exposed both through getRoot and through
 * contentView. Once built, an instance only holds references and does no further lookups.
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

public final class FragemntSeriesNeobudsPro2Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind stores this same object in contentView
   * as well.
   */
  @NonNull
  private final InterceptLinearLayout rootView;

  @NonNull
  public final ImageView connectedIv;

  @NonNull
  public final ProgressBar connectingPbr;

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

  private FragemntSeriesNeobudsPro2Binding(@NonNull InterceptLinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it to one.
   */
  @NonNull
  public static FragemntSeriesNeobudsPro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntSeriesNeobudsPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it. Attaching is
    // left to the next step so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragemnt_series_neobuds_pro2, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent. The one-argument overload passes false, so it never
      // reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first one missing. When several are absent,
   * only the earliest in this order is reported.
   */
  @NonNull
  public static FragemntSeriesNeobudsPro2Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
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

      // The root is cast, not searched for. A root of any other type fails here with
      // ClassCastException, but only after the connectedIv and connectingPbr lookups have passed.
      InterceptLinearLayout contentView = (InterceptLinearLayout) rootView;

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rc_view;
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

      id = R.id.title_tv;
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

      return new FragemntSeriesNeobudsPro2Binding((InterceptLinearLayout) rootView, connectedIv,
          connectingPbr, contentView, llType, rcView, rlTitle, titleIv, titleTv, tvHeadset,
          tvSpeaker, whiteListTip);
    }
    // Example: if connectedIv and connectingPbr are found but llType is not, id still holds
    // R.id.llType when the break lands here. getResourceName then returns its package:type/entry
    // name, which ends in id/llType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
