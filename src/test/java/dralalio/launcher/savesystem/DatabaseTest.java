/*
 * Robolectric tests of the Room database. Starting the home screen must create the database file
 * at the newest schema version, with each table in DatabaseSchemaDelegate.TABLES. Opening a file
 * whose migration leaves a column out must fail with an IllegalStateException that names the
 * column. The compiled-statement wrapper must write an insert, yet refuse to read a row it does
 * not have and refuse to bind after close. The same shared helper runs after each test, because
 * these tests use one database name.
 */
package dralalio.launcher.savesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import app.core.DatabaseHelper;
import app.core.DatabaseStatementWrapper;

import core.DatabaseSchemaDelegate;

import dralalio.launcher.ui.HomeActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        app.core.WallpaperThemeTest.dropDatabase();
    }

    @Test
    public void startCreatesDatabaseAtNewestVersionWithEveryTable() {
        // setup runs create, start and resume, so the database must exist once this returns.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Database db = Database.get(activity);
        assertTrue(this.context.getDatabasePath(Database.NAME).exists());
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals(DatabaseSchemaDelegate.VERSION, sql.getVersion());
        for (String table : DatabaseSchemaDelegate.TABLES) {
            // sqlite_master lists each table by name. moveToFirst is false when the table is
            // missing, and the table name becomes the failure message.
            Cursor cursor = sql.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table});
            assertTrue(table, cursor.moveToFirst());
            cursor.close();
        }
        assertNotNull(db.surveyResponseDao());
        // The DAO's __db field must point back at this same database instance.
        assertEquals(db, db.appDao().__db);
    }

    @Test
    public void migrationThatLeavesAColumnOutFailsTheSchemaCheck() {
        // The file is built with plain SQLiteDatabase, outside Room, so the old schema can be
        // shaped freely.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(this.context.getDatabasePath(Database.NAME), null);
        for (String sql : DatabaseSchemaDelegate.CREATE) {
            // The replace matches only when a CREATE statement spells the column exactly like
            // this, with the leading comma and the default. Otherwise the table keeps the column
            // and the expected failure never comes.
            old.execSQL(sql.replace(", `text_color_strategy` INTEGER DEFAULT 0", ""));
        }
        // The file is stamped one version below the newest, so opening it needs exactly the empty
        // migration below.
        old.setVersion(DatabaseSchemaDelegate.VERSION - 1);
        old.close();
        Migration noop = new Migration(DatabaseSchemaDelegate.VERSION - 1, DatabaseSchemaDelegate.VERSION) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
            }
        };
        try {
            Database.get(this.context, noop);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("text_color_strategy"));
        }
    }

    @Test
    public void compiledStatementExecutesAndHasNoRow() throws Exception {
        // create(null) gives an in-memory database with the default cursor factory, apart from the
        // app's file.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (v INTEGER)");
        DatabaseStatementWrapper insert = new DatabaseStatementWrapper(new DatabaseHelper(db), "INSERT INTO t VALUES (?)");
        insert.bindLong(1, 7);
        // step is false because an INSERT yields no row. The row is still written, as the query at
        // the end checks.
        assertFalse(insert.step());
        try {
            insert.getLong(0);
            fail();
        } catch (SQLiteException expected) {
        }
        insert.close();
        try {
            insert.bindLong(1, 8);
            fail();
        } catch (SQLiteException expected) {
        }
        // Only the 7 bound before close is in the table. The failed bind of 8 wrote nothing.
        Cursor cursor = db.rawQuery("SELECT v FROM t", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(7, cursor.getInt(0));
        cursor.close();
    }
}
