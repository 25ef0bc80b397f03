/*
 * Gives typed access to the views of layout fragment_mein_nbp2, including a CardView from
 * androidx.cardview, through final fields. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind can also be called directly on an existing tree. bind
 * tries each required id in a fixed order and calls the private constructor only when every lookup
 * has returned a view. When one is missing, bind resolves that id's resource name and throws, so
 * no partly filled binding is ever returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Every field is final and assigned once, so the references stay fixed to the tree passed to bind
 * for the binding's whole life.
 */
public final class FragmentMeinNbp2Binding implements ViewBinding {
  /**
   * Backing field for getRoot; bind requires the root to be a LinearLayout and casts it unchecked.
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
   * Not looked up by id: bind sets it from the cast root, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout eqFilesRlyt;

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
  public final TextView logout;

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
  public final RelativeLayout titRL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userInfoEnterIv;

  @NonNull
  public final LinearLayout userInfoLlyt;

  @NonNull
  public final ImageView userVia;

  /**
   * The layout must give this id to a CardView or a subclass of it. The lookup result is cast on
   * assignment, so any other class fails with ClassCastException.
   */
  @NonNull
  public final CardView userViaCv;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Private constructor that only stores references. The non-null guarantee comes from bind, which
   * checks each lookup before calling here.
   */
  private FragmentMeinNbp2Binding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull ImageView backIV,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout eqFilesRlyt,
      @NonNull TextView faq, @NonNull RelativeLayout faqRlyt,
      @NonNull RelativeLayout headponePositionRlyt, @NonNull TextView headponePositionTv,
      @NonNull TextView infoTv, @NonNull LinearLayout loginParentRlyt, @NonNull TextView logout,
      @NonNull TextView nicknameTv, @NonNull TextView notLoginTv,
      @NonNull RelativeLayout pairPopupwindowRlyt, @NonNull TextView productList,
      @NonNull RelativeLayout shopRlyt, @NonNull RelativeLayout showScomponentRlyt,
      @NonNull RelativeLayout sportsRlyt, @NonNull RelativeLayout supportProductRlyt,
      @NonNull RelativeLayout titRL, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull ImageView userInfoEnterIv, @NonNull LinearLayout userInfoLlyt,
      @NonNull ImageView userVia, @NonNull CardView userViaCv,
      @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutUsRlyt = aboutUsRlyt;
    this.backIV = backIV;
    this.contentView = contentView;
    this.eqFilesRlyt = eqFilesRlyt;
    this.faq = faq;
    this.faqRlyt = faqRlyt;
    this.headponePositionRlyt = headponePositionRlyt;
    this.headponePositionTv = headponePositionTv;
    this.infoTv = infoTv;
    this.loginParentRlyt = loginParentRlyt;
    this.logout = logout;
    this.nicknameTv = nicknameTv;
    this.notLoginTv = notLoginTv;
    this.pairPopupwindowRlyt = pairPopupwindowRlyt;
    this.productList = productList;
    this.shopRlyt = shopRlyt;
    this.showScomponentRlyt = showScomponentRlyt;
    this.sportsRlyt = sportsRlyt;
    this.supportProductRlyt = supportProductRlyt;
    this.titRL = titRL;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.userInfoEnterIv = userInfoEnterIv;
    this.userInfoLlyt = userInfoLlyt;
    this.userVia = userVia;
    this.userViaCv = userViaCv;
    this.welcomeLayout = welcomeLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): there is no parent to supply layout params, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentMeinNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must pass a
   * parent.
   */
  @NonNull
  public static FragmentMeinNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the layout root rather than the
    // parent. Attaching happens separately below, after layout params have been taken from parent.
    View root = inflater.inflate(R.layout.fragment_mein_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it may have been added, so a missing view throws while the root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, as long as its root is a LinearLayout. findChildViewById
   * searches below the root and never matches the root itself.
   */
  @NonNull
  public static FragmentMeinNbp2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id behind.
    int id;
    // Every failed lookup breaks out of this block. Leaving it that way skips the return and falls
    // through to the throw below.
    missingId: {
      // The id is assigned before each lookup so that, on a break, it names the view just tried.
      // For example, with aboutAs present and aboutUsRlyt absent, the message names aboutUsRlyt.
      id = R.id.aboutAs;
      // The generic lookup is cast to the declared type on assignment, so a matching id on an
      // incompatible view class raises ClassCastException rather than the missing-view message.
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

      // Cast without any check: a root of another class stops bind here with ClassCastException
      // before any later id is tried.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.eqFilesRlyt;
      RelativeLayout eqFilesRlyt = ViewBindings.findChildViewById(rootView, id);
      if (eqFilesRlyt == null) {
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

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.loginParentRlyt;
      LinearLayout loginParentRlyt = ViewBindings.findChildViewById(rootView, id);
      if (loginParentRlyt == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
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

      id = R.id.userInfoEnterIv;
      ImageView userInfoEnterIv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEnterIv == null) {
        break missingId;
      }

      id = R.id.userInfoLlyt;
      LinearLayout userInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLlyt == null) {
        break missingId;
      }

      id = R.id.userVia;
      ImageView userVia = ViewBindings.findChildViewById(rootView, id);
      if (userVia == null) {
        break missingId;
      }

      id = R.id.userViaCv;
      CardView userViaCv = ViewBindings.findChildViewById(rootView, id);
      if (userViaCv == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local holds a non-null view.
      id = R.id.welcomeLayout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // The second cast of rootView gives the same object already held in contentView, so both
      // fields point to one view.
      return new FragmentMeinNbp2Binding((LinearLayout) rootView, aboutAs, aboutUsRlyt, backIV,
          contentView, eqFilesRlyt, faq, faqRlyt, headponePositionRlyt, headponePositionTv, infoTv,
          loginParentRlyt, logout, nicknameTv, notLoginTv, pairPopupwindowRlyt, productList,
          shopRlyt, showScomponentRlyt, sportsRlyt, supportProductRlyt, titRL, tvName, tvTitle,
          userInfoEnterIv, userInfoLlyt, userVia, userViaCv, welcomeLayout);
    }
    // Resolves the failing id to its package:type/entry name. If the id has no resource name,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any required id fails at bind time rather than leaving a null
    // field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
