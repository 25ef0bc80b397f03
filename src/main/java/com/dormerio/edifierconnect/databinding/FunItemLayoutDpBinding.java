/*
 * Wraps the fun_item_layout_dp layout by inflating it and finding an image view, a card view and a
 * DrawableTextView under a LinearLayout root, then keeping all of them in final fields. Both
 * inflate overloads end in bind, which is the only caller of the private constructor, so each
 * instance holds every view.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DrawableTextView;

public final class FunItemLayoutDpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView layoutCv;

  @NonNull
  public final DrawableTextView text;

  private FunItemLayoutDpBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull CardView layoutCv, @NonNull DrawableTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.layoutCv = layoutCv;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunItemLayoutDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemLayoutDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, so bind gets
    // the right view. A true attachToParent needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.fun_item_layout_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemLayoutDpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order img, layout_cv, text. If img is found but layout_cv is not, the
      // break leaves id equal to R.id.layout_cv and text is never searched.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_cv;
      CardView layoutCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCv == null) {
        break missingId;
      }

      id = R.id.text;
      DrawableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FunItemLayoutDpBinding((LinearLayout) rootView, img, layoutCv, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
