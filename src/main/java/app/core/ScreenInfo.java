/*
 * Classifies the screen as large from the device's current configuration.
 */
package app.core;

import android.content.Context;

/** Screen size classes. */
public final class ScreenInfo {
    public final boolean isLargeScreen(Context context) {
        // Reads the configuration on every call; exactly 600 dp counts as large.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
