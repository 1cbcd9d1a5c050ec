package app.core;

/** Wallpaper unavailable: the user picks a new one. */
public final class WallpaperUnavailableAction {
    public final Runnable onConfirm;
    public boolean confirmed;

    public WallpaperUnavailableAction(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }
}
