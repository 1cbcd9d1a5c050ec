/*
 * Tests of the dialogs and tips a freshly started home activity shows. Opening a file that does
 * not have the launcher's type brings up an unknown-type dialog. That dialog is not shown again
 * after a recreate, and only the recreated activity's app list follows an installed package. On
 * the survey tip's study sheet, "no thanks" stores answer 2 and "remind me later" stores answer 1
 * in the ReminderRepository, and both remove the tip button. "Count me in" opens the survey
 * address tagged with its source. Each test builds its own HomeActivity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTipsTest {
    @Test
    public void aFileOfAnotherTypeOpenedWithTheLauncherGetsTheUnknownTypeDialog() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("content://files/notes.txt"));
        Robolectric.buildActivity(HomeActivity.class, open).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The message names the ".nlb" extension that the launcher expects.
        assertTrue(dialog.isShowing() && message.getText().toString().contains(".nlb"));
    }

    @Test
    public void aRotatedHomeScreenOpensItsFileOnceAndOnlyTheNewListFollowsApps() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("content://files/notes.txt"));
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, open).setup();
        Dialog unknown = ShadowDialog.getLatestDialog();
        // Holds on to the adapter of the instance that recreate is about to destroy, so it can be
        // checked afterward.
        AppListAdapter destroyed = controller.get().appsCallback.apps;
        controller.recreate();
        // The same dialog object means the recreated activity did not open the file a second time.
        assertSame(unknown, ShadowDialog.getLatestDialog());
        new HomeModelTest().installApp("com.example.mail", "Mail", 0);
        // Adding the package through the LauncherApps shadow fires the registered callbacks;
        // idling the looper delivers them.
        Shadows.shadowOf(controller.get().getSystemService(android.content.pm.LauncherApps.class)).notifyPackageAdded("com.example.mail");
        ShadowLooper.idleMainLooper();
        // The old adapter stays empty, so only the new instance's callback received the added app.
        assertEquals(0, destroyed.records.size());
        assertEquals(1, controller.get().appsCallback.apps.records.size());
    }

    @Test
    public void theSurveyTipOpensTheStudySheetWhoseNoThanksDeclinesAndHidesTheTip() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.findViewById(R.id.home_root);
        root.findViewById(R.id.tip_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.getWindow().getDecorView().findViewWithTag("identity_protection") != null);
        sheet.getWindow().getDecorView().findViewWithTag("no_thanks").performClick();
        ShadowLooper.idleMainLooper();
        // Answer 2 is the value the sheet stores for "no thanks".
        assertEquals(2, new ReminderRepository(PreferenceManager.getDefaultSharedPreferences(home)).stateFor(SurveyTip.REMINDER).answer);
        // The tip button is removed from the hierarchy, not only hidden, so the lookup returns
        // null.
        assertNull(root.findViewById(R.id.tip_button));
    }

    @Test
    public void keepDialogsSwitchBackOpensTheHomeSettingsAndRemindLaterHidesTheSurveyTip() {
        // Storing that the launcher was not the default before makes setup show the AlertDialog
        // whose negative button is clicked next.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("dralalio.launcher.key.WAS_LAUNCHER_DEFAULT", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The settings intent is read from the application's shadow, not the activity's, which is
        // where this test expects it to be recorded.
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, Shadows.shadowOf(home.getApplication()).getNextStartedActivity().getAction());
        home.findViewById(R.id.tip_button).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("remind_me_later").performClick();
        ShadowLooper.idleMainLooper();
        // "Remind me later" stores answer 1, unlike the 2 stored for "no thanks".
        assertEquals(1, new ReminderRepository(PreferenceManager.getDefaultSharedPreferences(home)).stateFor(SurveyTip.REMINDER).answer);
        assertNull(home.findViewById(R.id.tip_button));
    }

    @Test
    public void theStudySheetsCountMeInOpensTheSurvey() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tip_button).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("count_me_in").performClick();
        Intent opened = Shadows.shadowOf(home.getApplication()).getNextStartedActivity();
        // The survey link is checked by its host and by its source query parameter, which marks
        // the tip as the entry point.
        assertEquals("survey.homescreen.example", opened.getData().getHost());
        assertEquals("home_screen_tip", opened.getData().getQueryParameter("source"));
    }
}
