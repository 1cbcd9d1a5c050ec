/*
 * Opens the launcher's one SQLite file through Room and adapts the abstract hooks a subclass fills
 * in to Room's own API. get builds and opens the database once under a class lock, and forget
 * closes it so that the next get reopens the file. createOpenHelper feeds the schema delegate and
 * its identity hashes to a RoomOpenHelper. The onSchema methods pass create, open and
 * destructive-migration events to every registered callback, and the last three overrides turn the
 * subclass's raw maps, sets and lists into the types Room asks for.
 */
package dralalio.launcher.savesystem;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.ClassRef;

import core.ActivityDao;
import core.AppDao;
import core.AppUseDao;
import core.ContextualProfileDao;
import core.CustomIconDao;
import core.DatabaseSchemaDelegate;
import core.DwiStudyEventDao;
import core.FeedDao;
import core.NotificationChannelDao;
import core.NotificationDao;
import core.OcDao;
import core.PurchaseDao;
import core.RemoteFontMetadataDao;
import core.SchemaDelegate;
import core.ShortcutDao;
import core.SimilarAppDao;
import core.SurveyResponseDao;
import core.ThemeDao;
import core.ThemeLogRecordDao;
import core.WallpaperDao;
import core.WidgetDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's Room database. Database_Impl supplies the schema delegate, the tracker and the DAOs;
 * this base bridges them to Room and holds the one instance the app opens.
 */
public abstract class Database extends RoomDatabase {
    public static final String NAME = "launcher.db";
    private static volatile Database instance;

    /** The app's database, created and opened on first call with every migration given. */
    public static Database get(Context context, Migration... migrations) {
        // One volatile read serves the common case, and the second read inside the lock catches an
        // instance another thread built while this one waited.
        Database db = instance;
        if (db == null) {
            synchronized (Database.class) {
                db = instance;
                if (db == null) {
                    // Only the call that builds uses the context and migrations, and later calls
                    // return the cached instance whatever they pass; the application context keeps
                    // no Activity alive.
                    db = Room.databaseBuilder(context.getApplicationContext(), Database.class, NAME)
                            .addMigrations(migrations)
                            .build();
                    // Opens (creates or migrates) the file now rather than on the first query.
                    db.getOpenHelper().getWritableDatabase();
                    // Published only after the file is open, so other threads never get an
                    // instance that has not yet created or migrated its schema.
                    instance = db;
                }
            }
        }
        return db;
    }

    /** Closes the open database and forgets it: the next get opens the file again (a restored backup). */
    public static synchronized void forget() {
        // A static synchronized method locks Database.class, the same monitor as the block in get,
        // so a close cannot interleave with a build.
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public app.core.AppDetailsDao appDetailsDao() {
        // Each call builds a new AppDetailsDao on this database.
        return new app.core.AppDetailsDao(this);
    }

    public abstract SchemaDelegate createSchemaDelegate();

    public abstract LinkedHashMap typeConvertersByDao();

    public abstract Set requiredMigrationSpecs();

    public abstract List createMigrations(LinkedHashMap map);

    public abstract InvalidationTracker createTableChangeTracker();

    public abstract AppDao appDao();

    public abstract ShortcutDao shortcutDao();

    public abstract FeedDao feedDao();

    public abstract ContextualProfileDao contextualProfileDao();

    public abstract OcDao ocDao();

    public abstract WidgetDao widgetDao();

    public abstract CustomIconDao customIconDao();

    public abstract PurchaseDao purchaseDao();

    public abstract NotificationDao notificationDao();

    public abstract NotificationChannelDao notificationChannelDao();

    public abstract ActivityDao activityDao();

    public abstract SurveyResponseDao surveyResponseDao();

    public abstract SimilarAppDao similarAppDao();

    public abstract AppUseDao appUseDao();

    public abstract RemoteFontMetadataDao remoteFontMetadataDao();

    public abstract WallpaperDao wallpaperDao();

    public abstract ThemeDao themeDao();

    public abstract ThemeLogRecordDao themeLogRecordDao();

    public abstract DwiStudyEventDao dwiStudyEventDao();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SchemaDelegate delegate = createSchemaDelegate();
        // The identity hashes let RoomOpenHelper compare the schema on disk with the one this code
        // expects.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyIdentityHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    public void onSchemaCreated(SupportSQLiteDatabase db) {
        if (this.mCallbacks != null) {
            for (RoomDatabase.Callback callback : this.mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    public void onSchemaOpened(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts and before the onOpen callbacks run, so both
        // see the opened database.
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
        if (this.mCallbacks != null) {
            for (RoomDatabase.Callback callback : this.mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    public void onSchemaDestroyed(SupportSQLiteDatabase db) {
        if (this.mCallbacks != null) {
            for (RoomDatabase.Callback callback : this.mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return createTableChangeTracker();
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deferring foreign-key checks until commit lets the tables be emptied in any order
            // without a constraint failing midway.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : DatabaseSchemaDelegate.TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits when the transaction was marked successful and
            // rolls back otherwise, even if a DELETE throws.
            endTransaction();
            // A full checkpoint copies the write-ahead log into the main file, and the cursor is
            // closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        LinkedHashMap<Class<?>, List<Class<?>>> map = new LinkedHashMap<>();
        // Each raw key and list element is a ClassRef. For example, a key wrapping one DAO class
        // with a list of two converter refs becomes that class mapped to a two-item list of their
        // types.
        for (Object o : typeConvertersByDao().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            List<Class<?>> converters = new ArrayList<>();
            for (Object c : (List) entry.getValue()) {
                converters.add(((ClassRef) c).type);
            }
            map.put(((ClassRef) entry.getKey()).type, converters);
        }
        return map;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return requiredMigrationSpecs();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Copies Room's typed map into a LinkedHashMap to match the raw abstract signature.
        return createMigrations(new LinkedHashMap(specs));
    }
}
