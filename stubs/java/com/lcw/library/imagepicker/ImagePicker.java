// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. The entry point the app configures once at start-up; every option lands in ConfigManager.
package com.lcw.library.imagepicker;

import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        ConfigManager.getInstance().setTitle(title);
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        ConfigManager.getInstance().setShowCamera(showCamera);
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        ConfigManager.getInstance().setShowImage(showImage);
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        ConfigManager.getInstance().setShowVideo(showVideo);
        return this;
    }

    /** When true, images and videos cannot be ticked together. */
    public ImagePicker setSingleType(boolean singleType) {
        ConfigManager.getInstance().setSingleType(singleType);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        ConfigManager.getInstance().setImageLoader(imageLoader);
        return this;
    }
}
