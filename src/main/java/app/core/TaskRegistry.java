/*
 * Writes launcher entries, shortcut nodes and group items to the database inside transactions,
 * then builds cached items for them and stores each in the shared context by kind. Kind 0 items
 * sit in a slot array indexed by id, and kinds 1 and 2 in lists kept ordered by the context
 * comparator. Every list or array change happens while holding the context monitor. The
 * insertion-ordered sets record which items were new, replaced, dirty, added or removed, and they
 * fill up across calls.
 */
package app.core;

import core.AppDao;
import core.ShortcutDao;
import core.WidgetDao;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

public final class TaskRegistry {
    public final Context context;
    public final Database database;
    public final EntryStore entryStore;
    public final NodeStore nodeStore;
    public final ItemStore itemStore;
    public final GroupStore groupStore;
    /**
     * Items inserted with no earlier cached copy for the same target.
     */
    public final LinkedHashSet<Pending> pendingItems;
    /**
     * Items inserted while an earlier cached copy for the same target existed.
     */
    public final LinkedHashSet<Pending> retiredItems;
    /**
     * Items whose cached state changed: flag-0x200 transitions from register, and prior copies of
     * removed entries.
     */
    public final LinkedHashSet<Pending> dirtyEntries;
    public final LinkedHashSet<Removal> addedItems;
    public final LinkedHashSet<Removal> removedItems;

    public TaskRegistry(Context context) {
        this.context = context;
        database = context.database;
        entryStore = context.entryStore;
        nodeStore = context.nodeStore;
        itemStore = context.itemStore;
        groupStore = context.groupStore;
        pendingItems = new LinkedHashSet<>();
        retiredItems = new LinkedHashSet<>();
        dirtyEntries = new LinkedHashSet<>();
        addedItems = new LinkedHashSet<>();
        removedItems = new LinkedHashSet<>();
    }

    /** Registers an entry in the data store. */
    public final void register(Entry entry) {
        AppDao entryQuery = database.appDao();
        if (entry instanceof AppDetails) {
            AppDetails appDetails = (AppDetails) entry;
            // Task code 4 returns the row id from the transaction, which becomes the entry's id
            // before the cached item is built.
            appDetails.id = (int) ((Number) Transactions.run(entryQuery.__db, false, true, new EntryTask(4, entryQuery, appDetails))).longValue();
        } else if (entry instanceof AppEntry) {
            AppEntry appEntry = (AppEntry) entry;
            // Task code 5 returns nothing useful here, so the entry keeps its existing id.
            Transactions.run(entryQuery.__db, false, true, new EntryTask(5, entryQuery, appEntry));
        } else {
            // Unsupported entry types are reported and dropped, so nothing is cached or tracked
            // for them.
            ActionErrors.report(entry.getClass());
            return;
        }

        AppItem appItem = new AppItem(entry, entryStore.context, entryStore.database);
        // An item that newly carries flag 0x200 compared with its cached copy is marked dirty.
        if ((appItem.flags & 0x200) == 512) {
            int id = appItem.target.id;
            AppItem previousItem = context.findItem(id, false);
            if (previousItem != null && (previousItem.flags & 0x200) != 512) {
                dirtyEntries.add(appItem);
            }
        }
        insertNode(appItem);
    }

    /** Adds an entry with the given request in the data store. */
    public final ShortcutItem addEntry(Node request) {
        ShortcutDao nodeQuery = database.shortcutDao();
        if (request instanceof ActionDispatcherNode) {
            ActionDispatcherNode dispatcherNode = (ActionDispatcherNode) request;
            // As in register, the transaction result becomes the node's id; other node types keep
            // theirs.
            dispatcherNode.id = (int) ((Number) Transactions.run(nodeQuery.__db, false, true, new ActionDispatcher(20, nodeQuery, dispatcherNode))).longValue();
        } else if (request instanceof LinkAction) {
            LinkAction linkAction = (LinkAction) request;
            Transactions.run(nodeQuery.__db, false, true, new ActionDispatcher(21, nodeQuery, linkAction));
        } else {
            ActionErrors.report(request.getClass());
            // Callers get null both for an unsupported request type and whenever nothing was
            // stored.
            return null;
        }

        ShortcutItem shortcutItem = nodeStore.createItem(request);
        insertNode(shortcutItem);
        return shortcutItem;
    }

    /** Records the removal of the given entry and drops it from the cached slots and lists. */
    public final void removeEntry(Removal request) {
        // The lookup runs before any list changes, so it finds the copy cached prior to this
        // removal.
        Pending prevItem = context.findPending(request, false);
        if (prevItem != null) {
            dirtyEntries.add(prevItem);
        }
        // The same request goes into both removal and addition tracking sets.
        removedItems.add(request);
        addedItems.add(request);
        synchronized (context) {
            switch (request.kind) {
                case 0: {
                    int id = request.id;
                    synchronized (context) {
                        AppItem[] ds = context.itemSlots;
                        // Ids beyond the current array length have no slot and are ignored rather
                        // than growing the array.
                        if (id < ds.length) {
                            ds[id] = null;
                        }
                    }
                    break;
                }
                case 1: {
                    int id = request.id;
                    synchronized (context) {
                        ArrayList<GroupItem> list = context.groupList;
                        Lists.modify(list, new ListTask(id, 11), true);
                    }
                    break;
                }
                case 2: {
                    int id = request.id;
                    synchronized (context) {
                        ArrayList<ShortcutItem> list = context.entryList;
                        Lists.modify(list, new ListTask(id, 10), true);
                    }
                    break;
                }
                default: {
                    // Unknown kinds throw after the tracking sets were already updated, so those
                    // sets keep the request.
                    throw new SwitchCaseException(request.kind);
                }
            }
        }
    }

    /** Adds an item with the given request in the data store. */
    public final GroupItem createItem(ItemRequest request) {
        WidgetDao itemQuery = database.widgetDao();
        // Unlike register and addEntry, the id is always replaced with the transaction result.
        request.id = (int) ((Number) Transactions.run(itemQuery.__db, false, true, new ItemTask(15, itemQuery, request))).longValue();

        GroupItem groupItem = new GroupItem(request, itemStore.id);
        insertNode(groupItem);
        return groupItem;
    }

    /** Stores the pending item in the context's slot array or sorted list for its kind. */
    public final void insertNode(Pending pending) {
        // prepare runs before the lookup and the switch, so the item is ready before it becomes
        // visible in the context.
        pending.prepare();
        // Looked up before storing, so a non-null result means a copy existed before this call.
        Pending prevItem = context.findPending(pending.target, false);
        switch (pending.target.kind) {
            case 0: {
                AppItem prev = (AppItem) pending;
                synchronized (context) {
                    int id = prev.target.id;
                    AppItem[] ds = context.itemSlots;
                    if (id >= ds.length) {
                        // Grows the array with ten spare slots past the id: with length 5 and id 7
                        // the new length is 18, so ids up to 17 fit without another copy.
                        ds = Arrays.copyOf(ds, id + 11);
                        context.itemSlots = ds;
                    }
                    ds[id] = prev;
                }
                break;
            }
            case 1: {
                GroupItem prev = (GroupItem) pending;
                synchronized (context) {
                    ArrayList<GroupItem> list = context.groupList;
                    int index = SortedLists.sort(list, prev, context.comparator);
                    if (index >= 0) {
                        list.set(index, prev);
                    } else {
                        // A negative result encodes the insertion point: -3 gives -(-3 + 1) = 2,
                        // so the item goes in at index 2 and the list stays sorted.
                        list.add(((index < 0) ? -(index + 1) : index), prev);
                    }
                }
                break;
            }
            case 2: {
                ShortcutItem prev = (ShortcutItem) pending;
                synchronized (context) {
                    ArrayList<ShortcutItem> list = context.entryList;
                    int index = SortedLists.sort(list, prev, context.comparator);
                    // Only removable shortcuts are kept in the list; a non-removable one instead
                    // takes out any matching entry.
                    if (prev.isRemovable()) {
                        if (index >= 0) {
                            list.set(index, prev);
                        } else {
                            list.add(((index < 0) ? -(index + 1) : index), prev);
                        }
                    } else {
                        if (index >= 0) {
                            ShortcutItem removed = (ShortcutItem) list.remove(index);
                            // The entry found at that index must be the same as the incoming item,
                            // otherwise the list and comparator disagree and the call fails.
                            if (!ObjectsUtil.same(removed, prev)) {
                                throw new IllegalStateException("Check failed.");
                            }
                        }
                    }
                }
                break;
            }
            // Kind 6 is tracked in the pending or retired set but stored nowhere in the context.
            case 6:
                break;
            default: {
                ActionErrors.report(pending.target.kind);
                // Unknown kinds are reported and skip tracking, so they appear in neither set.
                return;
            }
        }
        if (prevItem != null) {
            retiredItems.add(pending);
        } else {
            pendingItems.add(pending);
        }
    }
}
