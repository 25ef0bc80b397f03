/*
 * Binds the fragment_mein_minions_v2 layout and gives typed, non-null access to its required
 * children through public final fields. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves each child ID in turn and, if all are present, builds the instance
 * through the private constructor. On the first absent ID, bind throws an exception naming that
 * resource. Beyond the root, the binding keeps no state other than these view references, and it
 * does not manage the views' lifecycle.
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
 * Instances come only from inflate or bind, since the constructor is private; this is how every
 * public field is known to be non-null.
 */
public final class FragmentMeinMinionsV2Binding implements ViewBinding {
  /**
   * Same object as contentView, because bind derives both from the root it was given.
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
   * Filled from the root view cast to LinearLayout, not from an ID lookup, so it can never be the
   * ID reported as missing.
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

  /**
   * Declared as a plain ImageView, so any ImageView subclass the layout uses for this ID satisfies
   * the assignment in bind.
   */
  @NonNull
  public final ImageView userVia;

  /**
   * A CardView from androidx.cardview; a view with this ID but of another class makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CardView userViaCv;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Takes the 30 references in the same order bind passes them and assigns them unchanged; callers
   * outside this class cannot reach it.
   */
  private FragmentMeinMinionsV2Binding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull ImageView backIV,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout eqFilesRlyt,
      @NonNull TextView eqFilesTv, @NonNull TextView faq, @NonNull RelativeLayout faqRlyt,
      @NonNull RelativeLayout headponePositionRlyt, @NonNull TextView headponePositionTv,
      @NonNull TextView infoTv, @NonNull LinearLayout loginParentRlyt, @NonNull TextView logout,
      @NonNull TextView nicknameTv, @NonNull TextView notLoginTv,
      @NonNull RelativeLayout pairPopupwindowRlyt, @NonNull TextView productList,
      @NonNull RelativeLayout shopRlyt, @NonNull RelativeLayout showScomponentRlyt,
      @NonNull RelativeLayout sportsRlyt, @NonNull RelativeLayout supportProductRlyt,
      @NonNull RelativeLayout titRL, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull ImageView userInfoEnterIv, @NonNull LinearLayout userInfoLlyt,
      @NonNull ImageView userVia, @NonNull CardView userViaCv, @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutUsRlyt = aboutUsRlyt;
    this.backIV = backIV;
    this.contentView = contentView;
    this.eqFilesRlyt = eqFilesRlyt;
    this.eqFilesTv = eqFilesTv;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the stored root, the view to attach or return as this fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentMeinMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeinMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself. The parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_mein_minions_v2, parent, false);
    // The root is added manually here, so attachToParent true with a null parent fails on this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup leaves the already attached root in the
    // parent.
    return bind(root);
  }

  /**
   * Usable on a root inflated by other means, provided it is a LinearLayout, since bind casts it
   * twice.
   */
  @NonNull
  public static FragmentMeinMinionsV2Binding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so when a lookup fails this variable names the
    // missing view after the block.
    int id;
    // Every failed check breaks out of this labeled block to the throw below, and the successful
    // path returns inside it. Only the first missing view is ever reported, even if several are
    // absent.
    missingId: {
      id = R.id.aboutAs;
      // Searches the root and its descendants for the ID; a null result means the layout has no
      // view with that ID.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout, before the
      // remaining lookups run.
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

      // IDs written in snake_case, like this one, still bind to camelCase fields. Reordering these
      // lookups changes which ID is named when more than one is missing.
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

      // Example: with every earlier lookup succeeding and this one null, id equals R.id.userViaCv
      // when the break runs, and the message ends in id/userViaCv.
      id = R.id.userViaCv;
      CardView userViaCv = ViewBindings.findChildViewById(rootView, id);
      if (userViaCv == null) {
        break missingId;
      }

      id = R.id.welcomeLayout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeeded. The argument order must match the
      // constructor's parameter list, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new FragmentMeinMinionsV2Binding((LinearLayout) rootView, aboutAs, aboutUsRlyt, backIV,
          contentView, eqFilesRlyt, eqFilesTv, faq, faqRlyt, headponePositionRlyt,
          headponePositionTv, infoTv, loginParentRlyt, logout, nicknameTv, notLoginTv,
          pairPopupwindowRlyt, productList, shopRlyt, showScomponentRlyt, sportsRlyt,
          supportProductRlyt, titRL, tvName, tvTitle, userInfoEnterIv, userInfoLlyt, userVia,
          userViaCv, welcomeLayout);
    }
    // Resolves the recorded ID to its full resource name for the message. The String variable does
    // not clash with the block label of the same name, because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException carrying the resource name, so the
    // failure surfaces at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
