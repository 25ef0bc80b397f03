/*
 * Inflates or adopts the fragment_tws_dpp layout and keeps a final, typed reference to each of its
 * 23 looked-up descendant views, plus the root. Both inflate overloads end in bind. bind resolves
 * every view by ID in a fixed order, then either builds the object through the private constructor
 * or throws on the first view it cannot find. Fields are set once and every one is non-null once
 * an instance exists, so callers can read them freely after a successful inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.SoundBar;

/**
 * Instances come only from the static factories below, because the constructor is private.
 */
public final class FragmentTwsDppBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and bind also stores it
   * as twsParentRlyt.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boxBatIv;

  @NonNull
  public final LinearLayout boxBatLlyt;

  @NonNull
  public final RecyclerView boxBatRv;

  @NonNull
  public final TextView boxBatTv;

  @NonNull
  public final FrameLayout contentLlyt;

  @NonNull
  public final LinearLayout earBatLlyt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout leftBatLlyt;

  @NonNull
  public final RecyclerView leftBatRv;

  @NonNull
  public final TextView leftBatTv;

  @NonNull
  public final ImageView leftEarIv;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final RelativeLayout reHelpMusic;

  @NonNull
  public final LinearLayout rightBatLlyt;

  @NonNull
  public final RecyclerView rightBatRv;

  @NonNull
  public final TextView rightBatTv;

  @NonNull
  public final ImageView rightEarIv;

  /**
   * Declared as the app's SoundBar, so a sound_bar view of any other class makes the assignment in
   * bind fail with ClassCastException.
   */
  @NonNull
  public final SoundBar soundBar;

  @NonNull
  public final LinearLayout soundBarLayout;

  @NonNull
  public final RecyclerView soundEffectRv;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final RelativeLayout titleRlyt;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout twsParentRlyt;

  /**
   * Stores its arguments with no checks; bind is its only caller in this class and passes only
   * views that have already passed a null check, which is what keeps the NonNull annotations true.
   */
  private FragmentTwsDppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView boxBatIv,
      @NonNull LinearLayout boxBatLlyt, @NonNull RecyclerView boxBatRv, @NonNull TextView boxBatTv,
      @NonNull FrameLayout contentLlyt, @NonNull LinearLayout earBatLlyt, @NonNull ImageView iv,
      @NonNull LinearLayout leftBatLlyt, @NonNull RecyclerView leftBatRv,
      @NonNull TextView leftBatTv, @NonNull ImageView leftEarIv, @NonNull ImageView menuIv,
      @NonNull TextView nameTitleTv, @NonNull RelativeLayout reHelpMusic,
      @NonNull LinearLayout rightBatLlyt, @NonNull RecyclerView rightBatRv,
      @NonNull TextView rightBatTv, @NonNull ImageView rightEarIv, @NonNull SoundBar soundBar,
      @NonNull LinearLayout soundBarLayout, @NonNull RecyclerView soundEffectRv,
      @NonNull TextView soundText, @NonNull RelativeLayout titleRlyt,
      @NonNull RelativeLayout twsParentRlyt) {
    this.rootView = rootView;
    this.boxBatIv = boxBatIv;
    this.boxBatLlyt = boxBatLlyt;
    this.boxBatRv = boxBatRv;
    this.boxBatTv = boxBatTv;
    this.contentLlyt = contentLlyt;
    this.earBatLlyt = earBatLlyt;
    this.iv = iv;
    this.leftBatLlyt = leftBatLlyt;
    this.leftBatRv = leftBatRv;
    this.leftBatTv = leftBatTv;
    this.leftEarIv = leftEarIv;
    this.menuIv = menuIv;
    this.nameTitleTv = nameTitleTv;
    this.reHelpMusic = reHelpMusic;
    this.rightBatLlyt = rightBatLlyt;
    this.rightBatRv = rightBatRv;
    this.rightBatTv = rightBatTv;
    this.rightEarIv = rightEarIv;
    this.soundBar = soundBar;
    this.soundBarLayout = soundBarLayout;
    this.soundEffectRv = soundEffectRv;
    this.soundText = soundText;
    this.titleRlyt = titleRlyt;
    this.twsParentRlyt = twsParentRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's own layout parameters are
   * not applied and nothing is attached.
   */
  @NonNull
  public static FragmentTwsDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwsDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. LayoutInflater
    // still uses a non-null parent to build the root's LayoutParams, but it returns the inflated
    // root itself. Passing true would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_tws_dpp, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so if a required view is missing, the root is already
    // inside parent when bind throws.
    return bind(root);
  }

  /**
   * Takes an already inflated tree; rootView must be a RelativeLayout, or the cast below fails
   * even after all lookups succeed.
   */
  @NonNull
  public static FragmentTwsDppBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.box_bat_iv;
      // findChildViewById searches beneath the root, not the root itself, and returns null for a
      // root that is not a ViewGroup. Its generic result is cast to the declared type, so a view
      // with this ID but another class throws ClassCastException rather than being reported
      // missing.
      ImageView boxBatIv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatIv == null) {
        break missingId;
      }

      id = R.id.box_bat_llyt;
      LinearLayout boxBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (boxBatLlyt == null) {
        break missingId;
      }

      // If box_bat_rv is absent, id still holds R.id.box_bat_rv when the break runs, so the
      // message names that ID and the lookups from box_bat_tv onward never happen.
      id = R.id.box_bat_rv;
      RecyclerView boxBatRv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatRv == null) {
        break missingId;
      }

      id = R.id.box_bat_tv;
      TextView boxBatTv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatTv == null) {
        break missingId;
      }

      id = R.id.content_llyt;
      FrameLayout contentLlyt = ViewBindings.findChildViewById(rootView, id);
      if (contentLlyt == null) {
        break missingId;
      }

      id = R.id.ear_bat_llyt;
      LinearLayout earBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (earBatLlyt == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.left_bat_llyt;
      LinearLayout leftBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (leftBatLlyt == null) {
        break missingId;
      }

      id = R.id.left_bat_rv;
      RecyclerView leftBatRv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatRv == null) {
        break missingId;
      }

      id = R.id.left_bat_tv;
      TextView leftBatTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatTv == null) {
        break missingId;
      }

      id = R.id.left_ear_iv;
      ImageView leftEarIv = ViewBindings.findChildViewById(rootView, id);
      if (leftEarIv == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.re_help_music;
      RelativeLayout reHelpMusic = ViewBindings.findChildViewById(rootView, id);
      if (reHelpMusic == null) {
        break missingId;
      }

      id = R.id.right_bat_llyt;
      LinearLayout rightBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (rightBatLlyt == null) {
        break missingId;
      }

      id = R.id.right_bat_rv;
      RecyclerView rightBatRv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatRv == null) {
        break missingId;
      }

      id = R.id.right_bat_tv;
      TextView rightBatTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatTv == null) {
        break missingId;
      }

      id = R.id.right_ear_iv;
      ImageView rightEarIv = ViewBindings.findChildViewById(rootView, id);
      if (rightEarIv == null) {
        break missingId;
      }

      id = R.id.sound_bar;
      SoundBar soundBar = ViewBindings.findChildViewById(rootView, id);
      if (soundBar == null) {
        break missingId;
      }

      id = R.id.sound_bar_layout;
      LinearLayout soundBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundBarLayout == null) {
        break missingId;
      }

      id = R.id.sound_effect_rv;
      RecyclerView soundEffectRv = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectRv == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      id = R.id.title_rlyt;
      RelativeLayout titleRlyt = ViewBindings.findChildViewById(rootView, id);
      if (titleRlyt == null) {
        break missingId;
      }

      RelativeLayout twsParentRlyt = (RelativeLayout) rootView;

      // Reached only when all 23 lookups returned non-null; the same root is passed twice, once
      // for getRoot and once as twsParentRlyt.
      return new FragmentTwsDppBinding((RelativeLayout) rootView, boxBatIv, boxBatLlyt, boxBatRv,
          boxBatTv, contentLlyt, earBatLlyt, iv, leftBatLlyt, leftBatRv, leftBatTv, leftEarIv,
          menuIv, nameTitleTv, reHelpMusic, rightBatLlyt, rightBatRv, rightBatTv, rightEarIv,
          soundBar, soundBarLayout, soundEffectRv, soundText, titleRlyt, twsParentRlyt);
    }
    // Runs only after a break, with id left at the failing lookup; getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers either get every field set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
