/*
 * Wraps an inflated fragemnt_series_spirit_s3 layout in an object holding typed references to
 * eleven views. Ten of them are found by id under the root, and contentView is the root itself.
 * Both inflate overloads end in bind, and callers with a view that is already inflated can call
 * bind directly. bind checks each required child in a fixed order and either builds the holder or
 * throws, naming the first id it could not find, so a holder never has a null view field. The
 * layout root must be an InterceptLinearLayout.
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

public final class FragemntSeriesSpiritS3Binding implements ViewBinding {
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

  /**
   * Bound from the id title_iv, unlike the other fields, whose ids match their names.
   */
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
   * Private, so every instance comes from bind, which has already checked that each view was
   * found.
   */
  private FragemntSeriesSpiritS3Binding(@NonNull InterceptLinearLayout rootView,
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
  public static FragemntSeriesSpiritS3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntSeriesSpiritS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A given parent only supplies layout params here, and attaching is
    // done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragemnt_series_spirit_s3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntSeriesSpiritS3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was absent.
    // Example: if rcView and whiteListTip are both missing, the block breaks at rcView, and only
    // rcView is reported.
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

      // No lookup here: the root itself serves as contentView. The cast throws ClassCastException
      // if the layout root is not an InterceptLinearLayout.
      InterceptLinearLayout contentView = (InterceptLinearLayout) rootView;

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups returned a view.
      return new FragemntSeriesSpiritS3Binding((InterceptLinearLayout) rootView, connectedIv,
          connectingPbr, contentView, llType, rcView, rlTitle, titleIv, titleTv, tvHeadset,
          tvSpeaker, whiteListTip);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
