/*
 * Binds the item_sport_medal layout: a LinearLayout root with a GridLayout container and a title
 * TextView. inflate builds the tree and passes it to bind. bind looks up both views in order and
 * builds the holder only when both are present. Otherwise it throws an exception whose message
 * ends in the resource name of the first view it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemSportMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout medalContainer;

  @NonNull
  public final TextView title;

  private ItemSportMedalBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout medalContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.medalContainer = medalContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching is done separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sport_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both views are absent the error names medalContainer
    // rather than title.
    missingId: {
      GridLayout medalContainer = ViewBindings.findChildViewById(rootView, R.id.medalContainer);
      if (medalContainer == null) {
        id = R.id.medalContainer;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSportMedalBinding((LinearLayout) rootView, medalContainer, title);
    }
    // Example: medalContainer is found but title is not, so id becomes R.id.title, control jumps
    // here, and the message ends in title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
