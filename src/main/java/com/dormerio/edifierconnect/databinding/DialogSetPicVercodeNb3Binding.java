/*
 * Binds the dialog_set_pic_vercode_nb3 layout to a holder with a LinearLayout root and five
 * required children whose IDs match the other pic-vercode dialogs. inflate() creates the view tree
 * from this layout and hands the root to bind(). bind() resolves cancel_btn, comfirm_btn,
 * input_pic_vercode_et, show_pic_vercode_iv and title in that order and builds the holder only if
 * none is missing. Otherwise it throws, naming the first absent ID.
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

public final class DialogSetPicVercodeNb3Binding implements ViewBinding {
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

  private DialogSetPicVercodeNb3Binding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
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
  public static DialogSetPicVercodeNb3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPicVercodeNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation and is never attached here. When
    // attachToParent is true, addView below runs on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_set_pic_vercode_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPicVercodeNb3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search is what lets the error path name the failing view. If
    // input_pic_vercode_et is absent, the block exits there and the two later lookups are skipped.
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

      // The holder is built only after every lookup succeeded. The cast still requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new DialogSetPicVercodeNb3Binding((LinearLayout) rootView, cancelBtn, comfirmBtn,
          inputPicVercodeEt, showPicVercodeIv, title);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
