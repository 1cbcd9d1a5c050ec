package app.core;

import android.database.Cursor;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;

/** The launcher's app items in memory. */
public final class AppStoreImpl implements AppStore {
  /** The launcher model the items belong to. */
  public final Context model;
  public final Database database;
  public final ArrayList<AppItem> items = new ArrayList<>();

  public AppStoreImpl(Context model, Database database) {
    this.model = model;
    this.database = database;
  }

  /** The apps as the App table of the database the start opened holds them. */
  public static AppStoreImpl load() {
    Database database = Database.get(null);
    AppStoreImpl store = new AppStoreImpl(new Context(database, 1), database);
    try (Cursor c = database.query("SELECT id, package_name, class_name, user, flags, usage, label, section_label FROM App", null)) {
      while (c.moveToNext()) {
        store.items.add(new AppItem(new AppEntry(c.getInt(0), c.getString(1), c.getString(2), c.getLong(3), c.getInt(4), 0, 0L, 0L, 0L, 0L,
            c.getInt(5), 0, 0L, c.getString(6), null, c.getString(7), null), store.model, database));
      }
    }
    return store;
  }

  public synchronized ArrayList getAllItems() {
    return new ArrayList<>(this.items);
  }

  /** Replaces the item of entry's id with a fresh one made from entry, and returns it. */
  public synchronized AppItem refreshEntry(AppEntry entry) {
    AppItem fresh = new AppItem(entry, this.model, this.database);
    for (int i = 0; i < this.items.size(); i++) {
      Entry old = this.items.get(i).entry;
      if (old instanceof AppEntry && ((AppEntry) old).id == entry.id) {
        this.items.set(i, fresh);
        return fresh;
      }
    }
    this.items.add(fresh);
    return fresh;
  }
}
