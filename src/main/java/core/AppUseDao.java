package core;

import androidx.room.RoomDatabase;

/** Data access for the AppUseSession and AppUseId rows; its queries run on this database. */
public final class AppUseDao {
    public final RoomDatabase __db;

    public AppUseDao(RoomDatabase db) {
        this.__db = db;
    }
}
