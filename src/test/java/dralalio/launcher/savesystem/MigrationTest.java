/*
 * Runs the migrations registered in DatabaseMigrations.all() on databases built by hand at version
 * 3, and checks that their rows survive into the newest schema. openAtVersion3 makes the old file
 * and insertApp fills its AppEntity table. migrate applies a version range directly, without Room,
 * while Database.get with the full list lets Room migrate on open. The study-event test runs DAO
 * bodies through Transactions.run on a worker thread. The shared helper called by closeDatabase
 * runs after each test.
 */
package dralalio.launcher.savesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.core.StudyEvent;
import app.core.Transactions;

import core.DatabaseSchemaDelegate;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The migrations as the start registers them, run on databases built at older versions. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        app.core.WallpaperThemeTest.dropDatabase();
    }

    /** A database at version 3, holding the old *Entity tables that version 4 replaces. */
    private SupportSQLiteDatabase openAtVersion3() {
        // The callback's onCreate and onUpgrade are empty, so opening only stamps the file at
        // version 3 and leaves it with no tables. The tables are then made by hand below.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(this.context).name(Database.NAME)
                        .callback(new SupportSQLiteOpenHelper.Callback(3) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
        db.execSQL("CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER, flags INTEGER, icon_color_vibrant INTEGER, version_code INTEGER, install_date INTEGER, added_to_db_date INTEGER, last_updated_date INTEGER, usage_rank INTEGER, rank INTEGER, app_type INTEGER, modified_icon BLOB, label TEXT, corrected_label TEXT)");
        db.execSQL("CREATE TABLE FeedEntity (id INTEGER, type INTEGER, feed_type INTEGER, feed_index INTEGER)");
        db.execSQL("CREATE TABLE ItemInfoLaunchEntity (id INTEGER, date INTEGER)");
        // These three tables get only an id column, and no test here puts rows in them.
        for (String table : new String[]{"WidgetEntity", "NSCEntity", "ShortcutEntity"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER)");
        }
        return db;
    }

    /**
     * Fills all 16 AppEntity columns by position. For id 1 the row is package pkg1, class Main,
     * usage_rank 5, modified_icon set to the given bytes, label 'App 1' and corrected_label 'app
     * 1'. The first test reads that 5 back as App.usage.
     */
    private static void insertApp(SupportSQLiteDatabase db, int id, int flags, byte[] icon) {
        db.execSQL("INSERT INTO AppEntity VALUES (?, ?, 'Main', 0, ?, 0, 1, 0, 0, 0, 5, 0, 0, ?, ?, ?)",
                new Object[]{id, "pkg" + id, flags, icon, "App " + id, "app " + id});
    }

    /**
     * Runs every registered migration that lies wholly inside from..to, in list order; the
     * endVersion > startVersion test leaves out downgrades. For example, 3 to 8 runs 3→4 through
     * 7→8 and skips 8→9. Two overlapping migrations, such as 3→4 and 3→5, would both run.
     */
    private static void migrate(SupportSQLiteDatabase db, int from, int to) {
        for (Migration m : DatabaseMigrations.all()) {
            if (m.startVersion >= from && m.endVersion <= to && m.endVersion > m.startVersion) {
                m.migrate(db);
            }
        }
        // Stamping the version makes Room's next open start at 'to', so only the later migrations
        // run then.
        db.setVersion(to);
    }

    /**
     * Returns the first column of the first row, or -1 for SQL NULL. An empty result fails with
     * the query as the message.
     */
    private static long queryLong(SupportSQLiteDatabase db, String sql) {
        Cursor cursor = db.query(sql);
        try {
            assertTrue(sql, cursor.moveToFirst());
            return cursor.isNull(0) ? -1 : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void oldDatabaseMigratesToNewestKeepingItsRows() throws Exception {
        SupportSQLiteDatabase old = openAtVersion3();
        insertApp(old, 1, 0, new byte[]{1});
        old.execSQL("INSERT INTO FeedEntity VALUES (1, 0, 24, 0)");
        old.execSQL("INSERT INTO ItemInfoLaunchEntity VALUES (1, 1000)");
        // The file is closed before Database.get opens the same name again.
        old.close();

        SupportSQLiteDatabase db = Database.get(this.context, DatabaseMigrations.all()).getOpenHelper().getWritableDatabase();
        assertEquals(DatabaseSchemaDelegate.VERSION, db.getVersion());
        // App 1's usage_rank of 5 must arrive as App.usage, with section_label '#'.
        assertEquals(5, queryLong(db, "SELECT usage FROM App WHERE id = 1 AND label = 'App 1' AND section_label = '#'"));
        // Feed id 24 became 7 on the way.
        assertEquals(1, queryLong(db, "SELECT COUNT(*) FROM Feed WHERE id = 7 AND item_id = 1"));
        // The launch row (id 1, date 1000) must land in Oc with its id as item_id.
        assertEquals(1, queryLong(db, "SELECT item_id FROM Oc WHERE date = 1000"));
        assertEquals(0, queryLong(db, "SELECT COUNT(*) FROM sqlite_master WHERE name = 'AppEntity'"));
    }

    @Test
    public void customIconsAreKeptOnlyForFlaggedItems() throws Exception {
        SupportSQLiteDatabase db = openAtVersion3();
        insertApp(db, 1, 64, new byte[]{1});
        insertApp(db, 2, 0, new byte[]{2});
        insertApp(db, 3, 256, new byte[]{3});
        migrate(db, 3, 8);
        for (int id = 1; id <= 3; id++) {
            // Each app gets one CustomIcon row, whose first value is the app's id and whose icon
            // is one distinct byte.
            db.execSQL("INSERT INTO CustomIcon VALUES (?, 0, 0, 'ip', 'res', ?, 0, '', 0, 1)", new Object[]{id, new byte[]{(byte) id}});
        }
        db.close();

        SupportSQLiteDatabase migrated = Database.get(this.context, DatabaseMigrations.all()).getOpenHelper().getWritableDatabase();
        // Only the flagged app's icon survives. App 1 links to it, apps 2 and 3 read -1 (NULL),
        // and no row keeps bit 64.
        assertEquals(1, queryLong(migrated, "SELECT COUNT(*) FROM CustomIcon"));
        assertTrue(queryLong(migrated, "SELECT custom_icon_id FROM App WHERE id = 1") > 0);
        assertEquals(-1, queryLong(migrated, "SELECT custom_icon_id FROM App WHERE id = 2"));
        assertEquals(-1, queryLong(migrated, "SELECT custom_icon_id FROM App WHERE id = 3"));
        assertEquals(0, queryLong(migrated, "SELECT COUNT(*) FROM App WHERE flags & 64 != 0"));
    }

    /** DAO bodies run off the main thread, as Room requires. */
    private static Object runOnWorker(Database database, boolean readOnly, boolean inTransaction, Object body) throws Exception {
        // Each call gets a fresh single-thread executor that is shut down afterwards. get() blocks
        // the test until the body finishes.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(() -> Transactions.run(database, readOnly, inTransaction, (Function1) body)).get();
        } catch (ExecutionException e) {
            // Rethrows the body's own exception, so a test can catch IllegalArgumentException as
            // such. The cast needs the cause to be an Exception.
            throw (Exception) e.getCause();
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void studyEventsReadOldestFirstAndDeleteAll() throws Exception {
        Database database = Database.get(this.context, DatabaseMigrations.all());
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO DwiStudyEvent (study_id, event, timestamp, session_token) VALUES ('s', 'COMPLETE', 20, NULL)");
        // The rows go in out of timestamp order: COMPLETE at 20 first, then OPEN at 10.
        db.execSQL("INSERT INTO DwiStudyEvent (study_id, event, timestamp, session_token) VALUES ('s', 'OPEN', 10, 't')");
        // A read-only run of body 24 must return the events oldest first, so OPEN (10, token 't')
        // leads even though it was inserted second.
        List<StudyEvent> events = (List<StudyEvent>) runOnWorker(database, true, false, new app.core.Migration(24));
        assertEquals(2, events.size());
        assertEquals(1, events.get(0).eventType);
        assertEquals("t", events.get(0).sessionToken);
        assertEquals(4, events.get(1).eventType);
        assertEquals(null, events.get(1).sessionToken);

        // LATER is an event string that the read must refuse with IllegalArgumentException.
        db.execSQL("INSERT INTO DwiStudyEvent (study_id, event, timestamp) VALUES ('s', 'LATER', 30)");
        try {
            runOnWorker(database, true, false, new app.core.Migration(24));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Body 25, run writable and in a transaction, must leave the table empty.
        runOnWorker(database, false, true, new app.core.Migration(25));
        assertEquals(0, queryLong(db, "SELECT COUNT(*) FROM DwiStudyEvent"));
    }
}
