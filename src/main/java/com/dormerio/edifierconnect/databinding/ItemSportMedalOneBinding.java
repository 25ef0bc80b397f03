/*
 * Binds the item_sport_medal_one layout: a LinearLayout root holding an ImageView, a TextView and
 * a SportProgressBar. inflate builds the tree and passes the root to bind. bind resolves the three
 * IDs in order and returns a holder whose fields all refer to views that were found. If any ID is
 * absent it stops at the first gap and throws with that ID's resource name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.sports.view.sport_mein.SportProgressBar;

public final class ItemSportMedalOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TextView medalTips;

  @NonNull
  public final SportProgressBar progress;

  private ItemSportMedalOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView medalImage,
      @NonNull TextView medalTips, @NonNull SportProgressBar progress) {
    this.rootView = rootView;
    this.medalImage = medalImage;
    this.medalTips = medalTips;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportMedalOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates the layout detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportMedalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent below only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sport_medal_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportMedalOneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup's result is assigned to a typed local, so a view that has the right ID but the
    // wrong class fails with ClassCastException rather than the missing-view error.
    missingId: {
      ImageView medalImage = ViewBindings.findChildViewById(rootView, R.id.medalImage);
      if (medalImage == null) {
        id = R.id.medalImage;
        break missingId;
      }
      TextView medalTips = ViewBindings.findChildViewById(rootView, R.id.medalTips);
      if (medalTips == null) {
        id = R.id.medalTips;
        break missingId;
      }
      // progress must be a SportProgressBar or a subclass of it for the typed assignment to
      // succeed.
      SportProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      // The cast requires that the root passed to bind is a LinearLayout.
      return new ItemSportMedalOneBinding((LinearLayout) rootView, medalImage, medalTips, progress);
    }
    // Example: if medalImage and medalTips are found but progress is not, id is R.id.progress and
    // the exception names progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
