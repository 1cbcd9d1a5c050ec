/*
 * Runs the model's writes through TaskRegistry, and several ActionDispatcher operations, against
 * the app's Room database, then checks both the returned objects and the stored rows. Writes go
 * through onWorker, which runs them on a single worker thread and waits for them, so they happen
 * off the test thread. Each test instance takes the Database singleton, and after each test it is
 * closed and cleared by reflection so the next test gets a new database. The usage sheet test
 * needs no database: it runs the sheet's button actions directly and checks the clipboard and the
 * started email intent.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Model writes through TaskRegistry and the DAO bodies of ActionDispatcher, off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class TaskRegistryTest {
    private final Database database = Database.get(RuntimeEnvironment.getApplication());

    @After
    public void closeDatabase() throws Exception {
        Field field = Database.class.getDeclaredField("instance");
        field.setAccessible(true);
        ((Database) field.get(null)).close();
        field.set(null, null);
    }

    /**
     * Runs work on a new single-thread executor and blocks until it ends. An exception from work
     * comes back wrapped in ExecutionException. shutdown in finally stops the thread even when
     * work throws.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void registeredAppIsStoredWithItsNewIdAndReadBack() throws Exception {
        TaskRegistry registry = new TaskRegistry(new Context(this.database, 1));
        // The id is 0 before registering. The last argument is the icon bytes.
        AppDetails app = new AppDetails(0, "pkg", "Main", 0, 0, 2, 0, 0, 0, 0, 0, null, new byte[]{1});
        app.label = "Camera";
        onWorker(() -> {
            registry.register(app);
            return null;
        });
        // register writes the new row id back into the same object.
        assertTrue(app.id > 0);
        // The pending item wraps the very object that was registered, not a copy of it.
        assertSame(app, ((AppItem) registry.pendingItems.iterator().next()).entry);
        assertEquals("Camera", registry.context.findItem(app.id, false).name);
        // Code 23 reads the details back from the database, independently of the registry.
        AppDetails[] stored = (AppDetails[]) new TaskDispatcher(23).invoke(new SqlDatabase(this.database.getOpenHelper().getWritableDatabase()));
        assertEquals(app.id, stored[0].id);
        assertEquals("Camera", stored[0].label);
    }

    @Test
    public void addedShortcutGetsTheIdOfItsRow() throws Exception {
        TaskRegistry registry = new TaskRegistry(new Context(this.database, 1));
        SupportSQLiteDatabase db = this.database.getOpenHelper().getWritableDatabase();
        // A Shortcut row with id 41 already exists, so the next row gets id 42.
        db.execSQL("INSERT INTO Shortcut (id, package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank) VALUES (41, 'p', 0, 's', '', '', 'l', 'l', 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        ActionDispatcherNode node = new ActionDispatcherNode("pkg", 0, "compose", "Compose");
        ShortcutItem item = onWorker(() -> registry.addEntry(node));
        // The new id is written into both the node and the item's target.
        assertEquals(42, node.id);
        assertEquals(42, item.target.id);
        assertSame(item, registry.context.entryList.get(0));
    }

    @Test
    public void addedLinkIsStoredAsAShortcutRowAndChecksItsContextOffTheMainThread() throws Exception {
        TaskRegistry registry = new TaskRegistry(new Context(this.database, 1));
        // The predicate accepts any non-null context. The conversion below passes the application.
        LinkAction link = new LinkAction("Docs", context -> context != null, new PackageUserKey("pkg", null), "https://example.org", new LinkSpec(), new LinkOptions());
        ShortcutItem item = onWorker(() -> registry.addEntry(link));
        assertSame(link, item.node);
        android.database.Cursor cursor = this.database.getOpenHelper().getWritableDatabase().query("SELECT package_name, label FROM Shortcut WHERE shortcut_id = 'https://example.org'");
        assertTrue(cursor.moveToFirst());
        assertEquals("pkg", cursor.getString(0));
        assertEquals("Docs", cursor.getString(1));
        cursor.close();
        // Calls the suspend function performConversion from Java through runBlocking, passing the
        // coroutine's continuation. The result is the boxed Boolean it returns.
        Object supported = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> link.performConversion(RuntimeEnvironment.getApplication(), false, (kotlin.coroutines.Continuation) continuation));
        assertEquals(Boolean.TRUE, supported);
    }

    @Test
    public void usageSupportSheetCopiesTheUsageDataAndDraftsTheEmail() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The sheet builder is given no second argument. The dispatcher fills in its title and
        // items.
        SheetBuilder sheet = new SheetBuilder(app, null);
        new ActionDispatcher(18, new SupportHolder("help@example.org"), "usage-data").invoke(sheet);
        assertEquals("App Usage", sheet.title);
        android.view.View button = new android.view.View(app);
        // Runs every button that has an action, with a plain View standing in for the clicked
        // button.
        for (Object item : sheet.items) {
            if (item instanceof SheetButton && ((SheetButton) item).action != null) {
                DialogCalls.call(((SheetButton) item).action, null, button);
            }
        }
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // One of the actions copies the usage data text to the clipboard.
        assertEquals("usage-data", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        android.content.Intent email = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("mailto:help@example.org", email.getDataString());
        // The email's body includes the same usage data.
        assertTrue(email.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("usage-data"));
    }

    @Test
    public void surveyResponsesAreDeletedByTypeAndReference() throws Exception {
        SupportSQLiteDatabase db = this.database.getOpenHelper().getWritableDatabase();
        // Two phone satisfaction responses, referenced as r1 and r2.
        db.execSQL("INSERT INTO SurveyResponse VALUES ('phone_satisfaction', 'q', 'r1', 'd', 't', 1, 0, 0, 0), ('phone_satisfaction', 'q', 'r2', 'd', 't', 2, 0, 0, 0)");
        // Code 25 deletes by question type and reference. It runs inside Transactions.run on the
        // worker thread.
        onWorker(() -> Transactions.run(this.database, false, true, new ActionDispatcher(25, SurveyQuestionType.PHONE_SATISFACTION, "r1")));
        android.database.Cursor cursor = db.query("SELECT question_reference FROM SurveyResponse");
        assertTrue(cursor.moveToFirst());
        assertEquals("r2", cursor.getString(0));
        // Only r2 is left.
        assertEquals(1, cursor.getCount());
        cursor.close();
    }
}
