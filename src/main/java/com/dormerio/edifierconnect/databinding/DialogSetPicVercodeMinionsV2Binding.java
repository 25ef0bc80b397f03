/*
 * Binds the dialog_set_pic_vercode_minions_v2 layout, whose root is a LinearShadowCornerView
 * rather than a plain layout. It holds the same five child IDs, with the same field types, as the
 * other pic-vercode bindings. inflate() builds the tree and calls bind(). bind() checks the
 * children in order and constructs the holder only when all are present. Because getRoot() returns
 * the LinearShadowCornerView type, callers get the root without casting.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.LinearShadowCornerView;

public final class DialogSetPicVercodeMinionsV2Binding implements ViewBinding {
  @NonNull
  private final LinearShadowCornerView rootView;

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

  private DialogSetPicVercodeMinionsV2Binding(@NonNull LinearShadowCornerView rootView,
      @NonNull Button cancelBtn, @NonNull Button comfirmBtn, @NonNull EditText inputPicVercodeEt,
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
  public LinearShadowCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPicVercodeMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPicVercodeMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the root itself, not the parent, is returned and bound.
    // The optional attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_pic_vercode_minions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPicVercodeMinionsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required children are looked up in declaration order. The first one not found ends the block
    // through break, leaving its ID in id, so the error reports exactly one missing view, the
    // earliest in this order.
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

      // If the layout root is not a LinearShadowCornerView, this cast throws ClassCastException
      // even though every child lookup succeeded.
      return new DialogSetPicVercodeMinionsV2Binding((LinearShadowCornerView) rootView, cancelBtn,
          comfirmBtn, inputPicVercodeEt, showPicVercodeIv, title);
    }
    // Only reached after a break. The resource name for id, for example one ending in
    // id/show_pic_vercode_iv, is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
