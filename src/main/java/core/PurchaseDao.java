package core;

import androidx.room.RoomDatabase;

/** Data access for the Purchase rows; its queries run on this database. */
public final class PurchaseDao {
    public final RoomDatabase __db;

    public PurchaseDao(RoomDatabase db) {
        this.__db = db;
    }
}
