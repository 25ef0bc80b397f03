/*
 * Holds the views of my_contact_parent_character_view, a LinearLayout with a TextView and a plain
 * View, resolved by id once so callers read fields instead of searching the tree. inflate creates
 * the tree and passes it to bind. bind throws NullPointerException naming the first id it cannot
 * find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MyContactParentCharacterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView character;

  /**
   * Typed as plain View, so any widget under line_view is accepted without a cast failing.
   */
  @NonNull
  public final View lineView;

  private MyContactParentCharacterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView character, @NonNull View lineView) {
    this.rootView = rootView;
    this.character = character;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyContactParentCharacterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyContactParentCharacterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps layout params correct while leaving the
    // attaching to the explicit step below.
    View root = inflater.inflate(R.layout.my_contact_parent_character_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyContactParentCharacterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.character;
      TextView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups have succeeded.
      return new MyContactParentCharacterViewBinding((LinearLayout) rootView, character, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
