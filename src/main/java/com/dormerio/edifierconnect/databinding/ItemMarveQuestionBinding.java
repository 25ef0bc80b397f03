/*
 * Binds the item_marve_question layout, a LinearLayout with an order text, a title text, a content
 * text and a down arrow image, to one holder with a typed field per view. inflate inflates the
 * layout and delegates to bind, which looks up the snake_case ids and stores them in camelCase
 * fields. bind either returns a fully populated holder or throws naming the first absent view.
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

public final class ItemMarveQuestionBinding implements ViewBinding {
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

  private ItemMarveQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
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
  public static ItemMarveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind needs; the parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.item_marve_question, parent, false);
    // A true flag needs a non-null parent, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarveQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Looks up content_tv, down_iv, order_tv, then title_tv. A break at the first null leaves id
    // set to that view, and the later ones are skipped.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.down_iv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemMarveQuestionBinding((LinearLayout) rootView, contentTv, downIv, orderTv,
          titleTv);
    }
    // If, say, down_iv is absent, id still holds its value here and the message carries the
    // down_iv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
