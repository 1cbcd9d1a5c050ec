/*
 * Bridges the framework SQLiteOpenHelper to a SupportSQLiteOpenHelper callback. Each lifecycle
 * hook (configure, create, upgrade, downgrade, open) wraps the raw database through the shared
 * DbCallback and hands the wrapper on to the callback. DbCallback reuses its wrapper while that
 * wrapper delegates to the same database, so all hooks of one open see one
 * FrameworkSQLiteDatabase.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A framework open helper that passes each step to a SupportSQLiteOpenHelper callback. */
public final class DbOpenHelper extends SQLiteOpenHelper {
    public final DbCallback dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public DbOpenHelper(Context context, String name, DbCallback dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        // Passing callback.version makes the framework call onCreate for a new database, and
        // onUpgrade or onDowngrade when the stored version differs.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // onConfigure runs before the create, upgrade and open hooks, so the wrapper made here is
        // the one the later hooks reuse.
        this.callback.onConfigure(this.dbRef.wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(this.dbRef.wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(this.dbRef.wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onDowngrade(this.dbRef.wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.callback.onOpen(this.dbRef.wrap(db));
    }
}
