/*
 * Declares the callback that reports a share call's integer result and string parameter map.
 */
package com.dormerio.edifierconnect.utile;

import java.util.Map;

public class UMSharePlatform {
    private static final String TAG = "UMSharePlatform";

    public interface UMShareCallback {

        /**
         * result of the sharing api
         */
        void shareResult(final int result, final Map<String, String> param);
    }
}
