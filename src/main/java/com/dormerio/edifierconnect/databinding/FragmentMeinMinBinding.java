/*
 * Holds one inflated fragment_mein_min view tree and exposes each required child as a typed,
 * non-null final field, so callers reach views without repeated lookups. The two inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by ID in a fixed order,
 * then either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. An instance only keeps references to the views; the tree itself belongs to
 * whatever parent it is attached to.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance, and every field has been checked non-null before construction.
 */
public final class FragmentMeinMinBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind assigns this and contentView from the
   * same root view, so they are the same object.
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
   * Not looked up by ID: bind casts the root view itself to LinearLayout, so this field and
   * getRoot always refer to the same view.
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

  /**
   * Typed as the CircleImageView widget from the hdodenhof library. If the layout declares another
   * class for this ID, the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView userVia;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Only stores the references handed over by bind and checks nothing itself, relying on bind
   * having rejected any null.
   */
  private FragmentMeinMinBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutUsRlyt, @NonNull ImageView backIV,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout eqFilesRlyt,
      @NonNull TextView eqFilesTv, @NonNull TextView faq, @NonNull RelativeLayout faqRlyt,
      @NonNull ImageView feedbackAlarm, @NonNull RelativeLayout headponePositionRlyt,
      @NonNull TextView headponePositionTv, @NonNull TextView infoTv,
      @NonNull LinearLayout loginParentRlyt, @NonNull TextView nicknameTv,
      @NonNull TextView notLoginTv, @NonNull RelativeLayout pairPopupwindowRlyt,
      @NonNull TextView personalInfoTv, @NonNull TextView productList,
      @NonNull RelativeLayout shopRlyt, @NonNull RelativeLayout showScomponentRlyt,
      @NonNull RelativeLayout sportsRlyt, @NonNull RelativeLayout supportProductRlyt,
      @NonNull RelativeLayout titRL, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull LinearLayout userInfoLlyt, @NonNull CircleImageView userVia,
      @NonNull LinearLayout welcomeLayout) {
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
    // Returns the LinearLayout stored by the constructor, which is the root the layout was
    // inflated or bound from.
    return rootView;
  }

  @NonNull
  public static FragmentMeinMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With a null parent, LayoutInflater does not apply
    // the root's layout attributes against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeinMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. Passing parent still lets the root's layout parameters be created from that
    // parent.
    View root = inflater.inflate(R.layout.fragment_mein_min, parent, false);
    // Attachment is done by hand after inflation, so when attachToParent is true the parent
    // argument must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere. The root must be a LinearLayout, because
   * it is cast for both rootView and contentView.
   */
  @NonNull
  public static FragmentMeinMinBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out to the error path after the
    // block, and success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.aboutAs;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. The result is cast to the declared type.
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

      // Unlike the other fields, contentView needs no lookup and cannot be reported missing; a
      // root of another type throws ClassCastException here instead.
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

      // Resource IDs in snake_case, like this one, map to camelCase fields. The lookup order, not
      // the field order, decides which missing ID is reported when several are absent.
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

      id = R.id.userVia;
      // Example: if every lookup through userInfoLlyt succeeds and this one returns null, id still
      // holds R.id.userVia when the block is left, and the exception names that ID.
      CircleImageView userVia = ViewBindings.findChildViewById(rootView, id);
      if (userVia == null) {
        break missingId;
      }

      id = R.id.welcomeLayout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root is cast again for the rootView
      // parameter, giving the same object as contentView.
      return new FragmentMeinMinBinding((LinearLayout) rootView, aboutAs, aboutUsRlyt, backIV,
          contentView, eqFilesRlyt, eqFilesTv, faq, faqRlyt, feedbackAlarm,
          headponePositionRlyt, headponePositionTv, infoTv, loginParentRlyt, nicknameTv, notLoginTv,
          pairPopupwindowRlyt, personalInfoTv, productList, shopRlyt, showScomponentRlyt,
          sportsRlyt, supportProductRlyt, titRL, tvName, tvTitle, userInfoLlyt, userVia,
          welcomeLayout);
    }
    // This local String shares its name with the block label without conflict, because Java keeps
    // labels and variables in separate namespaces. getResourceName returns the full
    // package:type/entry form, so a missing backIV yields a name ending in id/backIV.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required view fails at bind time,
    // before any field could hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
