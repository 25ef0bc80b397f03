/*
 * Binds the three required children of the fragment_music_min layout, whose root is a
 * LinearLayout, to typed final fields. inflate creates the root, and bind looks up music_rv,
 * re_net_status and show_mode_iv in that order. bind builds the binding only if all three are
 * found; otherwise it throws with the first missing child's name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentMusicMinBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the cast in bind makes that root type a precondition.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView musicRv;

  @NonNull
  public final RelativeLayout reNetStatus;

  @NonNull
  public final ImageView showModeIv;

  private FragmentMusicMinBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView musicRv,
      @NonNull RelativeLayout reNetStatus, @NonNull ImageView showModeIv) {
    this.rootView = rootView;
    this.musicRv = musicRv;
    this.reNetStatus = reNetStatus;
    this.showModeIv = showModeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root comes back; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_music_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicMinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only a break leaves this block without returning, and id then names the failed lookup. For
    // example, if reNetStatus is missing, the message carries re_net_status and show_mode_iv is
    // never searched.
    missingId: {
      id = R.id.music_rv;
      RecyclerView musicRv = ViewBindings.findChildViewById(rootView, id);
      if (musicRv == null) {
        break missingId;
      }

      id = R.id.re_net_status;
      RelativeLayout reNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (reNetStatus == null) {
        break missingId;
      }

      id = R.id.show_mode_iv;
      ImageView showModeIv = ViewBindings.findChildViewById(rootView, id);
      if (showModeIv == null) {
        break missingId;
      }

      return new FragmentMusicMinBinding((LinearLayout) rootView, musicRv, reNetStatus,
          showModeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
