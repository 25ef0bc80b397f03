/*
 * Gives typed, final references to the views of the fragment_eq_nbs layout, so callers reach them
 * without their own id lookups. Both inflate overloads build the tree from that layout and pass
 * its root to bind. bind finds each required child by id, then either throws naming the first one
 * it cannot find or hands the root and all children to the private constructor. The fields are
 * filled once, so views swapped into the tree later are not reflected here.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentEqNbsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout object as rootView: bind fills both from the root, so there is no separate
   * content container.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView eqBgAnimIv;

  @NonNull
  public final ImageView eqBgIv;

  @NonNull
  public final RecyclerView eqRv;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final ImageView questionMark;

  private FragmentEqNbsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull ImageView eqBgAnimIv,
      @NonNull ImageView eqBgIv, @NonNull RecyclerView eqRv, @NonNull ImageView qcmLogoIv,
      @NonNull ImageView questionMark) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.eqBgAnimIv = eqBgAnimIv;
    this.eqBgIv = eqBgIv;
    this.eqRv = eqRv;
    this.qcmLogoIv = qcmLogoIv;
    this.questionMark = questionMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqNbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqNbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a non-null parent only supplies layout parameters and
    // attaching is left to the explicit addView below. With attachToParent true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eq_nbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqNbsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Throws ClassCastException if rootView is not a RelativeLayout, before any child lookup
      // runs.
      RelativeLayout contentView = (RelativeLayout) rootView;

      // id is set before each lookup so that a break carries the id of the view that was missing.
      // If eqRv were absent, id would hold R.id.eqRv, and the message below would end in that
      // entry's resource name.
      id = R.id.eqBgAnimIv;
      ImageView eqBgAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (eqBgAnimIv == null) {
        break missingId;
      }

      id = R.id.eqBgIv;
      ImageView eqBgIv = ViewBindings.findChildViewById(rootView, id);
      if (eqBgIv == null) {
        break missingId;
      }

      id = R.id.eqRv;
      RecyclerView eqRv = ViewBindings.findChildViewById(rootView, id);
      if (eqRv == null) {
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

      return new FragmentEqNbsBinding((RelativeLayout) rootView, contentView, eqBgAnimIv, eqBgIv,
          eqRv, qcmLogoIv, questionMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
