// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Told, on the UI thread, where CropImageView wrote the bitmap.
package com.lcw.library.imagepicker.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
