/*
 * Holds the seven required children of the knock_bottom_layout_neobuds_pro layout, starting with
 * confirmTv. The inflate overloads create the tree and pass its root to bind. bind finds each id
 * in a fixed order and builds the binding only once all seven are found. bind expects a
 * LinearLayout root and throws a NullPointerException naming the first child it cannot find.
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

public final class KnockBottomLayoutNeobudsProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id confirm_tv; the field name differs from the id, and only the id decides which
   * view is found.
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

  private KnockBottomLayoutNeobudsProBinding(@NonNull LinearLayout rootView,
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
  public static KnockBottomLayoutNeobudsProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockBottomLayoutNeobudsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params for parent while still returning
    // the layout's root for bind to search.
    View root = inflater.inflate(R.layout.knock_bottom_layout_neobuds_pro, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockBottomLayoutNeobudsProBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // Breaking out on the first null skips the remaining lookups and the constructor, so the throw
    // below always reports the earliest missing id.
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

      // Reached only when every lookup has succeeded; the LinearLayout cast throws a
      // ClassCastException for any other root type.
      return new KnockBottomLayoutNeobudsProBinding((LinearLayout) rootView, confirmTv,
          highTextView, levelRL, lowTextView, middleTextView, seekBar, titTv);
    }
    // Example: if confirm_tv is missing, the very first check breaks out, and the message carries
    // R.id.confirm_tv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
