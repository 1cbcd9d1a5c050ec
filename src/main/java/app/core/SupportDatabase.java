package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Lazy;

public interface SupportDatabase extends SupportSQLiteDatabase {
    /** SQLiteDatabase.getThreadSession, opened by reflection; null where it is missing. */
    Lazy threadSessionMethod = LazyFactory.lazy(3, new ValueProvider(17));
}
