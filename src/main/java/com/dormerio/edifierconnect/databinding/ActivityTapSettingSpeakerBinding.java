/*
 * Binds the five views of the activity_tap_setting_speaker layout, three RecyclerViews and two
 * TextViews, under a NestedScrollView root. It has no ImageView or per-side layout fields. inflate
 * creates the tree and passes it to bind, which checks each view by ID and only then calls the
 * private constructor. Any binding it returns therefore has all five fields non-null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityTapSettingSpeakerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and filled from a lookup that bind verified as non-null.
   */
  @NonNull
  public final RecyclerView dbclickRv;

  @NonNull
  public final TextView dbclickTipTv;

  @NonNull
  public final TextView longClickTipTv;

  @NonNull
  public final RecyclerView longPressRv;

  @NonNull
  public final RecyclerView tapRv;

  /**
   * Private; construction goes through bind alone.
   */
  private ActivityTapSettingSpeakerBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView dbclickRv, @NonNull TextView dbclickTipTv,
      @NonNull TextView longClickTipTv, @NonNull RecyclerView longPressRv,
      @NonNull RecyclerView tapRv) {
    this.rootView = rootView;
    this.dbclickRv = dbclickRv;
    this.dbclickTipTv = dbclickTipTv;
    this.longClickTipTv = longClickTipTv;
    this.longPressRv = longPressRv;
    this.tapRv = tapRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapSettingSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapSettingSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the layout root, not parent; a given parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.activity_tap_setting_speaker, parent, false);
    // A null parent combined with true would fail at addView, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapSettingSpeakerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // Setting id first means that a break leaves behind the ID of the view that could not be
      // found.
      id = R.id.dbclickRv;
      RecyclerView dbclickRv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickRv == null) {
        break missingId;
      }

      id = R.id.dbclickTipTv;
      TextView dbclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickTipTv == null) {
        break missingId;
      }

      id = R.id.longClickTipTv;
      TextView longClickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (longClickTipTv == null) {
        break missingId;
      }

      id = R.id.longPressRv;
      RecyclerView longPressRv = ViewBindings.findChildViewById(rootView, id);
      if (longPressRv == null) {
        break missingId;
      }

      id = R.id.tapRv;
      RecyclerView tapRv = ViewBindings.findChildViewById(rootView, id);
      if (tapRv == null) {
        break missingId;
      }

      // Runs only once all five lookups have passed; the cast requires a NestedScrollView root.
      return new ActivityTapSettingSpeakerBinding((NestedScrollView) rootView, dbclickRv,
          dbclickTipTv, longClickTipTv, longPressRv, tapRv);
    }
    // Example: if longPressRv is missing, id holds R.id.longPressRv at the break, and the message
    // shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
