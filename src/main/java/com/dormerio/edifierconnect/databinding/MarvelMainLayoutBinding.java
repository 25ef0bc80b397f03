/*
 * Binds marvel_main_layout by resolving six required children under a LinearLayout root and
 * holding them in final fields. The two inflate overloads build the view tree and hand it to bind,
 * and bind can also be called on a tree inflated elsewhere. Lookups run in a fixed order, and the
 * first absent id aborts the binding with a NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MarvelMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView feedbackAlarm;

  @NonNull
  public final RelativeLayout titRL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and called only from bind after every child is found, which keeps
   * each public field non-null.
   */
  private MarvelMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull FrameLayout content, @NonNull ImageView feedbackAlarm,
      @NonNull RelativeLayout titRL, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.content = content;
    this.feedbackAlarm = feedbackAlarm;
    this.titRL = titRL;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than done by the inflater. If attachToParent
    // is true and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.marvel_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelMainLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id left at the missing child's id, skipping the remaining
    // lookups. For example, id is R.id.titRL if titRL is absent.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedbackAlarm;
      ImageView feedbackAlarm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlarm == null) {
        break missingId;
      }

      id = R.id.titRL;
      RelativeLayout titRL = ViewBindings.findChildViewById(rootView, id);
      if (titRL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new MarvelMainLayoutBinding((LinearLayout) rootView, backIV, content, feedbackAlarm,
          titRL, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
