/*
 * Exposes the views of the fragment_scan_min layout as typed final fields, so callers need no
 * findViewById of their own. Both inflate overloads build the view tree and hand its root to bind,
 * and bind can also wrap a root inflated elsewhere. bind fetches eight children by id and reuses
 * the root itself as contentView. It throws NullPointerException naming the first id that has no
 * view, so a returned binding holds no null field.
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

public final class FragmentScanMinBinding implements ViewBinding {
  /**
   * Same object as contentView: bind passes the root, cast to LinearLayout, for both.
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
  public final TextView toConnect;

  @NonNull
  public final TextView tvConnectStatus;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentScanMinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull ImageView helpIv, @NonNull TextView helpMessage1, @NonNull TextView helpMessage2,
      @NonNull LinearLayout helpMessageLlyt, @NonNull ImageView ivScan,
      @NonNull ImageView loginTitleIv, @NonNull TextView toConnect,
      @NonNull TextView tvConnectStatus) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.helpIv = helpIv;
    this.helpMessage1 = helpMessage1;
    this.helpMessage2 = helpMessage2;
    this.helpMessageLlyt = helpMessageLlyt;
    this.ivScan = ivScan;
    this.loginTitleIv = loginTitleIv;
    this.toConnect = toConnect;
    this.tvConnectStatus = tvConnectStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so parent still supplies
   * layout params; passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentScanMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanMinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out on the first null leaves id naming
    // exactly that view for the message below.
    missingId: {
      // contentView needs no lookup; a root that is not a LinearLayout fails here with
      // ClassCastException, not the missing-view exception.
      LinearLayout contentView = (LinearLayout) rootView;

      // Lookups run in this order, so with several views missing only the first is reported; a
      // view with this id but another type fails with ClassCastException.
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

      return new FragmentScanMinBinding((LinearLayout) rootView, contentView, helpIv, helpMessage1,
          helpMessage2, helpMessageLlyt, ivScan, loginTitleIv, toConnect, tvConnectStatus);
    }
    // Turns the id left by the failing lookup into its resource name; for a missing help_iv the
    // name ends in id/help_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
