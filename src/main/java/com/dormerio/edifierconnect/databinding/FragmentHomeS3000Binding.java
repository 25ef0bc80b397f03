/*
 * Holds typed references to the views of the fragment_home_s3000 layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves seven required children one
 * after another and throws with the view's resource name at the first one missing. The fields are
 * final and set only by the private constructor, so a holder exists only once every child has been
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentHomeS3000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eqRv;

  @NonNull
  public final ImageView helpSleepIv;

  @NonNull
  public final LinearLayout linearSleepMusic;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final ImageView trumpetIv;

  @NonNull
  public final IndicatorSeekBar volumnSeekBar;

  @NonNull
  public final TextView volumnTv;

  private FragmentHomeS3000Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView eqRv,
      @NonNull ImageView helpSleepIv, @NonNull LinearLayout linearSleepMusic,
      @NonNull ImageView productIv, @NonNull ImageView trumpetIv,
      @NonNull IndicatorSeekBar volumnSeekBar, @NonNull TextView volumnTv) {
    this.rootView = rootView;
    this.eqRv = eqRv;
    this.helpSleepIv = helpSleepIv;
    this.linearSleepMusic = linearSleepMusic;
    this.productIv = productIv;
    this.trumpetIv = trumpetIv;
    this.volumnSeekBar = volumnSeekBar;
    this.volumnTv = volumnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeS3000Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, no attachment, and the inflater does not apply the XML root's own
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root pointing at the layout's own top
    // view; with attachToParent true but parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeS3000Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Because id is assigned before each lookup, after a break it holds exactly the missing view's
    // ID; for example, if volumnSeekBar is absent, volumnTv is never looked up and the message
    // names volumnSeekBar.
    missingId: {
      id = R.id.eqRv;
      RecyclerView eqRv = ViewBindings.findChildViewById(rootView, id);
      if (eqRv == null) {
        break missingId;
      }

      id = R.id.helpSleepIv;
      ImageView helpSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (helpSleepIv == null) {
        break missingId;
      }

      id = R.id.linearSleepMusic;
      LinearLayout linearSleepMusic = ViewBindings.findChildViewById(rootView, id);
      if (linearSleepMusic == null) {
        break missingId;
      }

      id = R.id.productIv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      // The resource ID is trumpet_iv, so an error message shows that name rather than the field
      // name trumpetIv.
      id = R.id.trumpet_iv;
      ImageView trumpetIv = ViewBindings.findChildViewById(rootView, id);
      if (trumpetIv == null) {
        break missingId;
      }

      id = R.id.volumnSeekBar;
      IndicatorSeekBar volumnSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumnSeekBar == null) {
        break missingId;
      }

      id = R.id.volumnTv;
      TextView volumnTv = ViewBindings.findChildViewById(rootView, id);
      if (volumnTv == null) {
        break missingId;
      }

      // This cast assumes the root is a LinearLayout; a root of another type fails with
      // ClassCastException only after all seven lookups succeed.
      return new FragmentHomeS3000Binding((LinearLayout) rootView, eqRv, helpSleepIv,
          linearSleepMusic, productIv, trumpetIv, volumnSeekBar, volumnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
