/*
 * Binds item_series_minions, a RelativeLayout root with a required selected RelativeLayout, a
 * cover ImageView and a title TextView. It uses the same R.id constants as the dpp and nb3 series
 * bindings but inflates its own layout. inflate creates the tree and calls bind, which returns a
 * binding only when all three children are found and otherwise throws naming the first missing id.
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

public final class ItemSeriesMinionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selected;

  @NonNull
  public final ImageView transitionNb3SeriesCover;

  @NonNull
  public final TextView transitionNb3SeriesTitle;

  private ItemSeriesMinionsBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSeriesMinionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesMinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only provides layout params. addView runs
    // afterwards only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series_minions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesMinionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // The labeled block sends the first failed lookup to the error path with id still naming it.
    // With selected missing, neither later lookup runs and the message names selected.
    missingId: {
      id = R.id.selected;
      // findChildViewById looks through the descendants of the root's children and gives null for
      // a root that is not a ViewGroup.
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

      // Only reached after all three lookups succeed; a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new ItemSeriesMinionsBinding((RelativeLayout) rootView, selected,
          transitionNb3SeriesCover, transitionNb3SeriesTitle);
    }
    // The numeric id is resolved to its resource name so the message names the view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
