package com.dormerio.edifierconnect.view.dynamiclyric;

/**
 * Called when a lyric line has finished moving out.
 */
public interface TranOutEndListener {
    void animationEnd();
}
