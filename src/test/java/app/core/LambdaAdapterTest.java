/*
 * Robolectric tests for work wrapped in LambdaAdapter: a shortcut sync run against the app's
 * database and the shadow LauncherApps, the sync that starting HomeActivity triggers, building and
 * matching a web search suggestion, and two dialogs shown through DialogBuilder.present. The
 * shortcut tests seed Shortcut rows with storeShortcut, register live dynamic shortcuts, run the
 * code, and read back shortcut_id. The database is shared between tests, so it is dropped after
 * each one.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.os.UserManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LambdaAdapterTest {
    private static final String PKG = "dralalio.launcher";

    @After
    public void closeDatabase() throws Exception {
        // Drops the database through WallpaperThemeTest's helper, because these tests write rows
        // into it.
        WallpaperThemeTest.dropDatabase();
    }

    private static void storeShortcut(SupportSQLiteDatabase db, String pkg, String id, int flags) {
        // Inserts one row with the given package, id and flags; the id also serves as label and
        // normalized label, the user is 0, the other numbers are 0 and the text lists are empty.
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank) VALUES (?, 0, ?, '', '', ?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0)",
                new Object[]{pkg, id, id, id, flags});
    }

    @Test
    public void shortcutSyncKeepsMatchedRowsDeletesGoneOnesAndAddsNewOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Database database = Database.get(context);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Seed rows: "kept" under a package that has no live shortcuts, "compose" (flags 5) which
        // is still live, and "gone" which is not; "inbox" is live but not yet stored.
        storeShortcut(db, "com.example.quiet", "kept", 0);
        storeShortcut(db, PKG, "compose", 5);
        storeShortcut(db, PKG, "gone", 0);
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        ShortcutInfo compose = new ShortcutInfo.Builder(context, "compose").setShortLabel("Compose")
                .setIntent(new Intent(Intent.ACTION_VIEW)).setActivity(new android.content.ComponentName(PKG, PKG + ".Main")).build();
        ShortcutInfo inbox = new ShortcutInfo.Builder(context, "inbox").setShortLabel("Inbox")
                .setIntent(new Intent(Intent.ACTION_VIEW)).setActivity(new android.content.ComponentName(PKG, PKG + ".Main")).build();
        // LauncherApps refuses shortcut queries without host permission, so the permission is
        // granted before anything else.
        Shadows.shadowOf(launcherApps).setHasShortcutHostPermission(true);
        Shadows.shadowOf(launcherApps).addDynamicShortcut(compose);
        Shadows.shadowOf(launcherApps).addDynamicShortcut(inbox);
        // A LinkedHashSet fixes the package order so the package without live shortcuts is
        // processed first.
        ShortcutSyncTask task = new ShortcutSyncTask(new ShortcutEntryFactory(database),
                new LinkedHashSet<>(Arrays.asList(new PackageKey("com.example.quiet", 0), new PackageKey(PKG, 0))), new ShortcutFilter(launcherApps, 0),
                new TrackingSQLite(database), new UserManagerWrapper(context.getSystemService(UserManager.class)), false);
        TaskRegistry registry = new TaskRegistry(new app.core.Context(database, 1));
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the task has run and rethrows any failure wrapped in
            // ExecutionException, which fails the test.
            worker.submit(() -> new LambdaAdapter(14, task).invoke(registry)).get();
        } finally {
            worker.shutdown();
        }
        ArrayList<String> ids = new ArrayList<>();
        // Sorting by package then id gives a fixed order: com.example.quiet sorts before PKG, and
        // compose sorts before inbox.
        try (Cursor cursor = db.query("SELECT shortcut_id FROM Shortcut ORDER BY package_name, shortcut_id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        // A package without live shortcuts is skipped and the next one is still synced.
        assertEquals(Arrays.asList("kept", "compose", "inbox"), ids);
    }

    @Test
    public void homeStartSyncsTheShortcutsThatChangedSinceTheyWereStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = Database.get(context).getOpenHelper().getWritableDatabase();
        storeShortcut(db, PKG, "gone", 0);
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        Shadows.shadowOf(launcherApps).setHasShortcutHostPermission(true);
        Shadows.shadowOf(launcherApps).addDynamicShortcut(new ShortcutInfo.Builder(context, "inbox").setShortLabel("Inbox")
                .setIntent(new Intent(Intent.ACTION_VIEW)).setActivity(new android.content.ComponentName(PKG, PKG + ".Main")).build());
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits for a no-op submitted to ShortcutChangeCallback.worker; the assertion relies on
        // the sync queued there by the activity start having finished by then.
        ShortcutChangeCallback.worker.submit(() -> null).get();
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT shortcut_id FROM Shortcut")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        // The stored "gone" row is removed and the live "inbox" shortcut is added.
        assertEquals(Arrays.asList("inbox"), ids);
    }

    @Test
    public void webSuggestionPutsTheNormalizedEncodedQueryIntoTheTemplate() {
        SuggestionTemplate template = new SuggestionTemplate(1, R.string.web_search_suggestions, "https://search.example/?q=%s", 0, 0);
        // The query is kept as typed, while the URL gets it trimmed, with accents removed and
        // spaces encoded: " Café au lait " becomes Cafe%20au%20lait in place of %s.
        SearchSuggestion suggestion = (SearchSuggestion) new LambdaAdapter(24, template).invoke(" Café au lait ");
        assertEquals(" Café au lait ", suggestion.query);
        assertEquals("https://search.example/?q=Cafe%20au%20lait", suggestion.url);
        // Invoked with the suggestion, the adapter returns FALSE for input that differs only in
        // case, accents and outer spaces, and TRUE for different text such as "tea".
        assertEquals(Boolean.FALSE, new LambdaAdapter(23, suggestion).invoke(" CAFÉ AU LAIT "));
        assertEquals(Boolean.TRUE, new LambdaAdapter(23, suggestion).invoke("tea"));
    }

    @Test
    public void shortcutDisabledDialogShowsItsMessageAndOkay() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // present returns a LauncherDialog holding its tag and the shown dialog; the message text
        // is passed straight through.
        LauncherDialog shown = DialogBuilder.present(activity, new LambdaAdapter(2, "This shortcut was disabled by its app"));
        assertEquals("shortcut_disabled", shown.tag);
        assertTrue(shown.dialog.isShowing());
        TextView message = shown.dialog.findViewById(android.R.id.message);
        assertEquals("This shortcut was disabled by its app", message.getText().toString());
        assertEquals(activity.getText(R.string.button_okay).toString(), shown.dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void webSuggestionsPrivacyOkayTurnsThemOn() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PreferenceValue enabled = new PreferenceValue(activity.getSharedPreferences("t", 0), "web", Boolean.FALSE);
        // The preference starts FALSE; pressing the positive button must store TRUE and dismiss
        // the dialog.
        LauncherDialog shown = DialogBuilder.present(activity, new LambdaAdapter(25, new WebSuggestionsAction(enabled)));
        shown.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Boolean.TRUE, enabled.getValue());
        assertFalse(shown.dialog.isShowing());
    }
}
