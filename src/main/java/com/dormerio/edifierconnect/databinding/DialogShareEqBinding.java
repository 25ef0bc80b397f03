/*
 * Binds the dialog_share_eq layout: a LinearLayout root plus six required descendants, namely two
 * TextViews, two ImageViews, a RelativeLayout and a Button. inflate() creates the tree and passes
 * its root to bind(). bind() finds each descendant by ID in declaration order and builds the
 * holder only when all six exist. The first missing ID is reported in a NullPointerException, so
 * every public field of a returned instance is non-null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogShareEqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eqDateTv;

  @NonNull
  public final TextView eqNameTv;

  @NonNull
  public final ImageView eqQcodeIv;

  @NonNull
  public final ImageView shareAppIcon;

  /**
   * Held as the RelativeLayout container itself, so callers can work with the whole group, not
   * just one of its children.
   */
  @NonNull
  public final RelativeLayout shareContentLlyt;

  /**
   * Typed as Button by the binding, despite the Tv suffix, so it exposes Button rather than only
   * TextView members.
   */
  @NonNull
  public final Button shareQcodeTv;

  private DialogShareEqBinding(@NonNull LinearLayout rootView, @NonNull TextView eqDateTv,
      @NonNull TextView eqNameTv, @NonNull ImageView eqQcodeIv, @NonNull ImageView shareAppIcon,
      @NonNull RelativeLayout shareContentLlyt, @NonNull Button shareQcodeTv) {
    this.rootView = rootView;
    this.eqDateTv = eqDateTv;
    this.eqNameTv = eqNameTv;
    this.eqQcodeIv = eqQcodeIv;
    this.shareAppIcon = shareAppIcon;
    this.shareContentLlyt = shareContentLlyt;
    this.shareQcodeTv = shareQcodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareEqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back for binding. Attaching is a
    // separate step, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_share_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareEqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order, each updating id first. If share_app_icon is missing, the block
    // breaks with id set to share_app_icon, after the eq_date_tv, eq_name_tv and eq_qcode_iv
    // lookups already passed.
    missingId: {
      id = R.id.eq_date_tv;
      TextView eqDateTv = ViewBindings.findChildViewById(rootView, id);
      if (eqDateTv == null) {
        break missingId;
      }

      id = R.id.eq_name_tv;
      TextView eqNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eqNameTv == null) {
        break missingId;
      }

      id = R.id.eq_qcode_iv;
      ImageView eqQcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (eqQcodeIv == null) {
        break missingId;
      }

      id = R.id.share_app_icon;
      ImageView shareAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareAppIcon == null) {
        break missingId;
      }

      id = R.id.share_content_llyt;
      RelativeLayout shareContentLlyt = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLlyt == null) {
        break missingId;
      }

      id = R.id.share_qcode_tv;
      Button shareQcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (shareQcodeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogShareEqBinding((LinearLayout) rootView, eqDateTv, eqNameTv, eqQcodeIv,
          shareAppIcon, shareContentLlyt, shareQcodeTv);
    }
    // Only a break from the block above leads here, and id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
