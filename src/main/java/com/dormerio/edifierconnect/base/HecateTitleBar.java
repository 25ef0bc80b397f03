/*
 * A Toolbar that inflates one layout of left icon, centered title and right slot into itself and
 * keeps a fixed height. Left and title start visible and the right slot hidden. The right setters
 * show either the image or the text in that slot, never both. Hosts reach the child views through
 * public fields or the setters.
 */
package com.dormerio.edifierconnect.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.dormerio.edifierconnect.R;

public class HecateTitleBar extends Toolbar {
    private static final String TAG = "BaseTitleBar";
    private View contentView;
    public ImageView rightImage, leftImage;
    public LinearLayout leftViewGroup;
    public RelativeLayout contentViewGroup, rightViewGroup;
    public TextView titleText, rightText;
    public View underlineView;
    /**
     * Pixel height read from the s_d_113 dimension and applied in onMeasure.
     */
    private int mHeight;

    public HecateTitleBar(Context context) {
        // Every constructor funnels into the three-argument one, so initView runs exactly once per
        // instance.
        this(context, null);
    }

    public HecateTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HecateTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightImage(int resId) {
        rightViewGroup.setVisibility(VISIBLE);
        // The right image and right text share one slot: showing one hides the other.
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(resId);
    }

    private void initView(Context context) {
        mHeight = getResources().getDimensionPixelSize(R.dimen.s_d_113);
        // Passing this with attach true makes the inflated layout a child of the toolbar.
        // contentView then refers to the toolbar itself, so the lookups below search its children.
        contentView = LayoutInflater.from(context).inflate(R.layout.toolbar_head_h, this, true);
        contentViewGroup = contentView.findViewById(R.id.ttv_rl);
        leftViewGroup = contentView.findViewById(R.id.tbv_rl_left);
        leftImage = contentView.findViewById(R.id.tbv_iv_left_image);
        titleText = contentView.findViewById(R.id.toolbar_title_tv);
        rightImage = contentView.findViewById(R.id.tbv_tv_right_image);
        rightText = contentView.findViewById(R.id.tbv_tv_right_text);
        rightViewGroup = contentView.findViewById(R.id.tbv_rv_right);

        leftViewGroup.setVisibility(VISIBLE);
        leftImage.setVisibility(VISIBLE);
        titleText.setVisibility(VISIBLE);
        // The right slot stays hidden until setRightImage, setRightText or showRightText is
        // called.
        rightViewGroup.setVisibility(GONE);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Height is always forced to s_d_113 whatever the parent offers; the mode is always
        // exact.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        // The width spec is passed through unchanged; only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setTitleText(String string) {
        // Both title overloads reset the text colour, so a colour set earlier on titleText is
        // overwritten by every call.
        titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
        titleText.setText(string);
    }

    public void setTitleText(int id) {
        titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
        titleText.setText(id);
    }

    public void setRightText(int resId) {
        showRightText();
        // Forced to white on each call, after showRightText has made the slot visible.
        rightText.setTextColor(getResources().getColor(R.color.white));
        rightText.setText(resId);
    }

    public void showRightText() {
        rightViewGroup.setVisibility(VISIBLE);
        if (rightImage != null) {
            rightImage.setVisibility(GONE);
        }
        rightText.setVisibility(VISIBLE);
    }

    public void hideLeftViewGroup() {
        leftViewGroup.setVisibility(GONE);
    }
}
