/*
 * Gives typed access to the views of the fragment_scene_mode_820 layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each required child by id, wraps the
 * two included layouts in their own binding objects and passes all of them to the private
 * constructor. A missing child ends binding with a NullPointerException naming its id, so a
 * returned object has every looked-up view set. The layout root must be a ConstraintLayout, and it
 * serves as both getRoot() and gameModeRlyt.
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

public final class FragmentSceneMode820Binding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as gameModeRlyt.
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
   * Binding of the included layout with id layoutSpaceAudio; its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutSpaceAudioCommonBinding layoutSpaceAudio;

  /**
   * Binding of the included layout with id llFmLayout, built the same way.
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
   * Private, so bind is the only path in, and every field has passed its null check before it is
   * stored.
   */
  private FragmentSceneMode820Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull ConstraintLayout gameModeRlyt,
      @NonNull Group groupFm, @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline5, @NonNull ImageView imgHiResLogo,
      @NonNull LayoutSpaceAudioCommonBinding layoutSpaceAudio, @NonNull LayoutFmBinding llFmLayout,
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
  public static FragmentSceneMode820Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with false lets the parent shape the root's layout params
   * without adding the root. addView then attaches it only on request, and that branch needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentSceneMode820Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_mode_820, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneMode820Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below and stop at the first absence, so if guideline10 and modeRv
    // were both missing the message would name guideline10. A break skips the return and lands on
    // the throw.
    missingId: {
      id = R.id.gameModeBgIv;
      ImageView gameModeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeBgIv == null) {
        break missingId;
      }

      // This is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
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
      // Built only after the null check, so the nested bind never receives null.
      LayoutSpaceAudioCommonBinding binding_layoutSpaceAudio = LayoutSpaceAudioCommonBinding.bind(layoutSpaceAudio);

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

      return new FragmentSceneMode820Binding((ConstraintLayout) rootView, gameModeBgIv,
          gameModeRlyt, groupFm, guideline10, guideline11, guideline5, imgHiResLogo,
          binding_layoutSpaceAudio, binding_llFmLayout, modeRv, qcmLogoIv, tvAllFreqSearch);
    }
    // id is set before each lookup, so it still holds the failed id, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
