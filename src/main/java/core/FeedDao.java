package core;

import androidx.room.RoomDatabase;

/** Data access for the Feed rows; its queries run on this database. */
public final class FeedDao {
    public final RoomDatabase __db;

    public FeedDao(RoomDatabase db) {
        this.__db = db;
    }
}
