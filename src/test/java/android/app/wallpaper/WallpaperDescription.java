package android.app.wallpaper;

/**
 * Robolectric's wallpaper shadow names this API-36 class, which android-all 35 lacks.
 */
public class WallpaperDescription {
}
