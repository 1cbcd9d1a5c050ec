/*
 * Checks TaskDispatcher, whose integer argument selects an operation that runs against a
 * SqlDatabase wrapping the app's Room database. Before each test a writable database is opened and
 * wrapped; after it the Database singleton is closed and cleared by reflection, so the next test
 * builds a new one. Rows are inserted with raw SQL and then read, filtered or deleted through the
 * dispatcher codes.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The App and AppUseId bodies of TaskDispatcher on the database the start opens. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private SupportSQLiteDatabase db;
    private SqlDatabase connection;

    @Before
    public void open() {
        this.db = Database.get(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        this.connection = new SqlDatabase(this.db);
    }

    @After
    public void closeDatabase() throws Exception {
        // The singleton lives in the private static field instance. It is closed and set to null
        // so that Database.get opens a new database next time.
        Field field = Database.class.getDeclaredField("instance");
        field.setAccessible(true);
        ((Database) field.get(null)).close();
        field.set(null, null);
    }

    private void insertApp(int id, String packageName, int flags) {
        // Every listed column gets a value. Only id, package name and flags vary between rows.
        this.db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank) VALUES (?, ?, 'Main', 0, ?, X'01', 0, 3, 0, 0, 0, 'Label', 'label', 0, 0, 0, 0)",
                new Object[]{id, packageName, flags});
    }

    @Test
    public void appRowsAreReadBackAndDeleted() {
        // On an empty App table code 20 gives null. After rows with ids 4 and 9 it gives 9.
        assertNull(new TaskDispatcher(20).invoke(this.connection));
        insertApp(4, "a", 0);
        insertApp(9, "b", 256);
        assertEquals(9, new TaskDispatcher(20).invoke(this.connection));
        // Flags with bit 256 or 512 set are left out of the records.
        AppRecord[] records = (AppRecord[]) new TaskDispatcher(21).invoke(this.connection);
        assertEquals(1, records.length);
        assertEquals("a", records[0].packageName);
        AppDetails[] details = (AppDetails[]) new TaskDispatcher(23).invoke(this.connection);
        assertEquals(2, details.length);
        assertEquals("Label", details[0].label);
        assertNull(details[0].customIconId);
        // Code 24 deletes the App rows, and code 22 then returns an empty array.
        new TaskDispatcher(24).invoke(this.connection);
        assertEquals(0, ((AppEntry[]) new TaskDispatcher(22).invoke(this.connection)).length);
    }

    @Test
    public void orphanedAppUseIdsAreDeleted() {
        this.db.execSQL("INSERT INTO AppUseId VALUES (1, 'used'), (2, 'unused')");
        // The session points at AppUseId 1, so only id 2 has no session.
        this.db.execSQL("INSERT INTO AppUseSession VALUES (1, 100, 5, 0, 0)");
        // Code 26 removes the AppUseId rows that no session refers to, here 'unused'.
        new TaskDispatcher(26).invoke(this.connection);
        ArrayList<AppUseIdRecord> ids = (ArrayList<AppUseIdRecord>) new TaskDispatcher(27).invoke(this.connection);
        assertEquals(1, ids.size());
        assertEquals("used", ids.get(0).packageName);
        assertTrue(!(Boolean) new TaskDispatcher(0).invoke(this.connection));
    }
}
