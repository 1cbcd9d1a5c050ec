package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoHelper {
    /** The installed package's info, or null when it is not installed. */
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
