/*
 * Builds a typed holder for music_detal_layout: a LinearLayout root and ten descendants, which are
 * seven ImageViews, two TextViews and a SeekBar. inflate inflates the resource and passes the
 * result to bind. bind looks each child up by id and constructs the binding only if every one is
 * found; otherwise it throws with the name of the first id not found. The root is exposed twice,
 * through getRoot() and through the bg field, which reference the same LinearLayout.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MusicDetalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root to it rather than searching for it.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView bgSound;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicSinger;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pausePlay;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final SeekBar seekbarSound;

  @NonNull
  public final ImageView sound;

  /**
   * Fields are stored as given. Only bind calls this, after confirming that every view is
   * non-null.
   */
  private MusicDetalLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull ImageView bgSound, @NonNull ImageView close, @NonNull ImageView img,
      @NonNull TextView musicName, @NonNull TextView musicSinger, @NonNull ImageView next,
      @NonNull ImageView pausePlay, @NonNull ImageView pre, @NonNull SeekBar seekbarSound,
      @NonNull ImageView sound) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgSound = bgSound;
    this.close = close;
    this.img = img;
    this.musicName = musicName;
    this.musicSinger = musicSinger;
    this.next = next;
    this.pausePlay = pausePlay;
    this.pre = pre;
    this.seekbarSound = seekbarSound;
    this.sound = sound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static MusicDetalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDetalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, if given, only shapes layout params, and the
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.music_detal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDetalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so bg
      // is obtained by casting rootView. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout bg = (LinearLayout) rootView;

      // Lookups run in constructor-argument order. With next and sound both absent, for example,
      // the exception names next because it is checked first.
      id = R.id.bgSound;
      ImageView bgSound = ViewBindings.findChildViewById(rootView, id);
      if (bgSound == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_singer;
      TextView musicSinger = ViewBindings.findChildViewById(rootView, id);
      if (musicSinger == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause_play;
      ImageView pausePlay = ViewBindings.findChildViewById(rootView, id);
      if (pausePlay == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.seekbar_sound;
      // The found view is cast to the local variable's type. A view under seekbar_sound that is
      // not a SeekBar therefore throws ClassCastException instead of being reported as missing.
      SeekBar seekbarSound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSound == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      return new MusicDetalLayoutBinding((LinearLayout) rootView, bg, bgSound, close, img,
          musicName, musicSinger, next, pausePlay, pre, seekbarSound, sound);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
