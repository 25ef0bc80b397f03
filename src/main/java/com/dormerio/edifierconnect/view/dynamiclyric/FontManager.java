/*
 * Caches Typeface objects by asset path in one shared instance, creating each on first request;
 * both methods are synchronized, so concurrent callers share one cache.
 */
package com.dormerio.edifierconnect.view.dynamiclyric;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the lyric fonts from the assets once and keeps them. A font that cannot be loaded is
 * replaced by the default typeface.
 */
public class FontManager {
    private static final String TAG = "FontManager";
    private static FontManager instance;

    private final AssetManager assetManager;
    private final Map<String, Typeface> fonts = new HashMap<>();

    private FontManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * Only the first call's AssetManager is kept; later calls return the same instance whatever
     * they pass.
     */
    public static synchronized FontManager getInstance(AssetManager assetManager) {
        if (instance == null) {
            instance = new FontManager(assetManager);
        }
        return instance;
    }

    public synchronized Typeface getFont(String asset) {
        Typeface font = fonts.get(asset);
        if (font == null) {
            try {
                font = Typeface.createFromAsset(assetManager, asset);
            } catch (RuntimeException e) {
                Log.w(TAG, "getFont failed for " + asset + ": " + e.getMessage());
                font = Typeface.DEFAULT;
            }
            // The default typeface is cached for a failed path as well, so loading is not retried.
            fonts.put(asset, font);
        }
        return font;
    }
}
