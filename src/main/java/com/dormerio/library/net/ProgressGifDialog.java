/*
 * Loading dialog that inflates a layout holding an ImageView and spins that view with a rotate
 * animation each time the dialog is shown.
 */
package com.dormerio.library.net;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dormerio.library.R;

public class ProgressGifDialog extends Dialog {

    private Context context;

    public ProgressGifDialog(Context context) {
        // Only this constructor sets context and runs init, after super has built the Dialog; the
        // other two leave imageView null, so their show adds no animation.
        this(context, R.style.Translucent_NoTitle);
        this.context = context;
        init();
    }


    private ImageView imageView;

    public ProgressGifDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ProgressGifDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        if(context == null){
            return;
        }
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_loding, null);
        imageView = view.findViewById(R.id.activity_gif_giv);
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        if (imageView != null) {
            // The animation is loaded anew on every show, so each showing restarts the spin.
            Animation nextAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
            imageView.startAnimation(nextAnimation);
        }
    }
}
