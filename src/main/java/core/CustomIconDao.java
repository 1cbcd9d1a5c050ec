package core;

import androidx.room.RoomDatabase;

/** Data access for the CustomIcon rows; its queries run on this database. */
public final class CustomIconDao {
    public final RoomDatabase __db;

    public CustomIconDao(RoomDatabase db) {
        this.__db = db;
    }
}
