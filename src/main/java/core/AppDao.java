package core;

import androidx.room.RoomDatabase;

/** Data access for the App rows; its queries run on this database. */
public final class AppDao {
    public final RoomDatabase __db;

    public AppDao(RoomDatabase db) {
        this.__db = db;
    }
}
