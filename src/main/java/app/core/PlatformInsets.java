/*
 * Exposes the platform's shared consumed WindowInsets constant through a static helper.
 */
package app.core;

import android.view.WindowInsets;

public abstract class PlatformInsets {
    public static WindowInsets consumed() {
        return WindowInsets.CONSUMED;
    }
}
