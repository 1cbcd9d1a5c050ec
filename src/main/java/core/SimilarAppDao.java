package core;

import androidx.room.RoomDatabase;

/** Data access for the SimilarApp rows; its queries run on this database. */
public final class SimilarAppDao {
    public final RoomDatabase __db;

    public SimilarAppDao(RoomDatabase db) {
        this.__db = db;
    }
}
