/*
 * Holds typed references to the views of the dialog_connector_nx layout, one final field per
 * required child plus the private root. The inflate methods build the layout and pass its root to
 * bind. bind resolves all seventeen children by id, in the same order as the constructor
 * parameters, and constructs the binding only after every lookup has succeeded. This layout has
 * one more child than the neobuds bindings, connectingIv, which is looked up first.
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

public final class DialogConnectorNxBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot. All fields are final, set once by the
   * constructor, and non-null because bind checks each before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the resource id connecting_iv; it is an ImageView and is separate from the
   * LoadingView held in ivConnecting.
   */
  @NonNull
  public final ImageView connectingIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearShadowCornerView ivConnectState;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final LoadingView ivConnecting;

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
   * Private; bind is the only caller, and it passes arguments in the same order it performs the
   * lookups.
   */
  private DialogConnectorNxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView connectingIv, @NonNull ImageView ivBack,
      @NonNull LinearShadowCornerView ivConnectState, @NonNull ImageView ivConnected,
      @NonNull LoadingView ivConnecting, @NonNull LinearLayout ivDisconnected,
      @NonNull ImageView ivJd, @NonNull LinearLayout ivManual, @NonNull ImageView ivProductCover,
      @NonNull ImageView ivTmail, @NonNull View mallDivider, @NonNull ImageView nativeShopIv,
      @NonNull TextView tvConnectState, @NonNull TextView tvDescription,
      @NonNull TextView tvDisconnected, @NonNull TextView tvDisconnectedDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.connectingIv = connectingIv;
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

  /**
   * Returns the RelativeLayout handed to bind; after inflate this is the inflated layout root, not
   * the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root gets no container
   * layout params.
   */
  @NonNull
  public static DialogConnectorNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root and not the parent, while
   * parent can still supply layout params. With attachToParent true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static DialogConnectorNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connector_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, since it is cast to one when the binding is built,
   * and each child must have the expected id and view class.
   */
  @NonNull
  public static DialogConnectorNxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the failing id,
    // skipping the return. If connecting_iv is absent, the very first check breaks, and none of
    // the other sixteen ids are searched.
    missingId: {
      id = R.id.connecting_iv;
      ImageView connectingIv = ViewBindings.findChildViewById(rootView, id);
      if (connectingIv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      // The generic lookup's result is cast to LinearShadowCornerView at this assignment; another
      // view class at this id throws ClassCastException rather than reaching the missing-view
      // message.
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

      id = R.id.ivProductCover;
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

      // The resource id is native_shop_iv, spelled differently from the field nativeShopIv.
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every constructor argument is
      // non-null.
      return new DialogConnectorNxBinding((RelativeLayout) rootView, connectingIv, ivBack,
          ivConnectState, ivConnected, ivConnecting, ivDisconnected, ivJd, ivManual, ivProductCover,
          ivTmail, mallDivider, nativeShopIv, tvConnectState, tvDescription, tvDisconnected,
          tvDisconnectedDescription, tvName);
    }
    // getResourceName maps the numeric id to its package:type/name string; an absent connecting_iv
    // gives a name ending in id/connecting_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
