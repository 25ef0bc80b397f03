/*
 * Turns the fragment_tws_nbs layout into typed view references, including the project's SoundBar
 * view. inflate builds the tree and passes the layout root to bind. bind looks up twenty-two
 * children by id in a fixed order and stops at the first one missing. It takes the root itself for
 * both rootView and twsView, then passes everything to the private constructor. No binding is
 * created unless every lookup succeeds, so all twenty-four fields are non-null once the
 * constructor runs.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.SoundBar;

public final class FragmentTwsNbsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it refers to the same object as twsView, because bind passes the
   * one root view into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boxBatTv;

  @NonNull
  public final ImageView boxStatusIv;

  @NonNull
  public final TextView boxTipTv;

  @NonNull
  public final RecyclerView denoiseRv;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView helpSleepIv;

  @NonNull
  public final TextView leftBatTv;

  @NonNull
  public final ImageView leftStatusIv;

  @NonNull
  public final LinearLayout linearLayout2;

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

  /**
   * Belongs to the project view class SoundBar, and its lookup is checked against that class just
   * like the platform widgets. The layout must therefore declare a SoundBar, or a subclass of it,
   * under sound_bar, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final SoundBar soundBar;

  /**
   * A LinearLayout here, although the fragment_tws_nbp2 binding types the same sound_bar_layout id
   * as a ConstraintLayout. Ids are shared across layouts, but each lookup searches only its own
   * tree, so the type must match this layout alone.
   */
  @NonNull
  public final LinearLayout soundBarLayout;

  @NonNull
  public final ImageView soundBarLogoIv;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final LinearLayout twsBatLlyt;

  /**
   * Holds the root rather than a child, so it is the same instance as getRoot(). Its id in the
   * layout is never checked by bind, because bind does not search for it.
   */
  @NonNull
  public final ConstraintLayout twsView;

  /**
   * Private, so only bind creates instances. Neighbouring parameters often share a type, for
   * example boxBatTv and boxTipTv are both TextViews, and leftBatTv and leftStatusIv sit next to
   * each other. The argument order in bind must follow this list exactly, since a swap would still
   * compile.
   */
  private FragmentTwsNbsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boxBatTv,
      @NonNull ImageView boxStatusIv, @NonNull TextView boxTipTv, @NonNull RecyclerView denoiseRv,
      @NonNull Guideline guideline17, @NonNull ImageView helpSleepIv, @NonNull TextView leftBatTv,
      @NonNull ImageView leftStatusIv, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearSleepMusic, @NonNull LinearLayout neckBatLlyt,
      @NonNull ImageView neckBatStatusIv, @NonNull TextView neckBatTv,
      @NonNull ImageView productImageIv, @NonNull ImageView qcmLogoIv, @NonNull TextView rightBatTv,
      @NonNull ImageView rightStatusIv, @NonNull SoundBar soundBar,
      @NonNull LinearLayout soundBarLayout, @NonNull ImageView soundBarLogoIv,
      @NonNull TextView soundText, @NonNull LinearLayout twsBatLlyt,
      @NonNull ConstraintLayout twsView) {
    this.rootView = rootView;
    this.boxBatTv = boxBatTv;
    this.boxStatusIv = boxStatusIv;
    this.boxTipTv = boxTipTv;
    this.denoiseRv = denoiseRv;
    this.guideline17 = guideline17;
    this.helpSleepIv = helpSleepIv;
    this.leftBatTv = leftBatTv;
    this.leftStatusIv = leftStatusIv;
    this.linearLayout2 = linearLayout2;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwsNbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwsNbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the result is the layout root, which bind needs.
    // The parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_tws_nbs, parent, false);
    // Requires a non-null parent when attachToParent is true, because the add is done here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached paths hand bind the same layout root.
    return bind(root);
  }

  @NonNull
  public static FragmentTwsNbsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Runs in a fixed order and leaves at the first null. For example, if boxBatTv through
      // denoiseRv are found but guideline17 is not, id holds R.id.guideline17 and the remaining
      // eighteen lookups are skipped.
      id = R.id.boxBatTv;
      // The generic return of findChildViewById is cast on assignment, so a view of the wrong
      // class under this id throws ClassCastException instead of being treated as missing.
      TextView boxBatTv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatTv == null) {
        break missingId;
      }

      id = R.id.boxStatusIv;
      ImageView boxStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (boxStatusIv == null) {
        break missingId;
      }

      id = R.id.boxTipTv;
      TextView boxTipTv = ViewBindings.findChildViewById(rootView, id);
      if (boxTipTv == null) {
        break missingId;
      }

      id = R.id.denoiseRv;
      RecyclerView denoiseRv = ViewBindings.findChildViewById(rootView, id);
      if (denoiseRv == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.help_sleep_iv;
      ImageView helpSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (helpSleepIv == null) {
        break missingId;
      }

      id = R.id.leftBatTv;
      TextView leftBatTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatTv == null) {
        break missingId;
      }

      id = R.id.leftStatusIv;
      ImageView leftStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (leftStatusIv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_sleep_music;
      LinearLayout linearSleepMusic = ViewBindings.findChildViewById(rootView, id);
      if (linearSleepMusic == null) {
        break missingId;
      }

      id = R.id.neckBatLlyt;
      LinearLayout neckBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (neckBatLlyt == null) {
        break missingId;
      }

      id = R.id.neckBatStatusIv;
      ImageView neckBatStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (neckBatStatusIv == null) {
        break missingId;
      }

      id = R.id.neckBatTv;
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

      id = R.id.rightBatTv;
      TextView rightBatTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatTv == null) {
        break missingId;
      }

      id = R.id.rightStatusIv;
      ImageView rightStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusIv == null) {
        break missingId;
      }

      // This is the one lookup that depends on a project class, so renaming or moving SoundBar
      // means changing this type and the field together.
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

      id = R.id.twsBatLlyt;
      LinearLayout twsBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (twsBatLlyt == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup. A root that is not a ConstraintLayout
      // fails here, after all twenty-two children have been found and before the constructor runs.
      ConstraintLayout twsView = (ConstraintLayout) rootView;

      // The same root object goes in twice, once as rootView and once as twsView.
      return new FragmentTwsNbsBinding((ConstraintLayout) rootView, boxBatTv, boxStatusIv, boxTipTv,
          denoiseRv, guideline17, helpSleepIv, leftBatTv, leftStatusIv, linearLayout2,
          linearSleepMusic, neckBatLlyt, neckBatStatusIv, neckBatTv, productImageIv, qcmLogoIv,
          rightBatTv, rightStatusIv, soundBar, soundBarLayout, soundBarLogoIv, soundText,
          twsBatLlyt, twsView);
    }
    // Turns the id left by the last failed lookup into its full resource name, for example one
    // ending in :id/twsBatLlyt if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; others that come later in the order may also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
