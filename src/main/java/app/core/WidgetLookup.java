/*
 * Looks up an installed app by package name and returns its label as a visible WidgetEntry, or
 * null when the package is not found.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Finds the installed app of a package, or null. */
public final class WidgetLookup {
    public final Context context;

    public WidgetLookup(Context context) {
        this.context = context;
    }

    public final WidgetEntry find(PackageUserKey key) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only key.packageName is used in the lookup; NameNotFoundException becomes null
            // below.
            ApplicationInfo app = packageManager.getApplicationInfo(key.packageName, 0);
            return new WidgetEntry(key, String.valueOf(packageManager.getApplicationLabel(app)), false);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
