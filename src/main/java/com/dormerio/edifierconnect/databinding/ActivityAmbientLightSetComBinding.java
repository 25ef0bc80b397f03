/*
 * Binds the activity_ambient_light_set_com layout, a LinearLayout root with a single SwitchButton
 * from the kyleduo switchbutton library, to a typed final field. Both inflate overloads inflate
 * the layout and hand the root to bind, which returns a binding only when the light_swbtn child is
 * found and otherwise throws with that id's resource name.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAmbientLightSetComBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton lightSwbtn;

  private ActivityAmbientLightSetComBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton lightSwbtn) {
    this.rootView = rootView;
    this.lightSwbtn = lightSwbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmbientLightSetComBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmbientLightSetComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is decided below; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ambient_light_set_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmbientLightSetComBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Here the only required child is light_swbtn, so a failed lookup always reports that id.
    missingId: {
      id = R.id.light_swbtn;
      SwitchButton lightSwbtn = ViewBindings.findChildViewById(rootView, id);
      if (lightSwbtn == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityAmbientLightSetComBinding((LinearLayout) rootView, lightSwbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
