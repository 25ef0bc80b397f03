/*
 * Binds the item_question layout, a LinearLayout root with four required children: content_tv,
 * down_iv, order_tv and title_tv. The inflate overloads build the tree and pass it to bind. bind
 * looks the children up one by one and throws on the first that is missing. Otherwise it returns a
 * holder whose public final fields give direct access to the four views.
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

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView downIv;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final TextView titleTv;

  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView downIv, @NonNull TextView orderTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.downIv = downIv;
    this.orderTv = orderTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null breaks out with its id. For example, if
    // both down_iv and title_tv are absent, the message names only down_iv, and title_tv is never
    // looked up.
    missingId: {
      TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.content_tv);
      if (contentTv == null) {
        id = R.id.content_tv;
        break missingId;
      }
      ImageView downIv = ViewBindings.findChildViewById(rootView, R.id.down_iv);
      if (downIv == null) {
        id = R.id.down_iv;
        break missingId;
      }
      TextView orderTv = ViewBindings.findChildViewById(rootView, R.id.order_tv);
      if (orderTv == null) {
        id = R.id.order_tv;
        break missingId;
      }
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemQuestionBinding((LinearLayout) rootView, contentTv, downIv, orderTv, titleTv);
    }
    // getResourceName maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
