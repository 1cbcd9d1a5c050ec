/*
 * Covers two dispatchers. ButtonAction's integer arguments select what a dialog or sheet button
 * does, and FlowStepDispatcher's integer picks an account, purchase, cleanup or session step.
 * Button tests invoke an action with a shown dialog or a fresh sheet, an optional view and null.
 * They then read the clipboard, toasts, started intents or the state objects passed in. Flow tests
 * present dialogs and check their texts and buttons, or run steps against an in-memory SQLite
 * database, a session handle or a set of ids.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestoreController;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

@RunWith(RobolectricTestRunner.class)
public class ButtonsFlowsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Presents a dialog whose builder callback adds nothing, giving actions a real shown
     * LauncherDialog to act on.
     */
    private LauncherDialog shownDialog() {
        return DialogBuilder.present(activity, (kotlin.jvm.functions.Function1) b -> Unit.INSTANCE);
    }

    /**
     * A sheet wrapper that is built but never presented.
     */
    private LauncherSheet sheet() {
        return new LauncherSheet(new SheetBuilder(activity, new DialogParams()));
    }

    /**
     * Pops the next recorded activity start, or null when none is left, so each call consumes one
     * intent.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void copyButtonsPutTextOnClipboardAndConfirm() {
        // Variant 3 copies its text from a dialog and confirms with a toast; variant 16 copies
        // from a sheet.
        new ButtonAction("debug info", null, 3).invoke(shownDialog(), null, null);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("debug info", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.dialog_debug_copied_text_confirmation), ShadowToast.getTextOfLatestToast());
        new ButtonAction("sheet text", null, 16).invoke(sheet(), null, null);
        assertEquals("sheet text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void mailButtonStartsSendIntentWithSubject() {
        ContactOptions options = new ContactOptions(new MailComposer("support@launcher.example"));
        // Variant 8 sends a SENDTO intent to the composer's address, with a subject formatted from
        // mail_subject and the version string the test expects.
        new ButtonAction(options, null, 8).invoke(sheet(), null, null);
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:support@launcher.example", sent.getDataString());
        assertEquals(activity.getString(R.string.mail_subject, "1.16.35"), sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void linkButtonsOpenTheirPages() {
        // The int-first form with 9 opens the anycons help article. Variant 11 opens its article
        // and also calls the notice's close callback. Variant 0 opens the artist's link.
        new ButtonAction(3, 9, null).invoke(sheet(), new View(activity), null);
        assertEquals("https://help.app.example/article/149-anycons", nextStarted().getDataString());
        boolean[] closed = {false};
        new ButtonAction((VersionNotice) () -> closed[0] = true, null, 11).invoke(shownDialog(), null, null);
        assertEquals("https://help.app.example/article/192-unsupported-android-version", nextStarted().getDataString());
        assertTrue(closed[0]);
        new ButtonAction(new dralalio.launcher.themes.ArtistInformation("A", "https://artist.example"), null, 0)
                .invoke(shownDialog(), null, null);
        assertEquals("https://artist.example", nextStarted().getDataString());
    }

    @Test
    public void badgeButtonOpensHighlightedNotificationSettings() {
        BadgePrompt prompt = new BadgePrompt(new BadgeDialog(activity));
        // The notification settings intent carries the fragment_args_key extra naming
        // notification_badging, which makes settings highlight that entry.
        new ButtonAction(prompt, null, 13).invoke(shownDialog(), new View(activity), null);
        Intent intent = nextStarted();
        assertEquals("android.settings.NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals("notification_badging", intent.getStringExtra(":settings:fragment_args_key"));
    }

    @Test
    public void themesTipSetsItsFlagAndOpensThemes() {
        TipState tips = new TipState();
        View view = new View(activity);
        // Variant 14 sets the tip flag, going from zero to exactly 0x40000, and then starts
        // ThemesActivity.
        new ButtonAction(tips, view, null, 14).invoke(shownDialog(), null, null);
        assertEquals(0x40000L, tips.flags);
        assertEquals(dralalio.launcher.themes.ThemesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void priceAlertButtonTurnsAlertsOnAndSubscribes() {
        SharedPreferences prefs = activity.getSharedPreferences("test", 0);
        TopicSubscriptions topics = new TopicSubscriptions();
        PriceAlertPrompt prompt = new PriceAlertPrompt(new HapticsHelper(), new PreferenceValue(prefs, "price_alerts"), topics);
        // Variant 15 writes true to price_alerts and subscribes to the PRICE_CHANGES topic.
        new ButtonAction(prompt, null, 15).invoke(sheet(), new View(activity), null);
        assertTrue(prefs.getBoolean("price_alerts", false));
        assertTrue(topics.topics.contains(NotificationTopic.PRICE_CHANGES));
    }

    @Test
    public void sleepSurveyOpensWithUsageIdOnceElseShowsError() {
        SharedPreferences prefs = activity.getSharedPreferences("survey", 0);
        RemoteConfig config = new RemoteConfig();
        // Without a served address: the error toast.
        config.values.remove("sleep_survey_v1_url");
        // The same tip object is reused for all three clicks, so eligibility stored in prefs
        // carries over between them.
        SurveyTip tip = new SurveyTip(new SurveyManagerImpl(new SurveyEligibility(config, prefs), new BrowserSurveyOpener()));
        new ButtonAction(tip, null, 20).invoke(sheet(), null, null);
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());

        // Once an address is served, the opened URI carries the stored usage id and a response id.
        // The stored marker is "1:" plus that response id, and it makes the third click open
        // nothing.
        config.values.put("sleep_survey_v1_url", "https://survey.example/sleep");
        new ButtonAction(tip, null, 20).invoke(sheet(), null, null);
        Uri opened = nextStarted().getData();
        String usageId = prefs.getString("dralalio.launcher.key.USAGE_ID", null);
        assertEquals(usageId, opened.getQueryParameter("usage_id"));
        assertEquals("1:" + opened.getQueryParameter("response_id"), prefs.getString("survey_opened_sleep_survey_v1", null));
        // Opened once: no longer eligible.
        new ButtonAction(tip, null, 20).invoke(sheet(), null, null);
        assertNull(nextStarted());
    }

    @Test
    public void forwardingButtonsCallTheirHandlers() {
        View view = new View(activity);
        View[] clicked = new View[1];
        // Variant 12 hands the clicked view to the handler, and variant 1 hands its stored item,
        // here the SettingsProvider, to the listener.
        ViewClickHandler handler = v -> clicked[0] = v;
        new ButtonAction(handler, null, 12).invoke(shownDialog(), view, null);
        assertSame(view, clicked[0]);
        Object[] got = new Object[1];
        SettingsProvider settings = new SettingsProvider();
        new ButtonAction((ActionListener) item -> got[0] = item, settings, null, 1).invoke(shownDialog(), view, null);
        assertSame(settings, got[0]);
        dralalio.launcher.theming.color_palette.ColorPalette palette = new dralalio.launcher.theming.color_palette.ColorPalette();
        palette.color = 0xFF112233;
        // In this form the palette is the receiver and PaletteOptions the argument, and the
        // resulting selection takes the palette's color.
        PaletteSelection selection = (PaletteSelection) new ButtonAction(3, 21, null).invoke(palette, new PaletteOptions(), null);
        assertEquals(0xFF112233, selection.color);
    }

    @Test
    public void widgetButtonsUpdateAndQueueRestore() {
        WidgetStoreImpl store = new WidgetStoreImpl();
        WidgetEntry entry = new WidgetEntry(null, "Clock", false);
        // Variant 23 adds the entry to the store while the change counter stays 0. Variant 24 puts
        // the backup at the head of the restore controller's pending queue.
        new ButtonAction(new WidgetPanel(store), entry, null, 23).invoke(shownDialog(), null, null);
        assertEquals(Arrays.asList(entry), store.entries);
        assertEquals(0, store.changes);
        WidgetRestoreController restore = new WidgetRestoreController();
        WidgetBackup backup = new WidgetBackup("clock", 1);
        new ButtonAction(restore, backup, null, 24).invoke(shownDialog(), null, null);
        assertSame(backup, restore.restoreQueue.pending.peek());
    }

    @Test
    public void preferencesMigrationAddsOnlyAbsentKeys() {
        SharedPreferences prefs = activity.getSharedPreferences("old", 0);
        prefs.edit().putInt("a", 1).putBoolean("b", true).putString("c", "x").commit();
        Map<PrefKey, Object> current = new HashMap<>();
        current.put(new PrefKey("a"), 5);
        // Only listed keys migrate, and a value already present wins: a stays 5, b is copied as
        // true, and c is skipped because it is not in the set. Setting a key on the result
        // afterwards throws.
        SharedPreferencesMigration migration = new SharedPreferencesMigration(prefs, new HashSet<>(Arrays.asList("a", "b")));
        MutablePrefs migrated = (MutablePrefs) new ButtonAction(3, 18, null).invoke(migration, new MutablePrefs(current, false), null);
        assertEquals(5, migrated.asMap().get(new PrefKey("a")));
        assertEquals(true, migrated.asMap().get(new PrefKey("b")));
        assertFalse(migrated.asMap().containsKey(new PrefKey("c")));
        try {
            migrated.set(new PrefKey("d"), 1);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void textInputConfirmIsButtonAction19() {
        DialogBuilder builder = new DialogBuilder(new DialogParams(), activity, null);
        // showInput installs ButtonAction variant 19 as the negative listener; the dialog built
        // here is never presented.
        DialogBuilder.showInput(builder, "Name", "", null, 0, 0, null, null, (d, l, t) -> true, null, 0xA0);
        assertEquals(19, ((ButtonAction) builder.negativeListener).variant);
        try {
            ((ButtonAction) builder.negativeListener).invoke(new LauncherDialog(builder), null, null);
            fail();
        } catch (IllegalStateException expected) {
            // no custom view: the dialog was never shown
        }
    }

    @Test
    public void signOutConfirmationShowsTextsAndCancel() {
        // Step 4 shows the sign-out confirmation, and its negative button reads Cancel and closes
        // the dialog.
        LauncherDialog shown = DialogBuilder.present(activity, new FlowStepDispatcher(4));
        AlertDialog dialog = shown.dialog;
        assertEquals("account_sign_out", shown.tag);
        assertEquals(activity.getString(R.string.account_sign_out_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.account_sign_out), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void accountAndPurchaseDialogsShowTheirTexts() {
        // Each row holds a step number, its expected message resource and its expected
        // positive-button resource. Clicking the positive button must close each dialog.
        int[][] steps = {
                {0, R.string.account_signin_with_google_unavailable_dialog_text, R.string.account_signin_with_google_unavailable_dialog_button},
                {2, R.string.restore_purchase_contact_support, R.string.button_okay},
                {5, R.string.account_remove_email_confirmation_dialog_text, R.string.account_remove_email},
                {16, R.string.onboarding_pro_introduction_congrats_message, R.string.button_lets_go}};
        for (int[] step : steps) {
            AlertDialog dialog = DialogBuilder.present(activity, new FlowStepDispatcher(step[0])).dialog;
            assertEquals(activity.getString(step[1]), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            assertEquals(activity.getString(step[2]), positive.getText().toString());
            positive.performClick();
            assertFalse(dialog.isShowing());
        }
        // Step 1's message only starts with the description, so more text follows it. Step 6 is
        // checked only through its builder tag.
        LauncherDialog restore = DialogBuilder.present(activity, new FlowStepDispatcher(1));
        assertEquals("restore_purchase", restore.tag);
        assertTrue(((TextView) restore.dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith(activity.getString(R.string.restore_purchase_description)));
        LauncherDialog sending = DialogBuilder.present(activity, new FlowStepDispatcher(6));
        assertEquals("SIGN_IN", sending.builder.dialogTag);
    }

    @Test
    public void dependencyModuleIsLoadedAtStartWithSecondTypes() {
        // Resolving from Koin's root scope shows that the module loaded at startup binds each
        // requested type to the expected implementation.
        org.koin.core.scope.Scope root = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        Object key = root.get(Reflection.getOrCreateKotlinClass(KeyListenerApi.class), (Qualifier) null, null);
        assertTrue(key instanceof KeyListener);
        assertTrue(root.get(Reflection.getOrCreateKotlinClass(AccountSource.class), (Qualifier) null, null) instanceof AccountComponent);
        assertTrue(root.get(Reflection.getOrCreateKotlinClass(HistoryComponent.class), (Qualifier) null, null) instanceof HistoryComponent);
    }

    @Test
    public void channelCleanupDeletesOnlyUnreferencedChannels() {
        // A null name gives an in-memory database. The callbacks are empty because the test
        // creates its tables by hand.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(activity).name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE NotificationChannel (internal_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE Notification (id INTEGER PRIMARY KEY, channel_internal_id INTEGER)");
        // Channel 2 is referenced by notification 10 and channel 1 by none, so step 11 must delete
        // only channel 1.
        db.execSQL("INSERT INTO NotificationChannel VALUES (1), (2)");
        db.execSQL("INSERT INTO Notification VALUES (10, 2)");
        new FlowStepDispatcher(11).invoke(db);
        android.database.Cursor left = db.query("SELECT internal_id FROM NotificationChannel");
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals(2, left.getInt(0));
        left.close();
    }

    @Test
    public void sessionEventsNeedAnOpenSessionAndStepTwentyThrows() {
        // Steps 7 and 8 record "data" and "refresh-session" in that order. Once the session is
        // marked closed, step 7 throws IllegalStateException.
        SessionHandle session = new SessionHandle();
        new FlowStepDispatcher(7).invoke(session);
        new FlowStepDispatcher(8).invoke(session);
        assertEquals(Arrays.asList("data", "refresh-session"), session.events);
        session.closed = true;
        try {
            new FlowStepDispatcher(7).invoke(session);
            fail();
        } catch (IllegalStateException expected) {
        }
        IllegalArgumentException error = new IllegalArgumentException("x");
        try {
            // The marker constructor selects the step that rethrows its argument, and the
            // assertSame below checks that the exact instance comes back.
            new FlowStepDispatcher((kotlin.jvm.internal.DefaultConstructorMarker) null).invoke(error);
            fail();
        } catch (IllegalArgumentException thrown) {
            assertSame(error, thrown);
        }
        // Step 12 returns a message listing the duplicate block ids in brackets.
        assertEquals("duplicate block ids in flow: [a]", new FlowStepDispatcher(12).invoke(new HashSet<>(Arrays.asList("a"))));
    }
}
