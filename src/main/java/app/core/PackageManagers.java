/*
 * Passes an intent and int flags straight to PackageManager.queryIntentActivities and returns its
 * list of matching activities.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.List;

public final class PackageManagers {
    private PackageManagers() {
    }

    public static List<ResolveInfo> queryActivities(PackageManager packageManager, Intent intent, int flags) {
        return packageManager.queryIntentActivities(intent, flags);
    }
}
