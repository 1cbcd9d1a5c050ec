/*
 * Robolectric tests that drive the home activity through the pro paywall. A long click on the
 * at-a-glance view opens a calendar dialog. Its button tiles with action kind 2 open the paywall,
 * and the paywall's positive button starts a purchase. The static helpers let a test wait on
 * background work by idling the main looper, and find and tap dialog views by their exact text.
 * Each step reads its result from ShadowDialog.getLatestDialog, so a test depends on the dialog
 * opened just before. Expiry flags put into the shared FeatureFlags map are removed after every
 * test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity,
     * already taken through setup.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @After
    public void clearFlags() {
        // FeatureFlags.values is static, so a pro_offer_expires_at set by one test would otherwise
        // still be there in the next.
        FeatureFlags.values.clear();
    }

    /** Idles the main looper until the background work has made the condition true; a slow machine gets 30 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 30 seconds in nanoseconds. The loop ends as soon as the condition holds
        // or the deadline passes, whichever comes first.
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            // Results that background work posts to the main looper are delivered only when the
            // looper is idled here, so a dialog can appear only after this call.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives worker threads time to finish between idles instead of
            // spinning.
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails the test here
        // instead of letting the caller go on while the condition is still false.
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the row or button of the latest dialog that shows the text. */
    public static void tap(String text) {
        // When no TextView shows exactly this text, find returns null and the loop below fails on
        // it.
        android.view.View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The matching TextView often has no listener of its own, so the search climbs to the
        // nearest ancestor that has one, such as the list row or the button.
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
    }

    private static android.view.View find(android.view.View view, String text) {
        // The search is depth-first and needs the whole text to be equal, so "Buy" does not match
        // "Buy now".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // For a view that is not a group, the instanceof test fails before any cast and the loop
        // is skipped. Children are searched in index order, and the first match wins.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the calendar tiles' pro promotion: the paywall opens. */
    private AlertDialog openFromThePromotion() throws InterruptedException {
        this.activity.findViewById(R.id.at_a_glance).performLongClick();
        android.app.Dialog calendar = ShadowDialog.getLatestDialog();
        // The tiles are read from the adapter's differ, so the list must already be submitted by
        // the time the calendar dialog is the latest one.
        WeatherTileAdapter tiles = (WeatherTileAdapter) ((androidx.recyclerview.widget.RecyclerView) calendar.findViewById(R.id.recycler_view)).getAdapter();
        for (Object tile : tiles.differ.items) {
            // Every button tile with action kind 2 is invoked, each with a null argument.
            if (tile instanceof ButtonTile && ((ButtonTile) tile).action.kind == 2) {
                ((ButtonTile) tile).action.invoke(null);
            }
        }
        // The paywall opens after background work. The wait needs a dialog other than the calendar
        // that is also showing before the cast below.
        waitFor(() -> ShadowDialog.getLatestDialog() != calendar && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void promotionOpensThePaywallWithItsCountdownAndUnpaidBuyShowsTheFailure() throws Exception {
        // The offer ends 77 hours and 10 minutes from now (77 × 3,600,000 ms + 600,000 ms), and
        // the countdown must show that as "77:10".
        FeatureFlags.values.put("pro_offer_expires_at", System.currentTimeMillis() + 77 * 3_600_000L + 600_000L);
        AlertDialog paywall = openFromThePromotion();
        TextView countdown = paywall.findViewById(R.id.offer_countdown);
        assertEquals("Offer ends in 77:10", countdown.getText().toString());
        PurchaseServices services = PurchaseServices.get(this.activity);
        paywall.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Buy closes the paywall, and the next latest dialog is the failure that the rest of the
        // test reads.
        waitFor(() -> ShadowDialog.getLatestDialog() != paywall);
        assertFalse(paywall.isShowing());
        // No purchase arrived, so the user is not pro and the purchase cache is empty.
        assertFalse(services.proStatus.isPro());
        assertTrue(services.billing.getPurchasesCache().isEmpty());
        // The store has no pro product for the stand-in: the failure dialog offers a retry.
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        // alertTitle is AppCompat's id for the title view of an AlertDialog.
        assertEquals(this.activity.getString(R.string.purchase_failed), ((TextView) failed.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(this.activity.getString(R.string.purchase_failed_button_retry), failed.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    /** An unpaid Buy from the paywall: the purchase-failed dialog. */
    private AlertDialog unpaidBuy() throws InterruptedException {
        AlertDialog paywall = openFromThePromotion();
        // The positive button is Buy. With no purchase registered, the flow ends on the failure
        // dialog that this helper returns.
        paywall.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != paywall);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void retryAfterAnUnpaidBuyAsksTheStoreAgainAndFailsAgain() throws Exception {
        AlertDialog failed = unpaidBuy();
        PurchaseServices services = PurchaseServices.get(this.activity);
        // The cache is set to null, so finding it as an empty list again after the retry shows the
        // store was queried a second time.
        services.billing.setPurchasesCache(null);
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new failure dialog must be a different instance from the first one and must be
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(failed.isShowing());
        assertTrue(services.billing.getPurchasesCache().isEmpty());
        assertEquals(this.activity.getString(R.string.purchase_failed), ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void contactUsDraftsTheEmailWithTheFailure() throws Exception {
        // The negative button of the failure dialog is the contact action.
        unpaidBuy().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Robolectric records the started intent instead of opening a mail app.
        android.content.Intent email = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + SupportHolder.ADDRESS, email.getDataString());
        // The body is the failure's code, then ": ", then the contact text.
        assertEquals("NETWORK_ERROR: " + this.activity.getString(R.string.purchase_failed_contact_developer), email.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    @Test
    public void aPurchaseDuringTheBillingFlowShowsTheCongratulations() throws Exception {
        AlertDialog paywall = openFromThePromotion();
        // The record goes into the billing client before Buy, so the billing flow finds it and
        // treats the user as having bought the yearly subscription.
        PurchaseServices.get(this.activity).billing.getBillingClient().addPurchase("subs",
                new PurchaseRecord("{\"productId\":\"dralalio.sub.pro.yearly\",\"purchaseToken\":\"t2\",\"purchaseState\":1,\"acknowledged\":false}"));
        paywall.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != paywall);
        // The congratulation text is checked with contains, so text before or after it in the
        // message does not matter.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(this.activity.getString(R.string.onboarding_pro_introduction_congrats_message)));
    }
}
