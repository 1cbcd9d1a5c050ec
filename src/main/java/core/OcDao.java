package core;

import androidx.room.RoomDatabase;

/** Data access for the Oc rows; its queries run on this database. */
public final class OcDao {
    public final RoomDatabase __db;

    public OcDao(RoomDatabase db) {
        this.__db = db;
    }
}
