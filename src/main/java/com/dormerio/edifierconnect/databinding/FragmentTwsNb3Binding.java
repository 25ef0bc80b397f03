/*
 * Gives typed access to the views of the fragment_tws_nb3 layout. It covers the same battery,
 * sound bar and product views as the battery variant, plus sportsIv, otherStatusIv and
 * otherStatusTv. inflate builds the tree and passes its root to bind. bind resolves each required
 * child by id in a fixed sequence and constructs the binding only if all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id. twsView and the
 * value of getRoot are the same RelativeLayout.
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
import com.dormerio.edifierconnect.view.SoundBar;

/**
 * Immutable after construction; since bind refuses to build an instance with any null view,
 * callers may use every field without null checks.
 */
public final class FragmentTwsNb3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boxBatTv;

  @NonNull
  public final ImageView boxStatusIv;

  @NonNull
  public final TextView boxTipTv;

  @NonNull
  public final RecyclerView denoiseRv;

  @NonNull
  public final ImageView helpSleepIv;

  @NonNull
  public final TextView leftBatTv;

  @NonNull
  public final ImageView leftStatusIv;

  @NonNull
  public final LinearLayout linearSleepMusic;

  @NonNull
  public final LinearLayout neckBatLlyt;

  @NonNull
  public final ImageView neckBatStatusIv;

  @NonNull
  public final TextView neckBatTv;

  @NonNull
  public final ImageView otherStatusIv;

  @NonNull
  public final TextView otherStatusTv;

  @NonNull
  public final ImageView productImageIv;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final TextView rightBatTv;

  @NonNull
  public final ImageView rightStatusIv;

  @NonNull
  public final SoundBar soundBar;

  @NonNull
  public final LinearLayout soundBarLayout;

  @NonNull
  public final ImageView soundBarLogoIv;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final ImageView sportsIv;

  @NonNull
  public final LinearLayout twsBatLlyt;

  @NonNull
  public final RelativeLayout twsView;

  /**
   * Pure field assignment, trusting bind to have verified all twenty-four views before calling it.
   */
  private FragmentTwsNb3Binding(@NonNull RelativeLayout rootView, @NonNull TextView boxBatTv,
      @NonNull ImageView boxStatusIv, @NonNull TextView boxTipTv, @NonNull RecyclerView denoiseRv,
      @NonNull ImageView helpSleepIv, @NonNull TextView leftBatTv, @NonNull ImageView leftStatusIv,
      @NonNull LinearLayout linearSleepMusic, @NonNull LinearLayout neckBatLlyt,
      @NonNull ImageView neckBatStatusIv, @NonNull TextView neckBatTv,
      @NonNull ImageView otherStatusIv, @NonNull TextView otherStatusTv,
      @NonNull ImageView productImageIv, @NonNull ImageView qcmLogoIv, @NonNull TextView rightBatTv,
      @NonNull ImageView rightStatusIv, @NonNull SoundBar soundBar,
      @NonNull LinearLayout soundBarLayout, @NonNull ImageView soundBarLogoIv,
      @NonNull TextView soundText, @NonNull ImageView sportsIv, @NonNull LinearLayout twsBatLlyt,
      @NonNull RelativeLayout twsView) {
    this.rootView = rootView;
    this.boxBatTv = boxBatTv;
    this.boxStatusIv = boxStatusIv;
    this.boxTipTv = boxTipTv;
    this.denoiseRv = denoiseRv;
    this.helpSleepIv = helpSleepIv;
    this.leftBatTv = leftBatTv;
    this.leftStatusIv = leftStatusIv;
    this.linearSleepMusic = linearSleepMusic;
    this.neckBatLlyt = neckBatLlyt;
    this.neckBatStatusIv = neckBatStatusIv;
    this.neckBatTv = neckBatTv;
    this.otherStatusIv = otherStatusIv;
    this.otherStatusTv = otherStatusTv;
    this.productImageIv = productImageIv;
    this.qcmLogoIv = qcmLogoIv;
    this.rightBatTv = rightBatTv;
    this.rightStatusIv = rightStatusIv;
    this.soundBar = soundBar;
    this.soundBarLayout = soundBarLayout;
    this.soundBarLogoIv = soundBarLogoIv;
    this.soundText = soundText;
    this.sportsIv = sportsIv;
    this.twsBatLlyt = twsBatLlyt;
    this.twsView = twsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwsNb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attaching, leaving the root's layout
    // params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwsNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater never attaches; the parent only informs the
    // root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_tws_nb3, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwsNb3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block turns every missing view into one exit path. A break leaves id set to the
    // id that failed, for example R.id.otherStatus_tv if every view up to otherStatus_iv was
    // found.
    missingId: {
      id = R.id.boxBat_tv;
      // findChildViewById looks only at descendants of the root, never the root itself.
      TextView boxBatTv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatTv == null) {
        break missingId;
      }

      id = R.id.boxStatus_iv;
      ImageView boxStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (boxStatusIv == null) {
        break missingId;
      }

      id = R.id.box_tip_tv;
      TextView boxTipTv = ViewBindings.findChildViewById(rootView, id);
      if (boxTipTv == null) {
        break missingId;
      }

      id = R.id.denoise_rv;
      RecyclerView denoiseRv = ViewBindings.findChildViewById(rootView, id);
      if (denoiseRv == null) {
        break missingId;
      }

      id = R.id.help_sleep_iv;
      ImageView helpSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (helpSleepIv == null) {
        break missingId;
      }

      id = R.id.leftBat_tv;
      TextView leftBatTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatTv == null) {
        break missingId;
      }

      id = R.id.leftStatus_iv;
      ImageView leftStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (leftStatusIv == null) {
        break missingId;
      }

      id = R.id.linear_sleep_music;
      LinearLayout linearSleepMusic = ViewBindings.findChildViewById(rootView, id);
      if (linearSleepMusic == null) {
        break missingId;
      }

      id = R.id.neckBat_llyt;
      LinearLayout neckBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (neckBatLlyt == null) {
        break missingId;
      }

      id = R.id.neckBatStatus_iv;
      ImageView neckBatStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (neckBatStatusIv == null) {
        break missingId;
      }

      id = R.id.neckBat_tv;
      TextView neckBatTv = ViewBindings.findChildViewById(rootView, id);
      if (neckBatTv == null) {
        break missingId;
      }

      // The otherStatus pair sits between the neck battery views and the product image. Adding or
      // removing a view means changing its lookup, its field, its constructor parameter and the
      // constructor call together.
      id = R.id.otherStatus_iv;
      ImageView otherStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusIv == null) {
        break missingId;
      }

      id = R.id.otherStatus_tv;
      TextView otherStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusTv == null) {
        break missingId;
      }

      id = R.id.product_image_iv;
      ImageView productImageIv = ViewBindings.findChildViewById(rootView, id);
      if (productImageIv == null) {
        break missingId;
      }

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      id = R.id.rightBat_tv;
      TextView rightBatTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatTv == null) {
        break missingId;
      }

      id = R.id.rightStatus_iv;
      ImageView rightStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusIv == null) {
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

      id = R.id.sound_bar_logo_iv;
      ImageView soundBarLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (soundBarLogoIv == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      // sportsIv is checked like every other view, so a layout without it makes bind throw even if
      // all other views exist.
      id = R.id.sports_iv;
      ImageView sportsIv = ViewBindings.findChildViewById(rootView, id);
      if (sportsIv == null) {
        break missingId;
      }

      id = R.id.twsBat_llyt;
      LinearLayout twsBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (twsBatLlyt == null) {
        break missingId;
      }

      // The root doubles as twsView without a lookup; the cast throws ClassCastException if the
      // inflated top view is not a RelativeLayout.
      RelativeLayout twsView = (RelativeLayout) rootView;

      // Argument order must mirror the constructor's parameters; several adjacent parameters share
      // a type, such as ImageView, so a swap compiles silently and binds the wrong view.
      return new FragmentTwsNb3Binding((RelativeLayout) rootView, boxBatTv, boxStatusIv, boxTipTv,
          denoiseRv, helpSleepIv, leftBatTv, leftStatusIv, linearSleepMusic, neckBatLlyt,
          neckBatStatusIv, neckBatTv, otherStatusIv, otherStatusTv, productImageIv, qcmLogoIv,
          rightBatTv, rightStatusIv, soundBar, soundBarLayout, soundBarLogoIv, soundText, sportsIv,
          twsBatLlyt, twsView);
    }
    // Reached only through a break. The resource name, in package:id/entry form, makes the
    // exception message name the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
