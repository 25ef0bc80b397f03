/*
 * Binds R.layout.marvel_fragment_user_info: a LinearLayout root holding a Button, a
 * CircleImageView and a TextView, exposed as final fields. The inflate overloads create the tree
 * and pass its root to bind. bind finds the three children in order and either builds the binding
 * or throws, naming the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MarvelFragmentUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button here, while the binding for marvel_fragment_mein types the same R.id.logout as a
   * TextView. Each binding reflects only the view class in its own layout.
   */
  @NonNull
  public final Button logout;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  private MarvelFragmentUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button logout,
      @NonNull CircleImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.logout = logout;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides LayoutParams for the root; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.marvel_fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelFragmentUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All three arguments are non-null here, since every failed lookup breaks out before this
      // point. The LinearLayout cast is the last check.
      return new MarvelFragmentUserInfoBinding((LinearLayout) rootView, logout, userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
