package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader, backed by Glide.
 */
public class GlideLoader implements ImageLoader {

    /** The application context of the views loaded into; Glide's memory cache lives there. */
    private Context appContext;

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        appContext = imageView.getContext().getApplicationContext();
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        appContext = imageView.getContext().getApplicationContext();
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (appContext != null) {
            Glide.get(appContext).clearMemory();
        }
    }
}
