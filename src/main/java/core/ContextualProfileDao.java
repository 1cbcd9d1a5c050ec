package core;

import androidx.room.RoomDatabase;

/** Data access for the ContextualProfile rows; its queries run on this database. */
public final class ContextualProfileDao {
    public final RoomDatabase __db;

    public ContextualProfileDao(RoomDatabase db) {
        this.__db = db;
    }
}
