package com.dormerio.edifierconnect.music;

import android.content.Context;

import com.dormerio.edifierconnect.view.CustomWrapPagerIndicator;

/**
 * Indicator of the music tab's category strip: the filled block behind the selected title, drawn
 * as CustomWrapPagerIndicator draws it in the fill colour the tab sets.
 */
public class MusicPagerIndicator extends CustomWrapPagerIndicator {

    public MusicPagerIndicator(Context context) {
        super(context);
    }
}
