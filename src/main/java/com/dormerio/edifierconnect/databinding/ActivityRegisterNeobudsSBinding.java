/*
 * Binds the activity_register_neobuds_s layout to typed references to its ScrollView root and
 * thirteen child views. Either inflate method builds the tree from that layout and then always
 * calls bind. bind can also be called on a tree the caller already holds; it looks up each child
 * by ID and passes them to the private constructor. The object keeps no state beyond these
 * references, and each is assigned once.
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
 * Instances come only from bind because the constructor is private, so every public field points
 * at a view that was found under the root.
 */
public final class ActivityRegisterNeobudsSBinding implements ViewBinding {
   /**
    * Returned by getRoot. bind casts the view it receives to ScrollView, so a layout whose root
    * has another type fails with ClassCastException.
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
    * Stores each view as given, without checks; that none is null rests on bind having rejected
    * missing views first.
    */
   private ActivityRegisterNeobudsSBinding(
      @NonNull ScrollView rootView,
      @NonNull DrawableTextView getVercodeTv,
      @NonNull ImageView hideCodeIv,
      @NonNull TextView inviteTv,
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
   public static ActivityRegisterNeobudsSBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the root gets no layout parameters from a container and stays
      // detached until the caller places it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRegisterNeobudsSBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // Always inflates with attach set to false. A non-null parent then only supplies layout
      // parameters for the root, and attaching, when asked for, happens separately below.
      View root = inflater.inflate(R.layout.activity_register_neobuds_s, parent, false);
      if (attachToParent) {
         // attachToParent true needs a non-null parent, since addView is called on it directly.
         parent.addView(root);
      }

      // bind runs after the attach, so if a view is missing the exception is thrown while the root
      // already sits inside the parent.
      return bind(root);
   }

   @NonNull
   public static ActivityRegisterNeobudsSBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one ends in the exception below.
      int id;
      // Each failed lookup breaks out to the shared error path after this block. id is set before
      // every lookup, so on exit it holds the ID that was not found.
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

         // The resource tv_phone_error_tip feeds the field tvPhoneErrorTip; field names are the
         // camel-case form of the IDs, as view_email becomes viewEmail.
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

         // Reached only when all thirteen lookups succeed. The arguments must keep constructor
         // order: most are TextView or TextInputEditText, so a swap still compiles but wires views
         // to the wrong fields.
         return new ActivityRegisterNeobudsSBinding((ScrollView) rootView, getVercodeTv, hideCodeIv,
            inviteTv, phoneEt, psdEt, psdInputLlyt, registerBtn, tvCodeErrorTip, tvMethodAccountPhone,
            tvPhoneErrorTip, tvPsdErrorTip, vercodeEt, viewEmail);
      }

      // getResourceName gives the package:type/entry form, so a missing vercodeEt yields a message
      // ending in id/vercodeEt.
      String missingId = rootView.getResources().getResourceName(id);
      // Nothing here catches this, so it reaches whoever called bind or inflate.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
