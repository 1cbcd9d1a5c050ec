/*
 * Works out once, when the class loads, whether the device runs API level 31 or later.
 */
package app.core;

import android.os.Build;

public final class SdkVersions {
    public static final boolean V31P = Build.VERSION.SDK_INT >= 31;

    private SdkVersions() {}
}
