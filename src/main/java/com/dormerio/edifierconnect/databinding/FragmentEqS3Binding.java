/*
 * Gives typed references to the twelve views of the fragment_eq_s3 layout, under a
 * ConstraintLayout root. The inflate overloads build the tree from the layout resource and hand
 * the root to bind. bind checks each child in order and aborts at the first missing id with a
 * NullPointerException naming it. Otherwise it passes the root and every child to the private
 * constructor, which stores them in final fields. Every child listed is required; none of the
 * fields can be null after construction.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentEqS3Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eqAnimOne;

  @NonNull
  public final ImageView eqAnimTwo;

  @NonNull
  public final ImageView eqBgAnimIv;

  @NonNull
  public final ImageView eqBgIvS5;

  @NonNull
  public final ImageView eqBgNeo;

  @NonNull
  public final RecyclerView eqRv;

  @NonNull
  public final FrameLayout flS5;

  /**
   * A Guideline is a View, so it is found and required like the visible views: a layout without
   * guideline14 makes bind throw.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imgHiResLogo;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final ImageView questionMark;

  @NonNull
  public final FrameLayout ripperFlyt;

  private FragmentEqS3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView eqAnimOne,
      @NonNull ImageView eqAnimTwo, @NonNull ImageView eqBgAnimIv, @NonNull ImageView eqBgIvS5,
      @NonNull ImageView eqBgNeo, @NonNull RecyclerView eqRv, @NonNull FrameLayout flS5,
      @NonNull Guideline guideline14, @NonNull ImageView imgHiResLogo,
      @NonNull ImageView qcmLogoIv, @NonNull ImageView questionMark,
      @NonNull FrameLayout ripperFlyt) {
    this.rootView = rootView;
    this.eqAnimOne = eqAnimOne;
    this.eqAnimTwo = eqAnimTwo;
    this.eqBgAnimIv = eqBgAnimIv;
    this.eqBgIvS5 = eqBgIvS5;
    this.eqBgNeo = eqBgNeo;
    this.eqRv = eqRv;
    this.flS5 = flS5;
    this.guideline14 = guideline14;
    this.imgHiResLogo = imgHiResLogo;
    this.qcmLogoIv = qcmLogoIv;
    this.questionMark = questionMark;
    this.ripperFlyt = ripperFlyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqS3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false at inflation, so parent only supplies layout parameters
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_eq_s3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqS3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run top to bottom with id reassigned first, so id always holds the id of the view
      // currently being checked. If fl_s5 were missing, the first six lookups would succeed, and
      // the break would leave with id equal to R.id.fl_s5.
      id = R.id.eqAnimOne;
      ImageView eqAnimOne = ViewBindings.findChildViewById(rootView, id);
      if (eqAnimOne == null) {
        break missingId;
      }

      id = R.id.eqAnimTwo;
      ImageView eqAnimTwo = ViewBindings.findChildViewById(rootView, id);
      if (eqAnimTwo == null) {
        break missingId;
      }

      id = R.id.eqBgAnimIv;
      ImageView eqBgAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (eqBgAnimIv == null) {
        break missingId;
      }

      id = R.id.eqBgIvS5;
      ImageView eqBgIvS5 = ViewBindings.findChildViewById(rootView, id);
      if (eqBgIvS5 == null) {
        break missingId;
      }

      id = R.id.eqBgNeo;
      ImageView eqBgNeo = ViewBindings.findChildViewById(rootView, id);
      if (eqBgNeo == null) {
        break missingId;
      }

      id = R.id.eqRv;
      RecyclerView eqRv = ViewBindings.findChildViewById(rootView, id);
      if (eqRv == null) {
        break missingId;
      }

      id = R.id.fl_s5;
      FrameLayout flS5 = ViewBindings.findChildViewById(rootView, id);
      if (flS5 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      // The lookup's result is cast to Guideline on assignment; a view of another class under this
      // id fails with ClassCastException rather than the missing-view message.
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.img_hi_res_logo;
      ImageView imgHiResLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHiResLogo == null) {
        break missingId;
      }

      id = R.id.qcmLogoIv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      id = R.id.question_mark;
      ImageView questionMark = ViewBindings.findChildViewById(rootView, id);
      if (questionMark == null) {
        break missingId;
      }

      // Last of the twelve checks; passing it means every field the constructor needs is non-null.
      id = R.id.ripper_flyt;
      FrameLayout ripperFlyt = ViewBindings.findChildViewById(rootView, id);
      if (ripperFlyt == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root of the wrong type surfaces as
      // ClassCastException at this point.
      return new FragmentEqS3Binding((ConstraintLayout) rootView, eqAnimOne, eqAnimTwo, eqBgAnimIv,
          eqBgIvS5, eqBgNeo, eqRv, flS5, guideline14, imgHiResLogo, qcmLogoIv, questionMark,
          ripperFlyt);
    }
    // Only reachable through a break, so id is always the one set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
