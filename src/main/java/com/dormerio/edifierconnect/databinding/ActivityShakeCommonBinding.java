/*
 * Binds the activity_shake_common layout, a LinearLayout root with three ImageView children, to
 * typed fields. inflate builds the tree and hands it to bind. bind looks the three ids up in order
 * and either constructs the binding with all of them non-null or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityShakeCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView switchCallShake;

  @NonNull
  public final ImageView switchOffShake;

  @NonNull
  public final ImageView switchOnShake;

  private ActivityShakeCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView switchCallShake, @NonNull ImageView switchOffShake,
      @NonNull ImageView switchOnShake) {
    this.rootView = rootView;
    this.switchCallShake = switchCallShake;
    this.switchOffShake = switchOffShake;
    this.switchOnShake = switchOnShake;
  }

  /**
   * Returns the LinearLayout passed to bind, narrowed from ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shake_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with switch_call_shake present but switch_off_shake missing, the second lookup
   * returns null and the break leaves id set to R.id.switch_off_shake, so the third lookup never
   * runs.
   */
  @NonNull
  public static ActivityShakeCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.switch_call_shake;
      ImageView switchCallShake = ViewBindings.findChildViewById(rootView, id);
      if (switchCallShake == null) {
        break missingId;
      }

      id = R.id.switch_off_shake;
      ImageView switchOffShake = ViewBindings.findChildViewById(rootView, id);
      if (switchOffShake == null) {
        break missingId;
      }

      id = R.id.switch_on_shake;
      ImageView switchOnShake = ViewBindings.findChildViewById(rootView, id);
      if (switchOnShake == null) {
        break missingId;
      }

      return new ActivityShakeCommonBinding((LinearLayout) rootView, switchCallShake,
          switchOffShake, switchOnShake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
