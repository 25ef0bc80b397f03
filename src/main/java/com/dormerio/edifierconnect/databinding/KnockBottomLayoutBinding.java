/*
 * Holds the views of the knock_bottom_layout layout under a LinearLayout root: a title, three text
 * labels, a RelativeLayout container, an IndicatorSeekBar and an ok text. inflate creates the tree
 * and calls bind. bind resolves all seven children by ID and either returns a binding whose fields
 * are all non-null or throws naming the first missing view. Once built, the binding does not
 * change. The seekBar type comes from the com.warkiz.widget library, so the view with that ID must
 * be that class.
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

public final class KnockBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highTextView;

  @NonNull
  public final RelativeLayout levelRL;

  @NonNull
  public final TextView lowTextView;

  @NonNull
  public final TextView middleTextView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView titTv;

  private KnockBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView highTextView, @NonNull RelativeLayout levelRL,
      @NonNull TextView lowTextView, @NonNull TextView middleTextView, @NonNull TextView ok,
      @NonNull IndicatorSeekBar seekBar, @NonNull TextView titTv) {
    this.rootView = rootView;
    this.highTextView = highTextView;
    this.levelRL = levelRL;
    this.lowTextView = lowTextView;
    this.middleTextView = middleTextView;
    this.ok = ok;
    this.seekBar = seekBar;
    this.titTv = titTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the layout root for bind. When a parent is given,
    // it still produces the root's layout parameters. The root is added to parent only if
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.knock_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in a fixed order: highTextView, levelRL, lowTextView, middleTextView,
    // ok, seekBar, titTv. For example, if both ok and titTv were missing, the break at ok would
    // leave id equal to R.id.ok, and only ok would be reported.
    missingId: {
      id = R.id.highTextView;
      TextView highTextView = ViewBindings.findChildViewById(rootView, id);
      if (highTextView == null) {
        break missingId;
      }

      id = R.id.levelRL;
      // A view with this ID that is not a RelativeLayout makes this assignment throw
      // ClassCastException.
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

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The seek bar must be an IndicatorSeekBar. Any other class with this ID fails here with
      // ClassCastException, not with the missing-view message.
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titTv;
      TextView titTv = ViewBindings.findChildViewById(rootView, id);
      if (titTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new KnockBottomLayoutBinding((LinearLayout) rootView, highTextView, levelRL,
          lowTextView, middleTextView, ok, seekBar, titTv);
    }
    // Only a break reaches this point, so id is the first ID whose lookup returned null. It is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
