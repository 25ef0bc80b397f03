// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Holds the media list the picker last opened, for the screens it starts.
package com.lcw.library.imagepicker.utils;

import com.lcw.library.imagepicker.data.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {
    private static final DataUtil INSTANCE = new DataUtil();

    private List<MediaFile> mediaData = new ArrayList<>();

    public static DataUtil getInstance() {
        return INSTANCE;
    }

    public void setMediaData(List<MediaFile> mediaData) {
        this.mediaData = mediaData;
    }
}
