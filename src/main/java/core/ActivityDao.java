package core;

import androidx.room.RoomDatabase;

/** Data access for the Activity rows; its queries run on this database. */
public final class ActivityDao {
    public final RoomDatabase __db;

    public ActivityDao(RoomDatabase db) {
        this.__db = db;
    }
}
