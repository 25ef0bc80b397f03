/*
 * Holds typed references to the views of the fragment_mein_s3000 layout so callers can use them
 * without their own id lookups. The inflate overloads build the view tree from the resource and
 * hand its root to bind. bind checks every required child in turn and constructs the binding only
 * when all are found. Compared with FragmentMeinNxBinding, this layout additionally requires
 * avatarRiv, backIV, feedbackAlarm, titRL and tvTitle, and does not require the headpone views or
 * userVia. References are final and tied to one tree, so a new tree needs a new bind call.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The only way to obtain an instance is bind, because the constructor is private, so every public
 * reference on a returned binding is non-null.
 */
public final class FragmentMeinS3000Binding implements ViewBinding {
  /**
   * The tree's top view, private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final RelativeLayout aboutUsRlyt;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view with this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView avatarRiv;

  @NonNull
  public final ImageView backIV;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot refer to the
   * same object.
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
  public final LinearLayout welcomeLayout;

  /**
   * Only copies the references in. bind has already rejected every null, so the constructor does
   * no checking of its own.
   */
  private FragmentMeinS3000Binding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull RoundedImageView avatarRiv,
      @NonNull ImageView backIV, @NonNull LinearLayout contentView,
      @NonNull RelativeLayout eqFilesRlyt, @NonNull TextView eqFilesTv, @NonNull TextView faq,
      @NonNull RelativeLayout faqRlyt, @NonNull ImageView feedbackAlarm, @NonNull TextView infoTv,
      @NonNull LinearLayout loginParentRlyt, @NonNull TextView nicknameTv,
      @NonNull TextView notLoginTv, @NonNull RelativeLayout pairPopupwindowRlyt,
      @NonNull TextView productList, @NonNull RelativeLayout shopRlyt,
      @NonNull RelativeLayout showScomponentRlyt, @NonNull RelativeLayout sportsRlyt,
      @NonNull RelativeLayout supportProductRlyt, @NonNull RelativeLayout titRL,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull ImageView userInfoEnterIv,
      @NonNull LinearLayout userInfoLlyt, @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutUsRlyt = aboutUsRlyt;
    this.avatarRiv = avatarRiv;
    this.backIV = backIV;
    this.contentView = contentView;
    this.eqFilesRlyt = eqFilesRlyt;
    this.eqFilesTv = eqFilesTv;
    this.faq = faq;
    this.faqRlyt = faqRlyt;
    this.feedbackAlarm = feedbackAlarm;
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
    this.titRL = titRL;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.userInfoEnterIv = userInfoEnterIv;
    this.userInfoLlyt = userInfoLlyt;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeinS3000Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeinS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent, while still using parent for layout parameters. Attaching is then done separately.
    View root = inflater.inflate(R.layout.fragment_mein_s3000, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same checks as a direct bind call, so inflated and existing trees must
    // contain the same required views.
    return bind(root);
  }

  @NonNull
  public static FragmentMeinS3000Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so on each break it names the view that was not found.
      id = R.id.aboutAs;
      TextView aboutAs = ViewBindings.findChildViewById(rootView, R.id.aboutAs);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.about_us_rlyt;
      RelativeLayout aboutUsRlyt = ViewBindings.findChildViewById(rootView, R.id.about_us_rlyt);
      if (aboutUsRlyt == null) {
        break missingId;
      }

      id = R.id.avatarRiv;
      // The result is cast to RoundedImageView on assignment, so a plain ImageView with this id
      // throws ClassCastException here instead of the missing-view exception.
      RoundedImageView avatarRiv = ViewBindings.findChildViewById(rootView, R.id.avatarRiv);
      if (avatarRiv == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, R.id.backIV);
      if (backIV == null) {
        break missingId;
      }

      // Cast without a check, after the first four lookups: a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.eq_files_rlyt;
      RelativeLayout eqFilesRlyt = ViewBindings.findChildViewById(rootView, R.id.eq_files_rlyt);
      if (eqFilesRlyt == null) {
        break missingId;
      }

      id = R.id.eq_files_tv;
      TextView eqFilesTv = ViewBindings.findChildViewById(rootView, R.id.eq_files_tv);
      if (eqFilesTv == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, R.id.faq);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_rlyt;
      RelativeLayout faqRlyt = ViewBindings.findChildViewById(rootView, R.id.faq_rlyt);
      if (faqRlyt == null) {
        break missingId;
      }

      id = R.id.feedbackAlarm;
      ImageView feedbackAlarm = ViewBindings.findChildViewById(rootView, R.id.feedbackAlarm);
      if (feedbackAlarm == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, R.id.info_tv);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.login_parent_rlyt;
      LinearLayout loginParentRlyt = ViewBindings.findChildViewById(rootView, R.id.login_parent_rlyt);
      if (loginParentRlyt == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.not_login_tv;
      TextView notLoginTv = ViewBindings.findChildViewById(rootView, R.id.not_login_tv);
      if (notLoginTv == null) {
        break missingId;
      }

      id = R.id.pair_popupwindow_rlyt;
      RelativeLayout pairPopupwindowRlyt = ViewBindings.findChildViewById(rootView, R.id.pair_popupwindow_rlyt);
      if (pairPopupwindowRlyt == null) {
        break missingId;
      }

      id = R.id.productList;
      TextView productList = ViewBindings.findChildViewById(rootView, R.id.productList);
      if (productList == null) {
        break missingId;
      }

      id = R.id.shop_rlyt;
      RelativeLayout shopRlyt = ViewBindings.findChildViewById(rootView, R.id.shop_rlyt);
      if (shopRlyt == null) {
        break missingId;
      }

      id = R.id.show_scomponent_rlyt;
      RelativeLayout showScomponentRlyt = ViewBindings.findChildViewById(rootView, R.id.show_scomponent_rlyt);
      if (showScomponentRlyt == null) {
        break missingId;
      }

      id = R.id.sports_rlyt;
      RelativeLayout sportsRlyt = ViewBindings.findChildViewById(rootView, R.id.sports_rlyt);
      if (sportsRlyt == null) {
        break missingId;
      }

      id = R.id.support_product_rlyt;
      RelativeLayout supportProductRlyt = ViewBindings.findChildViewById(rootView, R.id.support_product_rlyt);
      if (supportProductRlyt == null) {
        break missingId;
      }

      id = R.id.titRL;
      RelativeLayout titRL = ViewBindings.findChildViewById(rootView, R.id.titRL);
      if (titRL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_info_enter_iv;
      ImageView userInfoEnterIv = ViewBindings.findChildViewById(rootView, R.id.user_info_enter_iv);
      if (userInfoEnterIv == null) {
        break missingId;
      }

      id = R.id.user_info_llyt;
      LinearLayout userInfoLlyt = ViewBindings.findChildViewById(rootView, R.id.user_info_llyt);
      if (userInfoLlyt == null) {
        break missingId;
      }

      id = R.id.welcome_layout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, R.id.welcome_layout);
      if (welcomeLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again for the rootView parameter,
      // the same object as contentView.
      return new FragmentMeinS3000Binding((LinearLayout) rootView, aboutAs, aboutUsRlyt, avatarRiv,
          backIV, contentView, eqFilesRlyt, eqFilesTv, faq, faqRlyt, feedbackAlarm, infoTv,
          loginParentRlyt, nicknameTv, notLoginTv, pairPopupwindowRlyt, productList, shopRlyt,
          showScomponentRlyt, sportsRlyt, supportProductRlyt, titRL, tvName, tvTitle,
          userInfoEnterIv, userInfoLlyt, welcomeLayout);
    }
    // Converts the failing numeric id into its full resource name, for example one ending in
    // id/backIV, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
