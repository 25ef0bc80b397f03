/*
 * Holds typed references to the views of the fragment_mein_h layout, whose root is a LinearLayout.
 * Callers either call inflate, which builds the view tree and passes it to bind, or call bind on a
 * view they have already inflated. bind looks up twenty-four child views by ID and builds the
 * binding only if all of them are found. contentView is not looked up: it is the root itself. As a
 * result, each of the twenty-five public fields is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeinHBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and contentView refers to
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final RelativeLayout aboutUsRlyt;

  /**
   * Set from the root view itself rather than from an ID lookup, so it can never be missing and
   * gets no null check in bind.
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
  public final LinearLayout itemLlyt;

  @NonNull
  public final RelativeLayout loginInfoLlyt;

  @NonNull
  public final LinearLayout loginParentRlyt;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView notLoginTv;

  @NonNull
  public final RelativeLayout pairPopupwindowRlyt;

  @NonNull
  public final TextView personalInfoTv;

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
  public final LinearLayout userInfoLlyt;

  @NonNull
  public final CircleImageView userVia;

  @NonNull
  public final LinearLayout welcomeLayout;

  private FragmentMeinHBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull LinearLayout contentView,
      @NonNull RelativeLayout eqFilesRlyt, @NonNull TextView eqFilesTv, @NonNull TextView faq,
      @NonNull RelativeLayout faqRlyt, @NonNull RelativeLayout headponePositionRlyt,
      @NonNull TextView headponePositionTv, @NonNull TextView infoTv, @NonNull LinearLayout itemLlyt,
      @NonNull RelativeLayout loginInfoLlyt, @NonNull LinearLayout loginParentRlyt,
      @NonNull TextView nicknameTv, @NonNull TextView notLoginTv,
      @NonNull RelativeLayout pairPopupwindowRlyt, @NonNull TextView personalInfoTv,
      @NonNull TextView productList, @NonNull RelativeLayout shopRlyt,
      @NonNull RelativeLayout showScomponentRlyt, @NonNull RelativeLayout sportsRlyt,
      @NonNull RelativeLayout supportProductRlyt, @NonNull LinearLayout userInfoLlyt,
      @NonNull CircleImageView userVia, @NonNull LinearLayout welcomeLayout) {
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
    this.itemLlyt = itemLlyt;
    this.loginInfoLlyt = loginInfoLlyt;
    this.loginParentRlyt = loginParentRlyt;
    this.nicknameTv = nicknameTv;
    this.notLoginTv = notLoginTv;
    this.pairPopupwindowRlyt = pairPopupwindowRlyt;
    this.personalInfoTv = personalInfoTv;
    this.productList = productList;
    this.shopRlyt = shopRlyt;
    this.showScomponentRlyt = showScomponentRlyt;
    this.sportsRlyt = sportsRlyt;
    this.supportProductRlyt = supportProductRlyt;
    this.userInfoLlyt = userInfoLlyt;
    this.userVia = userVia;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeinHBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to, and the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeinHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params here and the view is added by hand below; passing attachToParent true
    // with a null parent makes the addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mein_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child view is missing the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeinHBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The checks run in the order written and the first null ends them, so when several views are
    // missing only the earliest is reported; with infoTv and sportsRlyt both absent, the message
    // names infoTv.
    missingId: {
      id = R.id.aboutAs;
      // The generic result is cast to the declared local type, so a view whose class in the layout
      // does not match, such as a TextView under this ID, fails with a ClassCastException rather
      // than the missing-view exception.
      TextView aboutAs = ViewBindings.findChildViewById(rootView, id);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.aboutUsRlyt;
      RelativeLayout aboutUsRlyt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRlyt == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout is reported as a
      // missing aboutAs or aboutUsRlyt if either is absent, and otherwise throws a
      // ClassCastException here before any later view is checked.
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

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.item_llyt;
      LinearLayout itemLlyt = ViewBindings.findChildViewById(rootView, id);
      if (itemLlyt == null) {
        break missingId;
      }

      id = R.id.login_info_llyt;
      RelativeLayout loginInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoLlyt == null) {
        break missingId;
      }

      id = R.id.login_parent_rlyt;
      // Looked up as a LinearLayout, so the layout must declare this ID on a LinearLayout or the
      // assignment throws a ClassCastException.
      LinearLayout loginParentRlyt = ViewBindings.findChildViewById(rootView, id);
      if (loginParentRlyt == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.not_login_tv;
      TextView notLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (notLoginTv == null) {
        break missingId;
      }

      id = R.id.pairPopupwindowRlyt;
      RelativeLayout pairPopupwindowRlyt = ViewBindings.findChildViewById(rootView, id);
      if (pairPopupwindowRlyt == null) {
        break missingId;
      }

      id = R.id.personalInfoTv;
      TextView personalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTv == null) {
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

      id = R.id.sportsRlyt;
      RelativeLayout sportsRlyt = ViewBindings.findChildViewById(rootView, id);
      if (sportsRlyt == null) {
        break missingId;
      }

      id = R.id.supportProductRlyt;
      RelativeLayout supportProductRlyt = ViewBindings.findChildViewById(rootView, id);
      if (supportProductRlyt == null) {
        break missingId;
      }

      id = R.id.userInfoLlyt;
      LinearLayout userInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLlyt == null) {
        break missingId;
      }

      id = R.id.userVia;
      CircleImageView userVia = ViewBindings.findChildViewById(rootView, id);
      if (userVia == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty-four views exist and control reaches the return
      // instead of leaving the block.
      id = R.id.welcomeLayout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // This cast repeats the one already made for contentView, so it cannot fail here, and the
      // rootView and contentView fields end up holding the same object.
      return new FragmentMeinHBinding((LinearLayout) rootView, aboutAs, aboutUsRlyt, contentView,
          eqFilesRlyt, eqFilesTv, faq, faqRlyt, headponePositionRlyt, headponePositionTv, infoTv,
          itemLlyt, loginInfoLlyt, loginParentRlyt, nicknameTv, notLoginTv, pairPopupwindowRlyt,
          personalInfoTv, productList, shopRlyt, showScomponentRlyt, sportsRlyt,
          supportProductRlyt, userInfoLlyt, userVia, welcomeLayout);
    }
    // getResourceName returns the full package:type/entry form, so a missing infoTv gives a name
    // like com.dormerio.edifierconnect:id/info_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
