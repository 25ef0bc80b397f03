/*
 * Builds and animates the views for four dynamic-lyric styles, each driven by calling animatorOne,
 * animatorTwo, animatorThree or animatorFour once per lyric line with a translation_count that
 * starts at 0. On count 0 a style starts the Lottie background and creates its container: two
 * LinearLayout blocks added to rl_root for style one, and a fresh RelativeLayout in the
 * relativelayout field for the others. Each later call adds or reuses a DTextView, shows it, types
 * the lyric into it, and pushes earlier lines up, sideways or out with ViewPropertyAnimator. One
 * instance is shared through getInstance, so the container, the float animator, the scale set and
 * is_large carry over between calls and styles. resetToFirst undoes style one's float and zoom
 * before the other styles draw. Old lines are removed in animation-end callbacks that rely on
 * child indices still following the order in which views were added.
 */
package com.dormerio.edifierconnect.view.dynamiclyric;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public class DynamicLyricUtils {
    /**
     * Read once from the system resources when the class loads, so dp2Px uses the device density
     * and not any Activity's configuration; at density 2.75, dp2Px(10) is Math.round(27.5) = 28.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Static and overwritten by every animatorOne call with the DTextView that received the latest
     * lyric.
     */
    static View mDTextView;
    /**
     * Endless float of rl_root started by upAndDownAnimation on style one's first line;
     * resetToFirst cancels it when another style runs.
     */
    private ObjectAnimator upAndDownAnimator;
    /**
     * Set to true after animatorOne starts a zoom from 1.0 to 1.2, and to false after a zoom back;
     * resetToFirst reads it to decide whether rl_root still has to shrink.
     */
    private boolean is_large=false;
    /**
     * Created on the first getInstance call and returned on every later one, which lets the
     * instance fields persist from one lyric line to the next.
     */
    private static DynamicLyricUtils instance;
    /**
     * Stays null until animatorOne first zooms rl_root and is never set back to null afterwards.
     */
    private AnimatorSet scaleSet;
    /**
     * Container for styles two to four. It is replaced on each count 0 call of those styles, and
     * later calls of the same style keep appending lines to it.
     */
    RelativeLayout relativelayout =null;
    /**
     * The private constructor keeps other code from creating a second instance.
     */
    public static DynamicLyricUtils getInstance() {
        if (instance == null) {
            instance = new DynamicLyricUtils();
        }
        return instance;
    }

    /**
     * Counts calls to the two-argument rotateLeftOrRight across all styles; starting at -1 means
     * the first call sees 0 and tilts to +25 degrees.
     */
    private static int rotate_index=-1;
    public static int dp2Px(int dp) {
        return Math.round(dp * DENSITY);
    }
    /**
     * Adding 0.5 before the int cast rounds positive values to nearest: at density 3, dpVal 4.2
     * gives 12.6 + 0.5 = 13.1, so 13. A negative value is truncated toward zero after the shift:
     * -4.2 gives -12.1, so -12.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Width in pixels from Display.getSize on the activity's default display; getDisplayH reads
     * the height from the same call.
     */
    public static int getDisplayW(Activity activity){
        Display dis = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        dis.getSize(point);
        return point.x;
    }

    /**
     * Supplies the vertical offsets for the style-one blocks, the style-two lines and the
     * style-three container.
     */
    public static int getDisplayH(Activity activity){
        Display dis = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        dis.getSize(point);
        return point.y;
    }
    private DynamicLyricUtils(){}

    /**
     * Lines per style-one block. getParentView builds this many DTextViews, and animatorOne uses
     * it to choose the block and the slot inside it.
     */
    private static int linesPerBlock = 3;

    /**
     * Style one: lyrics fill two stacked blocks of three lines. Each block boundary scrolls and
     * tilts the older block away, and rl_root zooms in and out on alternate lines. The child
     * indices assume rl_root holds nothing but these blocks.
     */
    public void animatorOne(Activity context, RelativeLayout rl_root, int translation_count, String lyric,
                            LottieAnimationView lottie,int dynamic_lyric_index) {
        // Start of a run: starts the float and the Lottie, then adds two hidden blocks so that
        // rl_root children 0 and 1 exist for the indexing below. These steps run only at count 0,
        // so a run has to begin there.
        if (translation_count==0){
            upAndDownAnimation(rl_root);
            lottiePaly(lottie,dynamic_lyric_index);
            for (int i=0;i<2;i++) {
                rl_root.addView(getParentView(context));
            }
            rl_root.invalidate();
        }
        // Block boundary at counts 3, 6, 9 and so on. At count 3 the first block is scrolled and
        // tilted out. From count 6 on, the spent block at index 0 is removed and a new hidden
        // block is appended first, so index 0 becomes the block holding the three previous lines.
        if (translation_count%linesPerBlock==0&&translation_count>=linesPerBlock){
            if (translation_count>=linesPerBlock*2){
                rl_root.removeViewAt(0);
                rl_root.addView(getParentView(context));
                rl_root.invalidate();
            }
            extractedTran((LinearLayout) rl_root.getChildAt(0),translation_count);
        }

        LinearLayout layout = null;

        if (translation_count>=linesPerBlock){
            layout = (LinearLayout) rl_root.getChildAt(1);
        }else{
            layout = (LinearLayout) rl_root.getChildAt(0);
        }
        // getParentView creates blocks INVISIBLE, so the block that receives this line is shown
        // here; the second block therefore stays hidden until count 3.
        layout.setVisibility(View.VISIBLE);
        // Slot within the block is count % 3: count 7 uses block index 1, slot 1.
        mDTextView = layout.getChildAt(translation_count%linesPerBlock);
        mDTextView.setAlpha(1);
        ((DTextView)mDTextView).animateText(lyric);
        // Even counts zoom rl_root from 1.0 to 1.2 and odd counts back to 1.0, so the zoom
        // alternates line by line; is_large records the direction for resetToFirst.
        if (translation_count%2==0) {
            smallOrLarge(rl_root,false).start();
            is_large = true;
        }else {
            smallOrLarge(rl_root,true).start();
            is_large = false;
        }
    }

    /**
     * Builds one hidden style-one block: a vertical LinearLayout 600 px wide, centered
     * horizontally with its top margin at half the display height, holding linesPerBlock lines
     * from getChildView. Its params are RelativeLayout ones, matching rl_root as the parent.
     */
    public  LinearLayout getParentView(Activity context){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                600, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.topMargin=getDisplayH(context)/2;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setVisibility(View.INVISIBLE);
        for(int i=0;i<linesPerBlock;i++) {
            linearLayout.addView(getChildView(context,i));
        }
        return linearLayout;
    }

    /**
     * One style-one line: white, size 26, left-aligned, 20 px bottom margin, EVAPORATENEW
     * animation. Even slots get w02 and odd slots w04, so slots 0 and 2 share a face and slot 1
     * differs.
     */
    private View getChildView(Activity context,int state) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                600, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 20;
        DTextView textView = new DTextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(26);
        textView.setGravity(Gravity.LEFT);
        textView.setBackgroundColor(Color.TRANSPARENT);
        if (state%2==0){
            textView.setTypeface(FontManager.getInstance(context.getAssets()).getFont("fonts/w02.ttf"));
        }else{
            textView.setTypeface(FontManager.getInstance(context.getAssets()).getFont("fonts/w04.ttf"));
        }
        textView.setAnimateType(DTextViewType.EVAPORATENEW);
        return textView;
    }

    /**
     * Scrolls a whole block up by the summed heights of its three lines over 300 ms, then tilts it
     * out with rotateLeftOrRight using that same sum as pivot Y. Heights are read when the call
     * starts: 80, 80 and 120 give a move of -280 and pivot 280. It reads exactly children 0 to 2,
     * matching linesPerBlock.
     */
    private void extractedTran(LinearLayout layout,int translation_count) {
        int height0 = ((DTextView) layout.getChildAt(0)).getHeight();
        int height1 = ((DTextView) layout.getChildAt(1)).getHeight();
        int height2 = ((DTextView) layout.getChildAt(2)).getHeight();
        ViewPropertyAnimator animate = layout.animate();
        animate.setDuration(300);
        animate.translationYBy(-(height0 + height1 + height2)).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Even counts pass is_L false, so the block turns clockwise about its right edge;
                // odd counts turn it counter-clockwise about its left edge.
                if (translation_count%2==0) {
                    rotateLeftOrRight(layout, height0 + height1 + height2,false);
                }else {
                    rotateLeftOrRight(layout, height0 + height1 + height2,true);
                }
            }
        });
        animate.start();
    }
    /**
     * Rotates the layout from 0 to ±90 degrees in 500 ms about the given pivot: -90 with pivot X
     * at the left edge when is_L is true, +90 with pivot X at the right edge otherwise. is_L is a
     * boxed Boolean, so null would throw on unboxing.
     */
    private void rotateLeftOrRight(LinearLayout layout,int height,Boolean is_L) {
        ObjectAnimator rotateAnimation=null;
        if(is_L){
            rotateAnimation= ObjectAnimator.ofFloat(layout,"rotation",0F,-90);
            layout.setPivotX(0);
        }else{
            rotateAnimation= ObjectAnimator.ofFloat(layout,"rotation",0F,90);
            layout.setPivotX(layout.getWidth());
        }
        layout.setPivotY(height);
        rotateAnimation.setDuration(500);
        rotateAnimation.start();
    }
    /**
     * Style-four container: -1 is MATCH_PARENT, so it fills its parent. It centers its children,
     * and animatorFour tilts the whole container.
     */
    public  RelativeLayout getRelativeLayoutFour(Activity context){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        return linearLayout;
    }
    /**
     * One style-four line: hidden, black, 600 px wide and centered in the container. Each new line
     * therefore starts where the previous one did until extractedTran lifts the older line.
     */
    public  View getOneChildView(Activity context) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                600, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        DTextView textView = new DTextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(26);

        textView.setGravity(Gravity.LEFT);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTypeface(FontManager.getInstance(context.getAssets()).getFont("fonts/saobao.otf"));
        textView.setAnimateType(DTextViewType.EVAPORATENEW);
        textView.setVisibility(View.INVISIBLE);
        return textView;
    }
    /**
     * Style four: lines pile into relativelayout, the container tilts to ±25 degrees on the first
     * line and on every line from count 2, and the oldest line flies out once three are present.
     */
    public void animatorFour(Activity context, RelativeLayout rl_root, int translation_count, String lyric,
                            LottieAnimationView lottie,int dynamic_lyric_index) {
        resetToFirst(rl_root);
        if (translation_count == 0) {
            lottiePaly(lottie,dynamic_lyric_index);
            // A new container replaces the field here. rl_root receives it only while rl_root has
            // no children, so the new container reaches the screen only if rl_root was emptied
            // before this call.
            relativelayout = getRelativeLayoutFour(context);
        }
        // Each call appends one hidden line first. The branches below reveal it at index 0 or 1
        // for the first two lines, and at index 1 after the oldest line has been removed from
        // count 2 on.
        relativelayout.addView(getOneChildView(context));
        if (rl_root.getChildCount() == 0) rl_root.addView(relativelayout);
        if (translation_count==0) {
            rotateLeftOrRight(relativelayout,translation_count);
            relativelayout.getChildAt(0).setVisibility(View.VISIBLE);
            ((DTextView) relativelayout.getChildAt(0)).animateText(lyric);
        } else if (translation_count == 1) {
            extractedTran((DTextView) relativelayout.getChildAt(0));
            relativelayout.getChildAt(1).setVisibility(View.VISIBLE);
            ((DTextView) relativelayout.getChildAt(1)).animateText(lyric);
        } else if (translation_count >=2) {
            // The new line is shown only when the oldest line's 500 ms exit ends: the callback
            // removes it, so the line just added becomes index 1. At count 2 the children are A,
            // B, C: A flies out, B rises, then A is removed and C is shown. With fewer than three
            // children the callback does nothing.
            extractedTranOut((DTextView) relativelayout.getChildAt(0), new TranOutEndListener() {
                @Override
                public void animationEnd() {
                    if (relativelayout.getChildCount() >= 3) {
                        relativelayout.removeViewAt(0);
                        relativelayout.getChildAt(1).setVisibility(View.VISIBLE);
                        ((DTextView) relativelayout.getChildAt(1)).setAlpha(1);
                        ((DTextView) relativelayout.getChildAt(1)).animateText(lyric);
                        rl_root.invalidate();
                    }
                }
            });
            // Meanwhile the previous line rises 300 px, clearing the center spot the new line will
            // take.
            extractedTran((DTextView) relativelayout.getChildAt(1));
            // The tilt direction comes from the static rotate_index, so it alternates per call
            // rather than following translation_count.
            rotateLeftOrRight(relativelayout,translation_count);
        }
    }
    /**
     * Prepares rl_root for styles two to four after style one. It stops the float and, if the last
     * zoom went up, starts a 500 ms zoom back to 1.0. Both checks are skipped on first use because
     * the fields are still null.
     */
    private void resetToFirst(RelativeLayout rl_root) {
        // cancel() stops the animator at its current value, so rl_root's translationY is set back
        // to 0 afterwards.
        if(upAndDownAnimator!=null && upAndDownAnimator.isRunning()){
            upAndDownAnimator.cancel();
            rl_root.setTranslationY(0);
        }
        // smallOrLarge cancels any running scale, and the shrink starts from the fixed value 1.2
        // wherever the cancelled grow had reached.
        if(scaleSet!=null && is_large){
            smallOrLarge(rl_root,true).start();
            is_large = false;
        }
    }
    /**
     * Exit for style four's oldest line: over 500 ms it moves to an absolute translationY of -800
     * while fading to 0. At the end translation X and Y return to 0 but alpha stays 0, so the view
     * sits invisible at its base position until the callback removes it.
     */
    private static void extractedTranOut(DTextView textView,TranOutEndListener call) {
        ViewPropertyAnimator animate = textView.animate();
        animate.setDuration(500);
        animate.translationY(-800);
        animate.alpha(0);
        animate.start();
        animate.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setTranslationX(0);
                textView.setTranslationY(0);
                call.animationEnd();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
    private static void extractedTran(DTextView mDTextView) {
        ViewPropertyAnimator animate = mDTextView.animate();
        animate.setDuration(500);
        animate.translationYBy(-300);
        animate.start();
    }
    /**
     * Tilts the whole container to an absolute rotation of +25 or -25 degrees over 500 ms, chosen
     * by the parity of the static rotate_index. The first call in the process gives +25, the
     * second -25, the third +25, whatever line each run is on.
     */
    private static  void rotateLeftOrRight(RelativeLayout relativelayout,int translation_count) {
        rotate_index++;
        ViewPropertyAnimator animate1 = relativelayout.animate();
        animate1.setDuration(500);
        if (rotate_index%2==0) {
            Log.i("DisplayUtils","向右旋转");
            animate1.rotation(25);
        }else if (rotate_index%2==1) {
            animate1.rotation(-25);
            Log.i("DisplayUtils","向左旋转");
        }
        animate1.start();
    }
    /**
     * Full-size container for style two. It sets no gravity, so each line's own rules
     * (right-aligned, below the middle) place it.
     */
    public RelativeLayout getRelativeLayoutTwo(Activity context){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }
    /**
     * Style two: each new line appears at the right below the middle, and older lines bounce up
     * and toward the center once per following line, twice in all before they leave. From count 3
     * the oldest line fades out first, then the remaining two move and the new one is shown.
     */
    public void animatorTwo(Activity context, RelativeLayout rl_root, int translation_count, String lyric,
                            LottieAnimationView lottie,int dynamic_lyric_index) {
        resetToFirst(rl_root);
        if (translation_count == 0) {
            lottiePaly(lottie,dynamic_lyric_index);
            relativelayout = getRelativeLayoutTwo(context);
        }
        relativelayout.addView(getChildViewTwo(context));
        if (rl_root.getChildCount() == 0) rl_root.addView(relativelayout);
        if (translation_count==0) {
            relativelayout.getChildAt(0).setVisibility(View.VISIBLE);
            ((DTextView) relativelayout.getChildAt(0)).animateText(lyric);
        } else if (translation_count == 1) {
            extractedTopLeft(context, (DTextView)relativelayout.getChildAt(0));
            relativelayout.getChildAt(1).setVisibility(View.VISIBLE);
            ((DTextView) relativelayout.getChildAt(1)).animateText(lyric);
        } else if (translation_count==2){
            extractedTopLeft(context, (DTextView)relativelayout.getChildAt(0));
            extractedTopLeft(context, (DTextView)relativelayout.getChildAt(1));
            relativelayout.getChildAt(2).setVisibility(View.VISIBLE);
            ((DTextView) relativelayout.getChildAt(2)).animateText(lyric);
        } else if (translation_count >=3) {
            // The callback uses the container that was current when this line arrived, even if the
            // field is replaced before the 100 ms fade ends.
            RelativeLayout finalRelativelayout = relativelayout;
            extractedOut((DTextView)finalRelativelayout.getChildAt(0), new TranOutEndListener() {
                @Override
                public void animationEnd() {
                    // At count 3 the children are A, B, C, D. Removing A leaves B, C, D, so B
                    // makes its second move, C its first, and D is shown at index 2.
                    if (finalRelativelayout.getChildCount() >= 4) {
                        finalRelativelayout.removeViewAt(0);
                        extractedTopLeft(context, (DTextView)finalRelativelayout.getChildAt(0));
                        extractedTopLeft(context, (DTextView)finalRelativelayout.getChildAt(1));
                        finalRelativelayout.getChildAt(2).setVisibility(View.VISIBLE);
                        ((DTextView) finalRelativelayout.getChildAt(2)).setAlpha(1);
                        ((DTextView) finalRelativelayout.getChildAt(2)).animateText(lyric);
                        rl_root.invalidate();
                    }
                }
            });
        }
    }
    /**
     * Style-two line: 600 px wide, aligned to the container's right edge, hidden, EVAPORATE
     * animation. Its top margin is half plus a tenth of the display height, each part rounded
     * down: a 2400 px display gives 1200 + 240 = 1440.
     */
    public static View getChildViewTwo(Activity context) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                600, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.topMargin=getDisplayH(context)/2+getDisplayH(context)/10;
        DTextView textView = new DTextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(26);
        textView.setGravity(Gravity.LEFT);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTypeface(FontManager.getInstance(context.getAssets()).getFont("fonts/saobao.otf"));
        textView.setAnimateType(DTextViewType.EVAPORATE);
        textView.setVisibility(View.INVISIBLE);
        return textView;
    }
    /**
     * Moves a line up 200 px and left by half the gap between the display width and its own width,
     * bouncing over 1000 ms. For a 1080 px display and a 600 px line that is -480/2 = -240 px.
     * Both setInterpolator calls set the same animator, so one BounceInterpolator drives both
     * moves. The width is read now, so a line not yet laid out has width 0.
     */
    public static void extractedTopLeft(Activity context, DTextView dTextView) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(1000);
        animate.translationYBy(-200).setInterpolator(new BounceInterpolator());
        animate.translationXBy(-(getDisplayW(context)-dTextView.getWidth())/2).setInterpolator(new BounceInterpolator());
        animate.start();
    }
    /**
     * Exit for style two's oldest line: in 100 ms it fades to 0 while moving 180 px up and 200 px
     * right from its current offset. The translation is cleared before the callback removes the
     * view.
     */
    private static void extractedOut(DTextView dTextView,TranOutEndListener call) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(100);
        animate.alpha(0);
        animate.translationYBy(-180);
        animate.translationXBy(200);
        animate.start();
        animate.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dTextView.setTranslationX(0);
                dTextView.setTranslationY(0);
                call.animationEnd();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
    /**
     * Style-three container: fills its parent below a top margin of a tenth of the display height.
     * Its lines align to its bottom, so new lines appear there.
     */
    public RelativeLayout getRelativeLayoutThree(Activity context){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.topMargin=getDisplayH(context)/10;
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL );
        return linearLayout;
    }
    /**
     * Style three: lines appear one at a time at the container's bottom and push earlier lines up
     * 200 px each. Every third line from count 3 first clears the block of three, then shows
     * itself as the first line of a new block.
     */
    public void animatorThree(Activity context, RelativeLayout rl_root, int translation_count, String lyric,
                             LottieAnimationView lottie,int dynamic_lyric_index) {
        resetToFirst(rl_root);
        if (translation_count == 0) {
            lottiePaly(lottie,dynamic_lyric_index);
            relativelayout = getRelativeLayoutThree(context);
        }
        // getChildViewThree styles the view from translation_count % 9, so each view carries the
        // font and animation for the line it will show.
        relativelayout.addView(getChildViewThree(context,translation_count));
        for(int i=0;i<2;i++) {

        }
        Log.i("DisplayUtils","relativelayout.getChildCount()==="+ relativelayout.getChildCount());
        if (rl_root.getChildCount() == 0) rl_root.addView(relativelayout);
        if (translation_count==0) {
            relativelayout.getChildAt(0).setVisibility(View.VISIBLE);
            ((DTextView) relativelayout.getChildAt(0)).animateText(lyric);
        } else if (translation_count == 1) {
            extractedTopFour((DTextView)relativelayout.getChildAt(0));
            relativelayout.getChildAt(1).setVisibility(View.VISIBLE);
            ((DTextView)relativelayout.getChildAt(1)).animateText(lyric);
        } else if (translation_count==2){
            extractedTopFour((DTextView)relativelayout.getChildAt(0));
            extractedTopFour((DTextView)relativelayout.getChildAt(1));
            relativelayout.getChildAt(2).setVisibility(View.VISIBLE);
            ((DTextView)relativelayout.getChildAt(2)).animateText(lyric);
        } else if (translation_count>=3) {
            // Position in the current block of three: 0 clears the old block and starts a new one,
            // while 1 and 2 add beneath the lines already there. Count 7 gives i = 1, so the line
            // from count 6 is lifted and the new one shown at index 1.
            int i = translation_count % 3;
            if (i==0){
                // every third line clears the block; the exit animation cycles through three styles
                int j = translation_count%9;
                // Because translation_count is a multiple of 3 here, j is 3, 6 or 0. Counts 3, 12
                // and 21 fade lines upward from the top, counts 6, 15 and 24 fade them downward
                // from the bottom, and counts 9, 18 and 27 fade them in place.
                if (j==3){
                    extractedOutFour((DTextView) relativelayout.getChildAt(0));
                    // Starts at 0, 100 and 200 ms stagger the three exits. Only the last carries
                    // the callback, so removal waits until all three 100 ms fades have run. new
                    // Handler() binds to the calling thread's Looper, so this method has to run on
                    // a thread that has one, such as the main thread.
                    new Handler().postDelayed(() -> {
                        extractedOutFour((DTextView) relativelayout.getChildAt(1));
                    }, 100);
                    new Handler().postDelayed(() -> {
                        extractedOutFour((DTextView) relativelayout.getChildAt(2), () -> {
                            if (relativelayout.getChildCount() >= 4) {
                                // Removing indices 2, 1, 0 in that order keeps each lower index on
                                // the same view; what remains at index 0 is the line this call
                                // added.
                                relativelayout.removeViewAt(2);
                                relativelayout.removeViewAt(1);
                                relativelayout.removeViewAt(0);
                                relativelayout.getChildAt(0).setVisibility(View.VISIBLE);
                                ((DTextView) relativelayout.getChildAt(0)).setAlpha(1);
                                ((DTextView) relativelayout.getChildAt(0)).animateText(lyric);
                                rl_root.invalidate();
                            }
                        });
                    }, 200);
                }else if (j==6){
                    // The bottom line (index 2) leaves first here, and the callback rides on the
                    // top line, so the block drops away from the bottom up.
                    extractedOutDown((DTextView) relativelayout.getChildAt(2));
                    new Handler().postDelayed(() -> {
                        extractedOutDown((DTextView) relativelayout.getChildAt(1));
                    }, 100);
                    new Handler().postDelayed(() -> {
                        extractedOutDown((DTextView) relativelayout.getChildAt(0), () -> {
                            if (relativelayout.getChildCount() >= 4) {
                                relativelayout.removeViewAt(2);
                                relativelayout.removeViewAt(1);
                                relativelayout.removeViewAt(0);
                                relativelayout.getChildAt(0).setVisibility(View.VISIBLE);
                                ((DTextView) relativelayout.getChildAt(0)).setAlpha(1);
                                ((DTextView) relativelayout.getChildAt(0)).animateText(lyric);
                                rl_root.invalidate();
                            }
                        });
                    }, 200);
                }else if (j==0){
                    // These lines fade where they are without moving.
                    extractedOutTran((DTextView) relativelayout.getChildAt(0));
                    new Handler().postDelayed(() -> {
                        extractedOutTran((DTextView) relativelayout.getChildAt(1));
                    }, 100);
                    new Handler().postDelayed(() -> {
                        extractedOutTran((DTextView) relativelayout.getChildAt(2), () -> {
                            if (relativelayout.getChildCount() >= 4) {
                                relativelayout.removeViewAt(2);
                                relativelayout.removeViewAt(1);
                                relativelayout.removeViewAt(0);
                                relativelayout.getChildAt(0).setVisibility(View.VISIBLE);
                                ((DTextView) relativelayout.getChildAt(0)).setAlpha(1);
                                ((DTextView) relativelayout.getChildAt(0)).animateText(lyric);
                                rl_root.invalidate();
                            }
                        });
                    }, 200);
                }
            } else if (i==1) {
                // Same step as count 1, applied to the second line of every later block: the
                // block's first line is lifted 200 px and the new one is shown at index 1.
                extractedTopFour((DTextView)relativelayout.getChildAt(0));
                relativelayout.getChildAt(1).setVisibility(View.VISIBLE);
                ((DTextView)relativelayout.getChildAt(1)).setAlpha(1);
                ((DTextView)relativelayout.getChildAt(1)).animateText(lyric);
                rl_root.invalidate();
            } else if (i==2) {
                // Third line of a later block: the first line ends up 400 px up and the second 200
                // px up.
                extractedTopFour((DTextView)relativelayout.getChildAt(0));
                extractedTopFour((DTextView)relativelayout.getChildAt(1));
                relativelayout.getChildAt(2).setVisibility(View.VISIBLE);
                ((DTextView)relativelayout.getChildAt(2)).setAlpha(1);
                ((DTextView)relativelayout.getChildAt(2)).animateText(lyric);
                rl_root.invalidate();
            }
        }
    }
    /**
     * Style-three line: full width less 50 px on each side, aligned to the container's bottom,
     * white, hidden. The switch on state % 9 sets the font and animation: 0 to 5 use TYPER and 6
     * to 8 use EVAPORATENEW, all with w02. A negative state gives a negative remainder and falls
     * to default, which sets neither.
     */
    private static View getChildViewThree(Activity context,int state) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.leftMargin=50;
        layoutParams.rightMargin=50;
        DTextView textView = new DTextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(26);
        textView.setGravity(Gravity.LEFT);
        textView.setBackgroundColor(Color.TRANSPARENT);
        switch(state%9) {
            case 0:
            case 1:
            case 2:
                textView.setTypeface(FontManager.getInstance(context.getAssets()).getFont("fonts/w02.ttf"));
                textView.setAnimateType(DTextViewType.TYPER);
                break;
            case 3:
            case 4:
            case 5:
                textView.setTypeface(FontManager.getInstance(context.getAssets()).getFont("fonts/w02.ttf"));
                textView.setAnimateType(DTextViewType.TYPER);
                break;
            case 6:
            case 7:
            case 8:
                textView.setTypeface(FontManager.getInstance(context.getAssets()).getFont("fonts/w02.ttf"));
                textView.setAnimateType(DTextViewType.EVAPORATENEW);
                break;
            default:
                break;
        }
        textView.setVisibility(View.INVISIBLE);
        return textView;
    }
    private static void extractedTopFour(DTextView textView) {
        ViewPropertyAnimator animate = textView.animate();
        animate.setDuration(500);
        animate.translationYBy(-200);
        animate.start();
    }
    /**
     * Upward exit for the third line of a block: fades to 0 and rises 180 px in 100 ms, then
     * clears the translation and runs the callback that removes the block.
     */
    private static void extractedOutFour(DTextView dTextView,TranOutEndListener call) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(100);
        animate.alpha(0);
        animate.translationYBy(-180);
        animate.start();
        animate.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                dTextView.setTranslationX(0);
                dTextView.setTranslationY(0);
                call.animationEnd();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
    /**
     * Same upward exit without a callback, used for the first two lines, whose removal is left to
     * the third line's callback.
     */
    private static void extractedOutFour(DTextView dTextView) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(100);
        animate.alpha(0);
        animate.translationYBy(-180);
        animate.start();
    }
    /**
     * Downward exit: like the upward one but moving 180 px down, then clearing the translation and
     * calling back.
     */
    private static void extractedOutDown(DTextView dTextView,TranOutEndListener call) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(100);
        animate.alpha(0);
        animate.translationYBy(180);
        animate.start();
        animate.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dTextView.setTranslationX(0);
                dTextView.setTranslationY(0);
                call.animationEnd();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
    /**
     * Downward exit without a callback, for the two lines that leave before the one carrying the
     * callback.
     */
    private static void extractedOutDown(DTextView dTextView) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(100);
        animate.alpha(0);
        animate.translationYBy(180);
        animate.start();
    }
    /**
     * Fade-only exit without a callback, for the first two lines of an in-place exit; their
     * translation is left as it is.
     */
    private static void extractedOutTran(DTextView dTextView) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(100);
        animate.alpha(0);
        animate.start();
    }
    /**
     * Fade-only exit that, like the other exits, clears translation before calling back.
     */
    private static void extractedOutTran(DTextView dTextView,TranOutEndListener call) {
        ViewPropertyAnimator animate = dTextView.animate();
        animate.setDuration(100);
        animate.alpha(0);
        animate.start();
        animate.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                dTextView.setTranslationX(0);
                dTextView.setTranslationY(0);
                call.animationEnd();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
    /**
     * Picks the Lottie asset, background color and scale for index 1 to 4, then starts playback.
     * Index 1 is shown at 1.2x and the others at 1.0x. Any other index changes nothing but still
     * calls playAnimation on whatever composition the view already has.
     */
    private void lottiePaly(LottieAnimationView lottie,int dynamic_lyric_index) {
        if(dynamic_lyric_index==1){
            lottie.setAnimation("lottie/fenxian.json");
            lottie.setBackgroundColor(Color.parseColor("#000000"));
            lottie.setScaleX(1.2f);
            lottie.setScaleY(1.2f);
        }else if (dynamic_lyric_index==2){
            lottie.setAnimation("lottie/fuhao.json");
            lottie.setBackgroundColor(Color.parseColor("#ffffff"));
            lottie.setScaleX(1.0f);
            lottie.setScaleY(1.0f);
        }else if (dynamic_lyric_index==3){
            lottie.setAnimation("lottie/xingxing.json");
            lottie.setBackgroundColor(Color.parseColor("#000000"));
            lottie.setScaleX(1.0f);
            lottie.setScaleY(1.0f);
        }else if(dynamic_lyric_index==4){
            lottie.setAnimation("lottie/bolang.json");
            lottie.setBackgroundColor(Color.parseColor("#FFF8E2"));
            lottie.setScaleX(1.0f);
            lottie.setScaleY(1.0f);
        }
        lottie.playAnimation();
    }

    /**
     * Starts style one's endless float: rl_root's translationY runs 0, -200, 200, 0 linearly over
     * 15 s and restarts, so each of the three legs takes 5 s, and the middle leg covers 400 px.
     * Any earlier float is cancelled first so only one animator drives translationY.
     */
    private void upAndDownAnimation(RelativeLayout rl_root) {
        if (upAndDownAnimator != null) {
            upAndDownAnimator.cancel();
        }
        upAndDownAnimator = ObjectAnimator.ofFloat(rl_root, "translationY",0, -200, 200, 0);
        upAndDownAnimator.setDuration(15000);
        upAndDownAnimator.setInterpolator(new LinearInterpolator());
        upAndDownAnimator.setRepeatCount(ValueAnimator.INFINITE);
        upAndDownAnimator.setRepeatMode(ValueAnimator.RESTART);
        upAndDownAnimator.start();
    }

    /**
     * Only the latest AnimatorSet is kept. resetToFirst treats a non-null set as proof that style one has
     * scaled rl_root.
     */
    private AnimatorSet smallOrLarge(RelativeLayout rl_root,Boolean is_small) {
        // Builds but does not start a 500 ms scale of rl_root: 1.2 to 1.0 when is_small is true,
        // 1.0 to 1.2 otherwise, and callers start it. The previous set is cancelled first so two
        // animators never write the scale at once.
        if(scaleSet!=null) {
            scaleSet.cancel();
        }
        scaleSet = new AnimatorSet();
        ValueAnimator scaleAnimator=null;
        if(is_small) {
            scaleAnimator = ValueAnimator.ofFloat(1.2f, 1.0f);
        }else{
            scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.2f);
        }
        scaleAnimator.setDuration(500);
        // Both axes are set from one animated value, so rl_root scales uniformly about its pivot.
        scaleAnimator.addUpdateListener(animation -> {
            float mAnimatorValue = (float) animation.getAnimatedValue();
            rl_root.setScaleX(mAnimatorValue);
            rl_root.setScaleY(mAnimatorValue);
        });
        scaleSet.play(scaleAnimator);
        return scaleSet;
    }
}
