/*
 * Exposes the views of the fragment_scan_s3000 layout as typed final fields, so callers need no
 * findViewById of their own. Both inflate overloads build the view tree and hand its root to bind,
 * and bind can also wrap a root inflated elsewhere. bind fetches thirteen children by id and
 * reuses the root as contentView. It throws NullPointerException naming the first id with no view,
 * so a returned binding holds no null field. Its fields, types and lookup order match the Neo
 * binding; only the inflated layout differs.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentScanS3000Binding implements ViewBinding {
  /**
   * Same object as contentView: both come from the one root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final TextView helpMessage1;

  @NonNull
  public final TextView helpMessage2;

  @NonNull
  public final LinearLayout helpMessageLlyt;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView loginTitleIv;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final ImageView rotateOneIv;

  @NonNull
  public final ImageView rotateThreeIv;

  @NonNull
  public final ImageView rotateTwoIv;

  @NonNull
  public final TextView toConnect;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final FrameLayout unconnectFlyt;

  /**
   * Called only from bind after all thirteen lookups have returned non-null views.
   */
  private FragmentScanS3000Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView helpIv, @NonNull TextView helpMessage1,
      @NonNull TextView helpMessage2, @NonNull LinearLayout helpMessageLlyt,
      @NonNull ImageView ivScan, @NonNull ImageView loginTitleIv, @NonNull TextView loginTitleTv,
      @NonNull ImageView rotateOneIv, @NonNull ImageView rotateThreeIv,
      @NonNull ImageView rotateTwoIv, @NonNull TextView toConnect,
      @NonNull TextView tvConnectStatus, @NonNull FrameLayout unconnectFlyt) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.helpIv = helpIv;
    this.helpMessage1 = helpMessage1;
    this.helpMessage2 = helpMessage2;
    this.helpMessageLlyt = helpMessageLlyt;
    this.ivScan = ivScan;
    this.loginTitleIv = loginTitleIv;
    this.loginTitleTv = loginTitleTv;
    this.rotateOneIv = rotateOneIv;
    this.rotateThreeIv = rotateThreeIv;
    this.rotateTwoIv = rotateTwoIv;
    this.toConnect = toConnect;
    this.tvConnectStatus = tvConnectStatus;
    this.unconnectFlyt = unconnectFlyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanS3000Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the root is added below only when asked, so parent
    // serves for layout params either way. A null parent with true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_scan_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanS3000Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break on the first null leaves it holding the
    // missing view's id for the code after this block.
    missingId: {
      // contentView is the root cast to LinearLayout, with no lookup, so a wrong root type throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout contentView = (LinearLayout) rootView;

      // Searches run in this order; if several views are missing only the first is named, and a
      // view with a matching id but another class fails with ClassCastException.
      id = R.id.help_iv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.help_message1;
      TextView helpMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (helpMessage1 == null) {
        break missingId;
      }

      id = R.id.help_message2;
      TextView helpMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (helpMessage2 == null) {
        break missingId;
      }

      id = R.id.help_message_llyt;
      LinearLayout helpMessageLlyt = ViewBindings.findChildViewById(rootView, id);
      if (helpMessageLlyt == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.login_title_iv;
      ImageView loginTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleIv == null) {
        break missingId;
      }

      id = R.id.login_title_tv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.rotate_one_iv;
      ImageView rotateOneIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateOneIv == null) {
        break missingId;
      }

      id = R.id.rotate_three_iv;
      ImageView rotateThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateThreeIv == null) {
        break missingId;
      }

      id = R.id.rotate_two_iv;
      ImageView rotateTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateTwoIv == null) {
        break missingId;
      }

      id = R.id.toConnect;
      TextView toConnect = ViewBindings.findChildViewById(rootView, id);
      if (toConnect == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.unconnect_flyt;
      FrameLayout unconnectFlyt = ViewBindings.findChildViewById(rootView, id);
      if (unconnectFlyt == null) {
        break missingId;
      }

      // Every local is non-null here, since each null lookup has already broken out of the block.
      return new FragmentScanS3000Binding((LinearLayout) rootView, contentView, helpIv, helpMessage1,
          helpMessage2, helpMessageLlyt, ivScan, loginTitleIv, loginTitleTv, rotateOneIv,
          rotateThreeIv, rotateTwoIv, toConnect, tvConnectStatus, unconnectFlyt);
    }
    // Maps the stored id to its resource name, so a missing tv_connect_status is reported with a
    // name ending in id/tv_connect_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
