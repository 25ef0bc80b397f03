/*
 * Animates a rotating background image with a ring of 4000 small dots around the view centre. Each
 * onDraw draws the current frame and then advances the state. The image angle moves one degree,
 * and every dot's angle grows by an amount that rises with its distance from the centre. While
 * isRotate is set, each frame schedules the next about 5 ms later; setLr reverses both motions and
 * starts the loop.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DormerioNoiseView extends View {
    enum LR {
        L,
        R
    }

    private boolean isRotate = false;
    private LR lr = LR.R;
    private Paint particlePaint, bgPaint;
    private Bitmap noiseBg;
    private Rect rectSrc, rectBg;
    /**
     * Default size is 300dp, replaced by onMeasure only for EXACTLY specs. init uses these
     * defaults because it runs before any measuring.
     */
    private int width = dip2px(300f);
    private int height = dip2px(300f);
    private int particleCount = 4000;

    /**
     * One dot in polar form: distance from the centre in pixels, startR a random starting angle in
     * radians, and plusR the angle added by animation so far.
     */
    class DormerioParticle {
        float radius = 1.5f;
        float distance;
        float startR;
        float plusR;

        public DormerioParticle(float distance, float startR) {
            this.distance = distance;
            this.startR = startR;
        }
    }

    private List<DormerioParticle> dormerioParticleList = new ArrayList<>();
    private Random random = new Random();
    private int particlesW = (int) (width / 8.5f);

    public DormerioNoiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public DormerioNoiseView(Context context) {
        this(context, null);
    }

    public DormerioNoiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        particlePaint.setColor(Color.parseColor("#77dbfb"));
        particlePaint.setStyle(Paint.Style.FILL);
        rectSrc = new Rect();
        rectBg = new Rect();
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        noiseBg = BitmapFactory.decodeResource(getResources(), R.mipmap.noise_centre_bg);

        rectSrc.set(0, 0, noiseBg.getWidth(), noiseBg.getHeight());
        // Five bands, each particlesW/5 pixels wide and running outward from width/2 - particlesW,
        // get 2000, 1200, 400, 300 and 100 dots, so the inner band is densest. Example: width 900
        // px gives particlesW 105 and bands starting at 345, 366, 387, 408 and 429. Angles run
        // from 0.00 to 6.27 rad in 0.01 steps.
        for (int i = 0; i < particleCount; i++) {
            if (i < 2000) {
                dormerioParticleList.add(new DormerioParticle(width / 2 - particlesW + random.nextInt(particlesW / 5), random.nextInt(628) / 100.0f));
            } else if (i < 3200) {
                dormerioParticleList.add(new DormerioParticle(width / 2 - particlesW + particlesW / 5 + random.nextInt(particlesW / 5), random.nextInt(628) / 100.0f));
            } else if (i < 3600) {
                dormerioParticleList.add(new DormerioParticle(width / 2 - particlesW + particlesW * 2 / 5 + random.nextInt(particlesW / 5), random.nextInt(628) / 100.0f));
            } else if (i < 3900) {
                dormerioParticleList.add(new DormerioParticle(width / 2 - particlesW + particlesW * 3 / 5 + random.nextInt(particlesW / 5), random.nextInt(628) / 100.0f));
            } else {
                dormerioParticleList.add(new DormerioParticle(width / 2 - particlesW + particlesW * 4 / 5 + random.nextInt(particlesW / 5), random.nextInt(628) / 100.0f));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widhtSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthModel == MeasureSpec.EXACTLY) {
            width = widhtSize;
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // particlesW follows the measured width, but only the per-frame speed in onDraw uses it;
        // dot distances keep their init values.
        particlesW = (int) (width / 8.5f);
        rectBg.set(0, 0, width, height);
    }

    private float degree = 90;
    private Matrix matrix = new Matrix();

    @Override
    protected void onDraw(Canvas canvas) {
        matrix.reset();
        // Rotates about the bitmap centre, scales to 95%, then shifts so the scaled image is
        // centred in the view. Each post call applies after the previous one, so the order of the
        // three matters.
        matrix.postRotate(degree, (float) noiseBg.getWidth() / 2f, (float) noiseBg.getHeight() / 2f);
        matrix.postScale(0.95f, 0.95f);
        matrix.postTranslate(width / 2 - noiseBg.getWidth() / 2.0f * 0.95f, height / 2 - noiseBg.getHeight() / 2.0f * 0.95f);
        canvas.drawBitmap(noiseBg, matrix, bgPaint);
        // Canvas angles grow clockwise, so L turns the image clockwise and, through a negative
        // rate, the dots counterclockwise; R reverses both.
        float plus = lr == LR.L ? 1 : -1;
        degree += plus;
        for (int i = 0; i < dormerioParticleList.size(); i++) {
            DormerioParticle particle = dormerioParticleList.get(i);
            canvas.drawCircle((float) (particle.distance * Math.cos(particle.startR + particle.plusR)) + width / 2, (float) (particle.distance * Math.sin(particle.startR + particle.plusR)) + height / 2, particle.radius, particlePaint);
            // Speed in radians per frame is the distance minus (width/2 - 1.5 * particlesW),
            // divided by 20000. With width 900 the reference is 292.5, so a dot at 345 moves
            // 0.0026 rad per frame and one at 449 about 0.0078.
            float plusRate = lr == LR.L ? -1.0f * (particle.distance - (width / 2 - particlesW * 1.5f)) / 20000.0f : (particle.distance - (width / 2 - particlesW * 1.5f)) / 20000.0f;
            particle.plusR += plusRate;
        }

        // Without this flag only one frame is drawn, yet that frame still advances the angles
        // once.
        if (isRotate) {
            postInvalidateDelayed(5);
        }
    }

    /**
     * Flips the animation on or off; turning it on restarts the loop through the redraw it posts.
     */
    public void setRotate() {
        isRotate = !isRotate;
        postInvalidate();
    }


    public void setRotate(boolean rotate) {
        this.isRotate = rotate;
        postInvalidate();
    }

    /**
     * Reverses the direction and always turns the animation on.
     */
    public void setLr() {
        lr = lr == LR.L ? LR.R : LR.L;
        setRotate(true);
    }

    /**
     * Rounds to the nearest pixel. The width and height field initialisers also call it; they run
     * after the View constructor, so resources are available.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
