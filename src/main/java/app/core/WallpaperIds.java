package app.core;

import android.app.WallpaperManager;

public final class WallpaperIds {
  private WallpaperIds() {
  }

  /** The wallpaper id for which (1 system, 2 lock), or null when it can't be read. */
  public static Integer get(WallpaperManager manager, int which) {
    try {
      int id = manager.getWallpaperId(which);
      return id < 0 ? null : id;
    } catch (SecurityException e) {
      return null;
    }
  }
}
