/*
 * Binds the knock_bottom_layout_dpp layout under a LinearLayout root: a title, three text labels
 * inside a RelativeLayout container, an IndicatorSeekBar and a confirm text. Compared with the
 * similar layout, this one has confirm_tv instead of ok. inflate builds the tree and passes the
 * root to bind. bind resolves the seven children by ID and returns an immutable holder in which
 * every field is non-null, or throws with the name of the first child it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class KnockBottomLayoutDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView highTextView;

  @NonNull
  public final RelativeLayout levelRL;

  @NonNull
  public final TextView lowTextView;

  @NonNull
  public final TextView middleTextView;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView titTv;

  private KnockBottomLayoutDppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView highTextView,
      @NonNull RelativeLayout levelRL, @NonNull TextView lowTextView,
      @NonNull TextView middleTextView, @NonNull IndicatorSeekBar seekBar,
      @NonNull TextView titTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.highTextView = highTextView;
    this.levelRL = levelRL;
    this.lowTextView = lowTextView;
    this.middleTextView = middleTextView;
    this.seekBar = seekBar;
    this.titTv = titTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockBottomLayoutDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockBottomLayoutDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is the layout root, while a
    // non-null parent still supplies layout parameters. The root is then added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.knock_bottom_layout_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockBottomLayoutDppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is confirm_tv, highTextView, levelRL, lowTextView, middleTextView, seekBar,
    // titTv. If, say, levelRL and seekBar were both absent, the break at levelRL would leave id
    // equal to R.id.levelRL, so only levelRL would be named.
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.highTextView;
      TextView highTextView = ViewBindings.findChildViewById(rootView, id);
      if (highTextView == null) {
        break missingId;
      }

      id = R.id.levelRL;
      // ClassCastException is thrown here if the view with this ID is not a RelativeLayout.
      RelativeLayout levelRL = ViewBindings.findChildViewById(rootView, id);
      if (levelRL == null) {
        break missingId;
      }

      id = R.id.lowTextView;
      TextView lowTextView = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView == null) {
        break missingId;
      }

      id = R.id.middleTextView;
      TextView middleTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleTextView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The seek bar comes from the com.warkiz.widget library. A view of any other class with this
      // ID throws ClassCastException rather than the missing-view exception.
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titTv;
      TextView titTv = ViewBindings.findChildViewById(rootView, id);
      if (titTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new KnockBottomLayoutDppBinding((LinearLayout) rootView, confirmTv, highTextView,
          levelRL, lowTextView, middleTextView, seekBar, titTv);
    }
    // Reached only through a break, so id is the missing child's ID, converted here into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
