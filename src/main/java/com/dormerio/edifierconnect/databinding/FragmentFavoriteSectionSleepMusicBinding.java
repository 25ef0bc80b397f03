/*
 * Gives typed references to the views of the fragment_favorite_section_sleep_music layout. The
 * inflate overloads build the tree and pass its root to bind. bind reuses the root as cLayout,
 * looks up three required children, and throws naming the first absent one. Its fields share names
 * with FragmentFavoriteSectionH180plusBinding, but the two are distinct classes, so one cannot
 * stand in for the other.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentFavoriteSectionSleepMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned the root view itself in bind, so it is the same object as rootView rather than a
   * nested layout.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView ivShowMode;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvCollection;

  private FragmentFavoriteSectionSleepMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView ivShowMode,
      @NonNull RecyclerView rcView, @NonNull TextView tvCollection) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.ivShowMode = ivShowMode;
    this.rcView = rcView;
    this.tvCollection = tvCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSectionSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSectionSleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout parameters without attaching; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_favorite_section_sleep_music, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSectionSleepMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout; no child lookup
      // has run yet.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      // id is reassigned before every search, so if tvCollection alone were missing, the break
      // would leave with id equal to R.id.tvCollection.
      id = R.id.ivShowMode;
      ImageView ivShowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMode == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      return new FragmentFavoriteSectionSleepMusicBinding((ConstraintLayout) rootView, cLayout,
          ivShowMode, rcView, tvCollection);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
