/*
 * Robolectric tests of the launcher's home screen and the model behind it. Apps are registered
 * through the shadowed LauncherApps and PackageManager, a HomeActivity is built, and the home
 * RecyclerView is measured and laid out so its rows can be read and clicked. The tests follow user
 * actions (search, slash commands, long-press item options, icon editing) into started intents,
 * dialogs, the app database and preferences. Lower-level tests call the app-change check, the
 * binary category database reader, the default-launcher manager, the scroll job and the search
 * hint label directly, running suspend functions through runBlocking.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;
import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.CRC32;

@RunWith(RobolectricTestRunner.class)
public class HomeModelTest {
    /**
     * One day in milliseconds, 86,400,000, used to age the records' last-used times.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A private preferences file named test, shared by the model tests that need prefs.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE);

    /**
     * Runs a suspend block to completion on the calling thread and returns its result; the tests
     * pass lambdas that forward the continuation to a suspend method.
     */
    private static Object run(Function2<Object, Object, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Registers a launchable activity for the current user with the shadow LauncherApps.
     * LauncherActivityInfo's constructor is called reflectively with an internal info built from
     * the ActivityInfo, an IncrementalStatesInfo and the user.
     */
    private LauncherActivityInfo addApp(String pkg, String cls, String label) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = cls;
        info.nonLocalizedLabel = label;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        UserHandle user = Process.myUserHandle();
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0L), user);
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, launcherInfo);
        return launcherInfo;
    }

    /** Adds the app to the launcher and installs its package with these flags. */
    void installApp(String pkg, String label, int flags) {
        addApp(pkg, pkg + ".Main", label);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        // The installed PackageInfo lets the package manager report these flags, such as
        // FLAG_SYSTEM for the alarm app in a later test.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The home screen's app list, laid out. */
    static RecyclerView homeList(HomeActivity activity) {
        // The list is home_root's first child. The raw sizes act as UNSPECIFIED measure specs,
        // since their top two bits are zero; the layout bounds then let it create row views for
        // getChildAt.
        RecyclerView list = (RecyclerView) ((FrameLayout) activity.findViewById(R.id.home_root)).getChildAt(0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void alphabetHandleShowsTheLetterOfTheFirstVisibleRow() {
        // Seven apps so the 300 pixel list has rows to scroll past.
        for (String pkg : new String[]{"alpha.app", "bravo.app", "charlie.app", "delta.app", "echo.app", "foxtrot.app", "golf.app"}) {
            addApp(pkg, pkg + ".Main", pkg);
        }
        FrameLayout root = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.home_root);
        RecyclerView list = (RecyclerView) root.getChildAt(0);
        dralalio.launcher.alphabet_wave.AlphabetWaveHandle handle = null;
        // The handle is found by its type among home_root's children; if several match, the last
        // one wins.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof dralalio.launcher.alphabet_wave.AlphabetWaveHandle) {
                handle = (dralalio.launcher.alphabet_wave.AlphabetWaveHandle) root.getChildAt(i);
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // Scrolls 400 pixels so a later row leads; the first visible position is then above 0.
        list.scrollBy(0, 400);
        int first = ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        assertEquals(View.VISIBLE, handle.getVisibility());
        // The handle shows the upper-cased first letter of that row's label.
        assertEquals(((AppListAdapter) list.getAdapter()).records.get(first).label.substring(0, 1).toUpperCase(), ((core.TextSection) handle.currentSection).text);
    }

    @Test
    public void hideAlphabetSwitchHidesTheHomeAlphabetHandle() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Uses SettingsSheetsTest helpers to open settings and tap the global_settings entry, then
        // hide_alphabet.
        SettingsActivity settings = SettingsSheetsTest.settings(activity, null);
        SettingsSheetsTest.tap(settings, "global_settings");
        SettingsSheetsTest.tap(settings, "hide_alphabet");
        // The change reaches the already running home screen: the adapter's alphabet view is gone.
        assertEquals(View.GONE, ((AppListAdapter) homeList(activity).getAdapter()).alphabet.getVisibility());
    }

    @Test
    public void searchShowsHintRowsOpensByEnterSuggestsTheWebAndConfirmsCommands() {
        addApp("com.example.mail", "com.example.mail.Main", "Mail");
        addApp("com.example.camera", "com.example.camera.Main", "Camera");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FrameLayout root = activity.findViewById(R.id.home_root);
        RecyclerView list = (RecyclerView) root.getChildAt(0);
        android.widget.EditText field = root.findViewWithTag("search_field");
        // mail matches only the mail app, so one row is left; it shows the package name and the
        // open hotkey joined by the middot string.
        field.setText("mail");
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.concatenation_middot, "com.example.mail", activity.getText(R.string.search_open_hotkey)),
                ((TextView) list.getChildAt(0)).getText().toString());
        // IME_ACTION_GO opens the first match; idling the main looper lets the start be recorded.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("com.example.mail", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // The web suggestion opens a search URL with the typed text as the q parameter.
        root.findViewWithTag("web_suggestion").performClick();
        assertEquals("https://duckduckgo.com/?q=mail", shadowOf(activity).getNextStartedActivity().getDataString());
        // Text starting with a slash is taken as a command and first asks for confirmation.
        field.setText("/debug_item_info");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.secret_command_dialog_button_run), confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Run shows the debug item info: the apps' usage data.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String shown = shadowOf(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText();
        // Each app is listed as a label and usage pair; both are expected with usage 0.
        assertTrue(shown, shown.contains("{\"label\":\"com.example.camera\",\"usage\":0}") && shown.contains("{\"label\":\"com.example.mail\",\"usage\":0}"));
    }

    /** LauncherApps whose one shortcut, com.example.mail's "compose", starts its activity; Robolectric's own starts none. */
    @org.robolectric.annotation.Implements(LauncherApps.class)
    public static class ShortcutLauncherApps extends org.robolectric.shadows.ShadowLauncherApps {
        @org.robolectric.annotation.Implementation
        protected void startShortcut(String packageName, String id, android.graphics.Rect bounds, android.os.Bundle options, UserHandle user) {
            // Any other package or id fails with ActivityNotFoundException, as a missing shortcut
            // would.
            if (!"com.example.mail".equals(packageName) || !"compose".equals(id)) {
                throw new android.content.ActivityNotFoundException("Shortcut could not be started");
            }
            // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; the test
            // reads it from the application's shadow.
            RuntimeEnvironment.getApplication().startActivity(new Intent("compose").setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Types the command, confirms it with Run and returns the dialog shown last. */
    private static android.app.Dialog runCommand(HomeActivity activity, String command) {
        android.widget.EditText field = activity.findViewById(R.id.home_root).findViewWithTag("search_field");
        field.setText(command);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShortcutLauncherApps.class)
    public void shortcutCommandStartsItsShortcutAMissingOneShowsTheFailureAndAnUnknownOneIsToldSo() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The shadow above starts an activity only for package com.example.mail with id compose,
        // so this command must resolve to exactly that pair.
        runCommand(activity, "/shortcut.com.example.mail.compose");
        assertEquals("com.example.mail", shadowOf(activity.getApplication()).getNextStartedActivity().getPackage());
        android.app.Dialog failed = runCommand(activity, "/shortcut.com.example.mail.gone");
        // gone is no shortcut the shadow knows, so a dialog shows the not-available error.
        assertTrue(failed.isShowing() && shadowOf(failed.getWindow().getDecorView()).innerText().contains(activity.getText(R.string.error_shortcut_not_available)));
        runCommand(activity, "/nope");
        // An unknown command is reported in a toast naming the command as typed.
        assertEquals(activity.getString(R.string.secret_command_unknown, "/nope"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Dots alone name no command: it is unknown too, not a crash.
        runCommand(activity, "/.");
        // /. is named as / in the toast, the dot left out.
        assertEquals(activity.getString(R.string.secret_command_unknown, "/"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commandConfirmationsLearnMoreOpensTheCommandsHelp() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.widget.EditText field = activity.findViewById(R.id.home_root).findViewWithTag("search_field");
        field.setText("/debug_item_info");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(activity.getString(R.string.help_url_secret_commands), shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void hardwareEnterOpensTheFirstMatchOnceAndASlashAloneOpensNothing() {
        addApp("com.example.mail", "com.example.mail.Main", "Mail");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.widget.EditText field = activity.findViewById(R.id.home_root).findViewWithTag("search_field");
        // First mail, then a slash alone; only the first Enter should start anything.
        for (String typed : new String[]{"mail", "/"}) {
            field.setText(typed);
            // Key down and key up are both sent, as a hardware key press would send them.
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Exactly one start is queued: after it is taken the queue is empty.
        assertEquals("com.example.mail", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appInstalledWhileTheHomeScreenRunsShowsInTheList() {
        addApp("com.example.mail", "com.example.mail.Main", "Mail");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        addApp("com.example.camera", "com.example.camera.Main", "Camera");
        // notifyPackageAdded fires the launcher callback; idling the looper lets the home screen
        // reload.
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageAdded("com.example.camera");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Labels are package names here, so com.example.camera sorts before com.example.mail and
        // leads the list.
        assertEquals("com.example.camera", ((TextView) homeList(activity).getChildAt(0)).getText().toString());
    }

    @Test
    public void appRelabelledAfterACheckShowsItsNewLabelAfterThePackageChanged() {
        installApp("com.example.mail", "Mail", 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric labels every app by its package name: the checked row gets the label from before the update.
        dralalio.launcher.savesystem.Database.get(context).getOpenHelper().getWritableDatabase().execSQL("UPDATE App SET label = ?", new Object[]{"Mail"});
        PackageInfo update = new PackageInfo();
        update.packageName = "com.example.mail";
        // An update time after now makes the package newer than what the database holds.
        update.lastUpdateTime = System.currentTimeMillis() + 1;
        shadowOf(context.getPackageManager()).installPackage(update);
        // Calls the callback directly; the row then shows the package-name label read anew, not
        // the stored Mail.
        activity.appsCallback.onPackageChanged("com.example.mail", Process.myUserHandle());
        assertEquals("com.example.mail", ((TextView) homeList(activity).getChildAt(0)).getText().toString());
    }

    @Test
    public void startWritesTheAppsToTheDatabaseAndTheListFollowsIt() {
        addApp("com.example.mail", "com.example.mail.Main", "Mail");
        // Starting the activity writes the installed apps into the database.
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppTable table = new AppTable(dralalio.launcher.savesystem.Database.get(context));
        assertEquals(1, table.getAll().size());
        addApp("com.example.camera", "com.example.camera.Main", "Camera");
        PackageInfo camera = new PackageInfo();
        camera.packageName = "com.example.camera";
        // A fixed update time that the new database row is expected to carry as lastUpdatedDate.
        camera.lastUpdateTime = 3000L;
        shadowOf(context.getPackageManager()).installPackage(camera);
        // A second start picks up the new app; getAll lists camera first.
        FrameLayout root = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.home_root);
        assertEquals(2, table.getAll().size());
        assertEquals("com.example.camera", table.getAll().get(0).packageName);
        assertEquals(3000L, table.getAll().get(0).lastUpdatedDate);
        assertEquals(2, ((RecyclerView) root.getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void editIconOrNameRenamesTheAppInTheDatabaseAndList() {
        installApp("com.example.mail", "Mail", 0);
        RecyclerView list = homeList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        expandAndClick(list, ActionType.EDIT_ICON_OR_NAME);
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) rename.findViewById(R.id.edit_text)).setText("Post");
        // The rename dialog's confirm button is found by its tag button_positive.
        rename.getWindow().getDecorView().findViewWithTag("button_positive").performClick();
        // Measure and lay out again so the row rebinds with the new label.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Post", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Post", new AppTable(dralalio.launcher.savesystem.Database.get(context)).getAll().get(0).label);
    }

    /** Opens the row's options, expands them and clicks the option of this type. */
    private static void expandAndClick(RecyclerView list, ActionType type) {
        // EXPAND is picked from the long-press options; idling lets the expanded options appear
        // before the second click.
        longPressAndClick(list, 0, ActionType.EXPAND);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ItemOptionsFragmentTest.click(sheetOptions(), type);
    }

    private static ShapeItemAdapter sheetOptions() {
        // The latest dialog's recycler_view holds the item options; its adapter is cast to
        // ShapeItemAdapter.
        return (ShapeItemAdapter) ((RecyclerView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void editIconOpensTheIconSourcePickerWhoseShapeReshapesTheHomeIconsAndWhoseStyleIsDrawnOverTheAppsIcon() throws InterruptedException {
        installApp("com.example.mail", "Mail", 0);
        installApp("com.example.maps", "Maps", 0);
        // Solid red and blue icons make the centre pixel show whose icon was drawn.
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.mail", new android.graphics.drawable.ColorDrawable(android.graphics.Color.RED));
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.maps", new android.graphics.drawable.ColorDrawable(android.graphics.Color.BLUE));
        RecyclerView list = homeList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Mail gets Jellyfish and Squircle; the shape is stored in the default preferences as
        // squircle.
        editIcon(list, 0, "Jellyfish", "Squircle");
        assertEquals("squircle", android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(IconPreferencesImpl.KEY_ICON_SHAPE, null));
        editIcon(list, 1, "Owl");
        // Each app's icon is its own icon (the centre) on its picked style's colour (the edge), two styles two colours.
        android.graphics.Bitmap[] icons = new android.graphics.Bitmap[2];
        // waitFor repeats the layout and pixel check until it holds, since the icons need not be
        // ready at once.
        PaywallTest.waitFor(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            for (int row = 0; row < 2; row++) {
                android.graphics.drawable.Drawable shown = ((TextView) list.getChildAt(row)).getCompoundDrawablesRelative()[0];
                icons[row] = shown instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) shown).getBitmap() : null;
            }
            // Pixel (96, 96) must be the app's own colour, and pixel (96, 4) near the edge must
            // differ between the two styles.
            return icons[0] != null && icons[1] != null && icons[0].getPixel(96, 96) == android.graphics.Color.RED
                    && icons[1].getPixel(96, 96) == android.graphics.Color.BLUE && icons[0].getPixel(96, 4) != icons[1].getPixel(96, 4);
        });
    }

    /** Long-presses the home row, opens Edit icon and picks the named options. */
    private static void editIcon(RecyclerView list, int row, String... options) throws InterruptedException {
        list.getChildAt(row).performLongClick();
        java.util.ArrayList<android.view.View> icon = new java.util.ArrayList<>();
        PaywallTest.waitFor(() -> {
            // Finds the Edit icon view by content description on the latest dialog, retrying until
            // it is there.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(icon, "Edit icon", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !icon.isEmpty();
        });
        // Reset so getLatestAlertDialog can only return the picker opened by the click below.
        org.robolectric.shadows.ShadowAlertDialog.reset();
        icon.get(0).performClick();
        PaywallTest.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        org.robolectric.shadows.ShadowAlertDialog shown = shadowOf(picker);
        for (String option : options) {
            // Items are picked by their shown text; a name not listed gives index -1.
            shown.clickOnItem(java.util.Arrays.asList(shown.getItems()).indexOf(option));
        }
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirms, then idles so the choice is applied before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void removeOnAGoneAppDeletesItsRowAndTheListFollows() {
        addApp("com.example.gone", "com.example.gone.Main", "Gone");
        RecyclerView list = homeList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        AppTable table = new AppTable(dralalio.launcher.savesystem.Database.get(context));
        assertEquals(1, table.getAll().size());
        // REMOVE_UNINSTALLED deletes the database row and the list drops the item.
        longPressAndClick(list, 0, ActionType.REMOVE_UNINSTALLED);
        assertEquals(0, table.getAll().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    static void longPressAndClick(RecyclerView list, int row, ActionType type) {
        list.getChildAt(row).performLongClick();
        // ItemOptionsFragmentTest.click picks the option of this type from the sheet's adapter.
        ItemOptionsFragmentTest.click(sheetOptions(), type);
        // Measure and layout again so the rows reflect what the option changed.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void itemOptionsFavoriteAndHideChangeTheListAndSettingsAndPaywallOpen() throws InterruptedException {
        for (String pkg : new String[]{"com.example.alarm", "com.example.mail", "com.example.notes"}) {
            // The alarm app is installed as a system app through FLAG_SYSTEM; every label is the
            // package name.
            installApp(pkg, pkg, pkg.endsWith("alarm") ? ApplicationInfo.FLAG_SYSTEM : 0);
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = homeList(activity);
        // Row 2, notes, becomes a favorite and moves to the top.
        longPressAndClick(list, 2, ActionType.FAVORITES_ADD);
        assertEquals("com.example.notes", ((TextView) list.getChildAt(0)).getText().toString());
        // Row 1 is hidden, leaving two of three apps.
        longPressAndClick(list, 1, ActionType.BLACKLIST_ADD);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both outlive a restart (the in-memory state gone): the favorite leads, the hidden app stays out.
        OptionsRepository.INSTANCE.state.favorites.clear();
        OptionsRepository.INSTANCE.state.blacklist.clear();
        RecyclerView again = homeList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertEquals(2, again.getAdapter().getItemCount());
        assertEquals("com.example.notes", ((TextView) again.getChildAt(0)).getText().toString());
        // Uses the first list again: launcher settings starts SettingsActivity.
        longPressAndClick(list, 0, ActionType.LAUNCHER_SETTINGS);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        longPressAndClick(list, 0, ActionType.LAUNCHER_PRO_SCREEN);
        // The pro screen may show later, so the test waits for an AlertDialog and checks its
        // title.
        PaywallTest.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals(activity.getString(R.string.app_options_pro_title), ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void editHomeScreenListsTheFavoritesAndAPickTakesItOffTheHomeScreen() {
        installApp("com.example.mail", "Mail", 0);
        installApp("com.example.notes", "Notes", 0);
        RecyclerView list = homeList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Notes becomes a favorite and moves to row 0, where FAVORITES_EDIT is then opened.
        longPressAndClick(list, 1, ActionType.FAVORITES_ADD);
        longPressAndClick(list, 0, ActionType.FAVORITES_EDIT);
        // Favorite rows are tagged with their AppKey: the component and profile serial 0.
        View row = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(new AppKey(new ComponentName("com.example.notes", "com.example.notes.Main"), 0));
        row.performClick();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("com.example.mail", ((TextView) list.getChildAt(0)).getText().toString());
        // The pick also clears the favorite from the table.
        assertTrue(new AppTable(dralalio.launcher.savesystem.Database.get(context)).favorites().isEmpty());
    }

    @Test
    public void addToCategoryStoresThePickedCategoryInTheAppRow() throws InterruptedException {
        installApp("com.example.music", "Music", 0);
        RecyclerView list = homeList(Robolectric.buildActivity(HomeActivity.class).setup().get());
        expandAndClick(list, ActionType.ADD_TO_CATEGORY);
        // Category rows are tagged by name; music is picked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("music").performClick();
        AppKey key = new AppKey(new android.content.ComponentName("com.example.music", "com.example.music.Main"), 0);
        AppTable table = new AppTable(dralalio.launcher.savesystem.Database.get(context));
        // The app's stored category value is 1 shifted left by 4, that is 16.
        assertEquals(1L << 4, table.categories(key));
        // An upsert of the app (an update) keeps its category.
        Thread update = new Thread(() -> table.apply(new CheckResult(Collections.singleton(key), new java.util.HashSet<>(), new java.util.HashSet<>(), new java.util.HashSet<>(), true), table.getAll(), null));
        update.start();
        update.join();
        assertEquals(1L << 4, table.categories(key));
    }

    @Test
    public void editPopUpOpensTheAppsNotificationSettings() {
        installApp("com.example.chat", "Chat", 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = homeList(activity);
        expandAndClick(list, ActionType.EDIT_APP_POP_UP);
        // The pop-up option starts the system notification settings for the app's package.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals("com.example.chat", started.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    /**
     * Builds a stored app record with the given package, profile serial, flags and last-used time;
     * the class name is the package plus .Main.
     */
    private static AppRecord record(String pkg, long serial, int flags, long lastUsed) {
        AppRecord record = new AppRecord();
        record.packageName = pkg;
        record.className = pkg + ".Main";
        record.serial = serial;
        record.flags = flags;
        record.lastUsed = lastUsed;
        return record;
    }

    @Test
    public void homeActivityListsInstalledAppsAndTapOpensApp() {
        addApp("com.example.mail", "com.example.mail.Main", "Mail");
        LauncherActivityInfo camera = addApp("com.example.camera", "com.example.camera.Main", "Camera");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = homeList(activity);
        // Two apps give two rows; the first is camera, compared with its launcher label.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = (TextView) list.getChildAt(0);
        assertEquals(camera.getLabel().toString(), first.getText().toString());
        // Only an app that the icon registry knows gets its icon.
        assertNull(first.getCompoundDrawablesRelative()[0]);
        first.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Main"), started.getComponent());
        // A package the icon registry is expected to know; a new activity is built so its list
        // includes it.
        addApp("ai.muditalabs", "ai.muditalabs.Main", "Mudita");
        RecyclerView known = (RecyclerView) ((FrameLayout) Robolectric.buildActivity(HomeActivity.class).setup().get()
                .findViewById(R.id.home_root)).getChildAt(0);
        known.measure(1080, 1920);
        known.layout(0, 0, 1080, 1920);
        TextView mudita = null;
        // Rows are scanned by label, since the known app's position depends on sorting.
        for (int i = 0; i < known.getChildCount(); i++) {
            TextView row = (TextView) known.getChildAt(i);
            if (row.getText().toString().toLowerCase().contains("mudita")) {
                mudita = row;
            }
        }
        assertNotNull(mudita.getCompoundDrawablesRelative()[0]);
    }

    @Test
    public void checkAppsChangedSortsRecordsIntoItsFourOutcomes() throws InterruptedException {
        addApp("com.example.fresh", "com.example.fresh.Main", "Fresh");
        long now = System.currentTimeMillis();
        // The serial stored for every record below; none of their apps is installed.
        long missingProfile = 999L;
        AppRecordStore store = new AppRecordStore();
        // Ages under the same flags split the outcomes: with 0x100, 4 days old lands in hides but
        // 1 day in none; with 0x200, 15 days lands in removals but 10 in none; flags 0 used now
        // lands in disables.
        store.replaceAll(Arrays.asList(
                record("com.example.hide", missingProfile, 0x100, now - 4 * DAY),
                record("com.example.hiderecent", missingProfile, 0x100, now - DAY),
                record("com.example.remove", missingProfile, 0x200, now - 15 * DAY),
                record("com.example.removerecent", missingProfile, 0x200, now - 10 * DAY),
                record("com.example.disable", missingProfile, 0, now)));
        // The unconfined dispatcher lets the provider's work run on the runBlocking thread.
        AppInfoProvider provider = new AppInfoProvider(context, prefs, store, Dispatchers.getUnconfined());
        LauncherContext launcherContext = new LauncherContext(context, prefs, provider, store, new LauncherProfiles(context));
        CheckAppsChangedTask task = new CheckAppsChangedTask(launcherContext);
        // task.invoke is a suspend function; run supplies the scope and continuation.
        CheckResult result = (CheckResult) run((scope, cont) -> task.invoke((CoroutineScope) scope, (Continuation) cont));
        // The installed app is keyed by the current user's serial as the provider reports it.
        long serial = provider.serialOf(Process.myUserHandle());
        assertEquals(Collections.singleton(new AppKey(new ComponentName("com.example.fresh", "com.example.fresh.Main"), serial)), result.upserts);
        assertEquals(Collections.singleton(new AppKey(new ComponentName("com.example.hide", "com.example.hide.Main"), missingProfile)), result.hides);
        assertEquals(Collections.singleton(new AppKey(new ComponentName("com.example.remove", "com.example.remove.Main"), missingProfile)), result.removals);
        assertEquals(Collections.singleton(new AppKey(new ComponentName("com.example.disable", "com.example.disable.Main"), missingProfile)), result.disables);
        assertTrue(result.complete);
    }

    @Test
    public void checkAppsChangedKeepsUnchangedAppsOutOfUpserts() throws InterruptedException {
        addApp("com.example.old", "com.example.old.Main", "Old");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.old";
        info.lastUpdateTime = 1000L;
        shadowOf(context.getPackageManager()).installPackage(info);
        // The last database update is at 2000, after the package's update time of 1000, and the
        // app is expected in no upsert.
        prefs.edit().putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 2000L).apply();
        AppRecordStore store = new AppRecordStore();
        AppInfoProvider provider = new AppInfoProvider(context, prefs, store, Dispatchers.getUnconfined());
        // The stored record uses the live serial, so it matches the installed app and lands in no
        // disable either.
        store.replaceAll(Collections.singletonList(record("com.example.old", provider.serialOf(Process.myUserHandle()), 0, 0L)));
        CheckAppsChangedTask task = new CheckAppsChangedTask(new LauncherContext(context, prefs, provider, store, new LauncherProfiles(context)));
        CheckResult result = (CheckResult) run((scope, cont) -> task.invoke((CoroutineScope) scope, (Continuation) cont));
        assertTrue(result.upserts.isEmpty());
        assertTrue(result.disables.isEmpty());
    }

    private static ByteBuffer database(int count, boolean goodCrc) {
        // The checksum follows a 16-byte header and count + 1 eight-byte entries; for count 3 that
        // is 16 + 32 = 48, and the buffer is 52 bytes with the 4-byte CRC.
        int crcPos = 16 + 8 * (count + 1);
        ByteBuffer buf = ByteBuffer.allocate(crcPos + 4);
        // After the magic: byte 0, byte 3, short 0, the count and int 0.
        buf.put(DatabaseHeaderReader.MAGIC).put((byte) 0).put((byte) 3).putShort((short) 0).putInt(count).putInt(0);
        for (int i = 0; i < 8 * (count + 1); i++) {
            // Each entry byte is its own index, so the table's first byte is 0.
            buf.put((byte) i);
        }
        CRC32 crc = new CRC32();
        // CRC-32 over every byte before the checksum slot.
        crc.update(buf.array(), 0, crcPos);
        // The absolute putInt leaves the position alone; a bad file gets the checksum plus one,
        // and position(0) then rewinds for the reader.
        buf.putInt(crcPos, (int) crc.getValue() + (goodCrc ? 0 : 1));
        buf.position(0);
        return buf;
    }

    private static int errorCode(Object result) {
        // readDatabase returns a Kotlin Result; a failure holds a
        // BinaryAppCategoryDatabaseException whose code tells the errors apart.
        return ((BinaryAppCategoryDatabaseException) ((Result.Failure) result).exception).code;
    }

    @Test
    public void binaryReaderOpensAGoodFile() {
        // The reader's buffer covers the 8 * (3 + 1) = 32 table bytes, starting at entry byte 0.
        BinaryDatabase db = (BinaryDatabase) BinaryDatabaseReader.readDatabase(1, database(3, true));
        assertEquals(3L, db.count);
        assertEquals(32, db.buf.limit());
        assertEquals((byte) 0, db.buf.get(0));
    }

    @Test
    public void binaryReaderReportsEachErrorCode() {
        // A 15-byte buffer, one short of the header the test writes, fails with code 1, the same
        // code as a bad magic.
        assertEquals(1, errorCode(BinaryDatabaseReader.readDatabase(1, ByteBuffer.allocate(15))));
        ByteBuffer badMagic = database(1, true);
        badMagic.put(0, (byte) 'X');
        assertEquals(1, errorCode(BinaryDatabaseReader.readDatabase(1, badMagic)));
        ByteBuffer badReserved = database(1, true);
        // A non-zero byte at index 4 gives code 3.
        badReserved.put(4, (byte) 1);
        assertEquals(3, errorCode(BinaryDatabaseReader.readDatabase(1, badReserved)));
        ByteBuffer truncated = database(2, true);
        // One byte short of the full file gives code 2; a wrong checksum gives code 4.
        truncated.limit(truncated.limit() - 1);
        assertEquals(2, errorCode(BinaryDatabaseReader.readDatabase(1, truncated)));
        assertEquals(4, errorCode(BinaryDatabaseReader.readDatabase(1, database(2, false))));
    }

    private DefaultLauncherManager launcherManager(RetentionRepository retention, RemoteConfig config) {
        // Each manager gets the test prefs, fresh LauncherSettings and GlobalScope.
        return new DefaultLauncherManager(context, config, prefs, new LauncherSettings(), retention, GlobalScope.INSTANCE, new DismissCallback());
    }

    private static boolean shouldShowPrompt(DefaultLauncherManager manager, boolean checkSuppressed) throws InterruptedException {
        // Calls the suspend shouldShowPrompt through runBlocking and unboxes the Boolean.
        return (Boolean) run((scope, cont) -> manager.shouldShowPrompt(checkSuppressed, (Continuation) cont));
    }

    @Test
    public void promptIsNeededOnlyWhileAnotherAppIsHomeAndNotSuppressed() throws InterruptedException {
        RetentionRepository retention = new RetentionRepository();
        DefaultLauncherManager manager = launcherManager(retention, new RemoteConfig());
        ComponentName home = new ComponentName(context, HomeActivity.class);
        PackageManager pm = context.getPackageManager();
        // The home activity's component is disabled first and re-enabled later; the two states
        // give different results below.
        pm.setComponentEnabledSetting(home, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertFalse(shouldShowPrompt(manager, false));
        // The disabled case logged one RETENTION_EVENTS event.
        assertEquals(Collections.singletonList(RetentionKind.RETENTION_EVENTS), retention.events);
        // With suppression set, passing true gives true and passing false gives false.
        manager.setSuppressPrompt(true);
        assertTrue(shouldShowPrompt(manager, true));
        assertFalse(shouldShowPrompt(manager, false));
        // Re-enabled, the call gives true, logs SET_AS_DEFAULT and records a set-as-default date.
        pm.setComponentEnabledSetting(home, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        assertTrue(shouldShowPrompt(manager, false));
        assertEquals(Arrays.asList(RetentionKind.RETENTION_EVENTS, RetentionKind.SET_AS_DEFAULT), retention.events);
        assertTrue(manager.getLastSetAsDefaultDate() > 0L);
    }

    @Test
    public void versionIsOutdatedBelowRemoteMinimumOrWhenBlacklisted() {
        RemoteConfig config = new RemoteConfig();
        DefaultLauncherManager manager = launcherManager(new RetentionRepository(), config);
        // With no remote values the version is not outdated.
        assertFalse(manager.isVersionOutdated());
        config.values.put("min_version", 2000L);
        // A minimum of 2000 makes it outdated.
        assertTrue(manager.isVersionOutdated());
        config.values.put("min_version", 1000L);
        config.values.put("blacklisted_versions", Arrays.asList(1640L, 1641L));
        // With the minimum at 1000, listing 1640 and 1641 as blacklisted makes it outdated again.
        assertTrue(manager.isVersionOutdated());
    }

    @Test
    public void scrollJobScrollsTheListToTheTargetSearchItem() throws InterruptedException {
        // An empty ScrollTarget compared by identity: only the second item's result holds it.
        ScrollTarget target = new ScrollTarget() { };
        java.util.List<ListItem> items = Arrays.asList(
                new SearchHintItem(context, new SearchResult("other"), 1, 0),
                new SearchHintItem(context, new SearchResult(target), 2, 0));
        // Records the position and offset the layout manager is asked for; -1 means it was never
        // called.
        int[] scrolled = {-1, -1};
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context) {
            @Override
            public void scrollToPositionWithOffset(int position, int offset) {
                scrolled[0] = position;
                scrolled[1] = offset;
            }
        });
        // The items come from a supplier; the scope carries the offset 40.
        ItemScrollJob job = new ItemScrollJob(() -> items, new ScrollScope(new RecyclerBinding(recycler), 40), target);
        run((scope, cont) -> job.run((Continuation) cont));
        // The target is in the second item, so the list scrolls to position 1 with offset 40.
        assertEquals(1, scrolled[0]);
        assertEquals(40, scrolled[1]);
    }

    @Test
    public void searchHintRowJoinsTitleAndHintOrShowsTheHintAlone() {
        // With 3 the label joins the title and the hint Hidden with a middot; an empty title
        // leaves the hint alone; with 1 only the title shows.
        assertEquals("Mail · Hidden", new SearchHintItem(context, new TitledSearchResult("k", "Mail"), 3, 0).label.toString());
        assertEquals("Hidden", new SearchHintItem(context, new TitledSearchResult("k", ""), 3, 0).label.toString());
        assertEquals("Mail", new SearchHintItem(context, new TitledSearchResult("k", "Mail"), 1, 0).label.toString());
    }
}
