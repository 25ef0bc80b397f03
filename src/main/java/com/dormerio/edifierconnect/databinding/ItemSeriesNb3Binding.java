/*
 * Binds item_series_nb3, a RelativeLayout root containing a required selected RelativeLayout, a
 * cover ImageView and a title TextView. inflate builds the tree and passes it to bind. bind
 * resolves the three children in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find. Its fields match those of the dpp
 * and minions series bindings.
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

public final class ItemSeriesNb3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selected;

  @NonNull
  public final ImageView transitionNb3SeriesCover;

  @NonNull
  public final TextView transitionNb3SeriesTitle;

  private ItemSeriesNb3Binding(@NonNull RelativeLayout rootView,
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
  public static ItemSeriesNb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes parent's layout params without adding the view. The
    // view is added afterwards only when attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_series_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesNb3Binding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first failure. If the title
    // alone is missing, both earlier lookups pass and the message names transitionNb3SeriesTitle.
    missingId: {
      id = R.id.selected;
      // The lookup searches the descendants of the root's children and yields null when rootView
      // is not a ViewGroup.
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

      // All three children were found if execution gets here; the cast requires the root to be a
      // RelativeLayout.
      return new ItemSeriesNb3Binding((RelativeLayout) rootView, selected, transitionNb3SeriesCover,
          transitionNb3SeriesTitle);
    }
    // The id is translated to its resource name so the thrown message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
