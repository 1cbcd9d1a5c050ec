/*
 * Holds one flag, fixed when the class loads, for whether the device runs API level 33 or higher.
 */
package app.core;

import android.os.Build;

public final class AndroidVersions {
    public static final boolean atLeastTiramisu = Build.VERSION.SDK_INT >= 33;

    private AndroidVersions() {
    }
}
