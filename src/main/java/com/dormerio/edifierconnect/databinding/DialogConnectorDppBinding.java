/*
 * Binds dialog_connector_dpp, a RelativeLayout screen with back, connection-state, product, name,
 * description, manual, shop and divider views. inflate creates the tree and passes its root to
 * bind. bind looks up sixteen children in a fixed order and builds the holder only after every one
 * is found. The first absent id ends the lookup and is reported by name in a NullPointerException,
 * so a caller never receives a binding with a null field.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.LinearShadowCornerView;
import com.hacknife.loading.LoadingView;

public final class DialogConnectorDppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite the iv prefix, this field is a LinearShadowCornerView, not an ImageView, so ImageView
   * methods are not available on it.
   */
  @NonNull
  public final LinearShadowCornerView ivConnectState;

  @NonNull
  public final ImageView ivConnected;

  /**
   * The connecting indicator is a LoadingView from the com.hacknife.loading library, not an
   * ImageView.
   */
  @NonNull
  public final LoadingView ivConnecting;

  /**
   * ivDisconnected and ivManual are LinearLayout containers. Their own children are not bound here
   * and must be reached through these fields.
   */
  @NonNull
  public final LinearLayout ivDisconnected;

  @NonNull
  public final ImageView ivJd;

  @NonNull
  public final LinearLayout ivManual;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final ImageView ivTmail;

  /**
   * The field is typed as plain View, so any widget class carrying the mallDivider id satisfies
   * the lookup.
   */
  @NonNull
  public final View mallDivider;

  @NonNull
  public final ImageView nativeShopIv;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisconnected;

  @NonNull
  public final TextView tvDisconnectedDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Six ImageView and five TextView parameters share types, so a swap would not be caught at
   * compile time. The order must match the call in bind.
   */
  private DialogConnectorDppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearShadowCornerView ivConnectState, @NonNull ImageView ivConnected,
      @NonNull LoadingView ivConnecting, @NonNull LinearLayout ivDisconnected,
      @NonNull ImageView ivJd, @NonNull LinearLayout ivManual, @NonNull ImageView ivProductCover,
      @NonNull ImageView ivTmail, @NonNull View mallDivider, @NonNull ImageView nativeShopIv,
      @NonNull TextView tvConnectState, @NonNull TextView tvDescription,
      @NonNull TextView tvDisconnected, @NonNull TextView tvDisconnectedDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivConnectState = ivConnectState;
    this.ivConnected = ivConnected;
    this.ivConnecting = ivConnecting;
    this.ivDisconnected = ivDisconnected;
    this.ivJd = ivJd;
    this.ivManual = ivManual;
    this.ivProductCover = ivProductCover;
    this.ivTmail = ivTmail;
    this.mallDivider = mallDivider;
    this.nativeShopIv = nativeShopIv;
    this.tvConnectState = tvConnectState;
    this.tvDescription = tvDescription;
    this.tvDisconnected = tvDisconnected;
    this.tvDisconnectedDescription = tvDisconnectedDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectorDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectorDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params for the root. The addView below
    // does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_connector_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectorDppBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // Each result is cast to its local's declared type. A view with the right id but the wrong
      // class, such as a TextView under iv_back, throws ClassCastException, not the missing-view
      // exception.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      LinearShadowCornerView ivConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.ivConnected;
      ImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.ivConnecting;
      LoadingView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.ivDisconnected;
      LinearLayout ivDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnected == null) {
        break missingId;
      }

      id = R.id.ivJd;
      ImageView ivJd = ViewBindings.findChildViewById(rootView, id);
      if (ivJd == null) {
        break missingId;
      }

      id = R.id.ivManual;
      LinearLayout ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ivTmail;
      ImageView ivTmail = ViewBindings.findChildViewById(rootView, id);
      if (ivTmail == null) {
        break missingId;
      }

      id = R.id.mallDivider;
      View mallDivider = ViewBindings.findChildViewById(rootView, id);
      if (mallDivider == null) {
        break missingId;
      }

      id = R.id.native_shop_iv;
      ImageView nativeShopIv = ViewBindings.findChildViewById(rootView, id);
      if (nativeShopIv == null) {
        break missingId;
      }

      id = R.id.tvConnectState;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisconnected;
      TextView tvDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnected == null) {
        break missingId;
      }

      id = R.id.tvDisconnectedDescription;
      TextView tvDisconnectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectedDescription == null) {
        break missingId;
      }

      // tvName is checked last. If it alone is missing, the fifteen earlier lookups succeed and
      // the message names tvName. If ivJd is also absent, the break fires at ivJd and tvName is
      // never checked.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new DialogConnectorDppBinding((RelativeLayout) rootView, ivBack, ivConnectState,
          ivConnected, ivConnecting, ivDisconnected, ivJd, ivManual, ivProductCover, ivTmail,
          mallDivider, nativeShopIv, tvConnectState, tvDescription, tvDisconnected,
          tvDisconnectedDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
