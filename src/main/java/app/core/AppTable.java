package app.core;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.GlobalScope;

/**
 * The app list's records as the App table holds them. apply writes what CheckAppsChangedTask found
 * through TaskRegistry: new and changed apps are upserted, records to remove are deleted; records
 * to hide leave the list and records to disable show disabled.
 */
public final class AppTable implements AppDao {
    public final Database database;
    public final TaskRegistry registry;
    public final Set<AppKey> hidden = new HashSet<>();
    public final Set<AppKey> disabled = new HashSet<>();

    public AppTable(Database database) {
        this.database = database;
        this.registry = new TaskRegistry(new Context(database, 1));
    }

    private SupportSQLiteDatabase db() {
        return this.database.getOpenHelper().getWritableDatabase();
    }

    /** The stored apps by key, with their row ids. */
    private HashMap<AppKey, Integer> ids() {
        HashMap<AppKey, Integer> ids = new HashMap<>();
        try (Cursor c = this.db().query("SELECT id, package_name, class_name, user FROM App")) {
            while (c.moveToNext()) {
                ids.put(new AppKey(new ComponentName(c.getString(1), c.getString(2)), c.getLong(3)), c.getInt(0));
            }
        }
        return ids;
    }

    @Override
    public final List<AppRecord> getAll() {
        ArrayList<AppRecord> records = new ArrayList<>();
        try (Cursor c = this.db().query("SELECT package_name, class_name, user, flags, label, version_code, install_date, last_updated_date FROM App ORDER BY label COLLATE NOCASE")) {
            while (c.moveToNext()) {
                AppRecord record = new AppRecord();
                record.packageName = c.getString(0);
                record.className = c.getString(1);
                record.serial = c.getLong(2);
                record.flags = c.getInt(3);
                record.label = c.getString(4);
                record.versionCode = c.getLong(5);
                record.installDate = c.getLong(6);
                record.lastUpdatedDate = c.getLong(7);
                AppKey key = new AppKey(new ComponentName(record.packageName, record.className), record.serial);
                record.disabled = this.disabled.contains(key);
                if (!this.hidden.contains(key)) {
                    records.add(record);
                }
            }
        }
        return records;
    }

    /** Stores exactly these records: all of them upserted, the other rows deleted. */
    @Override
    public final void replaceAll(List<AppRecord> records) {
        HashSet<AppKey> keys = new HashSet<>();
        for (AppRecord record : records) {
            keys.add(new AppKey(new ComponentName(record.packageName, record.className), record.serial));
        }
        HashSet<AppKey> removals = new HashSet<>(this.ids().keySet());
        removals.removeAll(keys);
        this.apply(new CheckResult(keys, removals, new HashSet<>(), new HashSet<>(), true), records, null);
    }

    /**
     * Writes the check's result; installed holds the loaded apps the upserts are made from, with
     * their package details (version, install and update times) from the app repository.
     */
    public final void apply(CheckResult result, List<AppRecord> installed, AppRepositoryApi packages) {
        HashMap<AppKey, Integer> ids = this.ids();
        Set<AppKey> hiddenApps = this.flagged(0x100);
        long now = System.currentTimeMillis();
        for (AppRecord app : installed) {
            AppKey key = new AppKey(new ComponentName(app.packageName, app.className), app.serial);
            if (!result.upserts.contains(key)) {
                continue;
            }
            // An app hidden from the list keeps its row's hidden bit.
            if (hiddenApps.contains(key)) {
                app.flags |= 0x100;
            }
            if (packages != null) {
                AppEntry loaded = new AppEntry(0, app.packageName, app.className, app.serial, app.flags, 0, 0L, 0L, 0L, 0L, 0, 0, 0L, app.label, null, null, null);
                PackageInfo info = (PackageInfo) new BackgroundTask(new AppDetailsModel(packages, new AppDetailsArgs(loaded)), null, 14).invoke(GlobalScope.INSTANCE, null);
                if (info != null) {
                    app.versionCode = info.getLongVersionCode();
                    app.installDate = info.firstInstallTime;
                    app.lastUpdatedDate = info.lastUpdateTime;
                }
            }
            String section = app.label.isEmpty() ? "#" : app.label.substring(0, 1).toUpperCase();
            Integer id = ids.get(key);
            if (id == null) {
                AppDetails details = new AppDetails(0, app.packageName, app.className, app.serial, app.flags, app.versionCode,
                        app.installDate, now, app.lastUpdatedDate, 0, 0L, null, null);
                details.label = app.label;
                details.sectionLabel = section;
                this.registry.register(details);
            } else {
                // The app keeps the categories it was added to.
                this.registry.register(new AppEntry(id, app.packageName, app.className, app.serial, app.flags, 0, app.versionCode,
                        app.installDate, now, app.lastUpdatedDate, 0, 0, this.categories(key), app.label, null, section, null));
            }
        }
        for (AppKey key : result.removals) {
            Integer id = ids.get(key);
            if (id != null) {
                this.registry.removeEntry(new Removal(0, id));
                this.db().execSQL("DELETE FROM App WHERE id = ?", new Object[]{id});
            }
        }
        this.hidden.addAll(result.hides);
        this.disabled.addAll(result.disables);
    }

    /** Gives the app's row a new label. */
    public final void rename(ComponentName component, long serial, String label) {
        this.db().execSQL("UPDATE App SET label = ? WHERE package_name = ? AND class_name = ? AND user = ?",
                new Object[]{label, component.getPackageName(), component.getClassName(), serial});
    }

    /**
     * Gives the app a custom icon from the source icon pack (its CustomIcon row under the launcher's
     * icon pack, and App.custom_icon_id); the app's cached icon is dropped so the list draws it.
     */
    public final void setCustomIcon(AppKey key, String source, String launcherPack) {
        Object[] app = {key.componentName.getPackageName(), key.componentName.getClassName(), key.serial};
        this.db().execSQL("INSERT OR REPLACE INTO CustomIcon (item_id, item_type, flags, source_ippn, launcher_ippn, timestamp)"
                + " SELECT id, 0, 0, ?, ?, ? FROM App WHERE package_name = ? AND class_name = ? AND user = ?",
                new Object[]{source, launcherPack, System.currentTimeMillis(), app[0], app[1], app[2]});
        this.db().execSQL("UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE item_type = 0 AND item_id = App.id AND launcher_ippn = ?),"
                + " icon = ? WHERE package_name = ? AND class_name = ? AND user = ?", new Object[]{launcherPack, new byte[0], app[0], app[1], app[2]});
    }

    /** The stored apps whose row carries the flag bit (0x100: hidden from the app list). */
    public final Set<AppKey> flagged(int bit) {
        HashSet<AppKey> keys = new HashSet<>();
        try (Cursor c = this.db().query("SELECT package_name, class_name, user FROM App WHERE flags & ? != 0", new Object[]{bit})) {
            while (c.moveToNext()) {
                keys.add(new AppKey(new ComponentName(c.getString(0), c.getString(1)), c.getLong(2)));
            }
        }
        return keys;
    }

    /** Sets or clears the flag bit in the app's row. */
    public final void setFlag(AppKey key, int bit, boolean set) {
        this.db().execSQL(set ? "UPDATE App SET flags = flags | ? WHERE package_name = ? AND class_name = ? AND user = ?"
                        : "UPDATE App SET flags = flags & ~? WHERE package_name = ? AND class_name = ? AND user = ?",
                new Object[]{bit, key.componentName.getPackageName(), key.componentName.getClassName(), key.serial});
    }

    /** The apps of the favorites feed (Feed id 10, the favorites section, type 0), in order. */
    public final List<AppKey> favorites() {
        ArrayList<AppKey> keys = new ArrayList<>();
        try (Cursor c = this.db().query("SELECT App.package_name, App.class_name, App.user FROM Feed JOIN App ON App.id = Feed.item_id"
                + " WHERE Feed.id = ? AND Feed.type = 0 AND Feed.item_type = 0 ORDER BY Feed.item_index", new Object[]{10})) {
            while (c.moveToNext()) {
                keys.add(new AppKey(new ComponentName(c.getString(0), c.getString(1)), c.getLong(2)));
            }
        }
        return keys;
    }

    /** Stores these apps, in order, as the favorites feed. */
    public final void setFavorites(List<AppKey> keys) {
        this.db().execSQL("DELETE FROM Feed WHERE id = ? AND type = 0", new Object[]{10});
        for (int i = 0; i < keys.size(); i++) {
            AppKey key = keys.get(i);
            this.db().execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) SELECT ?, 0, id, 0, ? FROM App WHERE package_name = ? AND class_name = ? AND user = ?",
                    new Object[]{10, i, key.componentName.getPackageName(), key.componentName.getClassName(), key.serial});
        }
    }

    /** The app's categories: bit i marks category i of AppIconShowcase's list. */
    public final long categories(AppKey key) {
        try (Cursor c = this.db().query("SELECT categories FROM App WHERE package_name = ? AND class_name = ? AND user = ?",
                new Object[]{key.componentName.getPackageName(), key.componentName.getClassName(), key.serial})) {
            return c.moveToNext() ? c.getLong(0) : 0L;
        }
    }

    public final void setCategories(AppKey key, long categories) {
        this.db().execSQL("UPDATE App SET categories = ? WHERE package_name = ? AND class_name = ? AND user = ?",
                new Object[]{categories, key.componentName.getPackageName(), key.componentName.getClassName(), key.serial});
    }
}
