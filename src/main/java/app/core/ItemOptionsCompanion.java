package app.core;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

/** Opens the item options menu on an item. */
public final class ItemOptionsCompanion {
    public final ItemOptionsFragment show(AppContextProvider launcher, LauncherItem item) {
        return this.show(launcher, new ListTarget(item));
    }

    /** The menu of what it was opened on: an item of the app list, or the home button (a FabItem). */
    public final ItemOptionsFragment show(AppContextProvider launcher, ItemTarget target) {
        ItemOptionsFragment sheet = new ItemOptionsFragment(launcher, new LauncherModel(target, null), new IconProvider(launcher),
                new ItemStore(0), new SheetHost(), null, new PresenterArgsImpl(launcher, launcher.getSharedPreferences("launcher", 0)));
        sheet.show();
        return sheet;
    }

    /** The menu of an app of the app list; a system app can't be uninstalled, a missing one counts as uninstalled. */
    public final ItemOptionsFragment show(AppContextProvider launcher, AppRecord record) {
        UserHandle user = launcher.getSystemService(UserManager.class).getUserForSerialNumber(record.serial);
        AppItem item = new AppItem(new UninstallRequest(new ComponentName(record.packageName, record.className), user != null ? user : Process.myUserHandle()));
        item.label = record.label;
        try {
            item.isSystemApp = (launcher.getPackageManager().getApplicationInfo(record.packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            item.installed = false;
        }
        return this.show(launcher, item);
    }
}
