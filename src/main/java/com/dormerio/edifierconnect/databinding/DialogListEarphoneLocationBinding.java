/*
 * Wraps the views of the dialog_list_earphone_location layout: a LinearLayout root holding a close
 * ImageView, an empty-tips TextView and a RecyclerView. inflate builds the view tree and delegates
 * to bind, which can also wrap a tree inflated elsewhere. bind looks up the three views in order
 * and constructs the object only when all are present, so every field is non-null. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

/**
 * A view binding for dialog_list_earphone_location.xml
 */
public final class DialogListEarphoneLocationBinding implements ViewBinding {
  /**
   * The same instance bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The key of this resource location is `close_iv`.
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * The key of this resource location is `empty_tips_tv`.
   */
  @NonNull
  public final TextView emptyTipsTv;

  /**
   * The key of this resource location is `record_rv`.
   */
  @NonNull
  public final RecyclerView recordRv;

  /**
   * Private; bind calls it only after each lookup has returned a non-null view.
   */
  private DialogListEarphoneLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView emptyTipsTv, @NonNull RecyclerView recordRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.emptyTipsTv = emptyTipsTv;
    this.recordRv = recordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListEarphoneLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListEarphoneLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater build layout params from parent while returning
    // the layout's own root for bind to cast. The manual addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list_earphone_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after root has joined parent.
    return bind(root);
  }

  @NonNull
  public static DialogListEarphoneLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.close_iv;
      // findChildViewById searches rootView's descendants, not rootView itself.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.empty_tips_tv;
      TextView emptyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsTv == null) {
        break missingId;
      }

      id = R.id.record_rv;
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new DialogListEarphoneLocationBinding((LinearLayout) rootView, closeIv, emptyTipsTv,
          recordRv);
    }
    // id still holds the failed lookup. For example, if close_iv is found but empty_tips_tv is
    // missing, id is R.id.empty_tips_tv and the message ends in package:id/empty_tips_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
