/*
 * Holds typed references to the views of the fragment_tws_nb3_battery layout, so callers reach
 * them without their own id lookups. The inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. An instance exists only when every lookup found a view, so
 * every public field is non-null. The first missing id instead ends bind with a
 * NullPointerException naming that id, and the root returned by getRoot is also exposed as
 * twsView.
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
 * All fields are final and set only by the private constructor, which only bind calls, and only
 * after each view was found.
 */
public final class FragmentTwsNb3BatteryBinding implements ViewBinding {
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
  public final LinearLayout twsBatLlyt;

  @NonNull
  public final RelativeLayout twsView;

  /**
   * Only stores its arguments; no checks happen here because bind has already rejected any null
   * lookup result.
   */
  private FragmentTwsNb3BatteryBinding(@NonNull RelativeLayout rootView, @NonNull TextView boxBatTv,
      @NonNull ImageView boxStatusIv, @NonNull TextView boxTipTv, @NonNull RecyclerView denoiseRv,
      @NonNull ImageView helpSleepIv, @NonNull TextView leftBatTv, @NonNull ImageView leftStatusIv,
      @NonNull LinearLayout linearSleepMusic, @NonNull LinearLayout neckBatLlyt,
      @NonNull ImageView neckBatStatusIv, @NonNull TextView neckBatTv,
      @NonNull ImageView productImageIv, @NonNull ImageView qcmLogoIv, @NonNull TextView rightBatTv,
      @NonNull ImageView rightStatusIv, @NonNull SoundBar soundBar,
      @NonNull LinearLayout soundBarLayout, @NonNull ImageView soundBarLogoIv,
      @NonNull TextView soundText, @NonNull LinearLayout twsBatLlyt,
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
    this.productImageIv = productImageIv;
    this.qcmLogoIv = qcmLogoIv;
    this.rightBatTv = rightBatTv;
    this.rightStatusIv = rightStatusIv;
    this.soundBar = soundBar;
    this.soundBarLayout = soundBarLayout;
    this.soundBarLogoIv = soundBarLogoIv;
    this.soundText = soundText;
    this.twsBatLlyt = twsBatLlyt;
    this.twsView = twsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwsNb3BatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwsNb3BatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is done by the explicit addView below, so bind always receives a detached root.
    View root = inflater.inflate(R.layout.fragment_tws_nb3_battery, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwsNb3BatteryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing id. For
    // example, if boxBat_tv is found but boxStatus_iv is not, control jumps to the throw with id
    // equal to R.id.boxStatus_iv, and the later lookups never run.
    missingId: {
      id = R.id.boxBat_tv;
      // findChildViewById searches only below the root, so a match on the root's own id would not
      // count here.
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

      id = R.id.twsBat_llyt;
      LinearLayout twsBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (twsBatLlyt == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself; the cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      RelativeLayout twsView = (RelativeLayout) rootView;

      // Arguments must follow the constructor's parameter order; many neighbours share a type, so
      // a swap would still compile but bind the wrong view.
      return new FragmentTwsNb3BatteryBinding((RelativeLayout) rootView, boxBatTv, boxStatusIv,
          boxTipTv, denoiseRv, helpSleepIv, leftBatTv, leftStatusIv, linearSleepMusic, neckBatLlyt,
          neckBatStatusIv, neckBatTv, productImageIv, qcmLogoIv, rightBatTv, rightStatusIv,
          soundBar, soundBarLayout, soundBarLogoIv, soundText, twsBatLlyt, twsView);
    }
    // getResourceName gives the full name in package:id/entry form, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
