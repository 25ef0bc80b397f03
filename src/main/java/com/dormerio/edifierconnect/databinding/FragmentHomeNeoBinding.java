/*
 * Gives typed, final access to the views of the fragment_home_neo layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind looks up each
 * required child in a fixed order and returns the binding only when all are present; otherwise it
 * throws, naming the first missing id. One field, twsParentRlyt, is not looked up at all: bind
 * fills it with the root itself, so it and getRoot return the same object.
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

public final class FragmentHomeNeoBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it typed as RelativeLayout, and twsParentRlyt refers to the
   * same object.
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
   * Declared as the project's own SoundBar view, so the layout must use that class under sound_bar
   * for the cast in bind to succeed.
   */
  @NonNull
  public final SoundBar soundBar;

  @NonNull
  public final LinearLayout soundBarLayout;

  @NonNull
  public final RecyclerView soundEffectRv;

  @NonNull
  public final TextView soundText;

  /**
   * This field is not found by id. bind assigns the root itself here, so it and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout twsParentRlyt;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already passed its null check.
   */
  private FragmentHomeNeoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView boxBatIv,
      @NonNull LinearLayout boxBatLlyt, @NonNull RecyclerView boxBatRv, @NonNull TextView boxBatTv,
      @NonNull FrameLayout contentLlyt, @NonNull LinearLayout earBatLlyt, @NonNull ImageView iv,
      @NonNull LinearLayout leftBatLlyt, @NonNull RecyclerView leftBatRv,
      @NonNull TextView leftBatTv, @NonNull ImageView leftEarIv, @NonNull RelativeLayout reHelpMusic,
      @NonNull LinearLayout rightBatLlyt, @NonNull RecyclerView rightBatRv,
      @NonNull TextView rightBatTv, @NonNull ImageView rightEarIv, @NonNull SoundBar soundBar,
      @NonNull LinearLayout soundBarLayout, @NonNull RecyclerView soundEffectRv,
      @NonNull TextView soundText, @NonNull RelativeLayout twsParentRlyt) {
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
    this.reHelpMusic = reHelpMusic;
    this.rightBatLlyt = rightBatLlyt;
    this.rightBatRv = rightBatRv;
    this.rightBatTv = rightBatTv;
    this.rightEarIv = rightEarIv;
    this.soundBar = soundBar;
    this.soundBarLayout = soundBarLayout;
    this.soundEffectRv = soundEffectRv;
    this.soundText = soundText;
    this.twsParentRlyt = twsParentRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so inflate returns the
    // layout's own root instead of the parent. A given parent still supplies LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.fragment_home_neo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an already inflated fragment_home_neo layout. Both casts of the root to
   * RelativeLayout fail with ClassCastException for any other type.
   */
  @NonNull
  public static FragmentHomeNeoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so id still holds the
    // lookup that failed. Example: if box_bat_iv is found but box_bat_llyt is not, the throw
    // reports R.id.box_bat_llyt, and box_bat_rv onward are never checked.
    missingId: {
      id = R.id.box_bat_iv;
      // findChildViewById returns null when no view below the root has this id. Its result is cast
      // unchecked, so a view of the wrong class here throws ClassCastException instead of reaching
      // the throw.
      ImageView boxBatIv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatIv == null) {
        break missingId;
      }

      id = R.id.box_bat_llyt;
      LinearLayout boxBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (boxBatLlyt == null) {
        break missingId;
      }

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

      // The root is used directly rather than looked up, since findChildViewById searches only the
      // root's children and their descendants, never the root itself. This lookup therefore cannot
      // fail.
      RelativeLayout twsParentRlyt = (RelativeLayout) rootView;

      // Reached only after all twenty id lookups succeeded.
      return new FragmentHomeNeoBinding((RelativeLayout) rootView, boxBatIv, boxBatLlyt, boxBatRv,
          boxBatTv, contentLlyt, earBatLlyt, iv, leftBatLlyt, leftBatRv, leftBatTv, leftEarIv,
          reHelpMusic, rightBatLlyt, rightBatRv, rightBatTv, rightEarIv, soundBar, soundBarLayout,
          soundEffectRv, soundText, twsParentRlyt);
    }
    // getResourceName gives the id's package:type/name form, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind and both inflate overloads from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
