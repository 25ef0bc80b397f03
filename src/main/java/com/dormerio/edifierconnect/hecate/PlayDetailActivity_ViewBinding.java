/*
 * Binds PlayDetailActivity's views and clicks: the constructor finds each required view in the
 * source (the window's decor view by default), stores it in the activity's fields, and routes
 * clicks on the pause, previous and next buttons to onViewClicked. unbind clears those fields and
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.dormerio.edifierconnect.hecate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public class PlayDetailActivity_ViewBinding implements Unbinder {
    private PlayDetailActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners.
     */
    private View ivPauseView;
    private View previousTrackView;
    private View nextTrackView;

    public PlayDetailActivity_ViewBinding(PlayDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayDetailActivity_ViewBinding(final PlayDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'iv_pause' and method 'onViewClicked'");
        target.iv_pause = Utils.castView(view, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
        ivPauseView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send
        // a device command twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seekbarSound = Utils.findRequiredViewAsType(source, R.id.seekbar_sound, "field 'seekbarSound'", IndicatorSeekBar.class);
        target.songNameTv = Utils.findRequiredViewAsType(source, R.id.song_name_tv, "field 'songNameTv'", TextView.class);
        target.singerNameTv = Utils.findRequiredViewAsType(source, R.id.singer_name_tv, "field 'singerNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.previous_track_iv, "method 'onViewClicked'");
        previousTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_track_iv, "method 'onViewClicked'");
        nextTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlayDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes any later unbind fail fast at the null check.
        this.target = null;

        target.iv_pause = null;
        target.seekbarSound = null;
        target.songNameTv = null;
        target.singerNameTv = null;

        ivPauseView.setOnClickListener(null);
        ivPauseView = null;
        previousTrackView.setOnClickListener(null);
        previousTrackView = null;
        nextTrackView.setOnClickListener(null);
        nextTrackView = null;
    }
}
