package app.core;

/** Wallpaper cannot be saved: applying goes on without saving. */
public final class WallpaperDialogAction {
    public final Runnable onConfirm;
    public boolean confirmed;

    public WallpaperDialogAction(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }
}
