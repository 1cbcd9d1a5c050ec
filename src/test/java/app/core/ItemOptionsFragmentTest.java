/*
 * Robolectric tests drive the item options sheet from end to end. Each test starts a HomeActivity
 * and long-presses an app row or a home button to open the sheet dialog. It then reads the
 * ShapeItemAdapter's current list to check which ActionTypes appear and in what order. Options are
 * tapped through click(), which makes the adapter's list differ diff on the calling thread, so
 * idling the main looper afterwards is enough to see the new list. Other tests check what options
 * do: the uninstall intent, a stored preference, and how a pro purchase removes the pro entry and
 * unlocks the home button's icon choice.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ItemOptionsFragmentTest {
    /**
     * Rebuilt by setUp before every test, so the dialogs and views of one test never carry into
     * the next.
     */
    private HomeActivity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so views such as home_root
        // exist and long-presses can show dialogs.
        this.activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Long-presses the app's row in the app list and returns the options sheet's adapter. */
    private ShapeItemAdapter longPress(String packageName, boolean system) {
        // The package is installed in the shadow package manager with FLAG_SYSTEM set or cleared;
        // the two list tests differ only in this flag and in the package name.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(this.activity.getPackageManager()).installPackage(info);
        AppRecord record = new AppRecord();
        record.packageName = packageName;
        record.className = packageName + ".Main";
        record.label = "App";
        // A one-row list adapter; binding row 0 gives the row the long-press behaviour that opens
        // the sheet.
        AppListAdapter list = new AppListAdapter(null, Collections.singletonList(record));
        ItemViewHolder row = list.onCreateViewHolder(new FrameLayout(this.activity), 0);
        list.onBindViewHolder(row, 0);
        row.itemView.performLongClick();
        // The sheet is the newest dialog Robolectric has recorded, and its recycler_view holds the
        // options adapter.
        Dialog sheet = ShadowDialog.getLatestDialog();
        return (ShapeItemAdapter) ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getAdapter();
    }

    /**
     * Reads the differ's current list, so it only reflects updates that have already been applied;
     * every entry is cast to ActionItem, so any other item type would throw ClassCastException.
     */
    private static List<ActionType> types(ShapeItemAdapter adapter) {
        ArrayList<ActionType> types = new ArrayList<>();
        for (Object item : adapter.differ.getCurrentList()) {
            types.add(((ActionItem) item).type);
        }
        return types;
    }

    /** Clicks the option; the list differ works out a changed list on this thread and posts it to the main looper. */
    static void click(ShapeItemAdapter adapter, ActionType type) {
        // Reflection swaps the differ config's background executor for one that runs inline, so
        // the diff is computed on this thread; it depends on the field names mConfig and
        // mBackgroundThreadExecutor staying as they are.
        ReflectionHelpers.setField(ReflectionHelpers.getField(adapter.differ, "mConfig"), "mBackgroundThreadExecutor", (Executor) Runnable::run);
        RecyclerView parent = new RecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        // A new holder is bound at the option's index in the current list, so the type must be
        // present; indexOf gives -1 otherwise.
        ItemViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, types(adapter).indexOf(type));
        holder.itemView.performClick();
    }

    @Test
    public void normalAppListsUninstallAndExpandsToItsHiddenOptions() {
        ShapeItemAdapter adapter = longPress("com.example.mail", false);
        assertEquals(Arrays.asList(ActionType.APP_INFO, ActionType.UNINSTALL, ActionType.FAVORITES_ADD, ActionType.ADD_TO_CATEGORY,
                ActionType.LAUNCHER_DIVIDER, ActionType.LAUNCHER_SETTINGS, ActionType.LAUNCHER_PRO_SCREEN,
                ActionType.EXPANDED_DIVIDER, ActionType.EXPAND), types(adapter));
        // EXPAND drops the trailing EXPANDED_DIVIDER and EXPAND and appends three hidden options,
        // so 9 entries become 10 and the first seven keep their places.
        click(adapter, ActionType.EXPAND);
        // Runs the differ's posted result on the main looper; without this the old list would
        // still be current.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(ActionType.APP_INFO, ActionType.UNINSTALL, ActionType.FAVORITES_ADD, ActionType.ADD_TO_CATEGORY,
                ActionType.LAUNCHER_DIVIDER, ActionType.LAUNCHER_SETTINGS, ActionType.LAUNCHER_PRO_SCREEN,
                ActionType.EDIT_ICON_OR_NAME, ActionType.BLACKLIST_ADD_ADVANCED, ActionType.EDIT_APP_POP_UP), types(adapter));
    }

    @Test
    public void systemAppListsHidingInsteadOfUninstall() {
        ShapeItemAdapter adapter = longPress("com.android.phone", true);
        // With FLAG_SYSTEM set, BLACKLIST_ADD takes the second slot that UNINSTALL holds for a
        // normal app; every other entry is the same.
        assertEquals(Arrays.asList(ActionType.APP_INFO, ActionType.BLACKLIST_ADD, ActionType.FAVORITES_ADD, ActionType.ADD_TO_CATEGORY,
                ActionType.LAUNCHER_DIVIDER, ActionType.LAUNCHER_SETTINGS, ActionType.LAUNCHER_PRO_SCREEN,
                ActionType.EXPANDED_DIVIDER, ActionType.EXPAND), types(adapter));
    }

    @Test
    public void aDividerTakesNoClicks() {
        ShapeItemAdapter adapter = longPress("com.example.mail", false);
        ItemViewHolder row = adapter.onCreateViewHolder(new RecyclerView(this.activity), 0);
        adapter.onBindViewHolder(row, types(adapter).indexOf(ActionType.LAUNCHER_DIVIDER));
        // Passes only if the divider row is not clickable or has no click listener, and the sheet
        // must still be showing afterwards.
        assertFalse(row.itemView.isClickable() || row.itemView.performClick());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uninstallGoesThroughTheItemHandlerAndClosesTheSheet() {
        // The delete intent's data joins the package URI and the activity class as a fragment, and
        // EXTRA_USER carries the current user; the sheet must then be dismissed.
        click(longPress("com.example.mail", false), ActionType.UNINSTALL);
        Intent started = shadowOf(this.activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.mail#com.example.mail.Main", started.getDataString());
        assertEquals(android.os.Process.myUserHandle(), started.getParcelableExtra(Intent.EXTRA_USER));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hidingThePrivateSpaceIsStoredBeforeItReports() {
        // A one-element array, because the lambda can only capture an effectively final variable.
        boolean[] reported = new boolean[1];
        PrivateSpaceActionHandler handler = PrivateSpaceActionHandler.get(this.activity);
        // The callback reads the stored preference itself, so it records true only if the value
        // was written before the callback ran.
        handler.setShouldHidePrivateSpace(true, success -> reported[0] = handler.getPreferences().getBoolean("dralalio.launcher.key.HIDE_PRIVATE_SPACE", false));
        // Runs anything queued on the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, reported[0]);
    }

    @Test
    public void aReportedPurchaseIsAcknowledgedAndTakesGetProOffTheOptions() throws InterruptedException {
        PurchaseServices services = PurchaseServices.get(this.activity);
        // An unacknowledged lifetime purchase is added to the billing client; waitFor polls until
        // pro status is on and the first cached purchase is acknowledged.
        services.billing.getBillingClient().addPurchase("inapp", new PurchaseRecord("{\"productId\":\"dralalio.iap.pro.lifetime\",\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}"));
        PaywallTest.waitFor(() -> services.proStatus.isPro() && services.billing.getPurchasesCache().get(0).isAcknowledged());
        assertFalse(types(longPress("com.example.mail", false)).contains(ActionType.LAUNCHER_PRO_SCREEN));
    }

    @Test
    public void theHomeButtonsSwipeUpActionShowsTheProPromptWithoutPro() {
        // The home button is found by its tag; its long-press opens the same kind of options
        // sheet.
        this.activity.findViewById(R.id.home_root).findViewWithTag("open_settings").performLongClick();
        ShapeItemAdapter adapter = (ShapeItemAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getAdapter();
        // Without pro, this option shows a prompt dialog whose text must include
        // pro_feature_discovered.
        click(adapter, ActionType.NIAGARA_BUTTON_SWIPE_UP_ACTION);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(prompt.getWindow().getDecorView()).innerText().contains(this.activity.getText(R.string.pro_feature_discovered)));
    }

    @Test
    public void theHomeButtonsHeaderOffersNoEditAndItsLauncherIconNeedsProWhosePromptOpensThePaywall() throws Exception {
        android.widget.ImageButton button = this.activity.findViewById(R.id.home_root).findViewWithTag("open_settings");
        button.performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Neither the header text nor the small image in the sheet has a click listener.
        assertFalse(sheet.findViewById(R.id.header_text_view).hasOnClickListeners() || sheet.findViewById(R.id.small_image_view).hasOnClickListeners());
        click((ShapeItemAdapter) ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getAdapter(), ActionType.NIAGARA_BUTTON_ICON_TYPE);
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must lead to a different, showing dialog titled
        // app_options_pro_title, while the button keeps its dots icon.
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        PaywallTest.waitFor(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText().contains(this.activity.getText(R.string.app_options_pro_title)));
        assertEquals(R.drawable.ic_ip_act_dots_three, shadowOf(button.getDrawable()).getCreatedFromResId());
        // With pro the choice is stored and the button shows the launcher's icon.
        PurchaseServices services = PurchaseServices.get(this.activity);
        services.billing.getBillingClient().addPurchase("inapp", new PurchaseRecord("{\"productId\":\"dralalio.iap.pro.lifetime\",\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}"));
        PaywallTest.waitFor(services.proStatus::isPro);
        // The same long-press and option are repeated now that pro is on.
        button.performLongClick();
        click((ShapeItemAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getAdapter(), ActionType.NIAGARA_BUTTON_ICON_TYPE);
        assertEquals(R.drawable.ic_ip_app_dralalio_launcher, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
