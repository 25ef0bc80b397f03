/*
 * Binds the item_sport_mein_date layout: a LinearLayout root with two CardViews and two TextViews.
 * inflate builds the tree and passes it to bind. bind resolves background, day, dayTips and point
 * in that order. It returns the holder only when all four are present; otherwise it throws with
 * the resource name of the first ID it could not find, and later IDs are not checked.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemSportMeinDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView background;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayTips;

  @NonNull
  public final CardView point;

  private ItemSportMeinDateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView background, @NonNull TextView day, @NonNull TextView dayTips,
      @NonNull CardView point) {
    this.rootView = rootView;
    this.background = background;
    this.day = day;
    this.dayTips = dayTips;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportMeinDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportMeinDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sport_mein_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportMeinDateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The four lookups follow field order, which decides which ID the error reports when several
    // are missing.
    missingId: {
      CardView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        id = R.id.background;
        break missingId;
      }
      TextView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        id = R.id.day;
        break missingId;
      }
      TextView dayTips = ViewBindings.findChildViewById(rootView, R.id.dayTips);
      if (dayTips == null) {
        id = R.id.dayTips;
        break missingId;
      }
      // point and background are both CardViews, so each typed assignment fails only if the view
      // found under that ID is not a CardView.
      CardView point = ViewBindings.findChildViewById(rootView, R.id.point);
      if (point == null) {
        id = R.id.point;
        break missingId;
      }
      // Every view has been found at this point; the cast requires the root to be a LinearLayout.
      return new ItemSportMeinDateBinding((LinearLayout) rootView, background, day, dayTips, point);
    }
    // Example: if background and day exist but dayTips does not, the exception names dayTips and
    // point is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
