/*
 * Binds a second layout with the same thirteen-view structure: a LinearLayout root that also
 * serves as contentView, plus text views, row containers and an avatar image. It uses the same
 * field names and lookup order as its counterpart. Code that handles one binding type can be
 * written to handle this one, even though the two classes share no type. bind looks up each
 * required child by id and stops at the first one that is missing. The binding is created only
 * when all twelve lookups succeed.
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

public final class ActivityPersonalInfoDppBinding implements ViewBinding {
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

  /**
   * The root itself is reused here; this is the same object as the result of getRoot.
   */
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

  private ActivityPersonalInfoDppBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityPersonalInfoDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without being attached, and bind then runs on this layout's own root;
    // the parent, when given, only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_personal_info_dpp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoDppBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id names exactly the view that failed.
      // For example, if only phone_tv is absent, the ten lookups before it succeed and the message
      // reports phone_tv.
      id = R.id.account_tip_tv;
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
      // The generic lookup performs no type check, so a non-ImageView with this id throws
      // ClassCastException on assignment rather than being reported as missing.
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_set_rylt;
      RelativeLayout avatarSetRylt = ViewBindings.findChildViewById(rootView, id);
      if (avatarSetRylt == null) {
        break missingId;
      }

      // No id is looked up for contentView; it is the cast root, so a root of the wrong class
      // fails here with ClassCastException and not with the missing-view message.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.nickname_rlyt;
      // nickname_rlyt and personal_profile_rlyt must be LinearLayouts in this layout, while the
      // age and sex rows must be RelativeLayouts; a mismatch in either direction throws
      // ClassCastException.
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

      // All twelve lookups have returned non-null views by this point, which keeps the @NonNull
      // fields true.
      return new ActivityPersonalInfoDppBinding((LinearLayout) rootView, accountTipTv, ageRlyt,
          ageTv, avatarIv, avatarSetRylt, contentView, nicknameRlyt, nicknameTv,
          personalProfileRlyt, personalProfileTv, phoneTv, sexRlyt, sexTv);
    }
    // getResourceName returns the full package:type/entry name, so the exception text ends in
    // something like com.dormerio.edifierconnect:id/sex_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
