package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;

import dralalio.launcher.savesystem.Database;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.GlobalScope;

/**
 * Syncs the stored shortcuts with the launcher apps service: at the start and on each shortcut
 * change, BackgroundTask 9 finds the packages whose shortcuts changed and the shortcut sync
 * (LambdaAdapter 14) rewrites their rows. On an app change the app list checks the apps again.
 */
public final class ShortcutChangeCallback extends LauncherApps.Callback {
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final Context context;
    public final LauncherApps launcherApps;
    /** The home screen's app list, which follows app changes. */
    public AppListAdapter apps;

    public ShortcutChangeCallback(Context context) {
        this.context = context.getApplicationContext();
        this.launcherApps = context.getSystemService(LauncherApps.class);
    }

    public static ShortcutChangeCallback register(Context context) {
        ShortcutChangeCallback callback = new ShortcutChangeCallback(context);
        callback.launcherApps.registerCallback(callback, new Handler(Looper.getMainLooper()));
        callback.sync();
        return callback;
    }

    public final void sync() {
        worker.execute(() -> {
            Database database = Database.get(this.context);
            NscChangeDetector detector = new NscChangeDetector(new NscStorage(database), new LauncherAppsSource(this.context, new UserHandles(this.context),
                    LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED));
            Set changed = (Set) new BackgroundTask(detector, null, 9).invoke(GlobalScope.INSTANCE, null);
            if (!changed.isEmpty()) {
                ShortcutSyncTask task = new ShortcutSyncTask(new ShortcutEntryFactory(database), changed, new ShortcutFilter(this.launcherApps, 0),
                        new TrackingSQLite(database), new UserManagerWrapper(this.context.getSystemService(UserManager.class)), false);
                new LambdaAdapter(14, task).invoke(new TaskRegistry(new app.core.Context(database, 1)));
            }
        });
    }

    /** An app installed, removed or changed while the home screen runs: the start's check and App-table write, then the list. */
    private void appsChanged() {
        if (this.apps != null) {
            this.apps.check();
            this.apps.refresh();
        }
    }

    @Override
    public void onShortcutsChanged(String packageName, List<ShortcutInfo> shortcuts, UserHandle user) {
        this.sync();
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        this.appsChanged();
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        this.appsChanged();
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        this.appsChanged();
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        this.appsChanged();
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        this.appsChanged();
    }
}
