/*
 * Maps the horizontal home layout's views onto thirty-one typed fields: ambient sound and noise
 * cancel controls, battery and level views, music info and title views. Thirty fields are looked
 * up as children by id. The contentView field is the LinearLayout root itself, so it and getRoot
 * return the same object. Both inflate methods end in bind, which checks the ids in a fixed order
 * and builds the binding only when every one resolves. Otherwise it throws a NullPointerException
 * naming the first missing id. Instances are immutable once built, and the fields are public for
 * direct access by the fragment.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.TextViewWithoutPadding;

public final class FragmentHomeHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ambientPlusIv;

  @NonNull
  public final ImageView ambientSoundIv;

  @NonNull
  public final LinearLayout ambientSoundLlyt;

  @NonNull
  public final ImageView ambientSoundSIv;

  @NonNull
  public final TextView ambientSoundTv;

  @NonNull
  public final ImageView ambientSubtractIv;

  @NonNull
  public final LinearLayout ambientVolumnLlyt;

  /**
   * Not a child lookup. bind assigns the root view here, so this and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout electricityShowLlyt;

  @NonNull
  public final LinearLayout eqControllLlyt;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final TextView leftBatteryTv;

  /**
   * The left, level and right lists are separate RecyclerView instances. Each needs its own
   * adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView leftGradeRv;

  @NonNull
  public final ImageView levelLogo;

  @NonNull
  public final RecyclerView levelRv;

  /**
   * A project view class rather than a plain TextView, so the view under level_tv must be that
   * class or a subclass of it.
   */
  @NonNull
  public final TextViewWithoutPadding levelTv;

  @NonNull
  public final LinearLayout musicInfoLlyt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noMusicTv;

  @NonNull
  public final ImageView noiseCancelIv;

  @NonNull
  public final LinearLayout noiseCancelLlyt;

  @NonNull
  public final TextView noiseCancelTv;

  @NonNull
  public final LinearLayout playLlyt;

  @NonNull
  public final TextView rightBatteryTv;

  @NonNull
  public final RecyclerView rightGradeRv;

  @NonNull
  public final ImageView rotateIv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final RelativeLayout titleRlyt;

  /**
   * Private, so only bind constructs it, after every looked-up view has been checked against null.
   * The argument order must match the call at the end of bind exactly; several neighbouring
   * parameters share a type, so a swap would still compile.
   */
  private FragmentHomeHBinding(@NonNull LinearLayout rootView, @NonNull ImageView ambientPlusIv,
      @NonNull ImageView ambientSoundIv, @NonNull LinearLayout ambientSoundLlyt,
      @NonNull ImageView ambientSoundSIv, @NonNull TextView ambientSoundTv,
      @NonNull ImageView ambientSubtractIv, @NonNull LinearLayout ambientVolumnLlyt,
      @NonNull LinearLayout contentView, @NonNull LinearLayout electricityShowLlyt,
      @NonNull LinearLayout eqControllLlyt, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlayList, @NonNull TextView leftBatteryTv,
      @NonNull RecyclerView leftGradeRv, @NonNull ImageView levelLogo,
      @NonNull RecyclerView levelRv, @NonNull TextViewWithoutPadding levelTv,
      @NonNull LinearLayout musicInfoLlyt, @NonNull TextView nameTv, @NonNull TextView noMusicTv,
      @NonNull ImageView noiseCancelIv, @NonNull LinearLayout noiseCancelLlyt,
      @NonNull TextView noiseCancelTv, @NonNull LinearLayout playLlyt,
      @NonNull TextView rightBatteryTv, @NonNull RecyclerView rightGradeRv,
      @NonNull ImageView rotateIv, @NonNull ImageView settingIv, @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv, @NonNull RelativeLayout titleRlyt) {
    this.rootView = rootView;
    this.ambientPlusIv = ambientPlusIv;
    this.ambientSoundIv = ambientSoundIv;
    this.ambientSoundLlyt = ambientSoundLlyt;
    this.ambientSoundSIv = ambientSoundSIv;
    this.ambientSoundTv = ambientSoundTv;
    this.ambientSubtractIv = ambientSubtractIv;
    this.ambientVolumnLlyt = ambientVolumnLlyt;
    this.contentView = contentView;
    this.electricityShowLlyt = electricityShowLlyt;
    this.eqControllLlyt = eqControllLlyt;
    this.ivPause = ivPause;
    this.ivPlayList = ivPlayList;
    this.leftBatteryTv = leftBatteryTv;
    this.leftGradeRv = leftGradeRv;
    this.levelLogo = levelLogo;
    this.levelRv = levelRv;
    this.levelTv = levelTv;
    this.musicInfoLlyt = musicInfoLlyt;
    this.nameTv = nameTv;
    this.noMusicTv = noMusicTv;
    this.noiseCancelIv = noiseCancelIv;
    this.noiseCancelLlyt = noiseCancelLlyt;
    this.noiseCancelTv = noiseCancelTv;
    this.playLlyt = playLlyt;
    this.rightBatteryTv = rightBatteryTv;
    this.rightGradeRv = rightGradeRv;
    this.rotateIv = rotateIv;
    this.settingIv = settingIv;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
    this.titleRlyt = titleRlyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller must attach to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is this layout's root and not the parent.
    // Attaching is done separately so bind receives the right tree.
    View root = inflater.inflate(R.layout.fragment_home_h, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHBinding bind(@NonNull View rootView) {
    // Holds the id being checked. After a break, it identifies the view that failed, and the
    // message below is built from it.
    int id;
    // Thirty lookups run in order inside this block, and any null breaks out at once. The
    // constructor call at its end runs only when all succeed.
    missingId: {
      id = R.id.ambient_plus_iv;
      ImageView ambientPlusIv = ViewBindings.findChildViewById(rootView, id);
      if (ambientPlusIv == null) {
        break missingId;
      }

      id = R.id.ambient_sound_iv;
      ImageView ambientSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (ambientSoundIv == null) {
        break missingId;
      }

      id = R.id.ambient_sound_llyt;
      LinearLayout ambientSoundLlyt = ViewBindings.findChildViewById(rootView, id);
      if (ambientSoundLlyt == null) {
        break missingId;
      }

      id = R.id.ambient_sound_s_iv;
      ImageView ambientSoundSIv = ViewBindings.findChildViewById(rootView, id);
      if (ambientSoundSIv == null) {
        break missingId;
      }

      id = R.id.ambient_sound_tv;
      TextView ambientSoundTv = ViewBindings.findChildViewById(rootView, id);
      if (ambientSoundTv == null) {
        break missingId;
      }

      id = R.id.ambient_subtract_iv;
      ImageView ambientSubtractIv = ViewBindings.findChildViewById(rootView, id);
      if (ambientSubtractIv == null) {
        break missingId;
      }

      // The id keeps the layout's spelling, and the field mirrors it. Correcting the spelling in
      // one place without the other breaks this lookup.
      id = R.id.ambient_volumn_llyt;
      LinearLayout ambientVolumnLlyt = ViewBindings.findChildViewById(rootView, id);
      if (ambientVolumnLlyt == null) {
        break missingId;
      }

      // The root layout itself serves as the content view.
      LinearLayout contentView = (LinearLayout) rootView;

      // Lookups resume after contentView, which needs no null check because it is the root itself.
      // If the root is not a LinearLayout, the cast just above throws ClassCastException before
      // any further lookup.
      id = R.id.electricity_show_llyt;
      LinearLayout electricityShowLlyt = ViewBindings.findChildViewById(rootView, id);
      if (electricityShowLlyt == null) {
        break missingId;
      }

      id = R.id.eq_controll_llyt;
      LinearLayout eqControllLlyt = ViewBindings.findChildViewById(rootView, id);
      if (eqControllLlyt == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPlayList;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.left_battery_tv;
      TextView leftBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryTv == null) {
        break missingId;
      }

      id = R.id.left_grade_rv;
      RecyclerView leftGradeRv = ViewBindings.findChildViewById(rootView, id);
      if (leftGradeRv == null) {
        break missingId;
      }

      id = R.id.level_logo;
      ImageView levelLogo = ViewBindings.findChildViewById(rootView, id);
      if (levelLogo == null) {
        break missingId;
      }

      id = R.id.level_rv;
      RecyclerView levelRv = ViewBindings.findChildViewById(rootView, id);
      if (levelRv == null) {
        break missingId;
      }

      // The generic lookup is cast to TextViewWithoutPadding on assignment. A different view class
      // under this id throws ClassCastException instead of breaking out.
      id = R.id.level_tv;
      TextViewWithoutPadding levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.music_info_llyt;
      LinearLayout musicInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoLlyt == null) {
        break missingId;
      }

      // Ids in this layout mix camel case and underscores. The field name is derived in both
      // cases, so this lookup must use the id exactly as the layout declares it.
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.no_music_tv;
      TextView noMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (noMusicTv == null) {
        break missingId;
      }

      id = R.id.noise_cancel_iv;
      ImageView noiseCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (noiseCancelIv == null) {
        break missingId;
      }

      id = R.id.noise_cancel_llyt;
      LinearLayout noiseCancelLlyt = ViewBindings.findChildViewById(rootView, id);
      if (noiseCancelLlyt == null) {
        break missingId;
      }

      // Like nameTv, this id is camel-cased in the layout, unlike the neighbouring noise_cancel
      // ids.
      id = R.id.noiseCancelTv;
      TextView noiseCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (noiseCancelTv == null) {
        break missingId;
      }

      id = R.id.play_llyt;
      LinearLayout playLlyt = ViewBindings.findChildViewById(rootView, id);
      if (playLlyt == null) {
        break missingId;
      }

      id = R.id.right_battery_tv;
      TextView rightBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryTv == null) {
        break missingId;
      }

      id = R.id.right_grade_rv;
      RecyclerView rightGradeRv = ViewBindings.findChildViewById(rootView, id);
      if (rightGradeRv == null) {
        break missingId;
      }

      id = R.id.rotate_iv;
      ImageView rotateIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateIv == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.singer_name_tv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      // The last lookup. A missing title_rlyt still aborts the whole binding after the earlier
      // twenty-nine have succeeded.
      id = R.id.title_rlyt;
      RelativeLayout titleRlyt = ViewBindings.findChildViewById(rootView, id);
      if (titleRlyt == null) {
        break missingId;
      }

      // Casts the root again for the private field. It succeeds here because the same cast already
      // passed when contentView was assigned.
      return new FragmentHomeHBinding((LinearLayout) rootView, ambientPlusIv, ambientSoundIv,
          ambientSoundLlyt, ambientSoundSIv, ambientSoundTv, ambientSubtractIv, ambientVolumnLlyt,
          contentView, electricityShowLlyt, eqControllLlyt, ivPause, ivPlayList, leftBatteryTv,
          leftGradeRv, levelLogo, levelRv, levelTv, musicInfoLlyt, nameTv, noMusicTv, noiseCancelIv,
          noiseCancelLlyt, noiseCancelTv, playLlyt, rightBatteryTv, rightGradeRv, rotateIv,
          settingIv, singerNameTv, songNameTv, titleRlyt);
    }
    // Reached only by a break. The numeric id becomes its resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that catch it
    // learn only which id was absent, not which layout was bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
