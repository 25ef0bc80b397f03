/*
 * Wires the search screen's back view to the screen's onViewClicked through a debouncing click
 * listener and removes it again in unbind. No view is stored in a field of the screen.
 */
package com.dormerio.edifierconnect.music;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;

public final class MusicSearchActivity_ViewBinding implements Unbinder {
  private MusicSearchActivity target;

  private View ivBackView;

  public MusicSearchActivity_ViewBinding(MusicSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicSearchActivity_ViewBinding(final MusicSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, so if iv_back is absent under source, construction throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSearchActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
