/*
 * Example of the conversion: 10 dp at density 2.75 gives 27.5, plus 0.5, which truncates to 28 px.
 */
package com.dormerio.edifierconnect.view.refreshLayout.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
