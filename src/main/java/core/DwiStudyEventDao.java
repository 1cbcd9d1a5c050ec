package core;

import androidx.room.RoomDatabase;

/** Data access for the DwiStudyEvent rows; its queries run on this database. */
public final class DwiStudyEventDao {
    public final RoomDatabase __db;

    public DwiStudyEventDao(RoomDatabase db) {
        this.__db = db;
    }
}
