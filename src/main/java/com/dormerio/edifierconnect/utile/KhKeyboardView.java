/*
 * Drives an on-screen key pad that types into one EditText at a time. The constructor binds the
 * CustomKeyboardView found in the parent view to a keyboard layout and to the listener.
 * showKeyboard or setEditText picks the target field. Each key then goes through onKey, which
 * deletes, hides, switches views, reports the text through OnKeyBoardSelectResultCallable, or
 * inserts a character at the cursor. In number mode only digits are inserted, and a two-character
 * field cannot grow into a value above 255.
 */
package com.dormerio.edifierconnect.utile;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.CustomKeyboardView;

public class KhKeyboardView {

    private static final String TAG = "KhKeyboardView";

    private Activity mContext;
    private View parentView;
    private EditText mEditText;
    private CustomKeyboardView mKeyboardView;
    private Keyboard mKeyboard;
    private boolean isNumber = true;
    private boolean isSymbol = false;
    public static boolean isUpper = false;//是否大写

    /**
     * The listener field is initialised before this body runs, so it is already set when attached;
     * isShowNumber both seeds number mode here and is passed to the view.
     */
    public KhKeyboardView(Activity context, View view, boolean isShowNumber) {
        mContext = context;
        parentView = view;
        mKeyboard = new Keyboard(mContext, R.xml.keyboard_ambient_light_rgb_set);
        mKeyboardView = parentView.findViewById(R.id.keyboard_view);

        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(listener);
        mKeyboardView.setIsShowNumber(isShowNumber);
        isNumber = isShowNumber;

    }

    public void setEditText(EditText editText) {
        this.mEditText = editText;
    }

    /**
     * With no keyboard view the call does nothing and isNumber keeps its old value.
     */
    public void setShowNumber(boolean showNumber) {
        if (mKeyboardView != null) {
            isNumber = showNumber;
            mKeyboardView.setIsShowNumber(isNumber);
        }

    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
            Log.d("primaryCode", "onPress--" + primaryCode);
        }

        @Override
        public void onRelease(int primaryCode) {
            Log.d("primaryCode", "onRelease--" + primaryCode);
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Log.d("primaryCode", "onKey--" + primaryCode);
            try {
                // Keys are ignored until a target EditText has been set.
                if (mEditText == null) return;
                //获取编辑框内容
                Editable editable = mEditText.getText();
                //当前光标位置
                int start = mEditText.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_CANCEL) {//关闭
                    hideKeyboard();
                } else if (primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == -35) {//删除
                    if (editable != null && editable.length() > 0) {
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                    }
                } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {//大小写切换
                    // After changeKeyboart, the same Keyboard object is set on the view again.
                    changeKeyboart();
                    mKeyboardView.setKeyboard(mKeyboard);
                } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                    // isNumber is not flipped here; showLetterView only makes the keyboard view
                    // visible.
                    if (isNumber) {
                        showLetterView();
                        showLetterView2();
                    } else {
                        showNumberView();
                    }
                } else if (primaryCode == 90001) {//显示符号
                    if (isSymbol) {
                        showLetterView2();
                    } else {
                        showSymbolView();
                    }
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    // The whole field text is reported as it stands, and the keyboard stays shown.
                    if (onSelectResultCallable != null) {
                        onSelectResultCallable.onSelectOk(editable.toString());
                    }
                } else {
                    Log.i(TAG, "onKey isNumber:" + isNumber + ",primaryCode:" + primaryCode + ",editable:" + editable.toString());
                    // In number mode codes from 65 up are dropped. A lower code that is not a
                    // digit makes parseInt below throw, the outer catch swallows it, and nothing
                    // is inserted.
                    if (isNumber && primaryCode >= 65) {
                        return;
                    } else {
                        String result = Character.toString((char) primaryCode);
                        if (isNumber) {
                            int resultInt = Integer.parseInt(result);
                            Log.v(TAG, "onKey result:" + result + ",editable:" + editable.toString() + ",start:" + start + ",editable_length:" + editable.length());
                            // The limit is checked only when the field holds exactly two
                            // characters, so the new digit would make three. With "25": cursor 0
                            // and 3 gives 325, cursor 1 and 6 gives 265, cursor 2 and 6 gives 256,
                            // and all are rejected; cursor 2 and 5 gives 255 and is inserted.
                            if (editable.length() == 2) {//为二位数，或三位数时
                                String digits = editable.toString();
                                //插入的值超过255的处理
                                if (start == 0 && Integer.parseInt(result + digits) > 255) return;
                                if (start == 1) {
                                    char firstDigit = digits.charAt(0);
                                    char secondDigit = digits.charAt(1);
                                    String insertedText = firstDigit + result + secondDigit;
                                    int insertedValue = Integer.parseInt(insertedText);
                                    Log.v(TAG, "r1:" + firstDigit + ",r2:" + secondDigit + ",num1:" + insertedValue + ",nums:" + insertedText + ",resultInt:" + resultInt);
                                    if (insertedValue > 255) {
                                        return;
                                    }
                                } else if (start == 2) {
                                    digits = digits + result;
                                    int appendedValue = Integer.parseInt(digits);
                                    Log.v(TAG, "num2:" + appendedValue + ",resultInt:" + resultInt + ",editable:" + editable.toString());
                                    if (appendedValue > 255) {
                                        return;
                                    }
                                }
                            }
                            // The character goes in at the selection start, so any selected text
                            // is not replaced.
                            editable.insert(start, result);
                        } else {
                            editable.insert(start, result);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    private void changeKeyboart() {
    }

    private void changeNubKeyboard() {
    }

    private OnKeyBoardSelectResultCallable onSelectResultCallable;

    private void showNumberView() {
    }

    private void showSymbolView() {
    }

    private void showLetterView2() {
    }

    /**
     * Only changes visibility; the keyboard layout stays as it is.
     */
    private void showLetterView() {
        try {
            if (mKeyboardView != null) {
                mKeyboardView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A substring test on the lower-cased input, so a run of consecutive letters such as "bc" also
     * counts.
     */
    private boolean isLetter(String str) {
        String wordStr = "abcdefghijklmnopqrstuvwxyz";
        return wordStr.contains(str.toLowerCase());
    }

    /**
     * Sets the view to GONE only when it is currently visible.
     */
    public void hideKeyboard() {
        try {
            int visibility = mKeyboardView.getVisibility();
            if (visibility == View.VISIBLE) {
                mKeyboardView.setVisibility(View.GONE);
            }
            if (mKeyboardView.getVisibility() == View.VISIBLE) {
                mKeyboardView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds the target field first, so later keys go to this EditText.
     */
    public void showKeyboard(EditText editText) {
        try {
            mEditText = editText;
            int input = mEditText.getInputType();
            showLetterView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the field text when the done key is pressed.
     */
    public interface OnKeyBoardSelectResultCallable {
        void onSelectOk(String result);
    }

    public void setOnKeyBoardSelectResultCallable(OnKeyBoardSelectResultCallable onSelectResultCallable) {
        this.onSelectResultCallable = onSelectResultCallable;
    }
}
