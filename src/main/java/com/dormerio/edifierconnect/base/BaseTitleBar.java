/*
 * A Toolbar that inflates one of two title-bar layouts, picked by the stored "skin" preference,
 * and exposes its left, title and right views for screens to set up. The one-argument setTitleText
 * and setRightText overloads reread the skin on every call and map it to background, text colours
 * and back-arrow icon. The overloads taking a boolean skip the preference and pick one of two
 * fixed palettes. Colour backgrounds go through setTitleBackgroundColor, which obeys a tag set by
 * setFixedTitleBackgroundColor, so a fixed colour is not later replaced by skin colours.
 */
package com.dormerio.edifierconnect.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

public class BaseTitleBar extends Toolbar {

    private static final String TAG = "BaseTitleBar";

    private Context mContext;
    /**
     * Pixel height chosen by skin in initView, which onMeasure then imposes on the bar.
     */
    private int mHeight;
    private View contentView;
    /**
     * These public view fields are filled in initView, so callers may change the views directly as
     * well as through the setters.
     */
    public RelativeLayout contentViewGroup;
    public RelativeLayout leftViewGroup;
    public ImageView leftImage;
    public TextView titleText;
    public View underlineView;
    public TextView leftText;
    public RelativeLayout rightViewGroup;
    public ImageView rightImage;
    public TextView rightText;
    /**
     * Last title resource id given to an int setTitleText overload; the String overloads leave it
     * unchanged, so getTextTextId can still return an older id after a text title is set.
     */
    private int textTextId;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // The skin is read from the application-wide preferences, not from the context passed in;
        // SkinType.HECATE selects the s_d_60 height and toolbar_head_h layout, and any other value
        // selects the standard pair.
        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt(
                "skin");
        mContext = context;
        if (skinValue == SkinType.HECATE){
            mHeight = getResources().getDimensionPixelSize(R.dimen.s_d_60);
            Log.d(TAG,"HECATE titlebar");
            // With attachToRoot true, inflate returns the root, so contentView is this toolbar
            // itself and the lookups below search the newly inflated children.
            contentView = LayoutInflater.from(context).inflate(R.layout.toolbar_head_h, this, true);
        }
        else {
            Log.d(TAG,"OTHER titlebar");
            mHeight = getResources().getDimensionPixelSize(R.dimen.dp_navigation_bar_height);
            contentView = LayoutInflater.from(context).inflate(R.layout.toolbar_head_new, this, true);
        }

        // Both layouts must provide these ids, because leftViewGroup, leftImage, titleText and
        // rightViewGroup are dereferenced at once below.
        contentViewGroup = contentView.findViewById(R.id.toolbar_content);

        leftViewGroup = contentView.findViewById(R.id.tbv_rl_left);
        leftImage = contentView.findViewById(R.id.tbv_iv_left_image);
        titleText = contentView.findViewById(R.id.toolbar_title_tv);
        leftText = contentView.findViewById(R.id.tbv_iv_left_text);
        rightImage = contentView.findViewById(R.id.tbv_tv_right_image);
        rightText = contentView.findViewById(R.id.tbv_tv_right_text);
        rightViewGroup = contentView.findViewById(R.id.tbv_rv_right);
        // Starting state: left group and title shown, right group hidden until setRightImage,
        // showRightText or setRightViewGroupVisible reveals it.
        leftViewGroup.setVisibility(VISIBLE);
        leftImage.setVisibility(VISIBLE);
        titleText.setVisibility(VISIBLE);
        rightViewGroup.setVisibility(GONE);

    }

    /**
     * Height is always forced to mHeight whatever the parent asks for. The spec mode is always
     * exact.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }


    public void setLeftImage(int res) {
        leftImage.setImageResource(res);
    }

    /**
     * Switches the right group to image mode by hiding the text and showing the image.
     */
    public void setRightImage(int res) {
        rightViewGroup.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(res);
    }

    /**
     * getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
     * second time.
     */
    public void setTextSize(boolean isHECATE){
        if(isHECATE){
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s_p_25));
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s_p_25));
        }else {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s_p_18));
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s_p_18));
        }
    }

    /**
     * Ignores the stored skin: Hecate gets background 0, a fully transparent colour, with
     * marvel_text_color text, and anything else gets white with gray_1a1a text; the id is kept for
     * getTextTextId.
     */
    public void setTitleText(int textId, boolean isHecate) {
        textTextId = textId;
        if (isHecate) {
            setTitleBackgroundColor(0);
            titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
        } else {
            setTitleBackgroundColor(Color.WHITE);
            titleText.setTextColor(getResources().getColor(R.color.gray_1a1a));
        }
        titleText.setText(textId);
    }

    public int getTextTextId() {
        return textTextId;
    }

    public void setTitleText(int textId) {
        textTextId = textId;
        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt(
                "skin");
        Log.d(TAG, "skinValue:" + skinValue);
        // For example, skin 4, 6 or 11 gives a black_2828 background, marvel_text_color title and
        // right text and the left_arrow_w icon; 8 and 333 only recolour the title; a value with no
        // case, such as 9, changes no colours and only sets the text.
        switch (skinValue) {
            case 10:
            case 111:
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                leftImage.setImageResource(R.mipmap.left_arrow_w);
                // Within this case the typeface changes only when the skin equals SkinType.NEW_X:
                // regular when MyUtils.isZh() is true, bold otherwise.
                if (skinValue == SkinType.NEW_X) {
                    titleText.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                }
                break;
            case 2:
                setTitleBackgroundColor(0);
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                break;
            case 3:
                setTitleBackgroundColor(mContext.getResources().getColor(R.color.black_2828));
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                if(leftText != null){
                    leftText.setVisibility(VISIBLE);
                }
                rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                break;
            case 6:
            case 4:
            case 11:
                setTitleBackgroundColor(mContext.getResources().getColor(R.color.black_2828));
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                leftImage.setImageResource(R.mipmap.left_arrow_w);
                break;
            case 7:
                setTitleBackgroundColor(mContext.getResources().getColor(R.color.black_2021));
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                leftImage.setImageResource(R.mipmap.left_arrow_w);
                break;
            case 5:
                // Skin 5 puts a drawable straight onto contentViewGroup and bypasses
                // setTitleBackgroundColor, so the fixed-colour tag does not block it.
                contentViewGroup.setBackgroundResource(R.drawable.layer_titlebar_dpp);
                titleText.setTextColor(getResources().getColor(R.color.gray_8080));
                rightText.setTextColor(getResources().getColor(R.color.gray_8080));
                leftImage.setImageResource(R.mipmap.left_arrow_g);
                break;
            case 8:
            case 333:
                titleText.setTextColor(getResources().getColor(R.color.gray_3333));
                break;
            case 1:
            case 0:
            case -1:
                titleText.setTextColor(getResources().getColor(R.color.gray_1a1a));
                break;
            default:
                break;
        }
        titleText.setText(textId);
    }

    /**
     * Always uses the gray_1a1a title colour whatever the skin, and does not record the id for
     * getTextTextId.
     */
    public void setTitleTextToH180(int textId){
        titleText.setTextColor(getResources().getColor(R.color.gray_1a1a));
        titleText.setText(textId);
    }

    /**
     * Size is in sp here, unlike setTextSize, which applies pixel dimensions.
     */
    public void setTitleTextSize(float size){
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);

    }
    public void setTitleText(String text) {
        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt(
                "skin");
        // Differs from the int overload: 10 and 111 join 2 with a transparent background, 5 uses
        // the gray_F0F1 colour instead of a drawable, -1, 0 and 1 also force a white background,
        // and 7 has no case, so the bar keeps its colours.
        switch (skinValue) {
            case 8:
            case 333:
                titleText.setTextColor(getResources().getColor(R.color.gray_3333));
                break;
            case 6:
            case 4:
            case 11:
                setTitleBackgroundColor(mContext.getResources().getColor(R.color.black_2828));
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                leftImage.setImageResource(R.mipmap.left_arrow_w);
                break;
            case 2:
            case 10:
            case 111:
                setTitleBackgroundColor(0);
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                if (skinValue == SkinType.NEW_X) {
                    titleText.setTypeface(MyUtils.isZh() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                }
                break;
            case 3:
                setTitleBackgroundColor(mContext.getResources().getColor(R.color.black_2828));
                titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                if(leftText != null){
                    leftText.setVisibility(VISIBLE);
                }
                rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                break;
            case 5:
                setTitleBackgroundColor(mContext.getResources().getColor(R.color.gray_F0F1));
                titleText.setTextColor(getResources().getColor(R.color.gray_8080));
                break;
            case 1:
            case 0:
            case -1:
                setTitleBackgroundColor(Color.WHITE);
                titleText.setTextColor(getResources().getColor(R.color.gray_1a1a));
                break;
            default:
                break;
        }
        titleText.setText(text);
    }

    /**
     * The title is at least 30 ems wide, even for short text.
     */
    public void setTitleTextStyle(){
        titleText.setMinEms(30);
    }

    /**
     * Same two fixed palettes as setTitleText(int, boolean), but no id is recorded, so
     * getTextTextId keeps the previous value.
     */
    public void setTitleText(String text, boolean isHecate) {
        if (isHecate) {
            setTitleBackgroundColor(0);
            titleText.setTextColor(getResources().getColor(R.color.marvel_text_color));
        } else {
            setTitleBackgroundColor(Color.WHITE);
            titleText.setTextColor(getResources().getColor(R.color.gray_1a1a));
        }
        titleText.setText(text);
    }

    /**
     * showRightText runs first so the group is visible in text mode before the colour and text are
     * applied.
     */
    public void setRightText(int textId, boolean isHecate) {
        showRightText();
        if (isHecate) {
            rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
        } else {
            rightText.setTextColor(getResources().getColor(R.color.colo_home_text));
        }
        rightText.setText(textId);
    }

    public void setRightViewGroupVisible(boolean show) {
        rightViewGroup.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The listed skins get marvel_text_color; for the rest, isCommonSkin picks black or
     * colo_home_text. For example, skin 119 gives black, while 5 and 8 give colo_home_text.
     */
    public void setRightText(int textId) {
        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt(
                "skin");
        showRightText();
        switch (skinValue) {
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
            case 111:
            case 10:
                rightText.setTextColor(getResources().getColor(R.color.marvel_text_color));
                break;
            default:
                if (isCommonSkin(skinValue)) {
                    rightText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    rightText.setTextColor(getResources().getColor(R.color.colo_home_text));
                }
                break;
        }
        rightText.setText(textId);
    }


    /**
     * Undoes hideLeftViewGroup for the image only; leftText's visibility is left as it was.
     */
    public void showLeftImage(){
        leftViewGroup.setVisibility(VISIBLE);
        leftImage.setVisibility(VISIBLE);
    }

    /**
     * 设置标题栏背景色
     */
    public void setTitleBackgroundColor(int color) {
        // The tag under glide_custom_view_target_tag serves this class as a lock flag: once it
        // holds true, every colour request is skipped.
        Boolean mark = (Boolean) contentViewGroup.getTag(R.id.glide_custom_view_target_tag);
        if (mark == null || mark.booleanValue() == false) {
            contentViewGroup.setBackgroundColor(color);
            Log.v("TitleBarBg", "setTitleBackgroundColor");
        }
    }

    /**
     * 跟随皮肤动态变化的颜色将会失效
     */
    public void setFixedTitleBackgroundColor(int color) {
        setTitleBackgroundColor(color);
        Log.v("TitleBarBg", "setFixedTitleBackgroundColor");

        // The tag is set after the colour is applied, so this call's own colour gets through; from
        // then on every setTitleBackgroundColor call, including a second fixed call, is skipped,
        // and nothing in this class clears the tag.
        contentViewGroup.setTag(R.id.glide_custom_view_target_tag, true);
    }

    public void showRightText() {
        rightViewGroup.setVisibility(VISIBLE);
        if (rightImage != null) {
            rightImage.setVisibility(GONE);
        }
        rightText.setVisibility(VISIBLE);
    }

    /**
     * Hides the whole left group, so the arrow and the left text both disappear.
     */
    public void hideLeftViewGroup() {
        leftViewGroup.setVisibility(GONE);
    }

    /**
     * True only for -1, 0, 1, 119 and 333; setRightText uses it in its default branch to choose
     * black over colo_home_text.
     */
    protected boolean isCommonSkin(int skin) {
        switch (skin) {
            case -1:
            case 1:
            case 119:
            case 333:
            case 0:

                return true;
        }
        return false;
    }
}
