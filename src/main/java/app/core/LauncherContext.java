package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

/** What the app-model tasks read: the app, its preferences, the stored app records and the profiles' apps. */
public final class LauncherContext {
    public final Context application;
    public final SharedPreferences preferences;
    public final AppInfoProvider appInfoProvider;
    public final AppDao appDao;
    public final LauncherProfiles userManager;

    public LauncherContext(Context application, SharedPreferences preferences, AppInfoProvider appInfoProvider, AppDao appDao, LauncherProfiles userManager) {
        this.application = application;
        this.preferences = preferences;
        this.appInfoProvider = appInfoProvider;
        this.appDao = appDao;
        this.userManager = userManager;
    }

    public final boolean isProfileDataReady() {
        return this.userManager.isReady();
    }

    /**
     * A stored app needs rewriting when forced, when its package was updated after the database
     * was last written, or when the app-info cache was reset after that.
     */
    public static boolean shouldUpsert(LauncherActivityInfo info, AppRecord record, PackageInfo packageInfo, UserHandle user, long cacheState, long dbTime, boolean force) {
        return force || packageInfo.lastUpdateTime > dbTime || cacheState > dbTime;
    }
}
