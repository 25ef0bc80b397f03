/*
 * Wraps the dialog_set_pic_vercode_h layout, holding its root and five required children as
 * non-null public fields. The view IDs and field types match those of DialogSetPicVercodeBinding;
 * only the inflated layout differs. Callers either inflate() the layout, which funnels into
 * bind(), or pass an existing root to bind(). bind() fails fast on the first absent ID rather than
 * returning a holder with gaps.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogSetPicVercodeHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button comfirmBtn;

  @NonNull
  public final EditText inputPicVercodeEt;

  @NonNull
  public final ImageView showPicVercodeIv;

  @NonNull
  public final TextView title;

  private DialogSetPicVercodeHBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button comfirmBtn, @NonNull EditText inputPicVercodeEt,
      @NonNull ImageView showPicVercodeIv, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.comfirmBtn = comfirmBtn;
    this.inputPicVercodeEt = inputPicVercodeEt;
    this.showPicVercodeIv = showPicVercodeIv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPicVercodeHBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPicVercodeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind() expects.
    // Attaching is done separately below, which makes parent required whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_set_pic_vercode_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPicVercodeHBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first assigns id, so leaving the block through break carries the failing ID to
    // the error code. For example, if comfirm_btn is absent, cancel_btn is still found first and
    // the message names comfirm_btn.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.comfirm_btn;
      Button comfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (comfirmBtn == null) {
        break missingId;
      }

      id = R.id.input_pic_vercode_et;
      EditText inputPicVercodeEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPicVercodeEt == null) {
        break missingId;
      }

      id = R.id.show_pic_vercode_iv;
      ImageView showPicVercodeIv = ViewBindings.findChildViewById(rootView, id);
      if (showPicVercodeIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all five children were found.
      return new DialogSetPicVercodeHBinding((LinearLayout) rootView, cancelBtn, comfirmBtn,
          inputPicVercodeEt, showPicVercodeIv, title);
    }
    // Turns the numeric ID into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
