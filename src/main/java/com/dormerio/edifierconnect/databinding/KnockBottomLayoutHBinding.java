/*
 * Inflates the knock_bottom_layout_h layout and keeps final references to its seven required
 * children. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each child by id in declaration order and builds the binding only when every child is present;
 * it also works on a tree inflated elsewhere. The root must be a LinearLayout, and a missing child
 * ends in a NullPointerException that names its resource.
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

public final class KnockBottomLayoutHBinding implements ViewBinding {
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

  private KnockBottomLayoutHBinding(@NonNull LinearLayout rootView,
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
  public static KnockBottomLayoutHBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockBottomLayoutHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater make layout params for that parent, while not
    // attaching keeps the return value as the layout's own root. Attaching during inflate would
    // return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.knock_bottom_layout_h, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockBottomLayoutHBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so the constructor is skipped, later lookups
    // never run, and control reaches the throw below.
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

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new KnockBottomLayoutHBinding((LinearLayout) rootView, highTextView, levelRL,
          lowTextView, middleTextView, ok, seekBar, titTv);
    }
    // Example: if levelRL is absent, id still holds R.id.levelRL, and the message ends with that
    // id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
