/*
 * Binds the views of the fragment_eq_nbs2 layout, whose root is a ConstraintLayout, to twelve
 * typed final fields, five of them Guidelines. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up every id in a fixed order and, at the first one missing, throws
 * a NullPointerException naming that resource. Guidelines count as required views too, so removing
 * a guideline from the layout breaks this binding just like removing a visible view. The root is
 * cast to ConstraintLayout only after every lookup succeeds.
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

public final class FragmentEqNbs2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eqBgAnimIv;

  @NonNull
  public final ImageView eqBgIv;

  @NonNull
  public final RecyclerView eqRv;

  /**
   * Guideline is a View, so it is looked up and required like any other child; removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imgHiResLogo;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final ImageView questionMark;

  /**
   * This is a separate view from the root, because findChildViewById never matches rootView. If
   * the root itself carried this id, the lookup would fail and bind would throw.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  /**
   * Private, so every instance comes from bind with all twelve views present.
   */
  private FragmentEqNbs2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView eqBgAnimIv,
      @NonNull ImageView eqBgIv, @NonNull RecyclerView eqRv, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline7,
      @NonNull Guideline guideline9, @NonNull ImageView imgHiResLogo, @NonNull ImageView qcmLogoIv,
      @NonNull ImageView questionMark, @NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.eqBgAnimIv = eqBgAnimIv;
    this.eqBgIv = eqBgIv;
    this.eqRv = eqRv;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.imgHiResLogo = imgHiResLogo;
    this.qcmLogoIv = qcmLogoIv;
    this.questionMark = questionMark;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqNbs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqNbs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true; that addView call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_eq_nbs2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqNbs2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eq_bg_anim_iv;
      // Searches only below rootView. The type of this local drives the cast, so a view of another
      // class with this id throws ClassCastException here.
      ImageView eqBgAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (eqBgAnimIv == null) {
        break missingId;
      }

      id = R.id.eq_bg_iv;
      ImageView eqBgIv = ViewBindings.findChildViewById(rootView, id);
      if (eqBgIv == null) {
        break missingId;
      }

      id = R.id.eq_rv;
      RecyclerView eqRv = ViewBindings.findChildViewById(rootView, id);
      if (eqRv == null) {
        break missingId;
      }

      // Guidelines are checked in the order 10, 11, 12, 7, 9. If guideline7 and guideline10 are
      // both missing, the error names guideline10 because it is checked first.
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

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.img_hi_res_logo;
      ImageView imgHiResLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHiResLogo == null) {
        break missingId;
      }

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      id = R.id.question_mark;
      ImageView questionMark = ViewBindings.findChildViewById(rootView, id);
      if (questionMark == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      // Looked up as a ConstraintLayout; a view with this id of any other class fails the cast at
      // this assignment.
      ConstraintLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the root cast here fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEqNbs2Binding((ConstraintLayout) rootView, eqBgAnimIv, eqBgIv, eqRv,
          guideline10, guideline11, guideline12, guideline7, guideline9, imgHiResLogo, qcmLogoIv,
          questionMark, relativeLayout3);
    }
    // The failing id is still in id. For example, if only question_mark is absent, the eleven
    // checks before it pass and the message ends with id/question_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
