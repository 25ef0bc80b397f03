/*
 * Binds dblclick_item_layout_neo to typed fields, adding a RecyclerView under child_item_rv to the
 * check image and content text. Inflation always goes through bind, which looks up the three
 * children in a fixed order. It then either returns a holder whose fields never change or throws,
 * naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DblclickItemLayoutNeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  /**
   * This class sets no adapter or layout manager on the nested RecyclerView; the caller has to
   * supply them before the list shows any items.
   */
  @NonNull
  public final RecyclerView childItemRv;

  @NonNull
  public final TextView contentTv;

  private DblclickItemLayoutNeoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImg, @NonNull RecyclerView childItemRv, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.childItemRv = childItemRv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DblclickItemLayoutNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DblclickItemLayoutNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dblclick_item_layout_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DblclickItemLayoutNeoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order checkImg, child_item_rv, contentTv. If checkImg and child_item_rv
    // exist but contentTv does not, the break leaves id at R.id.contentTv and the message reads
    // "Missing required view with ID: <package>:id/contentTv".
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.child_item_rv;
      RecyclerView childItemRv = ViewBindings.findChildViewById(rootView, id);
      if (childItemRv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new DblclickItemLayoutNeoBinding((LinearLayout) rootView, checkImg, childItemRv,
          contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
