/*
 * Binds dialog_choose_dynamic_lyric, whose LinearLayout root holds a close ImageView and five
 * RelativeLayout rows named none, one, two, three and four. inflate creates the tree and defers to
 * bind, which resolves the six children by id and builds the holder only once all are found. The
 * fields are final, so a binding keeps the same views for its whole life.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogChooseDynamicLyricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlFour;

  @NonNull
  public final RelativeLayout rlNone;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlThree;

  @NonNull
  public final RelativeLayout rlTwo;

  /**
   * All five RelativeLayout parameters share a type, so swapping two of them would still compile
   * but would bind the wrong rows.
   */
  private DialogChooseDynamicLyricBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlFour, @NonNull RelativeLayout rlNone,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlThree,
      @NonNull RelativeLayout rlTwo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlFour = rlFour;
    this.rlNone = rlNone;
    this.rlOne = rlOne;
    this.rlThree = rlThree;
    this.rlTwo = rlTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDynamicLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDynamicLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it, since attachToRoot is
    // false. The explicit addView below attaches it, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_dynamic_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDynamicLyricBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, iv_close first and rl_two last. If both rl_none and rl_one
      // are absent, id still holds rl_none when the break fires, so only that name appears in the
      // exception.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_four;
      RelativeLayout rlFour = ViewBindings.findChildViewById(rootView, id);
      if (rlFour == null) {
        break missingId;
      }

      id = R.id.rl_none;
      RelativeLayout rlNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNone == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_three;
      RelativeLayout rlThree = ViewBindings.findChildViewById(rootView, id);
      if (rlThree == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTwo == null) {
        break missingId;
      }

      // The arguments follow field order (rlFour, rlNone, rlOne, rlThree, rlTwo), not numeric
      // order. The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogChooseDynamicLyricBinding((LinearLayout) rootView, ivClose, rlFour, rlNone,
          rlOne, rlThree, rlTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
