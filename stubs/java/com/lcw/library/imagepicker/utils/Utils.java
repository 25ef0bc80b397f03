// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Formats a file's date for the label shown while the grid scrolls.
package com.lcw.library.imagepicker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    private Utils() {
    }

    /** The date as year/month, e.g. 2024/05. */
    public static String getImageTime(long timeMillis) {
        return new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(new Date(timeMillis));
    }
}
