/*
 * Bottom action sheet assembled through its Builder. The builder creates the dialog at once, so
 * the layout is inflated and default colour, sizes and line style are read before any setter runs.
 * Setters record items, colour, cancel text and cancel behaviour; build turns the items into rows
 * and show builds and displays. Tapping a row dismisses the sheet and passes the row index to the
 * listener, while the cancel text only dismisses.
 */
package com.dormerio.edifierconnect.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dormerio.edifierconnect.R;

import java.util.ArrayList;

public class ActionSheetDialog extends Dialog {
    /**
     * item list
     */
    final private ArrayList<String> mItemList;
    private LinearLayout mLlContent;
    private TextView mTvCancel;
    /**
     * item color
     */
    private int mItemColor;
    /**
     * item text size
     */
    private float mItemTextSize;
    /**
     * item height
     */
    private float mItemHeight;
    /**
     * split line color
     */
    private int mLineColor;
    /**
     * split line height
     */
    private float mLineHeight;
    private Context mContext;
    /**
     * click listener
     */
    private OnSheetItemClickListener mOnSheetItemClickListener;

    private ActionSheetDialog(Context context) {
        // The constructor is private, so instances come only through the Builder.
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mItemList = new ArrayList<>();
        initDialog();
        initParams();
    }

    private void initParams() {
        final Resources res = mContext.getResources();
        // These resource values are defaults; a Builder setItemColor call overwrites mItemColor
        // because it runs after this constructor.
        mItemColor = ResourcesCompat.getColor(res, R.color.action_sheet_item_color, null);
        mItemTextSize = res.getDimension(R.dimen.action_sheet_item_text_size);
        mItemHeight = res.getDimension(R.dimen.action_sheet_item_height);
        mLineHeight = res.getDimension(R.dimen.action_sheet_line_height);
        mLineColor = ResourcesCompat.getColor(res, R.color.action_sheet_line_color, null);
    }

    private void initDialog() {
        setContentView(R.layout.dialog_action_sheet);
        // Full width and wrap-content height; the bottom gravity is set below.
        adjustDialogLayout(this, true, false);
        mLlContent = findViewById(R.id.ll_content);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the item listener is not called.
                dismiss();
            }
        });

        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * set dialog width and height to match parent or wrap content
     */
    public static void adjustDialogLayout(Dialog dialog, boolean fullWidth, boolean fullHeight) {
        final Window window = dialog.getWindow();

        final View decorView = window.getDecorView();

        // Applied to the dialog's window, so passing true for both makes the sheet fill the window
        // area.
        window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public OnSheetItemClickListener getOnSheetItemClickListener() {
        return mOnSheetItemClickListener;
    }

    public void setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
        this.mOnSheetItemClickListener = onSheetItemClickListener;
    }

    private void addItem(String item) {
        mItemList.add(item);
    }

    private void addItem(int res) {
        // The string is resolved when addItem is called, using the dialog's context.
        mItemList.add(mContext.getString(res));
    }

    private void setItemColor(int color) {
        // Only rows created later in setSheetItems use this, so it may come before or after
        // addItem as long as it precedes build.
        this.mItemColor = color;
    }

    private void setCancelText(String text) {
        // Takes effect immediately, since the cancel view already exists from initDialog.
        mTvCancel.setText(text);
    }

    private void setCancelText(int res) {
        mTvCancel.setText(res);
    }

    private void setSheetItems() {
        // With no items no rows are added, leaving only the views from the layout file.
        if (mItemList.size() <= 0) {
            return;
        }
        /**
         * item count
         */
        final int size = mItemList.size();

        /**
         * add items
         */
        for (int i = 0; i < size; i++) {
            final String item = mItemList.get(i);


            /**
             * position passed to the click listener
             */
            final int tag = i;

            // Size is in raw pixels because getDimension already converted the dimen; the height
            // cast drops any fractional pixel.
            final TextView tv = new TextView(mContext);
            tv.setText(item);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mItemTextSize);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mItemColor);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) mItemHeight));

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is already dismissing when the listener runs.
                    dismiss();
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onClick(tag);
                    }
                }
            });

            // Each run appends rows to the content layout, so building twice adds a second set.
            mLlContent.addView(tv);

            /**
             * background by position, split line after all but the last
             */
            if (size == 1) {
                tv.setBackgroundResource(R.drawable.selector_action_sheet_single);
            } else {
                // Three items give five children: top row, line, middle row, line, bottom row; a
                // single item gets its own background and no line.
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.selector_action_sheet_top);
                    mLlContent.addView(newLine());
                } else if (i < size - 1) {
                    tv.setBackgroundResource(R.drawable.selector_action_sheet_middle);
                    mLlContent.addView(newLine());
                } else {
                    tv.setBackgroundResource(R.drawable.selector_action_sheet_bottom);
                }
            }
        }
    }

    /**
     * return split line
     */
    private View newLine() {
        // Width matches the parent and thickness is mLineHeight truncated to whole pixels.
        final View v = new View(mContext);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) mLineHeight);
        v.setBackgroundColor(mLineColor);
        v.setLayoutParams(lp);
        return v;
    }

    public interface OnSheetItemClickListener {
        /**
         * Receives the zero-based index in the order items were added.
         */
        public void onClick(int position);
    }

    public static class Builder {
        private ActionSheetDialog mDialog;

        public Builder(Context context) {
            // Every setter works on this one instance and returns the builder for chaining.
            mDialog = new ActionSheetDialog(context);
        }

        public Builder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mDialog.setOnSheetItemClickListener(listener);
            return this;
        }

        public Builder addItem(String item) {
            mDialog.addItem(item);
            return this;
        }

        public Builder addItem(int res) {
            mDialog.addItem(res);
            return this;
        }

        public Builder setItemColor(int color) {
            mDialog.setItemColor(color);
            return this;
        }

        public Builder setCancelable(boolean flag) {
            mDialog.setCancelable(flag);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public Builder setCancelText(String text) {
            mDialog.setCancelText(text);
            return this;
        }

        public Builder setCancelText(int res) {
            mDialog.setCancelText(res);
            return this;
        }

        public ActionSheetDialog build() {
            // Rows are created only here, so items added after build do not appear.
            mDialog.setSheetItems();
            return mDialog;
        }

        public void show() {
            final ActionSheetDialog dialog = build();
            // Builds and displays in one call; use build instead to keep the dialog for showing
            // later.
            dialog.show();
        }
    }
}
