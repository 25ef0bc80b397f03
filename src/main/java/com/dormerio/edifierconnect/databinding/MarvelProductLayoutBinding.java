/*
 * Binds marvel_product_layout, whose RelativeLayout root is exposed twice, through getRoot and as
 * clickLL. Only productImg and productName are looked up by id. The inflate overloads build the
 * tree and hand it to bind, which returns a binding with all three references or throws for the
 * first missing child.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MarvelProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickLL;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  private MarvelProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickLL, @NonNull ImageView productImg,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.clickLL = clickLL;
    this.productImg = productImg;
    this.productName = productName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and attaching is done by the addView below. That call
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.marvel_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelProductLayoutBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the clickable container.
    RelativeLayout clickLL = (RelativeLayout) rootView;

    int id;
    // A break leaves id at R.id.productImg or R.id.productName, whichever was missing first.
    missingId: {
      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // clickLL and the root argument are the same object, so a listener set on either one applies
      // to the whole inflated layout.
      return new MarvelProductLayoutBinding((RelativeLayout) rootView, clickLL, productImg,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
