// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize, not served by the Maven
// registry), written from its one caller. Screens are adapted to a design width in dp; the app
// names none (no design_width_in_dp meta-data), so the density in force is the system's, and this
// puts it back on the given Resources in case something else changed it.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = system.density;
        metrics.densityDpi = system.densityDpi;
        metrics.scaledDensity = system.scaledDensity;
    }
}
