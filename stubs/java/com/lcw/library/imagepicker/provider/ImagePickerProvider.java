// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. The FileProvider that hands the camera app a content Uri for the photo file. The app
// manifest declares it with the authority getFileProviderName returns.
package com.lcw.library.imagepicker.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".imagepicker.provider";
    }
}
