/*
 * Keeps a wallpaper colour palette in the private preferences file wallpaper_palette, beside the
 * last wallpaper id and a palette version. currentPalette makes a loader with forceReload set,
 * runs BackgroundTask kind 10 with it, and falls back to the stored palette when the task gives
 * null. The stored palette is the dominant and average colour pair read by loadCachedPalette.
 */
package app.core;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.theming.WallpaperColorPalette;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/** Loads the wallpaper palette unless the wallpaper and configuration are unchanged. */
public final class WallpaperPaletteLoader {
  /**
   * References to lastWallpaperId and paletteVersion, in that order; their getter signatures show
   * both are int.
   */
  public static final KProperty[] delegatedProperties = {
      new MutablePropertyReference1Impl(WallpaperPaletteLoader.class, "lastWallpaperId", "getLastWallpaperId()I", 0),
      new MutablePropertyReference1Impl(WallpaperPaletteLoader.class, "paletteVersion", "getPaletteVersion()I", 0)};
  public final Context context;
  public final WallpaperManager wallpaperManager;
  public final SharedPreferences preferences;
  public final IntPreference lastWallpaperId;
  public final IntPreference paletteVersion;
  public Integer wallpaperIdOverride;
  public WallpaperColorPalette overridePalette;
  public boolean forceReload;
  public Object currentConfig;
  public Object lastConfig;

  public WallpaperPaletteLoader(Context context) {
    this.context = context;
    this.wallpaperManager = WallpaperManager.getInstance(context);
    this.preferences = context.getSharedPreferences("wallpaper_palette", Context.MODE_PRIVATE);
    // Reads -1 until a wallpaper id has been stored.
    this.lastWallpaperId = new IntPreference(this.preferences, "last_wallpaper_id", -1);
    this.paletteVersion = new IntPreference(this.preferences, "palette_version", 0);
  }

  /** The current wallpaper's palette (BackgroundTask 10, forced), else the stored one, else null. */
  public static WallpaperColorPalette currentPalette(Context context) {
    WallpaperPaletteLoader loader = new WallpaperPaletteLoader(context);
    // Set before the task is made, so the task sees the forced flag.
    loader.forceReload = true;
    // invoke is called on this thread with GlobalScope and no continuation, and its return value
    // is cast and used at once.
    WallpaperPaletteResult result = (WallpaperPaletteResult) new BackgroundTask(loader, null, 10).invoke(kotlinx.coroutines.GlobalScope.INSTANCE, null);
    return result != null ? result.palette : loader.loadCachedPalette();
  }

  /** The palette stored for the last wallpaper, or null. */
  public WallpaperColorPalette loadCachedPalette() {
    // Without a stored dominant colour there is no palette; average is not checked, so a dominant
    // without average gives average 0.
    if (!this.preferences.contains("dominant")) {
      return null;
    }
    return new WallpaperColorPalette(this.preferences.getInt("dominant", 0), this.preferences.getInt("average", 0));
  }
}
