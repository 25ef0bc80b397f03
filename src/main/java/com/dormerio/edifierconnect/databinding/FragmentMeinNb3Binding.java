/*
 * Gives typed access to the views of layout fragment_mein_nb3 through final fields, so callers
 * need no repeated findViewById calls. An instance comes from inflate, which inflates the layout
 * and hands its root to bind, or from calling bind directly on a view tree that already exists.
 * bind looks up each required child by id and calls the private constructor only once every lookup
 * has succeeded. If any child is missing, no instance is made and bind throws an exception naming
 * the first id it could not find.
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
 * Each view reference is final and set once in the constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class FragmentMeinNb3Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to LinearLayout without an
   * instanceof check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final RelativeLayout aboutUsRlyt;

  @NonNull
  public final ImageView backIV;

  /**
   * Same object as rootView, because bind assigns it from the cast root instead of looking it up
   * by id.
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
  public final ImageView feedbackAlarm;

  @NonNull
  public final RelativeLayout headponePositionRlyt;

  @NonNull
  public final TextView headponePositionTv;

  @NonNull
  public final RelativeLayout loginInfoLlyt;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView productList;

  @NonNull
  public final RelativeLayout shopRlyt;

  @NonNull
  public final RelativeLayout showScomponentRlyt;

  @NonNull
  public final RelativeLayout supportProductRlyt;

  @NonNull
  public final RelativeLayout titRL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout userInfoLlyt;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userVia;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup has
   * returned a non-null view.
   */
  private FragmentMeinNb3Binding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull ImageView backIV,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout eqFilesRlyt,
      @NonNull TextView eqFilesTv, @NonNull TextView faq, @NonNull RelativeLayout faqRlyt,
      @NonNull ImageView feedbackAlarm, @NonNull RelativeLayout headponePositionRlyt,
      @NonNull TextView headponePositionTv, @NonNull RelativeLayout loginInfoLlyt,
      @NonNull TextView logout, @NonNull TextView productList, @NonNull RelativeLayout shopRlyt,
      @NonNull RelativeLayout showScomponentRlyt, @NonNull RelativeLayout supportProductRlyt,
      @NonNull RelativeLayout titRL, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull LinearLayout userInfoLlyt, @NonNull TextView userName, @NonNull ImageView userVia,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutUsRlyt = aboutUsRlyt;
    this.backIV = backIV;
    this.contentView = contentView;
    this.eqFilesRlyt = eqFilesRlyt;
    this.eqFilesTv = eqFilesTv;
    this.faq = faq;
    this.faqRlyt = faqRlyt;
    this.feedbackAlarm = feedbackAlarm;
    this.headponePositionRlyt = headponePositionRlyt;
    this.headponePositionTv = headponePositionTv;
    this.loginInfoLlyt = loginInfoLlyt;
    this.logout = logout;
    this.productList = productList;
    this.shopRlyt = shopRlyt;
    this.showScomponentRlyt = showScomponentRlyt;
    this.supportProductRlyt = supportProductRlyt;
    this.titRL = titRL;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.userInfoLlyt = userInfoLlyt;
    this.userName = userName;
    this.userVia = userVia;
    this.welcomeTv = welcomeTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMeinNb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentMeinNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent. A given parent still supplies layout params, and any attaching is done below.
    View root = inflater.inflate(R.layout.fragment_mein_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a LinearLayout. ViewBindings.findChildViewById
   * searches the root's descendants, not the root itself.
   */
  @NonNull
  public static FragmentMeinNb3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id behind.
    int id;
    // The only way out of this block without returning is a break, so the code after it runs only
    // when a lookup has failed.
    missingId: {
      // Lookup order decides which id is reported. If aboutAs is found but aboutUsRlyt is not, id
      // still holds R.id.aboutUsRlyt when the break happens.
      id = R.id.aboutAs;
      // The generic lookup result is cast on assignment, so a view with this id but an
      // incompatible class raises ClassCastException rather than the missing-view error.
      TextView aboutAs = ViewBindings.findChildViewById(rootView, id);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.aboutUsRlyt;
      RelativeLayout aboutUsRlyt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRlyt == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      // No lookup and no null check here: a root that is not a LinearLayout fails at this cast
      // with ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.eqFilesRlyt;
      RelativeLayout eqFilesRlyt = ViewBindings.findChildViewById(rootView, id);
      if (eqFilesRlyt == null) {
        break missingId;
      }

      id = R.id.eqFilesTv;
      TextView eqFilesTv = ViewBindings.findChildViewById(rootView, id);
      if (eqFilesTv == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faqRlyt;
      RelativeLayout faqRlyt = ViewBindings.findChildViewById(rootView, id);
      if (faqRlyt == null) {
        break missingId;
      }

      id = R.id.feedbackAlarm;
      ImageView feedbackAlarm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlarm == null) {
        break missingId;
      }

      id = R.id.headponePositionRlyt;
      RelativeLayout headponePositionRlyt = ViewBindings.findChildViewById(rootView, id);
      if (headponePositionRlyt == null) {
        break missingId;
      }

      id = R.id.headpone_position_tv;
      TextView headponePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (headponePositionTv == null) {
        break missingId;
      }

      id = R.id.login_info_llyt;
      RelativeLayout loginInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoLlyt == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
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

      id = R.id.showScomponentRlyt;
      RelativeLayout showScomponentRlyt = ViewBindings.findChildViewById(rootView, id);
      if (showScomponentRlyt == null) {
        break missingId;
      }

      id = R.id.supportProductRlyt;
      RelativeLayout supportProductRlyt = ViewBindings.findChildViewById(rootView, id);
      if (supportProductRlyt == null) {
        break missingId;
      }

      id = R.id.titRL;
      RelativeLayout titRL = ViewBindings.findChildViewById(rootView, id);
      if (titRL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInfoLlyt;
      LinearLayout userInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLlyt == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userVia;
      ImageView userVia = ViewBindings.findChildViewById(rootView, id);
      if (userVia == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. rootView is cast again for the root field
      // and yields the same object as contentView.
      return new FragmentMeinNb3Binding((LinearLayout) rootView, aboutAs, aboutUsRlyt, backIV,
          contentView, eqFilesRlyt, eqFilesTv, faq, faqRlyt, feedbackAlarm, headponePositionRlyt,
          headponePositionTv, loginInfoLlyt, logout, productList, shopRlyt, showScomponentRlyt,
          supportProductRlyt, titRL, tvName, tvTitle, userInfoLlyt, userName, userVia, welcomeTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception at bind time instead of as a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
