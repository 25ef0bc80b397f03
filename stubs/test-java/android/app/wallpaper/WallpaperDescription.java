package android.app.wallpaper;

/**
 * Stand-in for a class of a newer Android platform (API 36) that is not in the SDK 35 android-all
 * jar the tests run on: Robolectric's WallpaperManager shadow names it in its methods, so
 * WallpaperManager (used by DormerioApplication.initTheme) cannot load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
