/*
 * Binds R.layout.marvel_fragment_jz, exposing its LinearLayout root and eight children as final
 * fields. inflate builds the tree unattached, optionally adds it to parent, then delegates to
 * bind. bind resolves the eight ids in declaration order and stops at the first one not found,
 * turning that id into its resource name for the thrown NullPointerException. A caller therefore
 * gets either every view or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MarvelFragmentJzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ambienceLL;

  @NonNull
  public final TextView ambienceOff;

  @NonNull
  public final TextView ambienceOn;

  @NonNull
  public final ImageView ivIn;

  /**
   * Unlike ivIn and ivOut, ivJt is a TextView, so ImageView methods such as setImageResource are
   * not available on it. The layout must hold a TextView, or a subclass, under R.id.iv_jt.
   */
  @NonNull
  public final TextView ivJt;

  @NonNull
  public final ImageView ivOut;

  /**
   * ivQl and ivQlDenoiseMild are likewise TextViews, not ImageViews.
   */
  @NonNull
  public final TextView ivQl;

  @NonNull
  public final TextView ivQlDenoiseMild;

  private MarvelFragmentJzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ambienceLL,
      @NonNull TextView ambienceOff, @NonNull TextView ambienceOn, @NonNull ImageView ivIn,
      @NonNull TextView ivJt, @NonNull ImageView ivOut, @NonNull TextView ivQl,
      @NonNull TextView ivQlDenoiseMild) {
    this.rootView = rootView;
    this.ambienceLL = ambienceLL;
    this.ambienceOff = ambienceOff;
    this.ambienceOn = ambienceOn;
    this.ivIn = ivIn;
    this.ivJt = ivJt;
    this.ivOut = ivOut;
    this.ivQl = ivQl;
    this.ivQlDenoiseMild = ivQlDenoiseMild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelFragmentJzBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelFragmentJzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marvel_fragment_jz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelFragmentJzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The lookup result is assigned to the declared type. A view of another class under
      // R.id.iv_in therefore throws ClassCastException here instead of yielding null.
      id = R.id.iv_in;
      ImageView ivIn = ViewBindings.findChildViewById(rootView, id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_jt;
      TextView ivJt = ViewBindings.findChildViewById(rootView, id);
      if (ivJt == null) {
        break missingId;
      }

      id = R.id.iv_out;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.iv_ql;
      TextView ivQl = ViewBindings.findChildViewById(rootView, id);
      if (ivQl == null) {
        break missingId;
      }

      id = R.id.iv_ql_denoise_mild;
      TextView ivQlDenoiseMild = ViewBindings.findChildViewById(rootView, id);
      if (ivQlDenoiseMild == null) {
        break missingId;
      }

      return new MarvelFragmentJzBinding((LinearLayout) rootView, ambienceLL, ambienceOff,
          ambienceOn, ivIn, ivJt, ivOut, ivQl, ivQlDenoiseMild);
    }
    // id still holds the value set just before the failed lookup. For example, if ivIn and ivJt
    // were found but ivOut was not, it holds R.id.iv_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
