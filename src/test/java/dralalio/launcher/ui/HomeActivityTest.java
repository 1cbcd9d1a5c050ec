package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AccessState;
import app.core.AccessStatus;
import app.core.ActivityAndErrorUtils;
import app.core.CrashReporter;
import app.core.PaywallTest;
import app.core.RequestHandler;
import dralalio.launcher.account.AccountServerStandIn;
import dralalio.launcher.R;
import dralalio.launcher.niagarald.SystemBarsViewModel;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startShowsTheGlanceLineAndTheFirstOnboardingPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(activity.getString(R.string.weather_tap_to_set)));
        assertTrue(shown, shown.contains(activity.getString(R.string.onboarding_get_used_to_it_title)));
        assertTrue(shown, shown.contains(activity.getString(R.string.button_continue)));
    }

    @Test
    public void errorsRecordedAfterTheStartReachTheCrashReporter() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        IllegalStateException error = new IllegalStateException("test");
        ActivityAndErrorUtils.recordException(error);
        assertTrue(CrashReporter.register().core.recorded.contains(error));
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void systemBarFlagsFollowTheDisplayMode() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] expected = {2, 3, 2, 0};
        for (int mode = 0; mode < 4; mode++) {
            activity.flagFactory.flags.value = 0;
            activity.displayMode = mode;
            activity.updateSystemBars();
            assertEquals("mode " + mode, expected[mode], activity.flagFactory.flags.value);
        }
        // Tracked flags that the mode no longer wants are removed.
        activity.isInputLocked = true;
        activity.isBarsVisible = true;
        activity.flagFactory.flags.value = 3;
        activity.displayMode = 3;
        activity.updateSystemBars();
        assertEquals(0, activity.flagFactory.flags.value);
    }

    @Test
    public void accessDeniedSignsInByEmailThenRefreshes() throws Exception {
        AccountServerStandIn server = new AccountServerStandIn();
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(RequestHandler.KEY_SERVER_URL, server.url()).commit();
        TextView positive = activity.findViewById(R.id.button_positive);
        TextView message = activity.findViewById(R.id.content_text_view);
        assertEquals(activity.getString(R.string.access_denied_sign_in), positive.getText().toString());
        assertEquals("", message.getText().toString());
        positive.performClick();
        PaywallTest.tap(activity.getString(R.string.verify_method_email));
        AlertDialog email = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) email.findViewById(R.id.edit_text)).setText("user@example.invalid");
        email.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The account server refuses: the screen gets a state, so it offers a refresh.
        PaywallTest.waitFor(() -> activity.getString(R.string.access_denied_sign_in_failed).equals(message.getText().toString()));
        server.stop();
        assertEquals(activity.getString(R.string.access_denied_refresh_access), positive.getText().toString());
        positive.performClick();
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
        negative.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_HOME_SETTINGS, started.getAction());
        ((SystemBarsViewModel) activity.viewModelLazy.getValue()).stateFlow.update(new AccessState(AccessStatus.GRANTED, ""), false);
        assertTrue(activity.isFinishing());
    }
}
