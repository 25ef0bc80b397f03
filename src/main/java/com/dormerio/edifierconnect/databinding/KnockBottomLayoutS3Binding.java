/*
 * Gives the knock_bottom_layout_s3 layout a binding with eight required children, cancelTv and
 * confirmTv first. Each inflate overload makes the view tree and calls bind on its root. bind
 * resolves each id in a fixed sequence and returns a binding only if nothing is missing. The root
 * is cast to LinearLayout, and an absent child produces a NullPointerException carrying its
 * resource name.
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

public final class KnockBottomLayoutS3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Taken from the view with id confirm_tv; that resource id, not this field's name, selects the
   * view.
   */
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

  private KnockBottomLayoutS3Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView highTextView,
      @NonNull RelativeLayout levelRL, @NonNull TextView lowTextView,
      @NonNull TextView middleTextView, @NonNull IndicatorSeekBar seekBar,
      @NonNull TextView titTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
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
  public static KnockBottomLayoutS3Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate: layout params from the XML root have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockBottomLayoutS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params suited to it; attachToRoot
    // stays false so the layout root, not parent, comes back to bind.
    View root = inflater.inflate(R.layout.knock_bottom_layout_s3, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockBottomLayoutS3Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight to the throw below, so the views checked after it are
    // never looked up and no binding is built.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // This id is spelled confirm_tv in snake case, unlike the other ids, and must match the
      // layout's id exactly.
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
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titTv;
      TextView titTv = ViewBindings.findChildViewById(rootView, id);
      if (titTv == null) {
        break missingId;
      }

      // Executes only after all eight views are found; a root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new KnockBottomLayoutS3Binding((LinearLayout) rootView, cancelTv, confirmTv,
          highTextView, levelRL, lowTextView, middleTextView, seekBar, titTv);
    }
    // Example: with only titTv missing, the seven earlier checks pass, id ends as R.id.titTv, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
