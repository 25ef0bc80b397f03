// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Told, on the UI thread, whether CropImageView could load its image.
package com.lcw.library.imagepicker.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
