/*
 * Binds dialog_connector_gx07, a RelativeLayout screen built from the same set of sixteen child
 * ids and types as the other connector dialog bindings. Either inflate overload creates the view
 * tree and passes it to bind. bind resolves every child in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names its id, so a returned binding always has
 * all fields set.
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

public final class DialogConnectorGx07Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Although named like an image, ivConnectState is a LinearShadowCornerView, so code expecting an
   * ImageView here will not compile.
   */
  @NonNull
  public final LinearShadowCornerView ivConnectState;

  @NonNull
  public final ImageView ivConnected;

  /**
   * A LoadingView from the com.hacknife.loading library, separate from the plain ImageView used
   * for the connected state.
   */
  @NonNull
  public final LoadingView ivConnecting;

  /**
   * ivDisconnected and ivManual are LinearLayout groups, not images. Only the groups are bound,
   * not their contents.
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
   * Declared as View, so the lookup accepts whatever widget class holds the mallDivider id.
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
   * Many parameters share a type: six ImageViews and five TextViews. Reordering them here without
   * changing the call in bind would silently bind views to the wrong fields.
   */
  private DialogConnectorGx07Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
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
  public static DialogConnectorGx07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectorGx07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params fit it, since attachToRoot is false. The
    // explicit addView attaches it afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_connector_gx07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectorGx07Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The generic lookup result is cast to the local's type. A view found under iv_back that is
      // not an ImageView raises ClassCastException instead of reaching the missing-id path.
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

      // The last of sixteen checks. If only tvName is absent, all earlier lookups pass and the
      // exception names tvName. If ivTmail is also missing, the break happens at ivTmail first.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast requires the inflated layout's top element to be a RelativeLayout.
      return new DialogConnectorGx07Binding((RelativeLayout) rootView, ivBack, ivConnectState,
          ivConnected, ivConnecting, ivDisconnected, ivJd, ivManual, ivProductCover, ivTmail,
          mallDivider, nativeShopIv, tvConnectState, tvDescription, tvDisconnected,
          tvDisconnectedDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
