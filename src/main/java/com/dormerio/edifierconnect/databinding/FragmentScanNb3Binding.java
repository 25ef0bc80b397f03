/*
 * Exposes the views of the fragment_scan_nb3 layout as typed final fields, so callers need no
 * findViewById of their own. Both inflate overloads build the view tree and hand its root to bind,
 * and bind can also wrap a root inflated elsewhere. bind fetches fourteen children by id, among
 * them a project RippleView, and reuses the root itself as contentView. It throws
 * NullPointerException naming the first id with no view, so a returned binding holds no null
 * field, and all fields stay fixed after the private constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.RippleView;

public final class FragmentScanNb3Binding implements ViewBinding {
  /**
   * Same object as contentView; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView connectingBleIv;

  @NonNull
  public final LinearLayout connectingLlyt;

  @NonNull
  public final TextView connectingTv;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView helpMessage1;

  @NonNull
  public final TextView helpMessage2;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final ImageView loginTitleIv;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final LinearLayout rescanMessageLlyt;

  @NonNull
  public final TextView rescanTv;

  /**
   * Typed as the project's RippleView, so the view found under rippleView must be that class or a
   * subclass.
   */
  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView toConnect;

  @NonNull
  public final LinearLayout unconnectLlyt;

  @NonNull
  public final TextView unconnectTv;

  /**
   * Reached only from bind once all fourteen lookups have succeeded.
   */
  private FragmentScanNb3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView connectingBleIv, @NonNull LinearLayout connectingLlyt,
      @NonNull TextView connectingTv, @NonNull LinearLayout contentView,
      @NonNull TextView helpMessage1, @NonNull TextView helpMessage2,
      @NonNull ImageView leftArrowIv, @NonNull ImageView loginTitleIv,
      @NonNull TextView loginTitleTv, @NonNull LinearLayout rescanMessageLlyt,
      @NonNull TextView rescanTv, @NonNull RippleView rippleView, @NonNull TextView toConnect,
      @NonNull LinearLayout unconnectLlyt, @NonNull TextView unconnectTv) {
    this.rootView = rootView;
    this.connectingBleIv = connectingBleIv;
    this.connectingLlyt = connectingLlyt;
    this.connectingTv = connectingTv;
    this.contentView = contentView;
    this.helpMessage1 = helpMessage1;
    this.helpMessage2 = helpMessage2;
    this.leftArrowIv = leftArrowIv;
    this.loginTitleIv = loginTitleIv;
    this.loginTitleTv = loginTitleTv;
    this.rescanMessageLlyt = rescanMessageLlyt;
    this.rescanTv = rescanTv;
    this.rippleView = rippleView;
    this.toConnect = toConnect;
    this.unconnectLlyt = unconnectLlyt;
    this.unconnectTv = unconnectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanNb3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left without a container and receives no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root itself, so parent only supplies
    // layout params during inflation; passing true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_scan_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanNb3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out on the first null leaves id holding exactly
    // the failing view's id for the exception below.
    missingId: {
      // Order matters for reporting: with several views missing, the first one here is named; a
      // view with the right id but the wrong class fails with ClassCastException instead.
      id = R.id.connecting_ble_iv;
      ImageView connectingBleIv = ViewBindings.findChildViewById(rootView, id);
      if (connectingBleIv == null) {
        break missingId;
      }

      id = R.id.connecting_llyt;
      LinearLayout connectingLlyt = ViewBindings.findChildViewById(rootView, id);
      if (connectingLlyt == null) {
        break missingId;
      }

      id = R.id.connecting_tv;
      TextView connectingTv = ViewBindings.findChildViewById(rootView, id);
      if (connectingTv == null) {
        break missingId;
      }

      // contentView is not looked up but is the root cast to LinearLayout; it sits after three
      // lookups, so a missing connecting view is reported before a root of the wrong type raises
      // ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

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

      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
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

      id = R.id.rescan_message_llyt;
      LinearLayout rescanMessageLlyt = ViewBindings.findChildViewById(rootView, id);
      if (rescanMessageLlyt == null) {
        break missingId;
      }

      id = R.id.rescan_tv;
      TextView rescanTv = ViewBindings.findChildViewById(rootView, id);
      if (rescanTv == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.toConnect;
      TextView toConnect = ViewBindings.findChildViewById(rootView, id);
      if (toConnect == null) {
        break missingId;
      }

      id = R.id.unconnect_llyt;
      LinearLayout unconnectLlyt = ViewBindings.findChildViewById(rootView, id);
      if (unconnectLlyt == null) {
        break missingId;
      }

      id = R.id.unconnect_tv;
      TextView unconnectTv = ViewBindings.findChildViewById(rootView, id);
      if (unconnectTv == null) {
        break missingId;
      }

      // The root is cast again here; that cast cannot fail, since contentView was cast from the
      // same object above.
      return new FragmentScanNb3Binding((LinearLayout) rootView, connectingBleIv, connectingLlyt,
          connectingTv, contentView, helpMessage1, helpMessage2, leftArrowIv, loginTitleIv,
          loginTitleTv, rescanMessageLlyt, rescanTv, rippleView, toConnect, unconnectLlyt,
          unconnectTv);
    }
    // Converts the stored id to its resource name, so a missing unconnect_tv yields a name ending
    // in id/unconnect_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
