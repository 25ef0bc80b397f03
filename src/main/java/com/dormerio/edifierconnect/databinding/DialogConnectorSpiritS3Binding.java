/*
 * Binds the dialog_connector_spirit_s3 layout, exposing sixteen named child views as typed fields
 * over a RelativeLayout root. Both inflate overloads inflate that layout and hand the root to
 * bind, which can also be called directly on a tree inflated elsewhere. bind checks the children
 * one at a time in a fixed order and builds the binding only after all sixteen lookups succeed. If
 * any lookup fails, bind creates no instance and throws a NullPointerException naming the first
 * missing ID.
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

public final class DialogConnectorSpiritS3Binding implements ViewBinding {
  /**
   * Root of the bound tree, held privately and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Typed as plain View, so bind accepts any view class under R.id.mallDivider; every other field
   * requires its declared class or a subclass.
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
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private DialogConnectorSpiritS3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearShadowCornerView ivConnectState,
      @NonNull ImageView ivConnected, @NonNull LoadingView ivConnecting,
      @NonNull LinearLayout ivDisconnected, @NonNull ImageView ivJd,
      @NonNull LinearLayout ivManual, @NonNull ImageView ivProductCover,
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

  /**
   * Gives back the RelativeLayout that bind received; the return type is narrowed from
   * ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not applied against any container
   * and the view stays detached.
   */
  @NonNull
  public static DialogConnectorSpiritS3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectorSpiritS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent serves only to build layout params; attaching
    // is handled just below, and bind always gets the layout's root view.
    View root = inflater.inflate(R.layout.dialog_connector_spirit_s3, parent, false);
    // With attachToParent true, parent has to be non-null because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; otherwise the cast in the final constructor call throws
   * ClassCastException, even when every child was found.
   */
  @NonNull
  public static DialogConnectorSpiritS3Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the ID that failed; e.g. if the
    // first five views are found and ivJd is not, the message names R.id.ivJd and the remaining
    // ten are never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      // Because findChildViewById is generic, a view of an unrelated class under this ID throws
      // ClassCastException on assignment rather than giving null.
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

      // Uses the layout's snake_case ID, which differs in form from the camelCase field it fills.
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

      return new DialogConnectorSpiritS3Binding((RelativeLayout) rootView, ivBack, ivConnectState,
          ivConnected, ivConnecting, ivDisconnected, ivJd, ivManual, ivProductCover, ivTmail,
          mallDivider, nativeShopIv, tvConnectState, tvDescription, tvDisconnected,
          tvDisconnectedDescription, tvName);
    }
    // Reached only after a break; getResourceName produces the package:type/entry form of id for
    // the message and throws Resources.NotFoundException for an ID unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing view fails here instead of surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
