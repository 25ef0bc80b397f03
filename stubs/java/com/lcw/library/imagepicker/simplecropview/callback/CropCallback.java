// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Receives, on the UI thread, the bitmap cut out by CropImageView.
package com.lcw.library.imagepicker.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
