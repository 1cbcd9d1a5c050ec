/*
 * Robolectric tests for DialogAction, which picks the body it runs from its last constructor
 * argument; each test passes a different value. Depending on that value, the action fills a
 * contacts list from a cursor, configures a DialogBuilder or SheetBuilder, or acts as an effect
 * that returns a cleanup. Each test builds its target on a HomeActivity created fresh before the
 * test. It then checks the texts, flags or state the body leaves behind, sometimes after clicking
 * a button on the shown dialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.database.MatrixCursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import dralalio.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogActionTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the dialogs have a
        // window to attach to.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private DialogBuilder builder() {
        // Each call gives a new builder, so texts set in one case do not leak into the next.
        return new DialogBuilder(new DialogParams(), activity, null);
    }

    @Test
    public void contactsCursorSkipsRowsWithoutIdOrKey() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "lookup", "display_name"});
        cursor.addRow(new Object[]{1L, "a", "Ann"});
        // The row with a null _id is dropped, and the row with a null display name is kept with an
        // empty name, which gives two contacts.
        cursor.addRow(new Object[]{null, "b", "Bob"});
        cursor.addRow(new Object[]{3L, "c", null});
        ArrayList<ContactEntry> contacts = new ArrayList<>();
        new DialogAction(contacts, true, 0).invoke(cursor);
        assertEquals(2, contacts.size());
        assertEquals("", contacts.get(1).name);
        // The true flag passed to the action shows up as starred on the collected contacts.
        assertTrue(contacts.get(0).starred);
    }

    @Test
    public void shortcutFailedOffersLearnMoreWhenFlagged() {
        DialogBuilder builder = builder();
        new DialogAction(new ShortcutItem("p", "s", "Mail"), true, 1).invoke(builder);
        LauncherDialog shown = builder.show();
        assertEquals("shortcut_open_failed", shown.tag);
        // With the flag set, the buttons are stacked and the positive button is tagged as learn
        // more. Without the flag, the positive text stays a plain OK.
        assertTrue(builder.stackButtons);
        assertEquals("button_learn_more", shown.dialog.getButton(AlertDialog.BUTTON_POSITIVE).getTag());
        DialogBuilder plain = builder();
        new DialogAction(new ShortcutItem("p", "s", "Mail"), false, 1).invoke(plain);
        assertEquals("OK", plain.positiveText.toString());
    }

    @Test
    public void lockScreenNegativeKeepsDisabledOnlyWhenOffAndFlagged() {
        LockScreenAccess access = new LockScreenAccess(activity, new ComponentName(activity, "x.Lock"));
        DialogBuilder flagged = builder();
        new DialogAction(access, true, 2).invoke(flagged);
        assertEquals("Keep disabled", flagged.negativeText.toString());
        DialogBuilder plain = builder();
        new DialogAction(access, false, 2).invoke(plain);
        assertEquals("Disable", plain.negativeText.toString());
        // The unflagged message holds a blank line between its paragraphs, and the shown dialog
        // carries a custom view.
        assertTrue(plain.message.toString().contains("\n\n"));
        assertTrue(plain.show().customView != null);
    }

    @Test
    public void nearbyPermissionDisableOnlyWithEntries() {
        NearbyDevicesFeature feature = new NearbyDevicesFeature(activity);
        DialogBuilder none = builder();
        new DialogAction(feature, false, 3).invoke(none);
        // With no entries the negative button is just Cancel. Once an entry exists, the negative
        // button disables the feature.
        assertEquals("Cancel", none.negativeText.toString());
        feature.state.entries.add("speaker");
        DialogBuilder some = builder();
        new DialogAction(feature, false, 3).invoke(some);
        some.show().dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(feature.enabled);
    }

    @Test
    public void setAsDefaultSheetAddsExtrasWhenFlagged() {
        SheetBuilder sheet = new SheetBuilder(activity, new DialogParams());
        new DialogAction(new DefaultLauncherSetup(activity), true, 4).invoke(sheet);
        assertTrue(sheet.expanded);
        assertFalse(sheet.draggable);
        // With the flag set the sheet has one extra item: five instead of four.
        assertEquals(5, sheet.items.size());
        LauncherSheet shown = sheet.show();
        assertEquals("set_as_default_system_preview", shown.tag);
        SheetBuilder plain = new SheetBuilder(activity, new DialogParams());
        new DialogAction(new DefaultLauncherSetup(activity), false, 4).invoke(plain);
        assertEquals(4, plain.items.size());
    }

    @Test
    public void keepScreenOnUntilCleanup() {
        View view = new View(activity);
        // Invoking the effect turns keep-screen-on on and returns a cleanup that turns it off when
        // disposed.
        ViewCleanup cleanup = (ViewCleanup) new DialogAction(view, false, 5).invoke(new EffectScope());
        assertTrue(view.getKeepScreenOn());
        cleanup.dispose();
        assertFalse(view.getKeepScreenOn());
    }

    @Test
    public void batteryDialogDisableTurnsBatteryOff() {
        GlanceSettings settings = new GlanceSettings(activity.getSharedPreferences("glance", Context.MODE_PRIVATE),
                () -> new PermissionState(true), null);
        settings.setBatteryShown(true);
        DialogBuilder builder = builder();
        new DialogAction(settings, true, 6).invoke(builder);
        LauncherDialog shown = builder.show();
        assertEquals("battery", shown.tag);
        // The negative button hides the battery that was set as shown before the dialog opened.
        shown.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(settings.isBatteryShown());
    }
}
