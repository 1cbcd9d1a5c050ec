/*
 * Drives the settings screen's account row through a sign-out and then a restore made without any
 * purchase. It checks that the shared AccountDialogs.service account is cleared and that the
 * restore ends by starting AccessDeniedActivity. Each step opens the row, picks a choice by its
 * label and confirms the dialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.AccessDeniedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {
    /**
     * Built once per test instance with a null intent extra and fully set up, so the settings list
     * exists when choose searches it.
     */
    private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
            SettingsActivity.intent(RuntimeEnvironment.getApplication(), null)).setup().get();

    /**
     * The order matters: clicking the row tagged account opens a list of choices, tapping the
     * label selects one, and the positive button of the latest dialog confirms it.
     */
    private void choose(int choice) {
        this.settings.findViewById(R.id.settings_list).findViewWithTag("account").performClick();
        PaywallTest.tap(this.settings.getString(choice));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void accountRowSignsOutAndRestoreWithoutPurchaseOpensAccessDenied() throws Exception {
        AccountDialogs.service.account = new SignedInAccount("user@example.invalid");
        choose(R.string.account_sign_out);
        assertNull(AccountDialogs.service.account);
        choose(R.string.restore_membership);
        // The restore finishes asynchronously, so the test polls until an activity start is
        // recorded before it reads that start.
        PaywallTest.waitFor(() -> shadowOf(this.settings).peekNextStartedActivity() != null);
        Intent started = shadowOf(this.settings).getNextStartedActivity();
        assertEquals(AccessDeniedActivity.class.getName(), started.getComponent().getClassName());
    }
}
