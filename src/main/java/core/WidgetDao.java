package core;

import androidx.room.RoomDatabase;

/** Data access for the Widget rows; its queries run on this database. */
public final class WidgetDao {
    public final RoomDatabase __db;

    public WidgetDao(RoomDatabase db) {
        this.__db = db;
    }
}
