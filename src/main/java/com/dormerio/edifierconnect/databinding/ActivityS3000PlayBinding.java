/*
 * Binds the activity_s3000_play layout to typed references to twenty-one views, one of which is
 * the FrameLayout root itself. Either inflate method builds the tree from the layout and always
 * ends in bind. bind looks up twenty child views by ID and passes them, together with the root, to
 * the private constructor. The object holds only these references, each assigned once, and no
 * other state.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.BubbleView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * bind is the only source of instances because the constructor is private, so every public field
 * refers to a view that bind located or, for songPlayLlyt, to the root.
 */
public final class ActivityS3000PlayBinding implements ViewBinding {
   /**
    * This is the same object as songPlayLlyt, since bind passes the root for both; a change made
    * through either is seen through getRoot.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final BubbleView airFoamView;

   @NonNull
   public final FrameLayout animationView;

   @NonNull
   public final LinearLayout controlLlyt;

   @NonNull
   public final ImageView eqAnimOne;

   @NonNull
   public final ImageView eqAnimTwo;

   @NonNull
   public final ImageView eqBgNeo;

   @NonNull
   public final ImageView ivPause;

   @NonNull
   public final ImageView nextTrackIv;

   @NonNull
   public final View playBgIv;

   @NonNull
   public final ImageView previousTrackIv;

   @NonNull
   public final ImageView selectPhotoIv;

   @NonNull
   public final TextView singerNameTv;

   @NonNull
   public final TextView songNameTv;

   /**
    * Not found by lookup like the other fields; it is the root view that bind received, cast to
    * FrameLayout.
    */
   @NonNull
   public final FrameLayout songPlayLlyt;

   @NonNull
   public final ImageView soundSettingIv;

   @NonNull
   public final ImageView tbvIvLeftImage;

   @NonNull
   public final RelativeLayout tbvRlLeft;

   @NonNull
   public final ImageView trumpetIv;

   @NonNull
   public final RelativeLayout volumnControlRlyt;

   /**
    * Declared as IndicatorSeekBar, so the layout must use that class for volumnSeekBar or bind
    * fails with a ClassCastException instead of the missing-view error.
    */
   @NonNull
   public final IndicatorSeekBar volumnSeekBar;

   @NonNull
   public final TextView volumnTv;

   /**
    * Stores the views in field order without checks; that none is null relies on bind having
    * rejected missing views first.
    */
   private ActivityS3000PlayBinding(
      @NonNull FrameLayout rootView,
      @NonNull BubbleView airFoamView,
      @NonNull FrameLayout animationView,
      @NonNull LinearLayout controlLlyt,
      @NonNull ImageView eqAnimOne,
      @NonNull ImageView eqAnimTwo,
      @NonNull ImageView eqBgNeo,
      @NonNull ImageView ivPause,
      @NonNull ImageView nextTrackIv,
      @NonNull View playBgIv,
      @NonNull ImageView previousTrackIv,
      @NonNull ImageView selectPhotoIv,
      @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv,
      @NonNull FrameLayout songPlayLlyt,
      @NonNull ImageView soundSettingIv,
      @NonNull ImageView tbvIvLeftImage,
      @NonNull RelativeLayout tbvRlLeft,
      @NonNull ImageView trumpetIv,
      @NonNull RelativeLayout volumnControlRlyt,
      @NonNull IndicatorSeekBar volumnSeekBar,
      @NonNull TextView volumnTv
   ) {
      this.rootView = rootView;
      this.airFoamView = airFoamView;
      this.animationView = animationView;
      this.controlLlyt = controlLlyt;
      this.eqAnimOne = eqAnimOne;
      this.eqAnimTwo = eqAnimTwo;
      this.eqBgNeo = eqBgNeo;
      this.ivPause = ivPause;
      this.nextTrackIv = nextTrackIv;
      this.playBgIv = playBgIv;
      this.previousTrackIv = previousTrackIv;
      this.selectPhotoIv = selectPhotoIv;
      this.singerNameTv = singerNameTv;
      this.songNameTv = songNameTv;
      this.songPlayLlyt = songPlayLlyt;
      this.soundSettingIv = soundSettingIv;
      this.tbvIvLeftImage = tbvIvLeftImage;
      this.tbvRlLeft = tbvRlLeft;
      this.trumpetIv = trumpetIv;
      this.volumnControlRlyt = volumnControlRlyt;
      this.volumnSeekBar = volumnSeekBar;
      this.volumnTv = volumnTv;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityS3000PlayBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout parameters from a container and stays
      // detached until the caller places it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityS3000PlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false at this call, so a non-null parent only contributes layout
      // parameters; the attach, if requested, is done separately below.
      View root = inflater.inflate(R.layout.activity_s3000_play, parent, false);
      if (attachToParent) {
         // attachToParent true requires a non-null parent, since addView is called on it directly.
         parent.addView(root);
      }

      // bind runs only after any attach, so a missing view throws while the root is already inside
      // the parent.
      return bind(root);
   }

   @NonNull
   public static ActivityS3000PlayBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one ends in the exception below.
      int id;
      // A failed lookup leaves this block for the shared error path. id is updated before each
      // lookup, so it names the failing view when that happens.
      missingId: {
         id = R.id.airFoamView;
         // findChildViewById hands back the view as the requested type without checking it, so a
         // layout view of another class surfaces as ClassCastException at this assignment, not as
         // the missing-view error; the same holds for every lookup below.
         BubbleView airFoamView = ViewBindings.findChildViewById(rootView, id);
         if (airFoamView == null) {
            break missingId;
         }

         id = R.id.animation_view;
         FrameLayout animationView = ViewBindings.findChildViewById(rootView, id);
         if (animationView == null) {
            break missingId;
         }

         id = R.id.control_llyt;
         LinearLayout controlLlyt = ViewBindings.findChildViewById(rootView, id);
         if (controlLlyt == null) {
            break missingId;
         }

         id = R.id.eq_anim_one;
         ImageView eqAnimOne = ViewBindings.findChildViewById(rootView, id);
         if (eqAnimOne == null) {
            break missingId;
         }

         id = R.id.eq_anim_two;
         ImageView eqAnimTwo = ViewBindings.findChildViewById(rootView, id);
         if (eqAnimTwo == null) {
            break missingId;
         }

         id = R.id.eq_bg_neo;
         ImageView eqBgNeo = ViewBindings.findChildViewById(rootView, id);
         if (eqBgNeo == null) {
            break missingId;
         }

         id = R.id.ivPause;
         ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
         if (ivPause == null) {
            break missingId;
         }

         id = R.id.next_track_iv;
         ImageView nextTrackIv = ViewBindings.findChildViewById(rootView, id);
         if (nextTrackIv == null) {
            break missingId;
         }

         // play_bg_iv is bound as a plain View, so only View methods are available on playBgIv
         // without a further cast.
         id = R.id.play_bg_iv;
         View playBgIv = ViewBindings.findChildViewById(rootView, id);
         if (playBgIv == null) {
            break missingId;
         }

         id = R.id.previous_track_iv;
         ImageView previousTrackIv = ViewBindings.findChildViewById(rootView, id);
         if (previousTrackIv == null) {
            break missingId;
         }

         id = R.id.select_photo_iv;
         ImageView selectPhotoIv = ViewBindings.findChildViewById(rootView, id);
         if (selectPhotoIv == null) {
            break missingId;
         }

         id = R.id.singer_name_tv;
         TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
         if (singerNameTv == null) {
            break missingId;
         }

         id = R.id.song_name_tv;
         TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
         if (songNameTv == null) {
            break missingId;
         }

         // The root is used directly instead of being searched among its children, so this step
         // has no lookup and no missing-view exit. id keeps the previous value, and a root that is
         // not a FrameLayout fails here with ClassCastException.
         FrameLayout songPlayLlyt = (FrameLayout) rootView;

         id = R.id.sound_setting_iv;
         ImageView soundSettingIv = ViewBindings.findChildViewById(rootView, id);
         if (soundSettingIv == null) {
            break missingId;
         }

         id = R.id.tbv_iv_left_image;
         ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
         if (tbvIvLeftImage == null) {
            break missingId;
         }

         id = R.id.tbv_rl_left;
         RelativeLayout tbvRlLeft = ViewBindings.findChildViewById(rootView, id);
         if (tbvRlLeft == null) {
            break missingId;
         }

         id = R.id.trumpet_iv;
         ImageView trumpetIv = ViewBindings.findChildViewById(rootView, id);
         if (trumpetIv == null) {
            break missingId;
         }

         id = R.id.volumnControlRlyt;
         RelativeLayout volumnControlRlyt = ViewBindings.findChildViewById(rootView, id);
         if (volumnControlRlyt == null) {
            break missingId;
         }

         id = R.id.volumnSeekBar;
         IndicatorSeekBar volumnSeekBar = ViewBindings.findChildViewById(rootView, id);
         if (volumnSeekBar == null) {
            break missingId;
         }

         id = R.id.volumnTv;
         TextView volumnTv = ViewBindings.findChildViewById(rootView, id);
         if (volumnTv == null) {
            break missingId;
         }

         // Reached only after all twenty lookups succeed. The arguments must follow constructor
         // order: many share ImageView or TextView, so a swap compiles but binds views to the
         // wrong fields.
         return new ActivityS3000PlayBinding((FrameLayout) rootView, airFoamView, animationView,
            controlLlyt, eqAnimOne, eqAnimTwo, eqBgNeo, ivPause, nextTrackIv, playBgIv,
            previousTrackIv, selectPhotoIv, singerNameTv, songNameTv, songPlayLlyt, soundSettingIv,
            tbvIvLeftImage, tbvRlLeft, trumpetIv, volumnControlRlyt, volumnSeekBar, volumnTv);
      }

      // getResourceName yields the package:type/entry form, so a missing volumnTv gives a message
      // ending in id/volumnTv.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException and not caught here, so it propagates to the caller of bind
      // or inflate.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
