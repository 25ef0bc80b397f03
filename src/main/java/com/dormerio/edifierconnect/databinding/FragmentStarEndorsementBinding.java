/*
 * Holds typed references to the four image views and the RecyclerView of one RelativeLayout-rooted
 * layout. Every instance is created through bind, either on an existing view or after one of the
 * inflate overloads. bind checks the five ids in declaration order and stops at the first one that
 * is absent. After construction the fields are fixed, and the class does no further work.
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

public final class FragmentStarEndorsementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView eqBgAnimIv;

  @NonNull
  public final ImageView eqBgIv;

  /**
   * Only the reference is held; any adapter or layout manager for this RecyclerView must be set by
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView eqRv;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final ImageView questionMark;

  private FragmentStarEndorsementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView eqBgAnimIv, @NonNull ImageView eqBgIv, @NonNull RecyclerView eqRv,
      @NonNull ImageView qcmLogoIv, @NonNull ImageView questionMark) {
    this.rootView = rootView;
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
  public static FragmentStarEndorsementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false; when attachToParent is true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentStarEndorsementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_star_endorsement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarEndorsementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // If only question_mark is missing, the four earlier lookups succeed, id ends as
    // R.id.question_mark, and the exception message carries that view's resource name.
    missingId: {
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

      // This cast is the only check on the root's type; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentStarEndorsementBinding((RelativeLayout) rootView, eqBgAnimIv, eqBgIv, eqRv,
          qcmLogoIv, questionMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the full resource name from getResourceName, so it
    // points straight at the id to look for in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
