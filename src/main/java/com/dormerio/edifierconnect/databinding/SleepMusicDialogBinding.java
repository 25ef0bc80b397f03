/*
 * Inflates the sleep_music_dialog layout and exposes its views as typed final fields, so callers
 * can reach the message text, the two side texts and the back container without repeated id
 * lookups. Both inflate overloads hand the inflated root to bind. bind resolves each required
 * child by id and stops at the first one it cannot find. The root LinearLayout is also stored as
 * linearBack, so getRoot() and linearBack return the same object.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class SleepMusicDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearBack;

  public final TextView tvContent;

  public final TextView tvLeft;

  public final TextView tvRight;

  private SleepMusicDialogBinding(LinearLayout rootView, LinearLayout linearBack, TextView tvContent,
      TextView tvLeft, TextView tvRight) {
    this.rootView = rootView;
    this.linearBack = linearBack;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SleepMusicDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SleepMusicDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the layout's own root rather than parent,
    // which is what bind expects. A given parent still supplies layout params, and the root is
    // attached by hand just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sleep_music_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SleepMusicDialogBinding bind(View rootView) {
    // linearBack is not looked up; it is the root itself, so a root that is not a LinearLayout
    // fails here with ClassCastException.
    LinearLayout linearBack = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new SleepMusicDialogBinding((LinearLayout) rootView, linearBack, tvContent, tvLeft,
          tvRight);
    }
    // Reached only through a break, with id left at the lookup that failed; for example, if
    // tv_content and tv_left exist but tv_right does not, the message carries tv_right's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
