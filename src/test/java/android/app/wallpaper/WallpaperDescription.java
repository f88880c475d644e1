package android.app.wallpaper;

/**
 * Test-only shim: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which
 * the SDK 35 runtime lacks, so WallpaperManager can't load without it. Nothing here calls it.
 */
public final class WallpaperDescription {}
