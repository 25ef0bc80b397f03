/*
 * Wraps the item_amb_color_block layout: a RelativeLayout root, also exposed as colorBlockRlyt,
 * and the MaskImageView color_block_iv beneath it. inflate creates the root without attaching,
 * adds it to the parent when asked, and hands it to bind, the only caller of the private
 * constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.MaskImageView;

public final class ItemAmbColorBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskImageView colorBlockIv;

  @NonNull
  public final RelativeLayout colorBlockRlyt;

  private ItemAmbColorBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView colorBlockIv, @NonNull RelativeLayout colorBlockRlyt) {
    this.rootView = rootView;
    this.colorBlockIv = colorBlockIv;
    this.colorBlockRlyt = colorBlockRlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbColorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the call return the new root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_amb_color_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbColorBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // color_block_iv is the only child looked up, so any miss reports R.id.color_block_iv.
      id = R.id.color_block_iv;
      MaskImageView colorBlockIv = ViewBindings.findChildViewById(rootView, id);
      if (colorBlockIv == null) {
        break missingId;
      }

      // The root doubles as colorBlockRlyt, so both fields hold one object. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout colorBlockRlyt = (RelativeLayout) rootView;

      return new ItemAmbColorBlockBinding((RelativeLayout) rootView, colorBlockIv, colorBlockRlyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
