/*
 * Wraps the dialog_connector_s3000 layout so that its sixteen named child views can be reached as
 * typed fields on a RelativeLayout root. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind, and both inflate paths end in bind.
 * bind looks up each child by resource ID in a fixed order and calls the private constructor only
 * after all sixteen lookups succeed. An instance therefore exists only when every view was found;
 * otherwise a NullPointerException names the first missing ID.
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

public final class DialogConnectorS3000Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot with the RelativeLayout
   * type that bind casts to.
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
   * Declared as plain View, so any view class under R.id.mallDivider satisfies bind, while the
   * other fields need their declared class or a subclass.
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
   * Private, so the only way to get an instance is through bind, which has null-checked every
   * argument beforehand.
   */
  private DialogConnectorS3000Binding(@NonNull RelativeLayout rootView,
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
   * Returns the same RelativeLayout that was passed to bind; the return type is narrowed from the
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_* attributes are not resolved against any
   * container and nothing gets attached.
   */
  @NonNull
  public static DialogConnectorS3000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectorS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done separately below, and bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_connector_s3000, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a RelativeLayout, or the cast at
   * the end throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static DialogConnectorS3000Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing ID; e.g. if
    // ivBack and ivConnectState are found but ivConnected is not, id equals R.id.ivConnected and
    // the later IDs are never checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      // findChildViewById is generic, so a view found under this ID but of an unrelated class
      // fails the implicit cast with ClassCastException instead of yielding null.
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

      // The lookup uses the layout's snake_case ID even though the field is camelCase.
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

      return new DialogConnectorS3000Binding((RelativeLayout) rootView, ivBack, ivConnectState,
          ivConnected, ivConnecting, ivDisconnected, ivJd, ivManual, ivProductCover, ivTmail,
          mallDivider, nativeShopIv, tvConnectState, tvDescription, tvDisconnected,
          tvDisconnectedDescription, tvName);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name for the message and throws Resources.NotFoundException if rootView's
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so a layout lacking any of the sixteen views fails here
    // rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
