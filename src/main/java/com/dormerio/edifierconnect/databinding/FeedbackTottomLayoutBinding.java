/*
 * Binds feedback_tottom_layout, a LinearLayout root with a GridView, an AppCompatEditText and a
 * Button, to typed fields. Both inflate methods end in bind, which resolves the three ids in order
 * and fails on the first absent one, so callers receive either a complete binding or an exception.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FeedbackTottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView TagsGv;

  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final Button feedbackSubmit;

  private FeedbackTottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView TagsGv,
      @NonNull AppCompatEditText contentEt, @NonNull Button feedbackSubmit) {
    this.rootView = rootView;
    this.TagsGv = TagsGv;
    this.contentEt = contentEt;
    this.feedbackSubmit = feedbackSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackTottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflate is told not to attach so it returns the
   * layout root, which is then added to parent by hand.
   */
  @NonNull
  public static FeedbackTottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_tottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked as TagsGv, contentEt, feedbackSubmit; if contentEt is absent, id equals
   * R.id.contentEt at the break and the message ends in :id/contentEt. A root that is not a
   * LinearLayout fails at the final cast.
   */
  @NonNull
  public static FeedbackTottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.TagsGv;
      GridView TagsGv = ViewBindings.findChildViewById(rootView, id);
      if (TagsGv == null) {
        break missingId;
      }

      id = R.id.contentEt;
      AppCompatEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.feedbackSubmit;
      Button feedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      return new FeedbackTottomLayoutBinding((LinearLayout) rootView, TagsGv, contentEt,
          feedbackSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
