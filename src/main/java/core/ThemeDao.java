package core;

import androidx.room.RoomDatabase;

/** Data access for the Theme rows; its queries run on this database. */
public final class ThemeDao {
    public final RoomDatabase __db;

    public ThemeDao(RoomDatabase db) {
        this.__db = db;
    }
}
