package core;

import androidx.room.RoomDatabase;

/** Data access for the RemoteFontMetadata rows; its queries run on this database. */
public final class RemoteFontMetadataDao {
    public final RoomDatabase __db;

    public RemoteFontMetadataDao(RoomDatabase db) {
        this.__db = db;
    }
}
