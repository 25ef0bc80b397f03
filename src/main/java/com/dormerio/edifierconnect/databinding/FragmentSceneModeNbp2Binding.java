/*
 * Gives typed access to the views of the fragment_scene_mode_nbp2 layout, including two included
 * sub-layouts held as their own bindings. inflate creates the view tree and delegates to bind,
 * which resolves each required child by id in a fixed order. bind wraps the sub-layouts after
 * their null checks and only then calls the private constructor. The first missing child aborts
 * with a NullPointerException carrying its resource name, so no partly filled instance can exist.
 * The root has to be a ConstraintLayout, which is reused as gameModeRlyt.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentSceneModeNbp2Binding implements ViewBinding {
  /**
   * What getRoot() returns; gameModeRlyt points at this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameModeBgIv;

  @NonNull
  public final ConstraintLayout gameModeRlyt;

  @NonNull
  public final Group groupFm;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgHiResLogo;

  /**
   * Its inner views are read through this binding, not through fields of this class.
   */
  @NonNull
  public final LayoutSpaceAudioBinding layoutSpaceAudio;

  /**
   * Wraps the included view with id llFmLayout in the same way.
   */
  @NonNull
  public final LayoutFmBinding llFmLayout;

  @NonNull
  public final RecyclerView modeRv;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final TextView tvAllFreqSearch;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private FragmentSceneModeNbp2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull ConstraintLayout gameModeRlyt,
      @NonNull Group groupFm, @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline5, @NonNull ImageView imgHiResLogo,
      @NonNull LayoutSpaceAudioBinding layoutSpaceAudio, @NonNull LayoutFmBinding llFmLayout,
      @NonNull RecyclerView modeRv, @NonNull ImageView qcmLogoIv,
      @NonNull TextView tvAllFreqSearch) {
    this.rootView = rootView;
    this.gameModeBgIv = gameModeBgIv;
    this.gameModeRlyt = gameModeRlyt;
    this.groupFm = groupFm;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline5 = guideline5;
    this.imgHiResLogo = imgHiResLogo;
    this.layoutSpaceAudio = layoutSpaceAudio;
    this.llFmLayout = llFmLayout;
    this.modeRv = modeRv;
    this.qcmLogoIv = qcmLogoIv;
    this.tvAllFreqSearch = tvAllFreqSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneModeNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params and never attaches the root. The explicit
   * addView does that when attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentSceneModeNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_mode_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneModeNbp2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left either by the return at its end or by a break on the first null. Since
    // lookups follow the order below, missing imgHiResLogo and tvAllFreqSearch together would
    // report imgHiResLogo.
    missingId: {
      id = R.id.gameModeBgIv;
      ImageView gameModeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeBgIv == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; the cast throws ClassCastException when the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout gameModeRlyt = (ConstraintLayout) rootView;
      id = R.id.groupFm;
      Group groupFm = ViewBindings.findChildViewById(rootView, id);
      if (groupFm == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgHiResLogo;
      ImageView imgHiResLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHiResLogo == null) {
        break missingId;
      }

      id = R.id.layoutSpaceAudio;
      View layoutSpaceAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpaceAudio == null) {
        break missingId;
      }
      // Wrapped only once the view is known to exist, so the nested bind is never given null.
      LayoutSpaceAudioBinding binding_layoutSpaceAudio = LayoutSpaceAudioBinding.bind(layoutSpaceAudio);

      id = R.id.llFmLayout;
      View llFmLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFmLayout == null) {
        break missingId;
      }
      LayoutFmBinding binding_llFmLayout = LayoutFmBinding.bind(llFmLayout);

      id = R.id.modeRv;
      RecyclerView modeRv = ViewBindings.findChildViewById(rootView, id);
      if (modeRv == null) {
        break missingId;
      }

      id = R.id.qcmLogoIv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      id = R.id.tvAllFreqSearch;
      TextView tvAllFreqSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFreqSearch == null) {
        break missingId;
      }

      return new FragmentSceneModeNbp2Binding((ConstraintLayout) rootView, gameModeBgIv,
          gameModeRlyt, groupFm, guideline10, guideline11, guideline5, imgHiResLogo,
          binding_layoutSpaceAudio, binding_llFmLayout, modeRv, qcmLogoIv, tvAllFreqSearch);
    }
    // At this point id still holds the last id tried, which is the one that came back null;
    // getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
