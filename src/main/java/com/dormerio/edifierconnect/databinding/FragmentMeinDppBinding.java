/*
 * Connects the views of the fragment_mein_dpp layout to typed fields. It follows the same
 * inflate-then-bind flow as the com binding and shares most of its IDs. It also requires backIV,
 * feedbackAlarm, personal_info_tv, titRL and tv_title, and it has no field that re-exposes the
 * root under a second name. bind checks every ID in a fixed order before any object is created. So
 * a binding either holds all twenty-seven child views plus the root, or it is not created at all
 * and an exception reports the first missing ID.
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
 * The only way to obtain an instance is through bind, used directly on an existing view or through
 * either inflate overload. Because of this, every public field has already been checked to be
 * non-null.
 */
public final class FragmentMeinDppBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot. bind casts the incoming view to
   * LinearLayout, so a root of another class throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final RelativeLayout aboutUsRlyt;

  @NonNull
  public final ImageView backIV;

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
  public final RelativeLayout titRL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout userInfoLlyt;

  @NonNull
  public final ImageView userVia;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Only stores references that bind has already checked. The parameter order must match the
   * argument order in bind exactly: many adjacent parameters share a type, such as TextView or
   * RelativeLayout, so transposed arguments would compile and silently bind the wrong views.
   */
  private FragmentMeinDppBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull ImageView backIV,
      @NonNull RelativeLayout eqFilesRlyt, @NonNull TextView eqFilesTv, @NonNull TextView faq,
      @NonNull RelativeLayout faqRlyt, @NonNull ImageView feedbackAlarm,
      @NonNull RelativeLayout headponePositionRlyt, @NonNull TextView headponePositionTv,
      @NonNull TextView infoTv, @NonNull LinearLayout loginParentRlyt,
      @NonNull TextView nicknameTv, @NonNull TextView notLoginTv,
      @NonNull RelativeLayout pairPopupwindowRlyt, @NonNull TextView personalInfoTv,
      @NonNull TextView productList, @NonNull RelativeLayout shopRlyt,
      @NonNull RelativeLayout showScomponentRlyt, @NonNull RelativeLayout sportsRlyt,
      @NonNull RelativeLayout supportProductRlyt, @NonNull RelativeLayout titRL,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull LinearLayout userInfoLlyt,
      @NonNull ImageView userVia, @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutUsRlyt = aboutUsRlyt;
    this.backIV = backIV;
    this.eqFilesRlyt = eqFilesRlyt;
    this.eqFilesTv = eqFilesTv;
    this.faq = faq;
    this.faqRlyt = faqRlyt;
    this.feedbackAlarm = feedbackAlarm;
    this.headponePositionRlyt = headponePositionRlyt;
    this.headponePositionTv = headponePositionTv;
    this.infoTv = infoTv;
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
    this.titRL = titRL;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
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
   * Equivalent to inflate(inflater, null, false). The root is neither attached nor given layout
   * params from a container.
   */
  @NonNull
  public static FragmentMeinDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeinDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater uses parent only to create layout
    // params, and the root returned here remains the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mein_dpp, parent, false);
    // The view is added to parent only after it has been inflated with parent's params. When this
    // flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains the required IDs, not only on one inflated here. An example is
   * a tree created by an inflater elsewhere. The labelled block lets a single exit path report the
   * failing ID, which is the last value assigned to id.
   */
  @NonNull
  public static FragmentMeinDppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aboutAs;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this ID but of an unrelated class throws ClassCastException and never reaches the
      // null check.
      TextView aboutAs = ViewBindings.findChildViewById(rootView, id);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.about_us_rlyt;
      RelativeLayout aboutUsRlyt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRlyt == null) {
        break missingId;
      }

      id = R.id.backIV;
      // Lookups stop at the first null. Example: if backIV were missing, the lookups for aboutAs
      // and about_us_rlyt would already have run, this check would break, and none of the
      // remaining IDs would be checked.
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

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

      id = R.id.feedbackAlarm;
      ImageView feedbackAlarm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlarm == null) {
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

      id = R.id.loginParentRlyt;
      // The declared type is LinearLayout, so the layout must use a LinearLayout or a subclass of
      // it for this ID.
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

      id = R.id.personal_info_tv;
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

      id = R.id.titRL;
      // The field type follows the declared type here, so changing this view's class in the layout
      // XML requires a matching change to the field, the constructor parameter and this local.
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

      // Reached only when all twenty-seven lookups succeed. The root is cast again here, so this
      // throws if the root is not a LinearLayout.
      return new FragmentMeinDppBinding((LinearLayout) rootView, aboutAs, aboutUsRlyt, backIV,
          eqFilesRlyt, eqFilesTv, faq, faqRlyt, feedbackAlarm, headponePositionRlyt,
          headponePositionTv, infoTv, loginParentRlyt, nicknameTv, notLoginTv, pairPopupwindowRlyt,
          personalInfoTv, productList, shopRlyt, showScomponentRlyt, sportsRlyt, supportProductRlyt,
          titRL, tvName, tvTitle, userInfoLlyt, userVia, welcomeLayout);
    }
    // Runs only after a break. getResourceName turns the failing ID into its full
    // package:type/entry name. If the ID cannot be resolved in these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name. Callers catching a specific exception type need to catch this
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
