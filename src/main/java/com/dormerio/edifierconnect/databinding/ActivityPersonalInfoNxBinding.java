/*
 * Binds the views of the activity_personal_info_nx layout to typed public fields, so callers need
 * no findViewById calls. Both inflate overloads end in bind. bind looks up thirteen required child
 * ids in a fixed order and passes them, with the root, to the private constructor only when every
 * one is found. The first id that is not found stops the lookup and is thrown as a
 * NullPointerException, so an instance never holds a null view. getRoot returns the inflated tree
 * for the caller to display.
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

public final class ActivityPersonalInfoNxBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to LinearLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTipTv;

  @NonNull
  public final RelativeLayout ageRlyt;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final RelativeLayout avatarSetRylt;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout nicknameRlyt;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout personalProfileRlyt;

  @NonNull
  public final TextView personalProfileTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RelativeLayout sexRlyt;

  @NonNull
  public final TextView sexTv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null.
   */
  private ActivityPersonalInfoNxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTipTv, @NonNull RelativeLayout ageRlyt, @NonNull TextView ageTv,
      @NonNull ImageView avatarIv, @NonNull RelativeLayout avatarSetRylt,
      @NonNull LinearLayout contentView, @NonNull LinearLayout nicknameRlyt,
      @NonNull TextView nicknameTv, @NonNull LinearLayout personalProfileRlyt,
      @NonNull TextView personalProfileTv, @NonNull TextView phoneTv,
      @NonNull RelativeLayout sexRlyt, @NonNull TextView sexTv) {
    this.rootView = rootView;
    this.accountTipTv = accountTipTv;
    this.ageRlyt = ageRlyt;
    this.ageTv = ageTv;
    this.avatarIv = avatarIv;
    this.avatarSetRylt = avatarSetRylt;
    this.contentView = contentView;
    this.nicknameRlyt = nicknameRlyt;
    this.nicknameTv = nicknameTv;
    this.personalProfileRlyt = personalProfileRlyt;
    this.personalProfileTv = personalProfileTv;
    this.phoneTv = phoneTv;
    this.sexRlyt = sexRlyt;
    this.sexTv = sexTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() in a window
   * or container itself.
   */
  @NonNull
  public static ActivityPersonalInfoNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's
    // LayoutParams from it while still returning the layout root rather than the parent.
    // Attaching, when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_personal_info_nx, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoNxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_tip_tv;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself.
      // The order of these checks decides which id is reported when several are absent.
      TextView accountTipTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTipTv == null) {
        break missingId;
      }

      id = R.id.age_rlyt;
      RelativeLayout ageRlyt = ViewBindings.findChildViewById(rootView, id);
      if (ageRlyt == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_set_rylt;
      RelativeLayout avatarSetRylt = ViewBindings.findChildViewById(rootView, id);
      if (avatarSetRylt == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.nickname_rlyt;
      LinearLayout nicknameRlyt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameRlyt == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.personal_profile_rlyt;
      LinearLayout personalProfileRlyt = ViewBindings.findChildViewById(rootView, id);
      if (personalProfileRlyt == null) {
        break missingId;
      }

      id = R.id.personal_profile_tv;
      TextView personalProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (personalProfileTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sex_rlyt;
      RelativeLayout sexRlyt = ViewBindings.findChildViewById(rootView, id);
      if (sexRlyt == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityPersonalInfoNxBinding((LinearLayout) rootView, accountTipTv, ageRlyt,
          ageTv, avatarIv, avatarSetRylt, contentView, nicknameRlyt, nicknameTv,
          personalProfileRlyt, personalProfileTv, phoneTv, sexRlyt, sexTv);
    }
    // id still holds the lookup that failed. For example, if only sex_tv is absent, the twelve
    // earlier checks pass, and the message names the resource in package:id/sex_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
