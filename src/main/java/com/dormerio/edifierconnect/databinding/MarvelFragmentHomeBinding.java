/*
 * Wraps the view tree built from R.layout.marvel_fragment_home and keeps its LinearLayout root
 * plus nine child views as final fields, so callers read fields instead of calling findViewById.
 * Both inflate overloads end in bind, which looks up every child once. If the root is not a
 * LinearLayout, or any of the nine ids is absent, bind throws rather than returning a partly
 * filled binding.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.MyViewPager;

public final class MarvelFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlLL;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout musicInfoLL;

  @NonNull
  public final TextView noMusic;

  @NonNull
  public final ImageView rotateIv;

  /**
   * Despite the field name, this holds a RecyclerView found under R.id.tabLayout, so adapter and
   * layout-manager calls apply to it.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final MyViewPager viewPager;

  private MarvelFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlLL, @NonNull ImageView ivPause,
      @NonNull LinearLayout musicInfoLL, @NonNull TextView noMusic, @NonNull ImageView rotateIv,
      @NonNull RecyclerView tabLayout, @NonNull TextView tvSingerName,
      @NonNull TextView tvSongName, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.controlLL = controlLL;
    this.ivPause = ivPause;
    this.musicInfoLL = musicInfoLL;
    this.noMusic = noMusic;
    this.rotateIv = rotateIv;
    this.tabLayout = tabLayout;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. Here parent only supplies LayoutParams for
    // the root, and the view is added by hand below. That way bind always receives the layout's
    // own root, because inflate with true would return parent instead.
    View root = inflater.inflate(R.layout.marvel_fragment_home, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. Lookups run in this fixed order, so if both controlLL and viewPager are absent,
      // only controlLL is reported.
      id = R.id.controlLL;
      LinearLayout controlLL = ViewBindings.findChildViewById(rootView, id);
      if (controlLL == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.musicInfoLL;
      LinearLayout musicInfoLL = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoLL == null) {
        break missingId;
      }

      id = R.id.noMusic;
      TextView noMusic = ViewBindings.findChildViewById(rootView, id);
      if (noMusic == null) {
        break missingId;
      }

      id = R.id.rotateIv;
      ImageView rotateIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateIv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_singer_name;
      TextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerName == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine children are found, so a missing child
      // is reported before a wrong root type would raise ClassCastException.
      return new MarvelFragmentHomeBinding((LinearLayout) rootView, controlLL, ivPause,
          musicInfoLL, noMusic, rotateIv, tabLayout, tvSingerName, tvSongName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
