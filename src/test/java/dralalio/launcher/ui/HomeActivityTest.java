/*
 * Robolectric tests of the home screen and the access-denied screen. The HomeActivity tests start
 * it through setup and then check four things: the visible texts, read by the recursive texts
 * helper; the crash reporter; the system-bar flags for each display mode; and the settings sheet's
 * hide-status-bar switch, across a pause and resume. The AccessDeniedActivity tests drive sign-in
 * against AccountServerStandIn through the email dialog to the refresh and contact-support
 * message. They also check that a GRANTED access state closes the screen.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.AccessState;
import app.core.AccessStatus;
import app.core.ActionDispatcher2;
import app.core.GlobalSettingsController;
import app.core.LauncherSheet;
import app.core.SheetBuilder;
import dralalio.launcher.niagarald.SystemUiController;
import dralalio.launcher.theming.ThemeSettings;
import app.core.ActivityAndErrorUtils;
import app.core.CrashReporter;
import app.core.PaywallTest;
import app.core.RequestHandler;
import dralalio.launcher.account.AccountServerStandIn;
import dralalio.launcher.R;
import dralalio.launcher.niagarald.SystemBarsViewModel;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startShowsTheGlanceLineAndTheFirstOnboardingPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String shown = texts(activity.getWindow().getDecorView());
        // At start the weather hint, the first onboarding page's title and its continue button
        // must all be visible.
        assertTrue(shown, shown.contains(activity.getString(R.string.weather_tap_to_set)));
        assertTrue(shown, shown.contains(activity.getString(R.string.onboarding_get_used_to_it_title)));
        assertTrue(shown, shown.contains(activity.getString(R.string.button_continue)));
    }

    @Test
    public void errorsRecordedAfterTheStartReachTheCrashReporter() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        IllegalStateException error = new IllegalStateException("test");
        ActivityAndErrorUtils.recordException(error);
        // register() uses putIfAbsent, so it returns the instance already in ComponentRegistry
        // rather than a new one, and that instance's recorded list must hold the error.
        assertTrue(CrashReporter.register().core.recorded.contains(error));
    }

    /**
     * Walks the tree depth first and joins the text of each visible TextView, one per line. A view
     * that is INVISIBLE or GONE hides its whole subtree.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and EditTexts are TextView subclasses, so their text counts too.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void systemBarFlagsReachTheWindowForEachDisplayMode() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // mode, flags, status bar shown, navigation bar shown; the last row removes what mode 3 no longer wants
        int[][] expected = {{0, 2, 1, 1}, {1, 3, 0, 1}, {2, 2, 1, 1}, {3, 0, 0, 0}, {0, 2, 1, 1}};
        // Each row sets displayMode and then calls updateSystemBars. For example, mode 1 must
        // yield flags 3 with the status bar hidden and the navigation bar shown, and the final
        // mode 0 after mode 3 must show both bars again.
        for (int[] row : expected) {
            activity.displayMode = row[0];
            activity.updateSystemBars();
            // getRequestedVisibleTypes is a bitmask of inset types, and each bar is tested by its
            // own bit.
            int visible = activity.getWindow().getInsetsController().getRequestedVisibleTypes();
            assertEquals("mode " + row[0], row[1], activity.flagFactory.flags.value);
            assertEquals(row[2] == 1, (visible & WindowInsets.Type.statusBars()) != 0);
            assertEquals(row[3] == 1, (visible & WindowInsets.Type.navigationBars()) != 0);
        }
    }

    @Test
    public void hideStatusBarSwitchHidesItNowAndOnReturnToHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // The controller is built in the test on the default shared preferences and hands the
        // click to the activity.
        GlobalSettingsController settings = new GlobalSettingsController(activity,
                PreferenceManager.getDefaultSharedPreferences(activity), new ThemeSettings(), new SystemUiController(true));
        LauncherSheet sheet = SheetBuilder.present(activity, new ActionDispatcher2(0, settings));
        for (View row : sheet.views) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text content ignoring case. If the label's wording
            // changes, no row is clicked and the assertions below fail.
            row.findViewsWithText(found, "Hide status bar", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
            }
        }
        // The click must set mode 1 on the activity at once and hide the status bar.
        assertEquals(1, activity.displayMode);
        assertEquals(0, activity.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars());
        // Back from the settings screen (where the sheet is opened from), the home screen reads the stored choice.
        activity.displayMode = 0;
        activity.updateSystemBars();
        controller.pause().resume();
        assertEquals(1, activity.displayMode);
        assertEquals(0, activity.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars());
    }

    @Test
    public void accessDeniedSignsInByEmailThenRefreshes() throws Exception {
        // A local account server. Its url is stored under RequestHandler.KEY_SERVER_URL before any
        // click, so sign-in requests go there.
        AccountServerStandIn server = new AccountServerStandIn();
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(RequestHandler.KEY_SERVER_URL, server.url()).commit();
        TextView positive = activity.findViewById(R.id.button_positive);
        TextView message = activity.findViewById(R.id.content_text_view);
        // Before any attempt, the button offers sign-in and the message is empty.
        assertEquals(activity.getString(R.string.access_denied_sign_in), positive.getText().toString());
        assertEquals("", message.getText().toString());
        positive.performClick();
        // Tapping the email method's text opens the email dialog, which is read back as the latest
        // dialog.
        PaywallTest.tap(activity.getString(R.string.verify_method_email));
        AlertDialog email = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) email.findViewById(R.id.edit_text)).setText("user@example.invalid");
        // The test submits the address with BUTTON_NEGATIVE.
        email.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The account server refuses: the screen gets a state, so it offers a refresh.
        PaywallTest.waitFor(() -> activity.getString(R.string.access_denied_sign_in_failed).equals(message.getText().toString()));
        // The server stops only after the failure is shown, and the refresh below does not depend
        // on it.
        server.stop();
        // After the failure, the same positive button offers a refresh.
        assertEquals(activity.getString(R.string.access_denied_refresh_access), positive.getText().toString());
        positive.performClick();
        // The refresh shows the access-denied message and a dialog with the contact-support text,
        // and the screen stays open.
        assertEquals(activity.getString(R.string.access_denied_message), message.getText().toString());
        TextView contact = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(contact.getText().toString().contains(activity.getString(R.string.restore_purchase_contact_support)));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void accessDeniedClosesOnGrantedAndSwitchesLauncher() {
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        TextView negative = activity.findViewById(R.id.button_negative);
        assertEquals(activity.getString(R.string.pref_switch_launcher), negative.getText().toString());
        // The negative button must start the system's home settings, where another launcher can be
        // chosen.
        negative.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_HOME_SETTINGS, started.getAction());
        ((SystemBarsViewModel) activity.viewModelLazy.getValue()).stateFlow.update(new AccessState(AccessStatus.GRANTED, ""), false);
        // Only the GRANTED state pushed into the view model's flow finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
