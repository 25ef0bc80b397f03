/*
 * Binds the G variant of the supported-device layout. Its ScrollView root must contain five
 * RecyclerViews. The inflate overloads load activity_support_device_g and delegate to bind, which
 * checks the five ids in turn and throws a NullPointerException naming the first one missing. The
 * same five ids are used by the H and N bindings. bind never checks which layout produced the
 * root, so any ScrollView tree carrying all five ids binds.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySupportDeviceGBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView audioDeviceRv;

  @NonNull
  public final RecyclerView headDeviceRv;

  @NonNull
  public final RecyclerView myDeviceRv;

  @NonNull
  public final RecyclerView neckDeviceRv;

  @NonNull
  public final RecyclerView twsDeviceRv;

  /**
   * The constructor is private, so instances come only from bind after all five lookups succeed.
   * Its five RecyclerView parameters share one type, so their order must match the call in bind.
   */
  private ActivitySupportDeviceGBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView audioDeviceRv, @NonNull RecyclerView headDeviceRv,
      @NonNull RecyclerView myDeviceRv, @NonNull RecyclerView neckDeviceRv,
      @NonNull RecyclerView twsDeviceRv) {
    this.rootView = rootView;
    this.audioDeviceRv = audioDeviceRv;
    this.headDeviceRv = headDeviceRv;
    this.myDeviceRv = myDeviceRv;
    this.neckDeviceRv = neckDeviceRv;
    this.twsDeviceRv = twsDeviceRv;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportDeviceGBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add the returned
    // ScrollView to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportDeviceGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the H and N bindings. false defers attaching to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support_device_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportDeviceGBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in field order. For example, if audio_device_rv and head_device_rv are found
      // but my_device_rv is not, the message ends in id/my_device_rv and the last two ids are
      // skipped.
      id = R.id.audio_device_rv;
      RecyclerView audioDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (audioDeviceRv == null) {
        break missingId;
      }

      id = R.id.head_device_rv;
      RecyclerView headDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (headDeviceRv == null) {
        break missingId;
      }

      id = R.id.my_device_rv;
      RecyclerView myDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceRv == null) {
        break missingId;
      }

      id = R.id.neck_device_rv;
      RecyclerView neckDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (neckDeviceRv == null) {
        break missingId;
      }

      id = R.id.tws_device_rv;
      RecyclerView twsDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (twsDeviceRv == null) {
        break missingId;
      }

      // Reached only with all five lists found. A root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new ActivitySupportDeviceGBinding((ScrollView) rootView, audioDeviceRv, headDeviceRv,
          myDeviceRv, neckDeviceRv, twsDeviceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
