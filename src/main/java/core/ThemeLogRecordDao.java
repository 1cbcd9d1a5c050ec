package core;

import androidx.room.RoomDatabase;

/** Data access for the ThemeLogRecord rows; its queries run on this database. */
public final class ThemeLogRecordDao {
    public final RoomDatabase __db;

    public ThemeLogRecordDao(RoomDatabase db) {
        this.__db = db;
    }
}
