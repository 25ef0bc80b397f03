/*
 * Binds the act_help_music layout to typed fields. inflate builds the view tree from that layout
 * and passes its root to bind, which looks up ten views by id and hands them, with the root, to
 * the private constructor. An instance exists only when every lookup succeeds, so all public
 * fields are non-null from construction on. Otherwise bind stops at the first missing view and
 * throws an exception naming it. The fields are final and set once, so later changes to the tree
 * are not reflected here.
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

import com.dormerio.edifierconnect.NoScrollViewPager;
import com.dormerio.edifierconnect.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActHelpMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBannerAudioCover;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearPaly;

  @NonNull
  public final RelativeLayout reBack;

  @NonNull
  public final TextView tvMusName;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongGeci;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, and reached only from bind after all ten views were found, which is what backs the
   * non-null annotations on the fields.
   */
  private ActHelpMusicBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivBannerAudioCover, @NonNull ImageView ivPlayStatus,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearPaly,
      @NonNull RelativeLayout reBack, @NonNull TextView tvMusName, @NonNull TextView tvSinger,
      @NonNull TextView tvSongGeci, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBannerAudioCover = ivBannerAudioCover;
    this.ivPlayStatus = ivPlayStatus;
    this.linear = linear;
    this.linearPaly = linearPaly;
    this.reBack = reBack;
    this.tvMusName = tvMusName;
    this.tvSinger = tvSinger;
    this.tvSongGeci = tvSongGeci;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHelpMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container; callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHelpMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent build layout parameters for the
    // root, while the add itself, if requested, is done separately below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.act_help_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHelpMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one. If tv_singer were
      // absent, id would still hold R.id.tv_singer when the block is left, and the two lookups
      // after it would not run.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBannerAudioCover;
      ImageView ivBannerAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAudioCover == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_paly;
      LinearLayout linearPaly = ViewBindings.findChildViewById(rootView, id);
      if (linearPaly == null) {
        break missingId;
      }

      id = R.id.re_back;
      RelativeLayout reBack = ViewBindings.findChildViewById(rootView, id);
      if (reBack == null) {
        break missingId;
      }

      id = R.id.tv_mus_name;
      TextView tvMusName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusName == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_song_geci;
      TextView tvSongGeci = ViewBindings.findChildViewById(rootView, id);
      if (tvSongGeci == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout's outermost view to be
      // a LinearLayout; otherwise a ClassCastException is thrown rather than the missing-view
      // error.
      return new ActHelpMusicBinding((LinearLayout) rootView, indicator, ivBannerAudioCover,
          ivPlayStatus, linear, linearPaly, reBack, tvMusName, tvSinger, tvSongGeci, viewPager);
    }
    // getResourceName expands the recorded id into its package:type/name form, so the message
    // names the first view, in the order above, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
