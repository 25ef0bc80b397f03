package com.dormerio.library.test;

/**
 * Told after each entry is added to Log; may be called on any thread.
 */
public interface OnLogChangeListener {
    void onChange();
}
