// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Scans the device for images and hands the folders to the callback.
package com.lcw.library.imagepicker.task;

import android.content.Context;

import com.lcw.library.imagepicker.listener.MediaLoadCallback;

public class ImageLoadTask implements Runnable {
    private final Context context;
    private final MediaLoadCallback callback;

    public ImageLoadTask(Context context, MediaLoadCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.loadMediaSuccess(MediaScanner.scan(context, true, false));
    }
}
