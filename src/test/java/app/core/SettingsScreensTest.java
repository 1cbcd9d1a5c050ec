/*
 * Robolectric tests for the settings screens. They check each screen's row order, read from the
 * tags of the settings list's direct children, and check what tapping a row starts: an activity
 * intent, a dialog, a sheet or a video fragment. They also check which events EventLog records,
 * including after an analytics opt-out, and how a theme is saved to JSON and applied again.
 * Further tests cover the icon-pack picker page layout, server JSON decoding, the location failure
 * path and the coin-flip counter. The static flags, the event list and the analytics switch are
 * reset after each test in clearFlags.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.weather.location.NoLocationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearFlags() {
        FeatureFlags.values.clear();
        EventLog.Companion.events.clear();
        // Turns collection back on so an opt-out made in one test does not silence the events
        // checked by later tests.
        AnalyticsEvents.setAnalyticsCollectionEnabled(true);
    }

    /**
     * Builds the state with the constructor flag false, then sets only automaticIcons, which
     * decides whether the picker page gets its toggle and missing-icons section.
     */
    private static SettingsState settingsState(boolean automaticIcons) {
        SettingsState state = new SettingsState(false);
        state.automaticIcons = automaticIcons;
        return state;
    }

    /**
     * A null screen opens the root list; any other value is put into the intent as the screen to
     * show.
     */
    private SettingsActivity open(String screen) {
        return Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.intent(this.app, screen)).setup().get();
    }

    /**
     * Collects the tag of each direct child in display order; a child with no tag adds null, so
     * the order checks compare the whole list exactly.
     */
    private static List<Object> keys(SettingsActivity activity) {
        ViewGroup list = activity.findViewById(R.id.settings_list);
        List<Object> keys = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            keys.add(list.getChildAt(i).getTag());
        }
        return keys;
    }

    /**
     * findViewWithTag searches the whole list subtree and returns null when no row has the key, so
     * a missing row fails with NullPointerException at the click.
     */
    private static View row(SettingsActivity activity, String key) {
        return activity.findViewById(R.id.settings_list).findViewWithTag(key);
    }

    @Test
    public void rootListsTheVisibleScreensAndOpensThem() {
        SettingsActivity activity = this.open(null);
        // The sheet rows and the account row follow the screens.
        assertEquals(Arrays.asList("screen_advanced", "screen_community", "screen_themes", "global_settings", "haptics", "show_battery", "lock_screen_implementation", "nearby_devices", "notification_badges", "account"), keys(activity));
        // Opening a screen starts another SettingsActivity, and the chosen screen travels in
        // EXTRA_SCREEN.
        row(activity, "screen_community").performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("screen_community", next.getStringExtra(SettingsActivity.EXTRA_SCREEN));
    }

    @Test
    public void homeSettingsButtonOpensSettings() {
        dralalio.launcher.ui.HomeActivity home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup().get();
        home.findViewById(R.id.home_root).findViewWithTag("open_settings").performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void advancedScreenListsItemsInOrder() {
        SettingsActivity activity = this.open("screen_advanced");
        assertEquals(Arrays.asList("app_info", "backup", "changelog", "set_launcher", "restart_launcher", "privacy_policy", "tos", "analytics", "notifications_broken", "app_usage_data"), keys(activity));
        AdvancedSettingsScreen screen = (AdvancedSettingsScreen) activity.screens.get(0);
        // The screen's first item is a section with eight entries, which become separate rows in
        // the key list above.
        assertEquals(8, ((SettingsSection) screen.getItems().get(0)).items.size());
    }

    @Test
    public void uninstallItemNeedsTheRemoteFlagExactlyTrue() {
        // The flag is compared to the Boolean TRUE, so the string "true" is not enough to show the
        // row.
        FeatureFlags.values.put("show_uninstall_launcher_button", "true");
        assertFalse(keys(this.open("screen_advanced")).contains("uninstall_launcher"));
        FeatureFlags.values.put("show_uninstall_launcher_button", Boolean.TRUE);
        List<Object> keys = keys(this.open("screen_advanced"));
        // Uninstall goes right after switch launcher, before restart.
        assertEquals("uninstall_launcher", keys.get(4));
        assertEquals("restart_launcher", keys.get(5));
    }

    @Test
    public void switchLauncherShowsTheChangeDefaultDialog() {
        SettingsActivity activity = this.open("screen_advanced");
        row(activity, "set_launcher").performClick();
        // Lets the queued dialog show before it is fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.change_default_launcher_dialog_title), Shadows.shadowOf(dialog).getTitle().toString());
        // Tapping the row logs its key before the user chooses anything in the dialog.
        assertTrue(EventLog.Companion.events.contains("set_launcher"));
        // Confirming sends the user to the system home-app settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void changelogOpensTheVideoScreenWithTheReleaseNotes() {
        SettingsActivity activity = this.open("screen_advanced");
        row(activity, "changelog").performClick();
        ShadowLooper.idleMainLooper();
        // The video fragment is the only fragment added, so it sits at index 0.
        FullScreenVideoFragment video = (FullScreenVideoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(activity.getString(R.string.changelog_video_url), video.videoUrl);
        ViewGroup section = (ViewGroup) ((ViewGroup) video.requireView().findViewById(R.id.sections_container)).getChildAt(0);
        assertEquals(activity.getString(R.string.changelog_release_notes), ((TextView) section.findViewById(R.id.section_message)).getText().toString());
    }

    @Test
    public void privacySettingsWriteTheAnalyticsPreference() {
        // Opened through the SettingsSheetsTest helper because the sheet is tapped through it
        // below; events logged while opening are cleared so only the clicks below count.
        SettingsActivity activity = SettingsSheetsTest.settings("screen_advanced");
        EventLog.Companion.events.clear();
        row(activity, "analytics").performClick();
        ShadowLooper.idleMainLooper();
        // The privacy sheet: the analytics switch off, then Save.
        android.app.Dialog sheet = SettingsSheetsTest.tap(activity, AnalyticsSettings.KEY);
        // The Save button is found by its visible text inside the sheet's window, since the sheet
        // is a dialog outside the activity's view tree.
        ArrayList<View> save = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(save, activity.getText(R.string.button_save_preferences), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        // The preference defaults to true, so reading false proves the sheet wrote it.
        assertFalse(prefs.getBoolean(AnalyticsSettings.KEY, true));
        // Opted out, the next click is no longer logged.
        row(activity, "tos").performClick();
        // Only the analytics click made before opting out is in the log.
        assertEquals(Arrays.asList("analytics"), EventLog.Companion.events);
        // Nor does the analytics service keep the closed video screen's event.
        int kept = AnalyticsLogger.recentEvents.size();
        row(activity, "changelog").performClick();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.button_close).performClick();
        ShadowLooper.idleMainLooper();
        // Opening and closing the video screen adds nothing to the analytics service's recent
        // events.
        assertEquals(kept, AnalyticsLogger.recentEvents.size());
    }

    @Test
    public void termsOpenTheTermsLinkTrackedAsTermsOfService() {
        SettingsActivity activity = this.open("screen_advanced");
        row(activity, "tos").performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.terms_of_service_link), started.getDataString());
        // The event name is terms_of_service even though the row key is tos.
        assertEquals(Arrays.asList("terms_of_service"), EventLog.Companion.events);
    }

    @Test
    public void communityScreenListsItemsInOrder() {
        SettingsActivity activity = this.open("screen_community");
        assertEquals(Arrays.asList("discord", "twitter", "medium", "telegram", "instagram", "reddit", "share_app", "rate", "translations", "credits", "press_kit"), keys(activity));
        // No remote reward value: the invite promises the 50 days fallback.
        String summary = ((android.widget.TextView) row(activity, "share_app").findViewById(R.id.settings_item_summary)).getText().toString();
        assertTrue(summary, summary.contains("50 days"));
    }

    @Test
    public void creditsShowTheirRowsFromCommunity() {
        SettingsActivity activity = this.open("screen_community");
        row(activity, "credits").performClick();
        // The credits appear as the message of an AlertDialog, read from the platform message
        // view.
        String text = ((android.widget.TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // Only the start and the end of the text are fixed, so the rows in the middle may change
        // without breaking the test.
        assertTrue(text, text.startsWith("Credits\n\nTeam\n\nCommunity members\n\nTranslators\n\nSpecial thanks\nYou \u2728"));
        assertTrue(text, text.endsWith("\nMade in Germany \uD83C\uDDE9\uD83C\uDDEA"));
    }

    @Test
    public void themeColourGridOffersTheWallpaperColour() throws Exception {
        // A solid 64 by 64 bitmap is set as the wallpaper, so colour extraction finds one colour
        // and the grid offers exactly one wallpaper swatch, found by its content description.
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFD02020);
        android.app.WallpaperManager.getInstance(this.app).setBitmap(red);
        SettingsActivity activity = this.open("screen_themes");
        row(activity, "theme_color").performClick();
        ArrayList<View> found = new ArrayList<>();
        ShadowAlertDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "Wallpaper color 1", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
    }

    @Test
    public void hiddenInviteFallsBackToPlainShare() {
        // With the invite hidden, the row falls back to a plain share chooser and logs only the
        // row key.
        FeatureFlags.values.put("hide_invite_button", Boolean.TRUE);
        SettingsActivity activity = this.open("screen_community");
        row(activity, "share_app").performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Arrays.asList("share_app"), EventLog.Companion.events);
    }

    @Test
    public void telegramOpensTheGroupLink() {
        SettingsActivity activity = this.open("screen_community");
        row(activity, "telegram").performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.telegram_discussion_group_link), started.getDataString());
        // This row logs two events per tap: its key and the pref_ prefixed name.
        assertEquals(Arrays.asList("telegram", "pref_telegram"), EventLog.Companion.events);
    }

    @Test
    public void mediumOpensTheBlogLink() {
        SettingsActivity activity = this.open("screen_community");
        row(activity, "medium").performClick();
        // This link is started through the application rather than the activity, so the intent is
        // read from the application's shadow.
        assertEquals(activity.getString(R.string.medium_link), Shadows.shadowOf(this.app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("medium", "pref_medium"), EventLog.Companion.events);
    }

    @Test
    public void themesScreenListsItemsInOrder() {
        // The themes activity is assigned to a SettingsActivity variable, so it is a subclass and
        // the same row helpers apply.
        SettingsActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertEquals(Arrays.asList("create_theme", "edit_current_theme", "user_themes", "predefined_themes", "community_themes", "wallpapers", "app_icons", "icon_shape", "theme_color", "font"), keys(activity));
    }

    @Test
    public void createdThemeIsListedAndAppliedWhenPicked() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        // Sets the icon pack, a 90 percent size and the Dark theme, plus the squircle shape below,
        // so every field of the saved theme has a known value.
        prefs.edit().putString(PickerContext.KEY_ICON_PACK, "pack.installed").putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 90).putString(IndexedFunction.KEY_THEME, "Dark").apply();
        new ShapePreferences(prefs).setShape(IconShape.SQUIRCLE);
        SettingsActivity activity = this.open("screen_themes");
        // Creating a theme writes theme_1.json into the user themes directory.
        row(activity, "create_theme").performClick();
        String json = new String(java.nio.file.Files.readAllBytes(new java.io.File(ThemeStore.userThemesDir(this.app), "theme_1.json").toPath()));
        // The saved JSON must match exactly, including key order, the null pack name and a light
        // text colour.
        assertEquals("{\"icon_pack\":{\"package\":\"pack.installed\",\"name\":null,\"size\":90,\"shape\":\"squircle\"},\"shape\":\"squircle\",\"text_color\":\"light\",\"theme\":\"Dark\"}", json);
        // Clears the preferences so that every value checked below can only come from applying the
        // saved theme.
        prefs.edit().clear().apply();
        row(activity, "user_themes").performClick();
        ShadowLooper.idleMainLooper();
        // The themes screen is the third entry in screens, and its store records the file names it
        // listed last.
        ThemeStore store = (ThemeStore) ((ThemesScreen) activity.screens.get(2)).themeStore;
        assertEquals(Arrays.asList("theme_1.json"), store.lastThemes);
        // Picking the first listed theme restores the pack, size and shape, and switches the
        // activity to night mode because the theme is Dark.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("pack.installed", prefs.getString(PickerContext.KEY_ICON_PACK, null));
        assertEquals(90, prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        assertEquals(IconShape.SQUIRCLE, new ShapePreferences(prefs).getShape());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
    }

    @Test
    public void predefinedThemeChoiceIsStored() {
        SettingsActivity activity = this.open("screen_themes");
        row(activity, "predefined_themes").performClick();
        // Index 2 of the predefined list is Black, stored as the theme name.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("Black", PreferenceManager.getDefaultSharedPreferences(this.app).getString(IndexedFunction.KEY_THEME, null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
        // The home screen takes the look at its start.
        dralalio.launcher.ui.HomeActivity home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, home.getDelegate().getLocalNightMode());
        // The home window background is solid black under this theme.
        assertEquals(android.graphics.Color.BLACK, ((android.graphics.drawable.ColorDrawable) home.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void iconPackPageListsSectionsInOrder() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        // Stores an out-of-range size of 200 to check the slider's clamp.
        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 200).putString(PickerContext.KEY_ICON_PACK, "pack.installed").apply();
        PickerContext picker = new PickerContext(settingsState(true), new IconResolver(this.app), prefs);
        List<IconPackInfo> packs = Arrays.asList(new InstalledIconPack("pack.installed", "Installed"), new AnyconsPackInfo("Anycons", "pack.anycons"));
        List<String> opened = new ArrayList<>();
        ActionScreen page = new ActionScreen(this.app);
        // The picker is given two packs with the installed one as current, automatic icons on
        // through settingsState(true), and opened::add as the callback that collects page keys.
        new IconPackPickerAction(picker, 3, packs.get(0), packs, true, opened::add, null, null).invoke(page);
        List<Object> items = page.items;
        // Expected order: the edit entry, the default option (not selected), the Anycons item and
        // its pack option, help, a header, the installed pack (selected), the toggle, and the size
        // slider.
        assertEquals(PickerItemKey.instance, ((PageItem) items.get(0)).key);
        assertFalse(((OptionItem) items.get(1)).selected);
        assertTrue(items.get(2) instanceof AnyconsItem);
        assertEquals("pack.anycons", ((IconPackInfo) ((OptionItem) items.get(3)).option).getPackageName());
        assertEquals(HelpItemKey.instance, ((PageItem) items.get(4)).key);
        assertTrue(items.get(5) instanceof HeaderItem);
        assertTrue(((OptionItem) items.get(6)).selected);
        assertTrue(((ToggleItem) items.get(7)).checked);
        // A stored 200 is clamped to 150.
        assertEquals(150, ((SliderItem) items.get(8)).value);
        assertEquals(9, items.size());
        assertTrue(page.populated);
        ((PageItem) items.get(0)).click(new View(this.app));
        assertEquals(Arrays.asList("edit_icons"), opened);
    }

    @Test
    public void iconPackPageWithoutMissingIconsPutsEditLast() {
        PickerContext picker = new PickerContext(settingsState(false), new IconResolver(this.app), PreferenceManager.getDefaultSharedPreferences(this.app));
        ActionScreen page = new ActionScreen(this.app);
        // No packs, no current pack and automatic icons off leave a shorter page, with the edit
        // entry at index 3 instead of first.
        new IconPackPickerAction(picker, 0, null, new ArrayList<>(), false, page1 -> { }, null, null).invoke(page);
        // Default (selected, no pack), Anycons title, help, then edit and the assistant toggle.
        assertTrue(((OptionItem) page.items.get(0)).selected);
        assertEquals(PickerItemKey.instance, ((PageItem) page.items.get(3)).key);
        assertEquals(5, page.items.size());
    }

    @Test
    public void serverJsonDecodesOrFailsWithParseError() throws Exception {
        TaggedHolder decoder = new TaggedHolder(18, BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
        // A 200 response with body 42 decodes through the Int serializer to 42.
        assertEquals(42, decoder.decodeBody(new ServerResponse(200, "42"), Json.Default));
        try {
            // Malformed JSON is rethrown as ParseServerResponseException, with the serialization
            // error kept as its cause.
            decoder.decodeBody(new ServerResponse(200, "{not json"), Json.Default);
            fail();
        } catch (ParseServerResponseException e) {
            assertTrue(e.getCause() instanceof kotlinx.serialization.SerializationException);
        }
    }

    @Test
    public void locationFailureResumesWithNoLocation() {
        AtomicReference<Object> result = new AtomicReference<>();
        IllegalStateException cause = new IllegalStateException("no fix");
        // The method reference acts as the continuation and stores whatever it is resumed with;
        // onFailure resumes it with a failure result instead of throwing.
        new TaggedHolder(3, (LocationContinuation) result::set).onFailure(cause);
        Throwable failure = ((FailureResult) result.get()).exception;
        assertTrue(failure instanceof NoLocationException);
        // The original exception is kept as the cause of NoLocationException, not copied.
        assertSame(cause, failure.getCause());
    }

    @Test
    public void coinFlipCountsRunsInPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        ImageView coin = new ImageView(this.app);
        // Built with an opaque black tint, the metrics object and a plain ImageView to animate.
        CoinFlipAnimator animator = new CoinFlipAnimator(prefs, 0xFF000000, new CoinMetrics(48), coin);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        for (int run = 0; run < 2; run++) {
            // Dispatchers.Main.immediate runs each launch inline on the main test thread until its
            // first suspension, so both runs bump the counter before the scope is cancelled.
            BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, (s, c) -> animator.run((CoroutineScope) s, (Continuation) c));
        }
        // Cancelling the scope stops both animations, while the counts they already stored stay in
        // preferences.
        CoroutineScopeKt.cancel(scope, null);
        // Two runs give a stored count of exactly 2, since the preferences start empty in each
        // test.
        assertEquals(2, prefs.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0));
    }
}
