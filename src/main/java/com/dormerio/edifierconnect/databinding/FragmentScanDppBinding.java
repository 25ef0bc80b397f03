/*
 * Binds twelve required views of the fragment_scan_dpp layout, under a LinearLayout root, to
 * public final fields. Both inflate overloads end in bind, which searches the root's children by
 * id in a fixed order. bind constructs the binding only when all twelve are present. On the first
 * missing id it stops searching and throws a NullPointerException naming that resource, so no
 * partially filled binding is ever returned.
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

public final class FragmentScanDppBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is set once by the constructor. The declared type is what the lookup casts
   * to, so changing the layout's widget class for one of these ids means changing the field type
   * as well.
   */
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
  public final ImageView loginTitleTv;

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
   * Private, so bind is the only way to create a binding, and it passes arguments only after every
   * null check has passed.
   */
  private FragmentScanDppBinding(@NonNull LinearLayout rootView, @NonNull ImageView helpIv,
      @NonNull TextView helpMessage1, @NonNull TextView helpMessage2,
      @NonNull LinearLayout helpMessageLlyt, @NonNull ImageView ivScan,
      @NonNull ImageView loginTitleTv, @NonNull ImageView rotateOneIv,
      @NonNull ImageView rotateThreeIv, @NonNull ImageView rotateTwoIv,
      @NonNull TextView toConnect, @NonNull TextView tvConnectStatus,
      @NonNull FrameLayout unconnectFlyt) {
    this.rootView = rootView;
    this.helpIv = helpIv;
    this.helpMessage1 = helpMessage1;
    this.helpMessage2 = helpMessage2;
    this.helpMessageLlyt = helpMessageLlyt;
    this.ivScan = ivScan;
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
  public static FragmentScanDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the explicit addView
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_scan_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanDppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so control reaches the throw only through a break, with id still
    // set to the view that was not found.
    missingId: {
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

      id = R.id.login_title_tv;
      // Looked up and cast to ImageView, so whatever view carries login_title_tv must be an
      // ImageView.
      ImageView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      // The three rotate lookups run in one, three, two order; a layout missing several of them
      // reports only the first one reached.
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

      // The root cast succeeds only when the layout's top element is a LinearLayout.
      return new FragmentScanDppBinding((LinearLayout) rootView, helpIv, helpMessage1, helpMessage2,
          helpMessageLlyt, ivScan, loginTitleTv, rotateOneIv, rotateThreeIv, rotateTwoIv, toConnect,
          tvConnectStatus, unconnectFlyt);
    }
    // For example, with unconnect_flyt removed, every earlier lookup succeeds, id is
    // R.id.unconnect_flyt at the break, and the message ends with id/unconnect_flyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
