/*
 * Binds the fragment_master_h180plus layout: a ConstraintLayout root with a CardView, a divider, a
 * MagicIndicator, a rounded cover image, several image and text views and a NoScrollViewPager.
 * Inflating always goes through bind, which resolves all twelve child ids in declaration order and
 * returns a binding only when each is found. The first absent id is reported by resource name in a
 * NullPointerException. Fields are final and set once, so a binding mirrors a single inflated view
 * tree and must be rebuilt after the layout is inflated again.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.NoScrollViewPager;
import com.dormerio.edifierconnect.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMasterH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBanner;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RoundedImageView ivBannerAudioCover;

  @NonNull
  public final ImageView ivBannerAudioState;

  @NonNull
  public final ImageView ivBannerLike;

  @NonNull
  public final ImageView ivBannerSwitcher;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvBannerMusicName;

  @NonNull
  public final TextView tvBannerMusicOverLay;

  @NonNull
  public final TextView tvTitle;

  /**
   * A view with this id but of another class throws ClassCastException at the assignment in bind,
   * instead of being reported as missing.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so a binding is created only through bind, which has already checked every argument
   * for null.
   */
  private FragmentMasterH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBanner, @NonNull View divider, @NonNull MagicIndicator indicator,
      @NonNull RoundedImageView ivBannerAudioCover, @NonNull ImageView ivBannerAudioState,
      @NonNull ImageView ivBannerLike, @NonNull ImageView ivBannerSwitcher,
      @NonNull ImageView ivSetting, @NonNull TextView tvBannerMusicName,
      @NonNull TextView tvBannerMusicOverLay, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.divider = divider;
    this.indicator = indicator;
    this.ivBannerAudioCover = ivBannerAudioCover;
    this.ivBannerAudioState = ivBannerAudioState;
    this.ivBannerLike = ivBannerLike;
    this.ivBannerSwitcher = ivBannerSwitcher;
    this.ivSetting = ivSetting;
    this.tvBannerMusicName = tvBannerMusicName;
    this.tvBannerMusicOverLay = tvBannerMusicOverLay;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the view when attachToParent is
    // true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_master_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterH180plusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order from cvBanner to viewPager. With both ivSetting and tvTitle
      // absent, the error names ivSetting, because tvTitle is never looked up.
      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBannerAudioCover;
      // Declared as RoundedImageView, so a plain ImageView with this id would fail the cast here
      // instead of being reported as missing.
      RoundedImageView ivBannerAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAudioCover == null) {
        break missingId;
      }

      id = R.id.ivBannerAudioState;
      ImageView ivBannerAudioState = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAudioState == null) {
        break missingId;
      }

      id = R.id.ivBannerLike;
      ImageView ivBannerLike = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLike == null) {
        break missingId;
      }

      id = R.id.ivBannerSwitcher;
      ImageView ivBannerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSwitcher == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvBannerMusicName;
      TextView tvBannerMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMusicName == null) {
        break missingId;
      }

      id = R.id.tvBannerMusicOverLay;
      TextView tvBannerMusicOverLay = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMusicOverLay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws.
      return new FragmentMasterH180plusBinding((ConstraintLayout) rootView, cvBanner, divider,
          indicator, ivBannerAudioCover, ivBannerAudioState, ivBannerLike, ivBannerSwitcher,
          ivSetting, tvBannerMusicName, tvBannerMusicOverLay, tvTitle, viewPager);
    }
    // id keeps the value assigned before the failed lookup. getResourceName maps it to a name
    // ending in id/ plus the entry, for example id/tvTitle when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
