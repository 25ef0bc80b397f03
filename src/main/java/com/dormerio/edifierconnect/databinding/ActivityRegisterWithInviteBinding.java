/*
 * Wraps the activity_register_with_invite layout, whose root is a LinearLayout; no child views are
 * exposed, so bind only checks and casts the root.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class ActivityRegisterWithInviteBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private ActivityRegisterWithInviteBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityRegisterWithInviteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRegisterWithInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_register_with_invite, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityRegisterWithInviteBinding bind(@NonNull View rootView) {
      // Without this check a null root would pass the cast unchanged and be stored, and getRoot
      // would then return null despite its NonNull mark.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityRegisterWithInviteBinding((LinearLayout) rootView);
   }
}
