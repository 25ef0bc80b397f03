/*
 * Binds the activity_sports_new layout, whose top view must be a FrameLayout, to typed fields for
 * its buttons, images, groups, containers and text views. The inflate overloads create the layout
 * and pass its top view to bind. bind checks the required ids one after another and throws a
 * NullPointerException naming the first one it cannot find. Unlike the other fields, container is
 * not looked up at all: it is the top view itself, cast to FrameLayout. A binding that was built
 * therefore has every field non-null, and container and getRoot return the same object.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySportsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final AppCompatButton btnStartRun;

  @NonNull
  public final AppCompatButton btnStartWalk;

  /**
   * Same object as rootView, so changes made through container act on the view returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Group groupCountBackwards;

  @NonNull
  public final Group groupDlgShow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGPS;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final ConstraintLayout outContainer;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCount;

  /**
   * Private, so instances come only from bind, after every argument has been checked.
   */
  private ActivitySportsNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull AppCompatButton btnStartRun,
      @NonNull AppCompatButton btnStartWalk, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull Group groupCountBackwards,
      @NonNull Group groupDlgShow, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivGPS, @NonNull AppCompatImageView ivRecord,
      @NonNull ConstraintLayout outContainer, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBg, @NonNull View viewCount) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnStartRun = btnStartRun;
    this.btnStartWalk = btnStartWalk;
    this.container = container;
    this.coordinator = coordinator;
    this.groupCountBackwards = groupCountBackwards;
    this.groupDlgShow = groupDlgShow;
    this.ivBack = ivBack;
    this.ivGPS = ivGPS;
    this.ivRecord = ivRecord;
    this.outContainer = outContainer;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params, and addView
    // below attaches once when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_sports_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsNewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so on break it names the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnStartRun;
      AppCompatButton btnStartRun = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRun == null) {
        break missingId;
      }

      id = R.id.btnStartWalk;
      AppCompatButton btnStartWalk = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWalk == null) {
        break missingId;
      }

      // No lookup and no id update here, because the container is the top view itself. This step
      // cannot break out, and a top view of another type fails with ClassCastException instead of
      // the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.group_count_backwards;
      Group groupCountBackwards = ViewBindings.findChildViewById(rootView, id);
      if (groupCountBackwards == null) {
        break missingId;
      }

      id = R.id.group_dlg_show;
      Group groupDlgShow = ViewBindings.findChildViewById(rootView, id);
      if (groupDlgShow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGPS;
      AppCompatImageView ivGPS = ViewBindings.findChildViewById(rootView, id);
      if (ivGPS == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.out_container;
      ConstraintLayout outContainer = ViewBindings.findChildViewById(rootView, id);
      if (outContainer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Typed as plain View, so any view class with this id passes; only absence stops the bind.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_count;
      View viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. rootView goes in both as the top view and,
      // through container, as a field.
      return new ActivitySportsNewBinding((FrameLayout) rootView, bottomContainer, btnStartRun,
          btnStartWalk, container, coordinator, groupCountBackwards, groupDlgShow, ivBack, ivGPS,
          ivRecord, outContainer, tvCount, tvTitle, viewBg, viewCount);
    }
    // For example, if view_bg and view_count are both absent, the search stops at view_bg and only
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
