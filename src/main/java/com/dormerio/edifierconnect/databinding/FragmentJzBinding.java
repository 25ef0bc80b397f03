/*
 * Provides typed access to the fragment_jz layout: a LinearLayout root with eleven required
 * children, among them the custom DormerioNoiseView and SoundBar. inflate only creates the tree
 * and optionally adds it to a parent. bind looks up the children one at a time and throws on the
 * first missing ID, so every public field is non-null once a holder exists. Callers show getRoot
 * and work through the fields.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioNoiseView;
import com.dormerio.edifierconnect.view.SoundBar;

public final class FragmentJzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ambienceLL;

  @NonNull
  public final TextView ambienceOff;

  @NonNull
  public final TextView ambienceOn;

  @NonNull
  public final LinearLayout denoiseLL;

  @NonNull
  public final DormerioNoiseView dormerioNoseView;

  @NonNull
  public final TextView ivJt;

  @NonNull
  public final TextView ivQl;

  @NonNull
  public final TextView ivQlMild;

  @NonNull
  public final SoundBar soundBar;

  @NonNull
  public final LinearLayout soundBarLayout;

  @NonNull
  public final TextView soundText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentJzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ambienceLL,
      @NonNull TextView ambienceOff, @NonNull TextView ambienceOn,
      @NonNull LinearLayout denoiseLL, @NonNull DormerioNoiseView dormerioNoseView,
      @NonNull TextView ivJt, @NonNull TextView ivQl, @NonNull TextView ivQlMild,
      @NonNull SoundBar soundBar, @NonNull LinearLayout soundBarLayout,
      @NonNull TextView soundText) {
    this.rootView = rootView;
    this.ambienceLL = ambienceLL;
    this.ambienceOff = ambienceOff;
    this.ambienceOn = ambienceOn;
    this.denoiseLL = denoiseLL;
    this.dormerioNoseView = dormerioNoseView;
    this.ivJt = ivJt;
    this.ivQl = ivQl;
    this.ivQlMild = ivQlMild;
    this.soundBar = soundBar;
    this.soundBarLayout = soundBarLayout;
    this.soundText = soundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJzBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned root is detached and the XML root's
    // layout parameters go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so root is the layout's own LinearLayout; attachToParent
    // true with parent null throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_jz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJzBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Eleven lookups run in declaration order; the first null stops the rest, so if
    // dormerioNoseView and soundText were both missing the message would name only
    // dormerioNoseView.
    missingId: {
      id = R.id.ambienceLL;
      LinearLayout ambienceLL = ViewBindings.findChildViewById(rootView, id);
      if (ambienceLL == null) {
        break missingId;
      }

      id = R.id.ambienceOff;
      TextView ambienceOff = ViewBindings.findChildViewById(rootView, id);
      if (ambienceOff == null) {
        break missingId;
      }

      id = R.id.ambienceOn;
      TextView ambienceOn = ViewBindings.findChildViewById(rootView, id);
      if (ambienceOn == null) {
        break missingId;
      }

      id = R.id.denoiseLL;
      LinearLayout denoiseLL = ViewBindings.findChildViewById(rootView, id);
      if (denoiseLL == null) {
        break missingId;
      }

      id = R.id.dormerioNoseView;
      DormerioNoiseView dormerioNoseView = ViewBindings.findChildViewById(rootView, id);
      if (dormerioNoseView == null) {
        break missingId;
      }

      // Despite the iv prefix, iv_jt, iv_ql and iv_ql_mild are looked up and stored as TextView.
      id = R.id.iv_jt;
      TextView ivJt = ViewBindings.findChildViewById(rootView, id);
      if (ivJt == null) {
        break missingId;
      }

      id = R.id.iv_ql;
      TextView ivQl = ViewBindings.findChildViewById(rootView, id);
      if (ivQl == null) {
        break missingId;
      }

      id = R.id.iv_ql_mild;
      TextView ivQlMild = ViewBindings.findChildViewById(rootView, id);
      if (ivQlMild == null) {
        break missingId;
      }

      // If the view with this ID is not a SoundBar, the generic lookup's result fails with
      // ClassCastException at this assignment.
      id = R.id.soundBar;
      SoundBar soundBar = ViewBindings.findChildViewById(rootView, id);
      if (soundBar == null) {
        break missingId;
      }

      id = R.id.soundBarLayout;
      LinearLayout soundBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundBarLayout == null) {
        break missingId;
      }

      id = R.id.soundText;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException after
      // all lookups succeed.
      return new FragmentJzBinding((LinearLayout) rootView, ambienceLL, ambienceOff, ambienceOn,
          denoiseLL, dormerioNoseView, ivJt, ivQl, ivQlMild, soundBar, soundBarLayout, soundText);
    }
    // The ID left in id after the break is turned into its package:type/entry name;
    // Resources.NotFoundException is thrown if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
