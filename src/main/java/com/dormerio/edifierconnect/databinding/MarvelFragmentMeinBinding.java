/*
 * Binds R.layout.marvel_fragment_mein, whose root is a FrameLayout rather than the LinearLayout
 * used by the other bindings here. It keeps 22 child views as final fields: TextViews,
 * RelativeLayouts, two plain Views, a Guideline, a ConstraintLayout and a CircleImageView. inflate
 * creates the tree, optionally adds it to parent and calls bind. bind requires all 22 ids, checks
 * them in a fixed order and throws for the first one absent. The private constructor fills the
 * fields once, and they are never reassigned.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MarvelFragmentMeinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutAs;

  @NonNull
  public final RelativeLayout aboutCv;

  @NonNull
  public final RelativeLayout abraoadRlyt;

  @NonNull
  public final TextView connectAs;

  @NonNull
  public final RelativeLayout connectCv;

  /**
   * connectV and eqFilesV are typed as plain View, so only View methods such as visibility, click
   * listeners and background are available without a cast.
   */
  @NonNull
  public final View connectV;

  @NonNull
  public final RelativeLayout eqFilesCv;

  @NonNull
  public final View eqFilesV;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final RelativeLayout feedbackCv;

  /**
   * The Guideline is required like every other view: removing it from the layout makes bind throw,
   * whether or not the field is read.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Here logout is a TextView, while the user-info binding maps the same R.id.logout to a Button.
   * Code shared between the two can treat it only as a TextView, which Button extends.
   */
  @NonNull
  public final TextView logout;

  @NonNull
  public final ConstraintLayout nativeClyt;

  @NonNull
  public final RelativeLayout productInfoCv;

  @NonNull
  public final TextView productList;

  @NonNull
  public final RelativeLayout questionCv;

  @NonNull
  public final RelativeLayout shopCv;

  @NonNull
  public final RelativeLayout showScomponentCv;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userVia;

  /**
   * Private and reached only from bind. Its 23 parameters follow field order, so adding a view
   * means changing the field list, this signature, the assignments and the call in bind together.
   */
  private MarvelFragmentMeinBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutAs,
      @NonNull RelativeLayout aboutCv, @NonNull RelativeLayout abraoadRlyt,
      @NonNull TextView connectAs, @NonNull RelativeLayout connectCv, @NonNull View connectV,
      @NonNull RelativeLayout eqFilesCv, @NonNull View eqFilesV, @NonNull TextView faq,
      @NonNull TextView feedback, @NonNull RelativeLayout feedbackCv, @NonNull Guideline guideline,
      @NonNull TextView logout, @NonNull ConstraintLayout nativeClyt,
      @NonNull RelativeLayout productInfoCv, @NonNull TextView productList,
      @NonNull RelativeLayout questionCv, @NonNull RelativeLayout shopCv,
      @NonNull RelativeLayout showScomponentCv, @NonNull TextView userId,
      @NonNull TextView userName, @NonNull CircleImageView userVia) {
    this.rootView = rootView;
    this.aboutAs = aboutAs;
    this.aboutCv = aboutCv;
    this.abraoadRlyt = abraoadRlyt;
    this.connectAs = connectAs;
    this.connectCv = connectCv;
    this.connectV = connectV;
    this.eqFilesCv = eqFilesCv;
    this.eqFilesV = eqFilesV;
    this.faq = faq;
    this.feedback = feedback;
    this.feedbackCv = feedbackCv;
    this.guideline = guideline;
    this.logout = logout;
    this.nativeClyt = nativeClyt;
    this.productInfoCv = productInfoCv;
    this.productList = productList;
    this.questionCv = questionCv;
    this.shopCv = shopCv;
    this.showScomponentCv = showScomponentCv;
    this.userId = userId;
    this.userName = userName;
    this.userVia = userVia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelFragmentMeinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, because no parent exists to
    // generate LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelFragmentMeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching via addView keeps the returned root as the FrameLayout
    // itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.marvel_fragment_mein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelFragmentMeinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The 22 lookups run top to bottom, each preceded by an assignment to id. The error
      // therefore names the first missing view in this order, not in the order the views appear in
      // the layout.
      id = R.id.aboutAs;
      TextView aboutAs = ViewBindings.findChildViewById(rootView, id);
      if (aboutAs == null) {
        break missingId;
      }

      id = R.id.about_cv;
      RelativeLayout aboutCv = ViewBindings.findChildViewById(rootView, id);
      if (aboutCv == null) {
        break missingId;
      }

      id = R.id.abraoad_rlyt;
      RelativeLayout abraoadRlyt = ViewBindings.findChildViewById(rootView, id);
      if (abraoadRlyt == null) {
        break missingId;
      }

      id = R.id.connectAs;
      TextView connectAs = ViewBindings.findChildViewById(rootView, id);
      if (connectAs == null) {
        break missingId;
      }

      id = R.id.connect_cv;
      RelativeLayout connectCv = ViewBindings.findChildViewById(rootView, id);
      if (connectCv == null) {
        break missingId;
      }

      id = R.id.connect_v;
      // findChildViewById takes its type from the assignment target. Typed as a plain View,
      // connect_v accepts any view class, whereas the other lookups throw ClassCastException on a
      // class mismatch.
      View connectV = ViewBindings.findChildViewById(rootView, id);
      if (connectV == null) {
        break missingId;
      }

      id = R.id.eq_files_cv;
      RelativeLayout eqFilesCv = ViewBindings.findChildViewById(rootView, id);
      if (eqFilesCv == null) {
        break missingId;
      }

      id = R.id.eq_files_v;
      View eqFilesV = ViewBindings.findChildViewById(rootView, id);
      if (eqFilesV == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_cv;
      RelativeLayout feedbackCv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.native_clyt;
      ConstraintLayout nativeClyt = ViewBindings.findChildViewById(rootView, id);
      if (nativeClyt == null) {
        break missingId;
      }

      id = R.id.product_info_cv;
      RelativeLayout productInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (productInfoCv == null) {
        break missingId;
      }

      id = R.id.productList;
      TextView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.question_cv;
      RelativeLayout questionCv = ViewBindings.findChildViewById(rootView, id);
      if (questionCv == null) {
        break missingId;
      }

      id = R.id.shop_cv;
      RelativeLayout shopCv = ViewBindings.findChildViewById(rootView, id);
      if (shopCv == null) {
        break missingId;
      }

      id = R.id.show_scomponent_cv;
      RelativeLayout showScomponentCv = ViewBindings.findChildViewById(rootView, id);
      if (showScomponentCv == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_via;
      CircleImageView userVia = ViewBindings.findChildViewById(rootView, id);
      if (userVia == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if rootView is the root of another layout.
      return new MarvelFragmentMeinBinding((FrameLayout) rootView, aboutAs, aboutCv, abraoadRlyt,
          connectAs, connectCv, connectV, eqFilesCv, eqFilesV, faq, feedback, feedbackCv, guideline,
          logout, nativeClyt, productInfoCv, productList, questionCv, shopCv, showScomponentCv,
          userId, userName, userVia);
    }
    // Converts the numeric id into its package:type/entry name, so the message ends in something
    // like id/user_via instead of a number. The label missingId and this local share a name, which
    // Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
