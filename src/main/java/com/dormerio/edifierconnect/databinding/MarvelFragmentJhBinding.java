/*
 * Binds R.layout.marvel_fragment_jh, whose LinearLayout root must contain one MarvelEqView under
 * R.id.marvelSelectView. inflate creates the tree and hands its root to bind, which either returns
 * a binding holding both views or throws an exception naming the missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.MarvelEqView;

public final class MarvelFragmentJhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarvelEqView marvelSelectView;

  private MarvelFragmentJhBinding(@NonNull LinearLayout rootView,
      @NonNull MarvelEqView marvelSelectView) {
    this.rootView = rootView;
    this.marvelSelectView = marvelSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelFragmentJhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelFragmentJhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView, rather than through inflate's own attach flag, keeps root
    // pointing at the inflated layout and not at parent.
    View root = inflater.inflate(R.layout.marvel_fragment_jh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelFragmentJhBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.marvelSelectView;
      MarvelEqView marvelSelectView = ViewBindings.findChildViewById(rootView, id);
      if (marvelSelectView == null) {
        break missingId;
      }

      // With a single child there is only one check. The LinearLayout cast throws
      // ClassCastException if rootView is the root of another layout.
      return new MarvelFragmentJhBinding((LinearLayout) rootView, marvelSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
