/*
 * Queries the activities that match an intent, choosing the flags overload by API level and
 * returning the list as a raw Iterable.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PackageQueryCompat {
    public static Iterable queryIntent(PackageManager pm, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            // ResolveInfoFlags.of takes a long, so the int flags widen implicitly.
            return pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags));
        }
        return pm.queryIntentActivities(intent, flags);
    }
}
