/*
 * Gives typed access to the views of the fragment_country_code_select layout: a RelativeLayout, a
 * RecyclerView, a SideBar and two TextViews under a LinearLayout root. The inflate overloads
 * create the view tree and pass it to bind. bind resolves the five ids in order and builds the
 * binding only when every lookup succeeds. The first id that is absent ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.SideBar;

public final class FragmentCountryCodeSelectBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancelView;

  @NonNull
  public final RecyclerView countryCodeRv;

  /**
   * A SideBar from the app's own view package; bind only requires that the view with this id can
   * be assigned to that type.
   */
  @NonNull
  public final SideBar letterSb;

  @NonNull
  public final TextView tvCarryOut;

  @NonNull
  public final TextView tvTitleName;

  private FragmentCountryCodeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cancelView, @NonNull RecyclerView countryCodeRv,
      @NonNull SideBar letterSb, @NonNull TextView tvCarryOut, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.countryCodeRv = countryCodeRv;
    this.letterSb = letterSb;
    this.tvCarryOut = tvCarryOut;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached manually, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_code_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryCodeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order cancel_view, country_code_rv, letter_sb, tv_carryOut,
    // tv_titleName; if letter_sb and tv_titleName are both absent, only letter_sb is named.
    missingId: {
      id = R.id.cancel_view;
      RelativeLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.country_code_rv;
      RecyclerView countryCodeRv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeRv == null) {
        break missingId;
      }

      id = R.id.letter_sb;
      SideBar letterSb = ViewBindings.findChildViewById(rootView, id);
      if (letterSb == null) {
        break missingId;
      }

      id = R.id.tv_carryOut;
      TextView tvCarryOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCarryOut == null) {
        break missingId;
      }

      id = R.id.tv_titleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only with all five views found; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCountryCodeSelectBinding((LinearLayout) rootView, cancelView, countryCodeRv,
          letterSb, tvCarryOut, tvTitleName);
    }
    // Builds the error message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
