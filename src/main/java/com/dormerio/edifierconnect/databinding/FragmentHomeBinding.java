/*
 * Maps the home layout's views onto typed fields, nine children under a LinearLayout root,
 * including a RecyclerView and the custom MyViewPager. Both inflate methods end in bind, and an
 * already inflated root can be passed to bind directly. bind looks up each id in a fixed order and
 * stops at the first one it cannot find. It then throws a NullPointerException carrying that id's
 * resource name. Only a fully resolved set of views reaches the private constructor, so callers
 * never see a partly filled binding.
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

public final class FragmentHomeBinding implements ViewBinding {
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
   * Despite its name, this field is typed RecyclerView, because that is the view class behind its
   * id. Callers must use the RecyclerView API on it.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongName;

  /**
   * The project's own pager class, so the view under this id must be a MyViewPager or a subclass
   * of it.
   */
  @NonNull
  public final MyViewPager viewPager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controlLL,
      @NonNull ImageView ivPause, @NonNull LinearLayout musicInfoLL, @NonNull TextView noMusic,
      @NonNull ImageView rotateIv, @NonNull RecyclerView tabLayout, @NonNull TextView tvSingerName,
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned View is this layout's root. With attachToRoot true,
    // inflate would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. On a break, it names the view that was not found, and
    // the checks after it are skipped.
    missingId: {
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

      // The resource id uses underscores while the field is camel-cased. Renaming the id in the
      // layout means changing this lookup too.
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
      // findChildViewById is generic, so its result is cast to MyViewPager at this assignment. A
      // view of another class under this id throws ClassCastException rather than breaking out.
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, controlLL, ivPause, musicInfoLL,
          noMusic, rotateIv, tabLayout, tvSingerName, tvSongName, viewPager);
    }
    // Reached only through a break. The name comes from the id held at that moment, for example
    // tv_song_name if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
