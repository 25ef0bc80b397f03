/*
 * Holds typed references to the views of the fragment_mein_h2 layout, whose root is a
 * RelativeLayout. Callers either call inflate, which builds the view tree and passes it to bind,
 * or call bind on a view they have already inflated. bind looks up fourteen child views by ID and
 * builds the binding only when every one is found, so each public field is non-null once an
 * instance exists. getRoot then returns the root view that bind received.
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

public final class FragmentMeinH2Binding implements ViewBinding {
  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final RelativeLayout aboutUsRlyt;

  @NonNull
  public final TextView faq;

  @NonNull
  public final RelativeLayout faqRlyt;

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
  public final LinearLayout userInfoLlyt;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userVia;

  @NonNull
  public final TextView welcomeTv;

  /**
   * The view passed to bind, cast to RelativeLayout; every public field was found beneath it, and
   * getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMeinH2Binding(@NonNull RelativeLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull TextView faq, @NonNull RelativeLayout faqRlyt,
      @NonNull RelativeLayout loginInfoLlyt, @NonNull TextView logout,
      @NonNull TextView productList, @NonNull RelativeLayout shopRlyt,
      @NonNull RelativeLayout showScomponentRlyt, @NonNull RelativeLayout supportProductRlyt,
      @NonNull LinearLayout userInfoLlyt, @NonNull TextView userName,
      @NonNull CircleImageView userVia, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutUsRlyt = aboutUsRlyt;
    this.faq = faq;
    this.faqRlyt = faqRlyt;
    this.loginInfoLlyt = loginInfoLlyt;
    this.logout = logout;
    this.productList = productList;
    this.shopRlyt = shopRlyt;
    this.showScomponentRlyt = showScomponentRlyt;
    this.supportProductRlyt = supportProductRlyt;
    this.userInfoLlyt = userInfoLlyt;
    this.userName = userName;
    this.userVia = userVia;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeinH2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to, and the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeinH2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params here and the view is added by hand below; passing attachToParent true
    // with a null parent makes the addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mein_h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child view is missing the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeinH2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The checks run in field order and the first null ends them, so when several views are
    // missing only the earliest is reported; with faq and logout both absent, the message names
    // faq.
    missingId: {
      id = R.id.aboutAs;
      TextView aboutAs = ViewBindings.findChildViewById(rootView, id);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.aboutUsRlyt;
      RelativeLayout aboutUsRlyt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRlyt == null) {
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
      CircleImageView userVia = ViewBindings.findChildViewById(rootView, id);
      if (userVia == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed and throws a ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentMeinH2Binding((RelativeLayout) rootView, aboutAs, aboutUsRlyt, faq, faqRlyt,
          loginInfoLlyt, logout, productList, shopRlyt, showScomponentRlyt, supportProductRlyt,
          userInfoLlyt, userName, userVia, welcomeTv);
    }
    // getResourceName returns the full package:type/entry form, so a missing faq gives a name like
    // com.dormerio.edifierconnect:id/faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
