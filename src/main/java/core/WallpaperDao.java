package core;

import androidx.room.RoomDatabase;

/** Data access for the wallpaper and wallpaper_id_mappings rows; its queries run on this database. */
public final class WallpaperDao {
    public final RoomDatabase __db;

    public WallpaperDao(RoomDatabase db) {
        this.__db = db;
    }
}
