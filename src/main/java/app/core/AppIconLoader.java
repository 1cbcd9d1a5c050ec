package app.core;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** Icons of installed apps. */
public final class AppIconLoader {
    public final PackageManager packageManager;

    public AppIconLoader(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** The app's icon, or null when the app is not installed. */
    public final Drawable load(String packageName) {
        try {
            return this.packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
