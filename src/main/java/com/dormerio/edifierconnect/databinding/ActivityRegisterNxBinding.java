/*
 * Binds the activity_register_nx layout to typed references to its ScrollView root and fourteen
 * child views. Both inflate methods create the tree from that layout and finish in bind. bind may
 * also be given an existing tree; it resolves each child by ID and hands them all to the private
 * constructor. Apart from these references, each set once, the object holds no state.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DrawableTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The private constructor means bind is the only way to get an instance, so each public field
 * refers to a view that bind actually found.
 */
public final class ActivityRegisterNxBinding implements ViewBinding {
   /**
    * What getRoot returns. bind casts its argument to ScrollView, so a root of any other type ends
    * in ClassCastException rather than the missing-view error.
    */
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final DrawableTextView getVercodeTv;

   @NonNull
   public final ImageView hideCodeIv;

   @NonNull
   public final TextView inviteTv;

   @NonNull
   public final ImageView leftArrowIv;

   @NonNull
   public final TextInputEditText phoneEt;

   @NonNull
   public final TextInputEditText psdEt;

   @NonNull
   public final LinearLayout psdInputLlyt;

   @NonNull
   public final TextView registerBtn;

   @NonNull
   public final TextView tvCodeErrorTip;

   @NonNull
   public final TextView tvMethodAccountPhone;

   @NonNull
   public final TextView tvPhoneErrorTip;

   @NonNull
   public final TextView tvPsdErrorTip;

   @NonNull
   public final EditText vercodeEt;

   @NonNull
   public final View viewEmail;

   /**
    * Copies the views into fields without checking them; their non-null status depends on bind
    * having already failed on any missing one.
    */
   private ActivityRegisterNxBinding(
      @NonNull ScrollView rootView,
      @NonNull DrawableTextView getVercodeTv,
      @NonNull ImageView hideCodeIv,
      @NonNull TextView inviteTv,
      @NonNull ImageView leftArrowIv,
      @NonNull TextInputEditText phoneEt,
      @NonNull TextInputEditText psdEt,
      @NonNull LinearLayout psdInputLlyt,
      @NonNull TextView registerBtn,
      @NonNull TextView tvCodeErrorTip,
      @NonNull TextView tvMethodAccountPhone,
      @NonNull TextView tvPhoneErrorTip,
      @NonNull TextView tvPsdErrorTip,
      @NonNull EditText vercodeEt,
      @NonNull View viewEmail
   ) {
      this.rootView = rootView;
      this.getVercodeTv = getVercodeTv;
      this.hideCodeIv = hideCodeIv;
      this.inviteTv = inviteTv;
      this.leftArrowIv = leftArrowIv;
      this.phoneEt = phoneEt;
      this.psdEt = psdEt;
      this.psdInputLlyt = psdInputLlyt;
      this.registerBtn = registerBtn;
      this.tvCodeErrorTip = tvCodeErrorTip;
      this.tvMethodAccountPhone = tvMethodAccountPhone;
      this.tvPhoneErrorTip = tvPhoneErrorTip;
      this.tvPsdErrorTip = tvPsdErrorTip;
      this.vercodeEt = vercodeEt;
      this.viewEmail = viewEmail;
   }

   @NonNull
   @Override
   public ScrollView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityRegisterNxBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the root gets no layout parameters from a container and is not attached
      // anywhere; placing it is left to the caller.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRegisterNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The attach flag passed to the inflater is always false. The parent, if any, only shapes
      // the root's layout parameters, and the requested attach is done by hand below.
      View root = inflater.inflate(R.layout.activity_register_nx, parent, false);
      if (attachToParent) {
         // Calling with attachToParent true and a null parent fails here, because addView is
         // invoked on the parent itself.
         parent.addView(root);
      }

      // The attach has already happened by this point, so a missing view throws after the root has
      // been added to the parent.
      return bind(root);
   }

   @NonNull
   public static ActivityRegisterNxBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one ends in the exception below.
      int id;
      // A failed lookup jumps past the end of this block to the error path. Because id is
      // overwritten before each lookup, it still names the failing view when the jump happens.
      missingId: {
         id = R.id.getVercodeTv;
         DrawableTextView getVercodeTv = ViewBindings.findChildViewById(rootView, id);
         if (getVercodeTv == null) {
            break missingId;
         }

         id = R.id.hideCodeIv;
         ImageView hideCodeIv = ViewBindings.findChildViewById(rootView, id);
         if (hideCodeIv == null) {
            break missingId;
         }

         id = R.id.inviteTv;
         TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
         if (inviteTv == null) {
            break missingId;
         }

         // leftArrowIv is required like the rest, so a layout without it fails bind even when
         // every other view is present.
         id = R.id.leftArrowIv;
         ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
         if (leftArrowIv == null) {
            break missingId;
         }

         id = R.id.phoneEt;
         TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
         if (phoneEt == null) {
            break missingId;
         }

         id = R.id.psdEt;
         TextInputEditText psdEt = ViewBindings.findChildViewById(rootView, id);
         if (psdEt == null) {
            break missingId;
         }

         id = R.id.psdInputLlyt;
         LinearLayout psdInputLlyt = ViewBindings.findChildViewById(rootView, id);
         if (psdInputLlyt == null) {
            break missingId;
         }

         id = R.id.registerBtn;
         TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
         if (registerBtn == null) {
            break missingId;
         }

         id = R.id.tvCodeErrorTip;
         TextView tvCodeErrorTip = ViewBindings.findChildViewById(rootView, id);
         if (tvCodeErrorTip == null) {
            break missingId;
         }

         id = R.id.tvMethodAccountPhone;
         TextView tvMethodAccountPhone = ViewBindings.findChildViewById(rootView, id);
         if (tvMethodAccountPhone == null) {
            break missingId;
         }

         // The snake_case ID tv_phone_error_tip maps to the camel-case field tvPhoneErrorTip, the
         // same way view_email maps to viewEmail.
         id = R.id.tv_phone_error_tip;
         TextView tvPhoneErrorTip = ViewBindings.findChildViewById(rootView, id);
         if (tvPhoneErrorTip == null) {
            break missingId;
         }

         id = R.id.tvPsdErrorTip;
         TextView tvPsdErrorTip = ViewBindings.findChildViewById(rootView, id);
         if (tvPsdErrorTip == null) {
            break missingId;
         }

         id = R.id.vercodeEt;
         EditText vercodeEt = ViewBindings.findChildViewById(rootView, id);
         if (vercodeEt == null) {
            break missingId;
         }

         id = R.id.view_email;
         View viewEmail = ViewBindings.findChildViewById(rootView, id);
         if (viewEmail == null) {
            break missingId;
         }

         // Only reached once all fourteen lookups have returned views. The order must match the
         // constructor: several arguments share ImageView, TextView or TextInputEditText, so
         // swapping two compiles but binds them to the wrong fields.
         return new ActivityRegisterNxBinding((ScrollView) rootView, getVercodeTv, hideCodeIv, inviteTv,
            leftArrowIv, phoneEt, psdEt, psdInputLlyt, registerBtn, tvCodeErrorTip, tvMethodAccountPhone,
            tvPhoneErrorTip, tvPsdErrorTip, vercodeEt, viewEmail);
      }

      // The numeric ID is turned into a package:type/entry name, so a missing leftArrowIv produces
      // a message ending in id/leftArrowIv.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException and not caught here, so it reaches the caller of bind or
      // inflate.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
