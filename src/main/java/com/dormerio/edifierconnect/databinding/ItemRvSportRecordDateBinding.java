/*
 * Binds the item_rv_sport_record_date layout, a ConstraintLayout root with six required child
 * views exposed as final public fields. inflate builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all six are found;
 * otherwise it throws, naming the first absent id. The fields are final, so one instance stays
 * tied to one inflated tree.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvSportRecordDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView ivTrack;

  @NonNull
  public final TextView tvDateAndSteps;

  @NonNull
  public final AppCompatTextView tvDisKm1;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final AppCompatTextView tvSportType;

  private ItemRvSportRecordDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull RoundedImageView ivTrack,
      @NonNull TextView tvDateAndSteps, @NonNull AppCompatTextView tvDisKm1,
      @NonNull TextView tvKm, @NonNull AppCompatTextView tvSportType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivTrack = ivTrack;
    this.tvDateAndSteps = tvDateAndSteps;
    this.tvDisKm1 = tvDisKm1;
    this.tvKm = tvKm;
    this.tvSportType = tvSportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSportRecordDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSportRecordDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params. When attachToParent
    // is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_sport_record_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSportRecordDateBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing resource id, so reaching the return means all six lookups succeeded. If
    // tv_disKm1 and tv_km are both absent, the break at tv_disKm1 fires first and the message
    // names only that one.
    missingId: {
      id = R.id.imageView;
      // ViewBindings.findChildViewById searches the descendants of the root's children, not the
      // root itself, and yields null when rootView is not a ViewGroup.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_track;
      RoundedImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.tv_date_and_steps;
      TextView tvDateAndSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndSteps == null) {
        break missingId;
      }

      id = R.id.tv_disKm1;
      AppCompatTextView tvDisKm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisKm1 == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      AppCompatTextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; a different root
      // type would throw ClassCastException.
      return new ItemRvSportRecordDateBinding((ConstraintLayout) rootView, imageView, ivTrack,
          tvDateAndSteps, tvDisKm1, tvKm, tvSportType);
    }
    // getResourceName turns the numeric id into its full resource name so the error message reads
    // as a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
