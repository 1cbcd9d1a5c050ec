/*
 * Robolectric tests that start the home activity and check what its first start shows. In the
 * first test the launcher component is disabled, so a sheet appears whose primary button opens the
 * home settings; after the component is re-enabled and the activity is paused and resumed, an
 * AlertDialog offering to keep the launcher takes its place. The second test checks that sponsored
 * apps reach the slideshow and that building a second activity still leaves a single queued report
 * job. The helper idleUntil drives the paused main looper until a condition holds, and hasText
 * searches the view tree for a label.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    /**
     * Polls for up to 30 seconds of real time (30_000_000_000 ns). Each round sleeps 10 ms, so
     * background threads can post their results, then advances the main looper 100 ms so those
     * posts run. On timeout it returns without failing, so the caller's next assertion is what
     * reports the problem.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.nanoTime() + 30_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void setAsDefaultSheetSwitchesAndKeepDialogFollowsTheChange() throws InterruptedException {
        ComponentName home = new ComponentName("dralalio.launcher", HomeActivity.class.getName());
        PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        // The component is disabled before setup, so the activity starts in the state where the
        // test expects the switch sheet.
        pm.setComponentEnabledSetting(home, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // After onboarding (during it, its own step shows the sheet).
        GetUsedToItFragment.doneFlag(org.robolectric.RuntimeEnvironment.getApplication()).set(Boolean.TRUE);
        controller.setup();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(controller.get().getText(R.string.button_switch).toString(), ((TextView) sheet.findViewWithTag("button_primary")).getText().toString());
        sheet.findViewWithTag("button_primary").performClick();
        // The shadow records started intents instead of launching them, so the click is checked by
        // reading the action of the next recorded intent.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        pm.setComponentEnabledSetting(home, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        // Re-enabling the component and then pausing and resuming stands in for coming back from
        // the settings screen. The keep dialog may appear only after queued work runs, hence the
        // polling below.
        controller.pause().resume();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog keep = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(controller.get().getText(R.string.button_keep).toString(), keep.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void firstStartReportsOnceAndSlideshowShowsSponsoredApps() throws Exception {
        // The sponsored list is static and shared across tests, so the finally block empties it
        // again even when an assertion fails.
        HomeJobs.ads.sponsoredApps.add(new SponsoredApp("Game", "com.example.game"));
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View root = activity.findViewById(R.id.home_root);
            idleUntil(() -> hasText(root, "Game"));
            assertTrue(hasText(root, "Game"));
            // A second activity start must not enqueue the first-session report again, so exactly
            // one work entry is expected below.
            Robolectric.buildActivity(HomeActivity.class).setup();
            List<WorkInfo> reports = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("SNG_FIRST_SESSION_REPORT").get();
            assertEquals(1, reports.size());
            assertEquals(WorkInfo.State.ENQUEUED, reports.get(0).getState());
        } finally {
            HomeJobs.ads.sponsoredApps.clear();
        }
    }

    /**
     * Depth-first search that needs an exact match of the whole text, not a substring. Views that
     * are neither a TextView nor a ViewGroup never match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
