package app.core;

import dralalio.launcher.savesystem.Database;

/** Makes shortcut rows from shortcuts; update replaces a stored row by its new version. */
public final class ShortcutEntryFactory {
    public final Database database;

    public ShortcutEntryFactory(Database database) {
        this.database = database;
    }

    public static ActionDispatcherNode create$default(ShortcutEntryFactory factory, ShortcutSpec spec, int mask) {
        return new ActionDispatcherNode(spec.getPackageName(), spec.getUserId(), spec.getLabel(), spec.title);
    }

    /** The old row is deleted; the updated entry takes its id until it is written again. */
    public final void update(ActionDispatcherNode old, ActionDispatcherNode updated) {
        this.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Shortcut WHERE id = ?", new Object[]{old.id});
        updated.id = old.id;
    }
}
