package android.app.wallpaper;

/**
 * Part of the Robolectric host, not of the app: Robolectric 4.18.1's wallpaper shadow names this
 * Android 16 class in its method signatures, and SDK 35 lacks it, so without this empty class every
 * use of WallpaperManager (erected's set-as-wallpaper) fails with ClassNotFoundException.
 */
public final class WallpaperDescription {
}
