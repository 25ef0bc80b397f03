/*
 * Holds typed references to the three child views of the activity_area_code_select layout, whose
 * top element is a LinearLayout. Both inflate overloads create the tree and pass its root to bind.
 * Bind looks up each child by id and fails with an exception naming the first id it cannot find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityAreaCodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaCodeRv;

  @NonNull
  public final EditText areaCodeSearchEt;

  @NonNull
  public final TextView curAreaCodeTv;

  private ActivityAreaCodeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaCodeRv, @NonNull EditText areaCodeSearchEt,
      @NonNull TextView curAreaCodeTv) {
    this.rootView = rootView;
    this.areaCodeRv = areaCodeRv;
    this.areaCodeSearchEt = areaCodeSearchEt;
    this.curAreaCodeTv = curAreaCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view. A given parent only lends
    // layout params, and attaching happens afterwards by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_area_code_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves area_code_rv, then area_code_search_et, then cur_area_code_tv beneath rootView. It
   * only constructs the holder when all three exist.
   */
  @NonNull
  public static ActivityAreaCodeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup jumps past the return with id still set to the id just tried. The message
    // therefore names that view; for example, a missing cur_area_code_tv is reported even though
    // the two earlier lookups succeeded.
    missingId: {
      id = R.id.area_code_rv;
      RecyclerView areaCodeRv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeRv == null) {
        break missingId;
      }

      id = R.id.area_code_search_et;
      EditText areaCodeSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeSearchEt == null) {
        break missingId;
      }

      id = R.id.cur_area_code_tv;
      TextView curAreaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (curAreaCodeTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout here fails with ClassCastException if the layout's top
      // element is another type.
      return new ActivityAreaCodeSelectBinding((LinearLayout) rootView, areaCodeRv,
          areaCodeSearchEt, curAreaCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
