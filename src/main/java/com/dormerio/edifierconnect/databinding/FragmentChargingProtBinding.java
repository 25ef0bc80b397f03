/*
 * Gives typed access to the views of the fragment_charging_prot layout, which has a
 * ConstraintLayout at its root. Either inflate overload creates the view tree and passes it to
 * bind, which is also the entry point for a view that is already inflated. bind checks fifteen ids
 * one after another, and building the binding is the last step, so no binding object exists unless
 * every view was found. If a lookup fails, the remaining ones are skipped and a
 * NullPointerException names the missing resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentChargingProtBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind casts the given view to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The a, c1 and c2 groups each bind three TextViews with the suffixes protocol, rate and
   * voltage_current, and a LinearLayout each (layoutA, layoutC1, layoutC2); bind looks up all nine
   * TextViews before the three layouts.
   */
  @NonNull
  public final TextView aProtocol;

  @NonNull
  public final TextView aRate;

  @NonNull
  public final TextView aVoltageCurrent;

  @NonNull
  public final TextView c1Protocol;

  @NonNull
  public final TextView c1Rate;

  @NonNull
  public final TextView c1VoltageCurrent;

  @NonNull
  public final TextView c2Protocol;

  @NonNull
  public final TextView c2Rate;

  @NonNull
  public final TextView c2VoltageCurrent;

  /**
   * The three ImageViews are bound by their plain ids imageView, imageView2 and imageView3, and
   * bind checks them between the c2 text fields and the layouts.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutC1;

  @NonNull
  public final LinearLayout layoutC2;

  private FragmentChargingProtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aProtocol,
      @NonNull TextView aRate, @NonNull TextView aVoltageCurrent, @NonNull TextView c1Protocol,
      @NonNull TextView c1Rate, @NonNull TextView c1VoltageCurrent, @NonNull TextView c2Protocol,
      @NonNull TextView c2Rate, @NonNull TextView c2VoltageCurrent, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout layoutA,
      @NonNull LinearLayout layoutC1, @NonNull LinearLayout layoutC2) {
    this.rootView = rootView;
    this.aProtocol = aProtocol;
    this.aRate = aRate;
    this.aVoltageCurrent = aVoltageCurrent;
    this.c1Protocol = c1Protocol;
    this.c1Rate = c1Rate;
    this.c1VoltageCurrent = c1VoltageCurrent;
    this.c2Protocol = c2Protocol;
    this.c2Rate = c2Rate;
    this.c2VoltageCurrent = c2VoltageCurrent;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layoutA = layoutA;
    this.layoutC1 = layoutC1;
    this.layoutC2 = layoutC2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingProtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingProtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, and that needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_charging_prot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingProtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With fifteen lookups in sequence, only the first absent id is reported; for example, if
    // a_rate (the second lookup) and layout_c1 (the fourteenth) are both absent, the message names
    // a_rate, and layout_c1 shows up only after a_rate is restored.
    missingId: {
      id = R.id.a_protocol;
      TextView aProtocol = ViewBindings.findChildViewById(rootView, id);
      if (aProtocol == null) {
        break missingId;
      }

      id = R.id.a_rate;
      TextView aRate = ViewBindings.findChildViewById(rootView, id);
      if (aRate == null) {
        break missingId;
      }

      id = R.id.a_voltage_current;
      TextView aVoltageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (aVoltageCurrent == null) {
        break missingId;
      }

      id = R.id.c1_protocol;
      TextView c1Protocol = ViewBindings.findChildViewById(rootView, id);
      if (c1Protocol == null) {
        break missingId;
      }

      id = R.id.c1_rate;
      TextView c1Rate = ViewBindings.findChildViewById(rootView, id);
      if (c1Rate == null) {
        break missingId;
      }

      id = R.id.c1_voltage_current;
      TextView c1VoltageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (c1VoltageCurrent == null) {
        break missingId;
      }

      id = R.id.c2_protocol;
      TextView c2Protocol = ViewBindings.findChildViewById(rootView, id);
      if (c2Protocol == null) {
        break missingId;
      }

      id = R.id.c2_rate;
      TextView c2Rate = ViewBindings.findChildViewById(rootView, id);
      if (c2Rate == null) {
        break missingId;
      }

      id = R.id.c2_voltage_current;
      TextView c2VoltageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (c2VoltageCurrent == null) {
        break missingId;
      }

      // imageView, imageView2 and imageView3 are distinct ids and are checked one by one, so each
      // must be present under this root.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_a;
      LinearLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layout_c1;
      LinearLayout layoutC1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutC1 == null) {
        break missingId;
      }

      id = R.id.layout_c2;
      LinearLayout layoutC2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutC2 == null) {
        break missingId;
      }

      // All fifteen views are non-null at this point, which keeps every @NonNull field true; the
      // root is cast only now, after the lookups.
      return new FragmentChargingProtBinding((ConstraintLayout) rootView, aProtocol, aRate,
          aVoltageCurrent, c1Protocol, c1Rate, c1VoltageCurrent, c2Protocol, c2Rate,
          c2VoltageCurrent, imageView, imageView2, imageView3, layoutA, layoutC1, layoutC2);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
