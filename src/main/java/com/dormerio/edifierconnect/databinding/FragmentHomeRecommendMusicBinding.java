/*
 * Turns the fragment_home_recommend_music layout into a typed holder of its views. inflate builds
 * the view tree without attaching it through the inflater, optionally adds it to a parent, then
 * passes the root to bind. bind looks up four required children by ID and either constructs the
 * holder or throws naming the first ID not found. The root LinearLayout is stored twice, as
 * rootView for getRoot and as the public cLayout.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeRecommendMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout cLayout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShowMode;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SmartRefreshLayout refreshLayoutRecommend;

  private FragmentHomeRecommendMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cLayout, @NonNull ImageView ivLike, @NonNull ImageView ivShowMode,
      @NonNull RecyclerView rcView, @NonNull SmartRefreshLayout refreshLayoutRecommend) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.ivLike = ivLike;
    this.ivShowMode = ivShowMode;
    this.rcView = rcView;
    this.refreshLayoutRecommend = refreshLayoutRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the XML root's layout parameters, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done on the next
    // lines so that bind always receives the layout root, not the parent. Asking to attach with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_recommend_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendMusicBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      LinearLayout cLayout = (LinearLayout) rootView;

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShowMode;
      ImageView ivShowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMode == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutRecommend;
      SmartRefreshLayout refreshLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutRecommend == null) {
        break missingId;
      }

      return new FragmentHomeRecommendMusicBinding((LinearLayout) rootView, cLayout, ivLike,
          ivShowMode, rcView, refreshLayoutRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
