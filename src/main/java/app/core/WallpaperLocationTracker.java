package app.core;

import android.os.Bundle;

/** Reports where a wallpaper was applied. */
public final class WallpaperLocationTracker {
    public static void apply(WallpaperLocationTracker tracker, String event, Bundle attributes) {
        AnalyticsEvents.logEvent(attributes, event);
    }
}
