package core;

import androidx.room.RoomDatabase;

/** Data access for the Shortcut rows; its queries run on this database. */
public final class ShortcutDao {
    public final RoomDatabase __db;

    public ShortcutDao(RoomDatabase db) {
        this.__db = db;
    }
}
