package app.core;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * How to open a database: a null name is in memory; noBackup puts a named file in the
 * no-backup directory; walEnabled turns on write-ahead logging.
 */
public final class DbParams {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean noBackup;
    public final boolean useCache;
    public final boolean walEnabled;

    public DbParams(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean noBackup, boolean useCache, boolean walEnabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackup = noBackup;
        this.useCache = useCache;
        this.walEnabled = walEnabled;
    }
}
