/*
 * Binds the views of the fragment_music layout to typed final fields, so callers can reach them
 * without their own findViewById calls. Either inflate overload creates the root view and hands it
 * to bind. bind looks up sixteen required children by id, casts the root to RelativeLayout and
 * passes everything to the private constructor. A binding is only ever built with every field
 * non-null; if any child is absent, bind throws instead of returning a partial object.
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
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMusicBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and returned only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are public final and set once in the constructor, so callers read them directly but
   * never reassign them; each one is a descendant of rootView found by bind.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWeatherBg;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTitleRllt;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView tvMusicFragTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherText;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager viewPager1;

  private FragmentMusicBinding(@NonNull RelativeLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivPlayList, @NonNull ImageView ivPlayStatus, @NonNull ImageView ivSearch,
      @NonNull ImageView ivWeatherBg, @NonNull ImageView ivWeatherIcon,
      @NonNull LinearLayout llPlay, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlTitleRllt, @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv, @NonNull TextView tvMusicFragTitle,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeatherText, @NonNull View viewMask,
      @NonNull ViewPager viewPager1) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivPlayList = ivPlayList;
    this.ivPlayStatus = ivPlayStatus;
    this.ivSearch = ivSearch;
    this.ivWeatherBg = ivWeatherBg;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llPlay = llPlay;
    this.rlHeader = rlHeader;
    this.rlTitleRllt = rlTitleRllt;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
    this.tvMusicFragTitle = tvMusicFragTitle;
    this.tvTemperature = tvTemperature;
    this.tvWeatherText = tvWeatherText;
    this.viewMask = viewMask;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone layout: with no parent, the root gets no layout params from a
    // container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when a parent is given. The
    // parent therefore only supplies layout params, and inflate returns the layout's own root
    // rather than the parent. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflating and binding fail the same way when the layout
    // lacks a child.
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // throw below. The only way out of the block without an exception is the return at its end.
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches the root's children rather than the root itself. The assignment
      // to a typed local casts the result, so a child with this id but another class throws
      // ClassCastException here.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_weather_bg;
      ImageView ivWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBg == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_title_rllt;
      RelativeLayout rlTitleRllt = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRllt == null) {
        break missingId;
      }

      id = R.id.singerName_tv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.songName_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.tv_music_frag_title;
      TextView tvMusicFragTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicFragTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_pager1;
      ViewPager viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The root cast requires fragment_music's top element to be a RelativeLayout; any other root
      // type throws ClassCastException.
      return new FragmentMusicBinding((RelativeLayout) rootView, indicator, ivPlayList,
          ivPlayStatus, ivSearch, ivWeatherBg, ivWeatherIcon, llPlay, rlHeader, rlTitleRllt,
          singerNameTv, songNameTv, tvMusicFragTitle, tvTemperature, tvWeatherText, viewMask,
          viewPager1);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name. For example, a missing ll_play gives a message ending in id/ll_play, and the
    // views checked after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
