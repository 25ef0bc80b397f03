/*
 * Binds item_series_dpp, a RelativeLayout root holding a required RelativeLayout named selected, a
 * cover ImageView and a title TextView. inflate builds the tree and hands it to bind. bind finds
 * the three children by id in order and either returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemSeriesDppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selected;

  @NonNull
  public final ImageView transitionNb3SeriesCover;

  @NonNull
  public final TextView transitionNb3SeriesTitle;

  private ItemSeriesDppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout selected, @NonNull ImageView transitionNb3SeriesCover,
      @NonNull TextView transitionNb3SeriesTitle) {
    this.rootView = rootView;
    this.selected = selected;
    this.transitionNb3SeriesCover = transitionNb3SeriesCover;
    this.transitionNb3SeriesTitle = transitionNb3SeriesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only supplies layout params. The view is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDppBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Any failed lookup breaks out with id set to that resource. If both transitionNb3SeriesCover
    // and transitionNb3SeriesTitle are missing, the message names the cover because it is checked
    // first.
    missingId: {
      id = R.id.selected;
      // The search covers the descendants of the root's children and returns null for a root that
      // is not a ViewGroup; a match on the root itself would not count.
      RelativeLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.transitionNb3SeriesCover;
      ImageView transitionNb3SeriesCover = ViewBindings.findChildViewById(rootView, id);
      if (transitionNb3SeriesCover == null) {
        break missingId;
      }

      id = R.id.transitionNb3SeriesTitle;
      TextView transitionNb3SeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (transitionNb3SeriesTitle == null) {
        break missingId;
      }

      // Reached only once all three views are found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ItemSeriesDppBinding((RelativeLayout) rootView, selected, transitionNb3SeriesCover,
          transitionNb3SeriesTitle);
    }
    // The id is converted to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
