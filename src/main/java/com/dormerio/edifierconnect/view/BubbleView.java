/*
 * Animates bubbles that drift outward from a ring around the view's centre, growing and fading,
 * and then respawn at a random angle. Each onDraw draws every bubble, advances its distance,
 * radius and alpha, and posts the next frame 50 ms later, so the loop keeps itself running.
 * onMeasure reads the width that the motion scales with. The bubble colour comes from the stored
 * skin at construction, or from setBubbleColor.
 */
package com.dormerio.edifierconnect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleView extends View {
	private static final String TAG = "RippleView";
	
	private Handler handler = new Handler();
	
	private int bubbleColor = Color.parseColor("#4f99fe");
	private int width,height;
	
	
	private List<DormerioRipple> ripples = new ArrayList<>();
	private int[] colors1 = {Color.parseColor("#998FC8FD"),Color.parseColor("#997FD7FD")};
	private int[] colors2 = {Color.parseColor("#09effd"),Color.parseColor("#4f99fe")};
	
	private int mWidth = 450;
	private int rippleCount = 10;

	Random random = new Random();

	private float[] plus = new float[]{0.8f, 0.9f, 1.0f, 1.2f,1.4f,1.6f,1.8f,1.9f,2.0f,2.1f};

	public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public BubbleView(Context context) {
		this(context,null);
	}

	public BubbleView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public void init(Context context) {

        // Three skins get the yellow colour and all others get the blue; the bubbles created below
        // take this colour.
        int skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.NEOBUDS_PRO2 || skin == SkinType.STAX_S3) {
            bubbleColor = context.getResources().getColor(R.color.yellow_E89F);
        }else {
            bubbleColor = context.getResources().getColor(R.color.blue_7699);
        }

		if(rippleCount > 100){
			throw new RuntimeException(getClass().getName()+"示例厂商菜鸡程序猿温馨提醒：搞这么多气泡你是想绑腰上飞上天和太阳肩并肩？");
		}
		for (int i = 0; i < rippleCount; i++) {
			// random.nextInt(628)/100f gives an angle from 0 to 6.27 radians, and the speed is one
			// of the ten plus entries; width is still 0 during construction, so these bubbles
			// start with radius 0.
			ripples.add(new DormerioRipple(random.nextInt(628)/100f,plus[random.nextInt(10)]));
		}

		
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {

		for (int i = 0; i < ripples.size(); i++) {

			DormerioRipple dormerioRipple = ripples.get(i);
			// Both centre coordinates use width / 2, so the pattern is centred on a width-by-width
			// square anchored at the top-left.
			canvas.drawCircle(
					(float) ((width/3+dormerioRipple.distance) * Math.cos(dormerioRipple.angle))
							+ width / 2f,
					(float) ((width/3+dormerioRipple.distance) * Math.sin(dormerioRipple.angle))
							+ width / 2f, dormerioRipple.radius, dormerioRipple.paint);
			
			dormerioRipple.distance = dormerioRipple.distance+dormerioRipple.speed;
			dormerioRipple.radius += width * 0.000217f/2;
			// The int cast truncates, so a speed of 1.0 takes 2 off alpha per frame (200, 198, 196
			// and so on), clamped at 0.
			dormerioRipple.paint.setAlpha(
					(int) (dormerioRipple.paint.getAlpha() - dormerioRipple.speed*1.33333f < 0
                            ? 0 : dormerioRipple.paint.getAlpha() - dormerioRipple.speed*1.33333f));
			
			
			// This is the respawn point: with width 450 the limit is about 64.3, so a bubble at
			// speed 1.0 starting from 5 lasts 60 frames and reaches alpha 80.
			if (dormerioRipple.distance > width/7f) {
				dormerioRipple.distance = width * 0.01f;
				dormerioRipple.angle = random.nextInt(628)/100f;
				dormerioRipple.radius = width * 0.01f/2;
				dormerioRipple.paint.setAlpha(200);
				dormerioRipple.speed = plus[random.nextInt(10)];
			}
		}
		
		postInvalidateDelayed(50);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		
		// width and height change only for EXACTLY specs; otherwise they keep their earlier
		// values, which start at 0.
		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		}
		
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		}

        float times = 1.0f;

		// Narrow views, including a width still at 0, get six bubbles and speeds scaled to 40%;
		// setRippleCount runs before plus is rebuilt, so those bubbles keep speeds from the
		// previous table until their first respawn.
		if(width < 300){
		if (rippleCount != 6) {
			setRippleCount(6);
		}
		times = 0.4f;
        }

		plus = new float[]{0.8f*times, 0.9f*times, 1.0f*times, 1.2f*times,
		1.4f*times,1.6f*times,1.8f*times,1.9f*times,2.0f*times,2.1f*times};
	}
	
	/**
	 * Discards all bubbles and creates count new ones using the current bubbleColor and plus
	 * table.
	 */
	public void setRippleCount(int count) {
		rippleCount = count;
		ripples.clear();
		for (int i = 0; i < rippleCount; i++) {
			ripples.add(new DormerioRipple(random.nextInt(628)/100f,plus[random.nextInt(10)]));
		}
		invalidate();
	}

	/**
	 * 设置气泡颜色
     * @param color 气泡颜色
     */
	public void setBubbleColor(int color){
		// Rebuilds every bubble with the given colour; no invalidate is called, so the change
		// shows on the next frame of the 50 ms loop.
		bubbleColor = color;
		ripples.clear();
		for (int i = 0; i < rippleCount; i++) {
			ripples.add(new DormerioRipple(random.nextInt(628)/100f,plus[random.nextInt(10)],color));
		}
	}




	class DormerioRipple {
		Paint paint;// 画笔
		float radius;// 半径
		float distance;// 质点与圆心的距离
		float angle;// 角度
		float speed;// 质点扩散的速度


		public DormerioRipple(){
			radius = width * 0.01f;// 0.01
			distance = 5;
			speed = 1;
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(colors2[1]);
			paint.setAlpha(200);
		}

		public DormerioRipple(float angle, float speed) {
			radius = width * 0.01f;// 0.01
			distance = 5;
			this.angle = angle;
			this.speed = speed;
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(bubbleColor);
			paint.setAlpha(200);
		}

		public DormerioRipple(float angle, float speed,int color) {
			radius = width * 0.01f;// 0.01
			distance = 5;
			this.angle = angle;
			this.speed = speed;
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(color);
			paint.setAlpha(200);
		}
	}
	 
}
