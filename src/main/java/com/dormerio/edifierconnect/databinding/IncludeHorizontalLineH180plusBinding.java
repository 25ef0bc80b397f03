/*
 * Wraps the include_horizontal_line_h180plus layout, which has no child views bound, so the
 * binding holds only its root. inflate inflates without attaching, adds the root to the parent
 * when asked, and then hands it to bind.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class IncludeHorizontalLineH180plusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeHorizontalLineH180plusBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorizontalLineH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHorizontalLineH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.include_horizontal_line_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHorizontalLineH180plusBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this check is the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeHorizontalLineH180plusBinding(rootView);
  }
}
