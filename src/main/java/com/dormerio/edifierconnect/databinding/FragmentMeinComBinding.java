/*
 * Connects the views of the fragment_mein_com layout to typed fields, so callers can use them
 * without calling findViewById themselves. The two inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required child by ID in a fixed order, then calls the
 * private constructor, which only stores the references. If any ID is absent, no binding object is
 * created and an exception names the first ID that was missing. Every field is therefore set once,
 * never null, and refers to a view inside the tree returned by getRoot.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Instances exist only through bind, directly or by way of inflate. Each public field is final and
 * set by the private constructor after bind has checked it, so callers never need to test for
 * null.
 */
public final class FragmentMeinComBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the passed-in root to LinearLayout, so a
   * layout whose root is some other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final RelativeLayout aboutUsRlyt;

  /**
   * The same object as rootView, not a child found by ID. bind fills it by casting the root, so it
   * needs no lookup and cannot be missing.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout eqFilesRlyt;

  @NonNull
  public final TextView eqFilesTv;

  @NonNull
  public final TextView faq;

  @NonNull
  public final RelativeLayout faqRlyt;

  @NonNull
  public final RelativeLayout headponePositionRlyt;

  @NonNull
  public final TextView headponePositionTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LinearLayout loginParentRlyt;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView notLoginTv;

  @NonNull
  public final RelativeLayout pairPopupwindowRlyt;

  @NonNull
  public final TextView productList;

  @NonNull
  public final RelativeLayout shopRlyt;

  @NonNull
  public final RelativeLayout showScomponentRlyt;

  @NonNull
  public final RelativeLayout sportsRlyt;

  @NonNull
  public final RelativeLayout supportProductRlyt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout userInfoLlyt;

  @NonNull
  public final ImageView userVia;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Takes arguments that bind has already checked for null, and only assigns them. Their order
   * must match the call at the end of bind, because several neighbouring parameters share a type
   * and a swap would still compile.
   */
  private FragmentMeinComBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull LinearLayout contentView,
      @NonNull RelativeLayout eqFilesRlyt, @NonNull TextView eqFilesTv, @NonNull TextView faq,
      @NonNull RelativeLayout faqRlyt, @NonNull RelativeLayout headponePositionRlyt,
      @NonNull TextView headponePositionTv, @NonNull TextView infoTv,
      @NonNull LinearLayout loginParentRlyt, @NonNull TextView nicknameTv,
      @NonNull TextView notLoginTv, @NonNull RelativeLayout pairPopupwindowRlyt,
      @NonNull TextView productList, @NonNull RelativeLayout shopRlyt,
      @NonNull RelativeLayout showScomponentRlyt, @NonNull RelativeLayout sportsRlyt,
      @NonNull RelativeLayout supportProductRlyt, @NonNull TextView tvName,
      @NonNull LinearLayout userInfoLlyt, @NonNull ImageView userVia,
      @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutUsRlyt = aboutUsRlyt;
    this.contentView = contentView;
    this.eqFilesRlyt = eqFilesRlyt;
    this.eqFilesTv = eqFilesTv;
    this.faq = faq;
    this.faqRlyt = faqRlyt;
    this.headponePositionRlyt = headponePositionRlyt;
    this.headponePositionTv = headponePositionTv;
    this.infoTv = infoTv;
    this.loginParentRlyt = loginParentRlyt;
    this.nicknameTv = nicknameTv;
    this.notLoginTv = notLoginTv;
    this.pairPopupwindowRlyt = pairPopupwindowRlyt;
    this.productList = productList;
    this.shopRlyt = shopRlyt;
    this.showScomponentRlyt = showScomponentRlyt;
    this.sportsRlyt = sportsRlyt;
    this.supportProductRlyt = supportProductRlyt;
    this.tvName = tvName;
    this.userInfoLlyt = userInfoLlyt;
    this.userVia = userVia;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a
   * container, which fits a caller such as a fragment that returns getRoot itself.
   */
  @NonNull
  public static FragmentMeinComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeinComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater uses parent only
    // to build layout params. Attaching is done by the explicit addView below, which keeps the
    // returned root equal to the layout's own root rather than to parent.
    View root = inflater.inflate(R.layout.fragment_mein_com, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is assigned to id before its lookup, so when a lookup returns null the break leaves id
   * holding exactly the ID that failed. The labelled block skips the constructor call and falls
   * through to the code that builds the error message.
   */
  @NonNull
  public static FragmentMeinComBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aboutAs;
      // The generic lookup is cast to the declared local type on assignment. A view with this ID
      // but an incompatible class gives a ClassCastException here rather than the missing-view
      // error.
      TextView aboutAs = ViewBindings.findChildViewById(rootView, id);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.about_us_rlyt;
      RelativeLayout aboutUsRlyt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRlyt == null) {
        break missingId;
      }

      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.eq_files_rlyt;
      RelativeLayout eqFilesRlyt = ViewBindings.findChildViewById(rootView, id);
      if (eqFilesRlyt == null) {
        break missingId;
      }

      id = R.id.eq_files_tv;
      TextView eqFilesTv = ViewBindings.findChildViewById(rootView, id);
      if (eqFilesTv == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_rlyt;
      RelativeLayout faqRlyt = ViewBindings.findChildViewById(rootView, id);
      if (faqRlyt == null) {
        break missingId;
      }

      id = R.id.headpone_position_rlyt;
      RelativeLayout headponePositionRlyt = ViewBindings.findChildViewById(rootView, id);
      if (headponePositionRlyt == null) {
        break missingId;
      }

      id = R.id.headpone_position_tv;
      TextView headponePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (headponePositionTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // The declared type here is LinearLayout, so the view with this ID in the layout must be a
      // LinearLayout or a subclass of it, or this assignment throws.
      id = R.id.loginParentRlyt;
      LinearLayout loginParentRlyt = ViewBindings.findChildViewById(rootView, id);
      if (loginParentRlyt == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.notLoginTv;
      TextView notLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (notLoginTv == null) {
        break missingId;
      }

      id = R.id.pairPopupwindowRlyt;
      RelativeLayout pairPopupwindowRlyt = ViewBindings.findChildViewById(rootView, id);
      if (pairPopupwindowRlyt == null) {
        break missingId;
      }

      id = R.id.productList;
      TextView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.shop_rlyt;
      RelativeLayout shopRlyt = ViewBindings.findChildViewById(rootView, id);
      if (shopRlyt == null) {
        break missingId;
      }

      id = R.id.show_scomponent_rlyt;
      RelativeLayout showScomponentRlyt = ViewBindings.findChildViewById(rootView, id);
      if (showScomponentRlyt == null) {
        break missingId;
      }

      id = R.id.sports_rlyt;
      RelativeLayout sportsRlyt = ViewBindings.findChildViewById(rootView, id);
      if (sportsRlyt == null) {
        break missingId;
      }

      id = R.id.support_product_rlyt;
      RelativeLayout supportProductRlyt = ViewBindings.findChildViewById(rootView, id);
      if (supportProductRlyt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_info_llyt;
      LinearLayout userInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLlyt == null) {
        break missingId;
      }

      id = R.id.user_via;
      ImageView userVia = ViewBindings.findChildViewById(rootView, id);
      if (userVia == null) {
        break missingId;
      }

      id = R.id.welcomeLayout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. Example: if the layout lacked the view
      // with ID welcomeLayout, every earlier check would pass, the last one would break, and this
      // line would not run.
      return new FragmentMeinComBinding((LinearLayout) rootView, aboutAs, aboutUsRlyt, contentView,
          eqFilesRlyt, eqFilesTv, faq, faqRlyt, headponePositionRlyt, headponePositionTv, infoTv,
          loginParentRlyt, nicknameTv, notLoginTv, pairPopupwindowRlyt, productList, shopRlyt,
          showScomponentRlyt, sportsRlyt, supportProductRlyt, tvName, userInfoLlyt, userVia,
          welcomeLayout);
    }
    // getResourceName returns the full name in the form package:type/entry. It throws
    // Resources.NotFoundException instead if the ID cannot be resolved in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing ID only; any later IDs are never checked. The message joins the
    // fixed prefix and the resource name, for example ending in id/welcomeLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
