/*
 * A loading dialog that shows an image which rotates while the dialog is shown. Only the
 * one-argument constructor stores the context and inflates the layout; the other constructors
 * leave both null, so show() then displays the dialog without the image or the animation.
 */
package com.dormerio.edifierconnect.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dormerio.edifierconnect.R;
 
public class CommonLoadDialog extends Dialog {

	private Context context;
	private ImageView imageView;

	public CommonLoadDialog(Context context) {
		// This chains to the themed constructor first, so context is set only afterwards, just
		// before init() uses it.
		this(context, R.style.Transparent_NoTitle);
		this.context = context;
		init();
	}

	public CommonLoadDialog(Context context, int theme) {
		super(context, theme);
	}

	protected CommonLoadDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private void init() {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.dialog_uni_loading, null);
			imageView = (ImageView) view.findViewById(R.id.activity_gif_giv);
			imageView.setImageResource(R.mipmap.anim_uni_load);
			this.setContentView(view);
		}
	}

	@Override
	public void show() {
		super.show();
		// The animation is restarted after super.show() each time the dialog is shown.
		if (imageView != null) {
			Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
			imageView.startAnimation(loadAnimation);
		}
	}

}
