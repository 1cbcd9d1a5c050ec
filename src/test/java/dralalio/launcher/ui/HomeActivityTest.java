package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AccessState;
import app.core.AccessStatus;
import app.core.ActivityAndErrorUtils;
import app.core.CrashReporter;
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
    public void accessDeniedOffersSignInThenRefresh() {
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        TextView positive = activity.findViewById(R.id.button_positive);
        TextView message = activity.findViewById(R.id.content_text_view);
        assertEquals(activity.getString(R.string.access_denied_sign_in), positive.getText().toString());
        assertEquals("", message.getText().toString());
        // The sign-in stand-in refuses: the screen gets a state, so it offers a refresh.
        positive.performClick();
        assertEquals(activity.getString(R.string.access_denied_sign_in_failed), message.getText().toString());
        assertEquals(activity.getString(R.string.access_denied_refresh_access), positive.getText().toString());
        positive.performClick();
        assertEquals(activity.getString(R.string.access_denied_message), message.getText().toString());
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
