/*
 * Declares typed fields for the 27 views of the activity_sport_person_info data binding layout,
 * plus the static factories that build it. ActivitySportPersonInfoBindingImpl is the subclass in
 * this document whose constructor fills these fields. Each inflate and bind overload passes this
 * layout's id to the data binding library, along with either the default component or one the
 * caller supplies, and gets back an instance typed as this class. The constructor only forwards
 * the base arguments and stores each view it is given.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.edifierconnect.R;

public abstract class ActivitySportPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAge;

  @NonNull
  public final View dividerGender;

  @NonNull
  public final View dividerHeight;

  @NonNull
  public final View dividerWeight;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  /**
   * A public field named root, separate from the base class's own root view; the Impl fills it
   * from bindings slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeUnit;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWoman;

  @NonNull
  public final View viewAge;

  @NonNull
  public final View viewGender;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final View viewWeight;

  /**
   * _localFieldCount is the number of observed fields the base class tracks, and the Impl passes
   * 0. The views arrive in alphabetical parameter order, not layout order, so a caller must match
   * each array slot to the right parameter.
   */
  protected ActivitySportPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerAge, View dividerGender, View dividerHeight, View dividerWeight,
      EditText etAge, EditText etHeight, EditText etWeight, AppCompatImageView ivBack,
      ImageView ivMan, ImageView ivWoman, ConstraintLayout root, TextView tvAge, TextView tvAgeUnit,
      TextView tvComplete, TextView tvGender, TextView tvHeight, TextView tvHeightUnit,
      TextView tvMan, AppCompatTextView tvTitle, TextView tvWeight, TextView tvWeightUnit,
      TextView tvWoman, View viewAge, View viewGender, View viewHeight, View viewWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerAge = dividerAge;
    this.dividerGender = dividerGender;
    this.dividerHeight = dividerHeight;
    this.dividerWeight = dividerWeight;
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivBack = ivBack;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.root = root;
    this.tvAge = tvAge;
    this.tvAgeUnit = tvAgeUnit;
    this.tvComplete = tvComplete;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvMan = tvMan;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWoman = tvWoman;
    this.viewAge = viewAge;
    this.viewGender = viewGender;
    this.viewHeight = viewHeight;
    this.viewWeight = viewWeight;
  }

  @NonNull
  public static ActivitySportPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which stays null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is handled inside the library's inflate call, not by an explicit addView as in the
    // ViewBinding classes.
    return ViewDataBinding.<ActivitySportPersonInfoBinding>inflateInternal(inflater, R.layout.activity_sport_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: the parent is null and attach is false.
    return ViewDataBinding.<ActivitySportPersonInfoBinding>inflateInternal(inflater, R.layout.activity_sport_person_info, null, false, component);
  }

  public static ActivitySportPersonInfoBinding bind(@NonNull View view) {
    // The deprecated overload below supplies this layout's id, which tells the library which
    // binding to build for view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind called here is the ViewDataBinding one, whose result is typed as
    // ViewDataBinding, hence the cast.
    return (ActivitySportPersonInfoBinding)bind(component, view, R.layout.activity_sport_person_info);
  }
}
