/*
 * Binds the dialog_diy_light_effect_pre layout, exposing seven named child views, among them two
 * RecyclerViews and a SensitivityScaleView, as typed fields over a LinearLayout root. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and builds the binding
 * only when all seven are found. On the first missing child, bind throws a NullPointerException
 * naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView;

public final class DialogDiyLightEffectPreBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aimIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView color2SelectRv;

  @NonNull
  public final RecyclerView colorSelectRv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final SensitivityScaleView progressView;

  /**
   * Private, so every instance comes from bind with all seven views already null-checked.
   */
  private DialogDiyLightEffectPreBinding(@NonNull LinearLayout rootView, @NonNull ImageView aimIv,
      @NonNull ImageView closeIv, @NonNull RecyclerView color2SelectRv,
      @NonNull RecyclerView colorSelectRv, @NonNull TextView nameTv, @NonNull TextView progressTv,
      @NonNull SensitivityScaleView progressView) {
    this.rootView = rootView;
    this.aimIv = aimIv;
    this.closeIv = closeIv;
    this.color2SelectRv = color2SelectRv;
    this.colorSelectRv = colorSelectRv;
    this.nameTv = nameTv;
    this.progressTv = progressTv;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes are not applied and the view is left
   * unattached.
   */
  @NonNull
  public static DialogDiyLightEffectPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyLightEffectPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and any attaching happens
    // below.
    View root = inflater.inflate(R.layout.dialog_diy_light_effect_pre, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static DialogDiyLightEffectPreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is set before each lookup, so after a break it names the failing view; e.g. with aim_iv
    // and close_iv present but color2_select_rv absent, the message reports color2_select_rv.
    missingId: {
      id = R.id.aim_iv;
      // A view of an unrelated class under this ID fails the generic cast with ClassCastException
      // rather than returning null.
      ImageView aimIv = ViewBindings.findChildViewById(rootView, id);
      if (aimIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.color2_select_rv;
      RecyclerView color2SelectRv = ViewBindings.findChildViewById(rootView, id);
      if (color2SelectRv == null) {
        break missingId;
      }

      id = R.id.color_select_rv;
      RecyclerView colorSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectRv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      SensitivityScaleView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new DialogDiyLightEffectPreBinding((LinearLayout) rootView, aimIv, closeIv,
          color2SelectRv, colorSelectRv, nameTv, progressTv, progressView);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry name of
    // id and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
