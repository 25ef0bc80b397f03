/*
 * Names two ripple styles: filled, or drawn as a stroke outline.
 */
package com.dormerio.edifierconnect.view;

/**
 * 水波纹样式的枚举
 *
 */
public enum RippleStyle {
    FILL,
    STROKE
}
