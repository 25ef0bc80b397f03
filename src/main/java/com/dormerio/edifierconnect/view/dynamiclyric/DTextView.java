/*
 * Reveals a line over time by setting it again with colour spans on every animation frame. One
 * linear ValueAnimator runs from 0 to the text length, and partial turns its value into spans that
 * hide the characters not yet reached. The whole text is laid out from the start, so hidden
 * characters already take their space.
 */
package com.dormerio.edifierconnect.view.dynamiclyric;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A lyric line that brings its text in character by character, in the manner chosen with
 * setAnimateType. A new animateText call replaces a running one.
 */
public class DTextView extends AppCompatTextView {

    private DTextViewType animateType = DTextViewType.TYPER;
    private ValueAnimator animator;

    public DTextView(Context context) {
        super(context);
    }

    public DTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimateType(DTextViewType animateType) {
        this.animateType = animateType;
    }

    public void animateText(CharSequence text) {
        if (animator != null) {
            animator.cancel();
        }
        final CharSequence target = text == null ? "" : text;
        final int length = target.length();
        if (length == 0) {
            setText(target);
            return;
        }
        final boolean fade = animateType != DTextViewType.TYPER;
        // Milliseconds per character: 40 for EVAPORATENEW, 60 for EVAPORATE, 80 for TYPER, so a
        // 10-character TYPER line takes 800 ms.
        long perChar = animateType == DTextViewType.EVAPORATENEW ? 40 : (animateType == DTextViewType.EVAPORATE ? 60 : 80);
        animator = ValueAnimator.ofFloat(0f, length);
        animator.setDuration(perChar * length);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float shown = (float) animation.getAnimatedValue();
            setText(partial(target, shown, fade));
        });
        // Hides the new text at once instead of waiting for the first animation frame.
        setText(partial(target, 0f, fade));
        animator.start();
    }

    /**
     * The text with the characters from position shown on hidden; with fade, the character at
     * the boundary is drawn half way to its colour.
     */
    private CharSequence partial(CharSequence text, float shown, boolean fade) {
        // At shown 2.5 with fade, characters 0 and 1 are solid, character 2 is at half alpha and
        // the rest are transparent; without fade the fraction is ignored and characters from 2 on
        // are hidden. Once shown reaches the length the plain text is returned.
        int full = Math.min(text.length(), (int) shown);
        if (full >= text.length()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int color = getCurrentTextColor();
        int start = full;
        if (fade) {
            int alpha = (int) (Color.alpha(color) * (shown - full));
            spannable.setSpan(new ForegroundColorSpan((alpha << 24) | (color & 0x00FFFFFF)), full, full + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = full + 1;
        }
        if (start < text.length()) {
            spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame callbacks from setting text on a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
