/*
 * Robolectric tests for three extras. The app-usage row reads the App table and drafts a support
 * email with the usage counts. Tapping the credits icon starts a coin-flip animation and counts
 * the flips in preferences, and a second tap stops it. A gesture tip is shown on the home screen
 * for one device manufacturer until it is confirmed. Settings screens are opened and rows tapped
 * through the SettingsSheetsTest helpers.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import dralalio.launcher.R;
import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsExtrasTest {
    @Test
    public void appUsageRowShowsTheAppTableUsageAndDraftsItToSupport() {
        SettingsActivity activity = SettingsSheetsTest.settings("screen_advanced");
        // Writes one App row with usage 12 straight through the database's open helper before the
        // row is tapped, so the drafted text has an entry to list; INSERT OR REPLACE keeps a rerun
        // on id 7 from failing on the key.
        Database.get(activity).getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank) VALUES (7, 'a.b', 'a.b.Main', 0, 0, x'', 0, 0, 0, 0, 0, 'Maps', 'maps', 0, 0, 12, 0)");
        SettingsSheetsTest.tap(activity, "app_usage_data");
        SettingsSheetsTest.tap(activity, "button_primary");
        // The mail draft is started through the application, so the intent is read from the
        // application's shadow.
        Intent mail = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // With a usage of 12, the app is listed under the heading that explains usage above 10.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("(usage > 10 means often used):\nMaps: 12"));
    }

    @Test
    public void creditsIconSpinsTheCoinCountingTheFlipsAndATapStopsIt() {
        SettingsActivity activity = SettingsSheetsTest.settings("screen_community");
        View icon = activity.findViewById(R.id.settings_list).findViewWithTag("credits").findViewById(R.id.settings_item_icon);
        // The first tap adds one to the stored flip count and leaves the animation running.
        icon.performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0));
        assertTrue(activity.coinFlip.isActive());
        // A second tap while the animation is running cancels it.
        icon.performClick();
        assertFalse(activity.coinFlip.isActive());
    }

    @Test
    public void samsungHomeShowsTheGestureTipUntilItIsUnderstood() {
        // Overrides the build manufacturer before the home screen is created, so the tip dialog
        // appears during setup.
        ShadowBuild.setManufacturer("samsung");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Once confirmed, offer returns null, meaning no tip is offered again.
        assertNull(SamsungGestureTip.offer(home));
    }
}
