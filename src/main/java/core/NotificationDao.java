package core;

import androidx.room.RoomDatabase;

/** Data access for the Notification rows; its queries run on this database. */
public final class NotificationDao {
    public final RoomDatabase __db;

    public NotificationDao(RoomDatabase db) {
        this.__db = db;
    }
}
