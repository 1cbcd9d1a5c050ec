package app.core;

import android.app.Activity;

/** Applies a wallpaper from an activity that closes once the confirmation is closed. */
public final class WallpaperApplier {
    public final Activity activity;

    public WallpaperApplier(Activity activity) {
        this.activity = activity;
    }

    public final void onDialogClosed() {
        this.activity.finish();
    }
}
