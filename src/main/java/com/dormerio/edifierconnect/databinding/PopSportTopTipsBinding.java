/*
 * Provides a data-binding handle for the pop_sport_top_tips layout, exposing its triangle image
 * and content text as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads end in ViewDataBinding.bind. Overloads that take no
 * component fill it in from DataBindingUtil.getDefaultComponent(). The class is abstract, so
 * callers receive the concrete subclass that the data-binding runtime builds for this layout.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.edifierconnect.R;

public abstract class PopSportTopTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTriangleCenter;

  @NonNull
  public final TextView tvContent;

  /**
   * Only subclasses call this. The two view references are assigned once and never change.
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected PopSportTopTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTriangleCenter, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTriangleCenter = ivTriangleCenter;
    this.tvContent = tvContent;
  }

  /**
   * The default component is whatever was registered through DataBindingUtil.setDefaultComponent,
   * and it may be null. With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, Object, ViewGroup, boolean) instead.
   */
  @NonNull
  @Deprecated
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSportTopTipsBinding>inflateInternal(inflater, R.layout.pop_sport_top_tips, root, attachToRoot, component);
  }

  @NonNull
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, Object, boolean) instead.
   */
  @NonNull
  @Deprecated
  public static PopSportTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent layout params and is not
    // attached to anything.
    return ViewDataBinding.<PopSportTopTipsBinding>inflateInternal(inflater, R.layout.pop_sport_top_tips, null, false, component);
  }

  public static PopSportTopTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(Object, View) instead.
   */
  @Deprecated
  public static PopSportTopTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding type, so the result is cast here. The layout
    // id tells it which binding to build for view.
    return (PopSportTopTipsBinding)bind(component, view, R.layout.pop_sport_top_tips);
  }
}
