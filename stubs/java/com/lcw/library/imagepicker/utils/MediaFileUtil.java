// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Tells videos from images by the file name's extension.
package com.lcw.library.imagepicker.utils;

import java.net.URLConnection;
import java.util.Locale;

public class MediaFileUtil {

    private MediaFileUtil() {
    }

    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        String type = URLConnection.guessContentTypeFromName(path.toLowerCase(Locale.ROOT));
        if (type != null) {
            return type.startsWith("video");
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv")
                || lower.endsWith(".webm") || lower.endsWith(".avi") || lower.endsWith(".mov");
    }
}
