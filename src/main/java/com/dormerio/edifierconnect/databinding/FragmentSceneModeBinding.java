/*
 * Gives typed access to the views of the fragment_scene_mode layout: two ImageViews, a Guideline
 * and a RecyclerView. inflate builds the tree and calls bind, which looks up each child by id and
 * throws a NullPointerException naming the first one absent. The private constructor runs only
 * when all of them are found. The root must be a ConstraintLayout, and it doubles as gameModeRlyt.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentSceneModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameModeBgIv;

  /**
   * Same object as rootView; unlike the other fields it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout gameModeRlyt;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final RecyclerView modeRv;

  @NonNull
  public final ImageView qcmLogoIv;

  private FragmentSceneModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull ConstraintLayout gameModeRlyt,
      @NonNull Guideline guideline20, @NonNull RecyclerView modeRv, @NonNull ImageView qcmLogoIv) {
    this.rootView = rootView;
    this.gameModeBgIv = gameModeBgIv;
    this.gameModeRlyt = gameModeRlyt;
    this.guideline20 = guideline20;
    this.modeRv = modeRv;
    this.qcmLogoIv = qcmLogoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to it afterwards
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentSceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run gameModeBgIv, guideline20, modeRv, qcmLogoIv, so with guideline20 and qcmLogoIv
    // both absent the message names guideline20.
    missingId: {
      id = R.id.gameModeBgIv;
      ImageView gameModeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeBgIv == null) {
        break missingId;
      }

      // Cast of the root; it throws ClassCastException if the layout's root is another type.
      ConstraintLayout gameModeRlyt = (ConstraintLayout) rootView;
      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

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

      return new FragmentSceneModeBinding((ConstraintLayout) rootView, gameModeBgIv, gameModeRlyt,
          guideline20, modeRv, qcmLogoIv);
    }
    // Reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
