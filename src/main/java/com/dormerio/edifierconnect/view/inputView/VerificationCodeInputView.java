/*
 * An EditText that keeps normal text editing and the keyboard but paints its own picture instead
 * of the usual field. The text is held by EditText and capped at six characters by a LengthFilter;
 * onDraw reads it on every draw and paints one box per position, with each character centred in
 * its box. A TextWatcher reports the whole current text after each change, whether typed or set
 * through setCode.
 */
package com.dormerio.edifierconnect.view.inputView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a six-character code, drawn as six boxes with one character each. Every change is
 * reported through onInput; reaching six characters reports onComplete instead.
 */
public class VerificationCodeInputView extends AppCompatEditText {

    public interface OnInputListener {
        void onComplete(String code);

        void onInput(String code);
    }

    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // onDraw never calls super, so the normal text is not drawn; clearing the background and
        // hiding the cursor keeps the rest of the default field from showing.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2f);
        boxPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener == null) {
                    return;
                }
                String code = s.toString();
                // Only the sixth character calls onComplete; deleting one afterwards goes back to
                // onInput with five characters.
                if (code.length() == LENGTH) {
                    onInputListener.onComplete(code);
                } else {
                    onInputListener.onInput(code);
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Fills the boxes with the given code (cut to six characters).
     */
    public void setCode(String code) {
        // null clears the boxes. Moving the selection to the end lets the next key append after
        // the code.
        String text = code == null ? "" : code;
        if (text.length() > LENGTH) {
            text = text.substring(0, LENGTH);
        }
        setText(text);
        setSelection(text.length());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gap is one sixth of a box slot and the boxes are square, capped at the height minus
        // 4. A 360 by 60 view gives gap 10, size about 51.67 and left 0.
        float gap = getWidth() / (LENGTH * 6f);
        float size = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - 4f);
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2f;
        float top = (getHeight() - size) / 2f;
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Editable text = getText();
        String code = text == null ? "" : text.toString();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            // The box for the next character is outlined in the text colour while focused; with
            // all six filled, none is.
            boxPaint.setColor(i == code.length() && hasFocus() ? getCurrentTextColor() : Color.parseColor("#999999"));
            canvas.drawRoundRect(box, size / 8f, size / 8f, boxPaint);
            if (i < code.length()) {
                // Shifting by half of ascent plus descent centres the glyphs vertically in the
                // box.
                canvas.drawText(String.valueOf(code.charAt(i)), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
            }
        }
    }
}
