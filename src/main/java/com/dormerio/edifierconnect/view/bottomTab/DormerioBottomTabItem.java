/*
 * A single bottom navigation tab laid out vertically, whose icon, label, badge and red dot come
 * from the layout inflated by setLayoutId. The owning container configures it through the
 * protected setters and hands it a DormerioBottomTabEntity whose text, icons and badge count drive
 * rendering. setSelected swaps the icon and text colour and, when animation is on, scales the
 * whole tab. setLayoutId must come first, because the render helpers do nothing while the child
 * views are null.
 */
package com.dormerio.edifierconnect.view.bottomTab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.edifierbottomtablib.DormerioBottomTabEntity;
import com.dormerio.edifierconnect.R;

public class DormerioBottomTabItem extends LinearLayout {
    /**
     * Minimum enlarged scale for a selected tab; a larger scaleRatio replaces it.
     */
    private static final float SCALE_MAX = 1.1f;

    private boolean isAnim;
    private int mLayoutId;
    private ImageView mItemIcon;
    private TextView mItemText;
    private TextView mItemBadge;
    private DormerioBottomTabEntity mDormerioBottomTabEntity;
    private int mTextSelectedColor;
    private int mTextUnSelectedColor;
    private ValueAnimator valueAnimator;
    private float scaleRatio;
    
    private ImageView redPointIv;

    protected DormerioBottomTabItem(Context context) {
        this(context, null);
    }

    protected DormerioBottomTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected DormerioBottomTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    protected void setScaleRatio(float scaleRatio) {
        this.scaleRatio = Math.abs(scaleRatio);
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    protected void setAnim(boolean anim) {
        isAnim = anim;
    }

    protected void setLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
        // Inflates straight into this view, then looks up the children by id. Any id missing from
        // the layout leaves its field null.
        LayoutInflater.from(getContext()).inflate(mLayoutId, this, true);
        mItemIcon = (ImageView) findViewById(R.id.tab_item_icon);
        mItemText = (TextView) findViewById(R.id.tab_item_text);
        mItemBadge = (TextView) findViewById(R.id.tab_item_badge);
        redPointIv = (ImageView) findViewById(R.id.red_point_iv);
    }

    public boolean isAnim() {
        return isAnim;
    }

    protected void setBottomNavigationEntity(DormerioBottomTabEntity dormerioBottomTabEntity) {
        this.mDormerioBottomTabEntity = dormerioBottomTabEntity;
        // Renders the unselected look straight away, so a new entity is shown without waiting for
        // setSelected.
        setDefaultState();
    }

    protected void setTextSelectedColor(int textSelectedColor) {
        this.mTextSelectedColor = textSelectedColor;
    }

    protected void setTextUnSelectedColor(int textUnSelectedColor) {
        this.mTextUnSelectedColor = textUnSelectedColor;
    }

    protected void setRedPointVisibility(int visible) {
        // Requires setLayoutId to have run with a layout containing red_point_iv, because
        // redPointIv is used without a null check.
        redPointIv.setVisibility(visible);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        rendingItemText(selected);
        rendingItemIcon(selected);
        if (isAnim) {
            // The target is scaleRatio if it exceeds 1.1, otherwise 1.1. For example, ratio 1.3
            // animates from 1 to 1.3 on select and back to 1 on deselect, while ratio 0.8 uses
            // 1.1.
            float scale = SCALE_MAX;
            if (selected) {
                scale(1, scaleRatio > SCALE_MAX ? scaleRatio : scale);
            } else {
                scale(scaleRatio > SCALE_MAX ? scaleRatio : scale, 1);
            }
        }
    }

    protected void setDefaultState() {
        rendingItemText(false);
        rendingItemIcon(false);
        rendingItemBadge();
    }

    /**
     * Re-renders only the badge; text and icon change through setSelected or
     * setBottomNavigationEntity.
     */
    protected void refresh() {
        rendingItemBadge();
    }

    private void rendingItemText(boolean select) {
        if (mItemText != null && mDormerioBottomTabEntity != null) {
            String text = mDormerioBottomTabEntity.getText();
            // Empty or null text hides the label with GONE, so it takes no space.
            if (TextUtils.isEmpty(text)) {
                mItemText.setVisibility(GONE);
            } else {
                mItemText.setText(text);
                mItemText.setVisibility(VISIBLE);
                if (select) {
                    mItemText.setTextColor(mTextSelectedColor);
                } else {
                    mItemText.setTextColor(mTextUnSelectedColor);
                }
            }
        }
    }

    private void rendingItemIcon(boolean select) {
        if (mItemIcon != null && mDormerioBottomTabEntity != null) {
            if (select) {
                mItemIcon.setImageResource(mDormerioBottomTabEntity.getSelectedIcon());
            } else {
                mItemIcon.setImageResource(mDormerioBottomTabEntity.getUnSelectIcon());
            }
        }
    }

    private void rendingItemBadge() {
        if (mItemBadge != null && mDormerioBottomTabEntity != null) {
            int num = mDormerioBottomTabEntity.getBadgeNum();
            // Counts 1 to 98 show as numbers and 99 or more as "99+". Zero or negative hides the
            // badge with INVISIBLE, which keeps its space.
            if (num > 0) {
                if (num < 99) {
                    mItemBadge.setText(String.valueOf(num));
                } else {
                    mItemBadge.setText("99+");
                }
                mItemBadge.setVisibility(VISIBLE);
            } else {
                mItemBadge.setVisibility(INVISIBLE);
            }
        }
    }

    private void scale(float start, float scale) {
        // Each call builds a new 200 ms animator that writes the animated value to both scale
        // axes, so the tab grows evenly.
        valueAnimator = ValueAnimator.ofFloat(start, scale);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float s = (float) valueAnimator.getAnimatedValue();
                setScaleX(s);
                setScaleY(s);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the update listener from scaling a view that has left the
        // window.
        if (null != valueAnimator)
            valueAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
