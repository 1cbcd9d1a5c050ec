package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The launcher model: apps in slots by id, groups and shortcuts in lists sorted by target, and the
 * stores and database they are written to.
 */
public final class Context {
    public final Database database;
    public final EntryStore entryStore;
    public final NodeStore nodeStore;
    public final ItemStore itemStore;
    public final GroupStore groupStore;
    public AppItem[] itemSlots = new AppItem[0];
    public final ArrayList<GroupItem> groupList = new ArrayList<>();
    public final ArrayList<ShortcutItem> entryList = new ArrayList<>();
    public final Comparator<Pending> comparator = (a, b) -> Integer.compare(a.target.id, b.target.id);

    /** Instances registered with this model, by themselves as key. */
    public final HashMap<Object, Object> registered = new HashMap<>();

    public Context(Database database, int storeId) {
        this.database = database;
        this.entryStore = new EntryStore(this, database);
        this.nodeStore = new NodeStore();
        this.itemStore = new ItemStore(storeId);
        this.groupStore = new GroupStore();
    }

    /** The app stored under id, or null. */
    public final synchronized AppItem findItem(int id, boolean create) {
        return id >= 0 && id < this.itemSlots.length ? this.itemSlots[id] : null;
    }

    /** The stored item the target names, or null. */
    public final synchronized Pending findPending(Removal target, boolean create) {
        switch (target.kind) {
            case 0:
                return findItem(target.id, create);
            case 1:
                for (GroupItem item : this.groupList) {
                    if (item.target.equals(target)) {
                        return item;
                    }
                }
                return null;
            case 2:
                for (ShortcutItem item : this.entryList) {
                    if (item.target.equals(target)) {
                        return item;
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /** The instance registered for key (an equal one registered before), registering key when there is none. */
    public final synchronized Object get(Object key) {
        Object registeredValue = this.registered.putIfAbsent(key, key);
        return registeredValue != null ? registeredValue : key;
    }
}
