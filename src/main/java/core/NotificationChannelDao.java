package core;

import androidx.room.RoomDatabase;

/** Data access for the NotificationChannel rows; its queries run on this database. */
public final class NotificationChannelDao {
    public final RoomDatabase __db;

    public NotificationChannelDao(RoomDatabase db) {
        this.__db = db;
    }
}
