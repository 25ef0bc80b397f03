/*
 * Inflates or binds the item_series_spirit_s3 layout and exposes its three required children,
 * selected, transitionNb3SeriesCover and transitionNb3SeriesTitle, as final fields. The root
 * RelativeLayout is returned by getRoot. The inflate overloads inflate the layout and hand the
 * root to bind. bind finds the children in that order and either builds the instance or throws for
 * the first one that is missing.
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

public final class ItemSeriesSpiritS3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selected;

  @NonNull
  public final ImageView transitionNb3SeriesCover;

  @NonNull
  public final TextView transitionNb3SeriesTitle;

  private ItemSeriesSpiritS3Binding(@NonNull RelativeLayout rootView,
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
  public static ItemSeriesSpiritS3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesSpiritS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_series_spirit_s3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesSpiritS3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the lookup that failed. For example, it is R.id.selected when
    // that child is absent, and then neither the cover nor the title is searched.
    missingId: {
      id = R.id.selected;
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

      // The cast requires rootView to be a RelativeLayout.
      return new ItemSeriesSpiritS3Binding((RelativeLayout) rootView, selected,
          transitionNb3SeriesCover, transitionNb3SeriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
