package core;

import androidx.room.RoomDatabase;

/** Data access for the SurveyResponse rows; its queries run on this database. */
public final class SurveyResponseDao {
    public final RoomDatabase __db;

    public SurveyResponseDao(RoomDatabase db) {
        this.__db = db;
    }
}
