// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. The app hands in an ImageLoader that draws thumbnails and previews from file paths.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    /** Loads a grid thumbnail of the file at imagePath into the view. */
    void loadImage(ImageView imageView, String imagePath);

    /** Loads a full-size preview of the file at imagePath into the view. */
    void loadPreImage(ImageView imageView, String imagePath);

    /** Drops the loader's in-memory image cache. */
    void clearMemoryCache();
}
