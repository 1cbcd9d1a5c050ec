/*
 * Built from a Context, it gets the package manager, launcher apps service and user manager in the
 * constructor. It keeps them together with the preferences, app record store and dispatcher that
 * were passed in. The icon cache starts empty and is exposed as a field, so any holder can fill or
 * prune it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.HashMap;

/** What the app loaders work with: system services, the app records, the icon cache and the dispatcher to load on. */
public final class AppInfoProvider {
    public final Context context;
    public final PackageManager packageManager;
    public final LauncherApps launcherApps;
    public final UserManager userManager;
    public final SharedPreferences preferences;
    public final AppDao database;
    /**
     * Maps an activity in a profile to its loaded icon; AppInfoLoader takes a map of this key and
     * value type.
     */
    public final HashMap<AppKey, Drawable> iconCache = new HashMap<>();
    public final CoroutineDispatcher dispatcher;
    /**
     * Stays 0 until something outside this class sets it; cacheState returns it unchanged.
     */
    public long cacheTime;

    public AppInfoProvider(Context context, SharedPreferences preferences, AppDao database, CoroutineDispatcher dispatcher) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        this.preferences = preferences;
        this.database = database;
        this.dispatcher = dispatcher;
    }

    /**
     * The profile's serial number is what AppKey and the app records use to tell profiles apart,
     * because it stays the same across restarts while a UserHandle does not.
     */
    public final long serialOf(UserHandle user) {
        return this.userManager.getSerialNumberForUser(user);
    }

    public final long cacheState() {
        return this.cacheTime;
    }
}
