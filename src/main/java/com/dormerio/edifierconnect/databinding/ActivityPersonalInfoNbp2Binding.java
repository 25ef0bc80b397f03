/*
 * Gives typed access to the views of the activity_personal_info_nbp2 layout. Inflating goes
 * through inflate into bind, and bind also accepts a tree built elsewhere. bind fetches thirteen
 * required children by id in a set order and constructs the binding only when all of them exist.
 * If one is absent, it throws a NullPointerException naming the first missing id, so callers never
 * see a binding with null fields.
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

/**
 * Built solely by bind through the private constructor. The root and all thirteen child references
 * are final and non-null for the binding's lifetime.
 */
public final class ActivityPersonalInfoNbp2Binding implements ViewBinding {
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

  private ActivityPersonalInfoNbp2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityPersonalInfoNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the layout root, which bind must
    // receive, while parent still provides layout params. The manual addView then attaches when
    // asked, and it needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_personal_info_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoNbp2Binding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return to the code after this block. Reaching the return
    // therefore means all thirteen views were found.
    missingId: {
      id = R.id.account_tip_tv;
      // findChildViewById gives null when the id is not found. If only sex_tv were missing, all
      // twelve earlier lookups would pass and the exception would name sex_tv.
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

      return new ActivityPersonalInfoNbp2Binding((LinearLayout) rootView, accountTipTv, ageRlyt,
          ageTv, avatarIv, avatarSetRylt, contentView, nicknameRlyt, nicknameTv,
          personalProfileRlyt, personalProfileTv, phoneTv, sexRlyt, sexTv);
    }
    // id still holds the failing lookup's value. getResourceName renders it as package:type/entry
    // and throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
