package app.core;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class FullscreenHelper {
    /** Lays the window out edge to edge, behind the system bars. */
    public static void configureWindow(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
