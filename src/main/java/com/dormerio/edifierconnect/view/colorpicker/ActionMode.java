package com.dormerio.edifierconnect.view.colorpicker;

/**
 * When a ColorPickerView reports the colour: ALWAYS on every move of the selector, LAST only when
 * the finger lifts.
 */
public enum ActionMode {
    ALWAYS,
    LAST
}
