/*
 * Wraps the knock_bottom_layout_min layout and holds final references to seven children that must
 * all exist. Either inflate overload passes the new tree to bind, which checks each id in turn and
 * returns a binding only when none is missing. bind casts the root to LinearLayout, and the first
 * absent child is reported by resource name in a NullPointerException.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding always refers to the tree it was built from.
 */
public final class KnockBottomLayoutMinBinding implements ViewBinding {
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

  private KnockBottomLayoutMinBinding(@NonNull LinearLayout rootView,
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
  public static KnockBottomLayoutMinBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent, so the root's XML layout params have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockBottomLayoutMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout's root,
    // which is what bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.knock_bottom_layout_min, parent, false);
    // A true flag with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockBottomLayoutMinBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result jumps past the return to the throw. So if
    // several views are absent, only the first one in this order is reported.
    missingId: {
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

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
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

      // Only reached once all seven children are found; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new KnockBottomLayoutMinBinding((LinearLayout) rootView, highTextView, levelRL,
          lowTextView, middleTextView, ok, seekBar, titTv);
    }
    // Example: if ok is the first missing view, id is R.id.ok at this point, and its full resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
