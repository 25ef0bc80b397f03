/*
 * Binds the item_star_endorsement layout: a RelativeLayout root holding a CustomEqBgView, two
 * ImageViews and a TextView. inflate builds the tree and passes it to bind. bind checks four IDs
 * in order and throws on the first one it cannot find. The parentRlyt field is not looked up by
 * ID; it is the root view itself, so it always refers to the same object as getRoot().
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
import com.dormerio.edifierconnect.neobuds_s.widget.CustomEqBgView;

public final class ItemStarEndorsementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEqBgView bgAnimIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RelativeLayout parentRlyt;

  private ItemStarEndorsementBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEqBgView bgAnimIv, @NonNull ImageView bgIv, @NonNull TextView contentTv,
      @NonNull ImageView iconIv, @NonNull RelativeLayout parentRlyt) {
    this.rootView = rootView;
    this.bgAnimIv = bgAnimIv;
    this.bgIv = bgIv;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.parentRlyt = parentRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarEndorsementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarEndorsementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows parent only for layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_star_endorsement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarEndorsementBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // bgAnimIv must be a CustomEqBgView or one of its subclasses, or the typed assignment throws
      // ClassCastException before the null check runs.
      CustomEqBgView bgAnimIv = ViewBindings.findChildViewById(rootView, R.id.bg_anim_iv);
      if (bgAnimIv == null) {
        id = R.id.bg_anim_iv;
        break missingId;
      }
      ImageView bgIv = ViewBindings.findChildViewById(rootView, R.id.bg_iv);
      if (bgIv == null) {
        id = R.id.bg_iv;
        break missingId;
      }
      TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.content_tv);
      if (contentTv == null) {
        id = R.id.content_tv;
        break missingId;
      }
      // iconIv is the last view checked, so the error names it only when the three earlier lookups
      // have succeeded.
      ImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.icon_iv);
      if (iconIv == null) {
        id = R.id.icon_iv;
        break missingId;
      }
      // The root is reused here instead of being looked up, so this step cannot fail, apart from
      // the cast if the root is not a RelativeLayout.
      RelativeLayout parentRlyt = (RelativeLayout) rootView;

      // rootView and parentRlyt are the same object, so changes made through one are seen through
      // the other.
      return new ItemStarEndorsementBinding((RelativeLayout) rootView, bgAnimIv, bgIv, contentTv,
          iconIv, parentRlyt);
    }
    // Example: if bg_iv is absent, id is R.id.bg_iv and the message names it, whether or not
    // content_tv and icon_iv exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
