/*
 * Robolectric tests for in-app purchases and the features that depend on pro status: connecting
 * billing, acknowledging purchases, when the price-change tip shows, how offer texts follow a bit
 * mask, account sign-in without a server setting, and the offer countdown text. Each billing test
 * builds its own PlayBillingManager on an unconfined-dispatcher scope, and suspend functions are
 * called from Java through runBlocking in block. FeatureFlags.values is a static map that tests
 * write into directly, so clearFlags empties it after every test and no flag leaks into the next
 * one.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.account.AccountServerStandIn;
import dralalio.launcher.ui.HomeActivity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Robolectric supplies a fresh application for each test, and the billing manager, prefs and
     * string lookups all use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Unconfined dispatcher runs a launched coroutine on the caller's thread until its first
     * suspension, so work the manager starts in its constructor has already run by the time the
     * test's assertions follow.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void clearFlags() {
        // The map is static and shared by every test class that sets flags, so entries left here
        // would change what the next test sees.
        FeatureFlags.values.clear();
    }

    /**
     * Lets a Java lambda call a Kotlin suspend function: runBlocking hands the lambda its scope
     * and a Continuation, the lambda passes that continuation as the suspend call's last argument,
     * and runBlocking waits for the result or rethrows the failure; the raw cast gets past the
     * mismatch between this generic signature and the one runBlocking declares.
     */
    private static Object block(Function2<CoroutineScope, Continuation<Object>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) body);
    }

    /**
     * The checked PvException is wrapped in an AssertionError so the lambda compiles; unchecked
     * exceptions such as IllegalStateException pass through unchanged, which
     * pendingPurchaseIsNotAcknowledged depends on.
     */
    private static void acknowledge(PlayBillingManager billing, PurchaseRecord purchase) throws InterruptedException {
        block((s, c) -> {
            try {
                return billing.acknowledgePurchase(purchase, c);
            } catch (dralalio.launcher.util.exception.PvException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Builds the purchase JSON by plain concatenation with no escaping, so ids and tokens must not
     * contain quotes or backslashes; for example purchase("p", "t", 1) gives
     * {"productId":"p","purchaseToken":"t","purchaseState":1,"acknowledged":false}, and
     * acknowledged always starts false.
     */
    private static PurchaseRecord purchase(String productId, String token, int state) {
        return new PurchaseRecord("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}");
    }

    @Test
    public void unpaidAfterConnecting() throws Exception {
        PlayBillingManager billing = new PlayBillingManager(this.scope, this.app, new BillingListeners());
        // The client already reports ready straight after the constructor, and awaitReady then
        // completes with true without waiting.
        assertTrue(billing.getBillingClient().isReady());
        assertTrue((Boolean) block((s, c) -> billing.awaitReady(c)));
        // No purchases were added, so the cache is empty and ProStatus must report pro as not
        // granted.
        assertEquals(0, billing.getPurchasesCache().size());
        assertFalse(new ProStatus(billing).getState().granted);
    }

    @Test
    public void priceTipShowsOnTheHomeScreenUntilDismissed() {
        // Both flags are needed: priceTipShowsOnlyForUnpaidUndismissedWithTheFlag shows that the
        // tip id alone does not make the tip show.
        FeatureFlags.values.put("price_changes_tip_id", 1);
        FeatureFlags.values.put("show_price_changes_tip", Boolean.TRUE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the tasks queued on the main looper during setup, so the tip view is bound before
        // its text is read.
        ShadowLooper.idleMainLooper();
        TextView message = home.findViewById(R.id.tip_message);
        assertEquals(this.app.getString(R.string.pro_price_changes_tip_message), message.getText().toString());
        home.findViewById(R.id.tip_dismiss).performClick();
        // The next tip (the survey invitation) takes its place.
        assertEquals(this.app.getString(R.string.wi_survey_onboarding_tip_message), ((TextView) home.findViewById(R.id.tip_message)).getText().toString());
        // The dismissal is stored in the default shared preferences, so it outlives this activity.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(this.app).getBoolean("dralalio.launcher.key.PRO_PRICE_CHANGES_TIP_DISMISSED", false));
    }

    @Test
    public void pendingPurchaseIsNotAcknowledged() throws Exception {
        PlayBillingManager billing = new PlayBillingManager(this.scope, this.app, new BillingListeners());
        PurchaseRecord pending = purchase("dralalio.iap.pro.lifetime", "token-2", 4);
        try {
            // This call must throw IllegalStateException; if it returns, fail() throws an
            // AssertionError, which the catch below does not catch, so the test fails.
            acknowledge(billing, pending);
            fail();
        } catch (IllegalStateException expected) {
            // A refused acknowledgement must leave pro ungranted.
            assertFalse(new ProStatus(billing).getState().granted);
        }
    }

    @Test
    public void priceTipShowsOnlyForUnpaidUndismissedWithTheFlag() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        PlayBillingManager billing = new PlayBillingManager(this.scope, this.app, new BillingListeners());
        TipManager tips = new TipManager(this.app);
        FeatureFlags.values.put("price_changes_tip_id", 1);
        PriceChangesTipPresenter presenter = new PriceChangesTipPresenter(this.scope, prefs, new ProStatus(billing), tips, billing, new PriceStatus(), new TipFlags(new BillingListeners()));
        // Only the tip id flag is set here, so the tip is not shown yet.
        assertFalse(presenter.shouldShowTip(TipType.PRICE_CHANGES));
        FeatureFlags.values.put("show_price_changes_tip", Boolean.TRUE);
        assertTrue(presenter.shouldShowTip(TipType.PRICE_CHANGES));
        // Asking the TipManager to show the tip records its content in tips.shown under the tip
        // type.
        tips.request(TipType.PRICE_CHANGES, presenter);
        TipContent tip = tips.shown.get(TipType.PRICE_CHANGES);
        assertEquals(this.app.getText(R.string.pro_price_changes_tip_message), tip.message);
        // Dismissal goes through the content's own click listener; any View works as the argument.
        // Afterwards the presenter declines the tip and its shown entry is removed.
        tip.dismissAction.onClick(new View(this.app));
        assertFalse(presenter.shouldShowTip(TipType.PRICE_CHANGES));
        assertNull(tips.shown.get(TipType.PRICE_CHANGES));
    }

    @Test
    public void priceTipHiddenForPro() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        PlayBillingManager billing = new PlayBillingManager(this.scope, this.app, new BillingListeners());
        PurchaseRecord bought = purchase("dralalio.sub.pro.yearly", "token-3", 1);
        // The purchase is put into the client's subscription list first, then acknowledged, and
        // only then is the presenter built, so its ProStatus sees an owned purchase.
        billing.getBillingClient().addPurchase("subs", bought);
        acknowledge(billing, bought);
        FeatureFlags.values.put("price_changes_tip_id", 1);
        FeatureFlags.values.put("show_price_changes_tip", Boolean.TRUE);
        PriceChangesTipPresenter presenter = new PriceChangesTipPresenter(this.scope, prefs, new ProStatus(billing), new TipManager(this.app), billing, new PriceStatus(), new TipFlags(new BillingListeners()));
        // Pro owners never get the tip, even with both flags on.
        assertFalse(presenter.shouldShowTip(TipType.PRICE_CHANGES));
    }

    @Test
    public void offerTextsFollowTheMask() {
        // The last constructor argument works as a bit mask. With 0, the given "msg" and the gift
        // icon stay. With 64 | 256 (320), the price-increase notice string and the pro icon
        // replace them. With 96 (bits 32 and 64), the message is null.
        PurchaseOffer plain = new PurchaseOffer(1, this.app, null, R.string.pref_rate, "msg", 0, null, 0);
        assertEquals("msg", plain.message);
        assertEquals(R.drawable.ic_ip_act_ic_fluent_gift, plain.iconRes);
        PurchaseOffer notice = new PurchaseOffer(1, this.app, null, R.string.pref_rate, "msg", 0, null, 64 | 256);
        assertEquals(this.app.getString(R.string.purchase_price_increase_notice_v2), notice.message);
        assertEquals(R.drawable.ic_ip_act_niagara_pro, notice.iconRes);
        assertNull(new PurchaseOffer(1, this.app, null, R.string.pref_rate, "msg", 0, null, 96).message);
    }

    @Test
    public void signInFailsWithoutTheAccountServerSetting() throws Exception {
        // The RequestHandler reads the default preferences, which are empty in a fresh Robolectric
        // run, so no account server is configured.
        AccountRepository accounts = new AccountRepository(new RequestHandler(PreferenceManager.getDefaultSharedPreferences(this.app)));
        try {
            // The address uses the reserved .invalid domain, so it can never belong to a real
            // mailbox.
            block((s, c) -> accounts.authenticate(new AuthRequest("user@example.invalid", "secret"), c));
            fail();
        } catch (Exception refused) {
            // The cast is part of the check: any other exception type throws ClassCastException
            // and fails the test, and the request failure must carry code 0.
            assertEquals(0, ((RequestFailedException) refused).code);
        }
    }

    /**
     * Runs OfferCountdownCoroutine once against a fresh TextView and returns the text it wrote.
     * The completion takes a new Job as its context and ignores the result; the body is invoked
     * directly, and the job is cancelled afterwards so no later updates remain pending. The
     * returned text is therefore whatever the body set before it first suspended.
     */
    private String countdown(long remainingMillis) {
        android.widget.TextView text = new android.widget.TextView(this.app);
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return job;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        new OfferCountdownCoroutine(System.currentTimeMillis() + remainingMillis, new OfferViewHolder(text), new ContextHolder(this.app), completion).invoke(null, completion);
        job.cancel(null);
        return text.getText().toString();
    }

    @Test
    public void offerCountdownShowsDaysOrTotalHours() {
        long minute = 60_000L;
        long hour = 60 * minute;
        // Rounded up to whole minutes: 4 days 5:30:30 shows 4d 05:31.
        assertEquals("Offer ends in 4d 05:31", countdown(4 * 24 * hour + 5 * hour + 30 * minute + 30_000L));
        // 77 hours 10 minutes 30 seconds rounds up to 77:11, and it is shown as total hours rather
        // than as 3d 05:11.
        assertEquals("Offer ends in 77:11", countdown(77 * hour + 10 * minute + 30_000L));
        // A deadline already five minutes past is clamped to 00:00 instead of showing a negative
        // time.
        assertEquals("Offer ends in 00:00", countdown(-5 * minute));
    }
}
