package app.core;

/** Set when the static wallpaper image may not be read. */
public final class WallpaperAccess {
  public static volatile boolean restricted;

  private WallpaperAccess() {
  }
}
