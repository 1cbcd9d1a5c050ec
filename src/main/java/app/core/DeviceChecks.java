package app.core;

import android.os.Build;

/** What the device's system lets the launcher do. */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** Tinting the wallpaper needs wallpaper colours (Android 8.1). */
    public static boolean isWallpaperTintUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
    }
}
