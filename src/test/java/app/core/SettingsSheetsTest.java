/*
 * Drives the launcher's settings screens end to end under Robolectric and checks what each pick
 * leaves behind: preferences, the activity's night mode, started intents, toasts or the home list.
 * Each test opens settings from a home screen through the tagged settings button, optionally
 * jumping to a screen key. It then walks rows and sheets with tap, which aims at the showing
 * dialog first and falls back to the settings list. The backup, Anycons and picker helpers build
 * on those two. Tests that touch apps drop the database through WallpaperThemeTest and install
 * apps through HomeModelTest, so their rows come only from this test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsSheetsTest {
    /** Home → settings button → the settings list (or the screen of the given key). */
    static SettingsActivity settings(String screen) {
        // Builds and sets up a new HomeActivity on every call, so each caller gets its own home
        // screen rather than one shared with other tests.
        return settings(Robolectric.buildActivity(HomeActivity.class).setup().get(), screen);
    }

    static SettingsActivity settings(HomeActivity home, String screen) {
        // The button is found by its tag under home_root. Under Robolectric the click only records
        // the start, so the settings activity has to be built by hand from the recorded intent.
        home.findViewById(R.id.home_root).findViewWithTag("open_settings").performClick();
        // getNextStartedActivity removes the intent from the shadow's queue. It returns null if
        // the click started nothing, and putExtra below would then throw.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        if (screen != null) {
            // With a null screen no extra is set, and the activity opens on its root list.
            intent.putExtra(SettingsActivity.EXTRA_SCREEN, screen);
        }
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** Taps the view tagged key in the activity's list or in the sheet or dialog on top. */
    static Dialog tap(SettingsActivity activity, Object key) {
        Dialog top = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is searched, because ShadowDialog keeps returning
        // the last dialog even after it is dismissed. findViewWithTag compares tags with equals,
        // so strings, enum options, integers and component names all work as keys.
        View view = top != null && top.isShowing() ? top.getWindow().getDecorView().findViewWithTag(key) : null;
        (view != null ? view : activity.findViewById(R.id.settings_list).findViewWithTag(key)).performClick();
        // The dialog is read again after the click. It is the sheet the tap opened, or the same
        // sheet as before if the tap opened nothing.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void globalSettingsRowOpensTheSheetAndItsDarkModeChooserStoresThePick() {
        SettingsActivity activity = settings(null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Opens the global settings sheet. Because that sheet is showing, the next taps land on
        // its rows rather than on the list behind it.
        tap(activity, "global_settings");
        tap(activity, "hide_alphabet");
        assertTrue(prefs.getBoolean("dralalio.launcher.key.HIDE_ALPHABET", false));
        tap(activity, "dark_mode");
        // The dark mode chooser tags each option row with its DarkModeOption constant.
        tap(activity, DarkModeOption.ALWAYS_DARK);
        // Stored as the predefined theme it stands for; the screen takes its look.
        assertEquals("Dark", prefs.getString(IndexedFunction.KEY_THEME, null));
        // The look is checked on this activity's own delegate, not on the app-wide default night
        // mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
    }

    @Test
    public void dimWallpaperSwitchDimsTheHomeBackground() {
        // The controller is kept so the home screen can be paused and resumed once the switch has
        // been flipped.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity activity = settings(home.get(), null);
        tap(activity, "global_settings");
        tap(activity, "dim_wallpaper");
        // The home background is read only after this pause and resume.
        home.pause().resume();
        // The cast needs a ColorDrawable background; any other drawable makes the test throw
        // before it compares colours.
        assertEquals(0x66000000, ((android.graphics.drawable.ColorDrawable) home.get().findViewById(R.id.home_root).getBackground()).getColor());
    }

    @Test
    public void hideFavoritesLabelsSwitchLeavesTheHomeFavoritesWithoutLabels() throws Exception {
        // Starting from an empty database means the home list holds only the two apps installed
        // below.
        WallpaperThemeTest.dropDatabase();
        new HomeModelTest().installApp("com.example.mail", "Mail", 0);
        new HomeModelTest().installApp("com.example.notes", "Notes", 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Long-presses row 1 of the home list and picks the add-to-favorites action, so one app
        // becomes a favorite.
        HomeModelTest.longPressAndClick(HomeModelTest.homeList(activity), 1, ActionType.FAVORITES_ADD);
        SettingsActivity settings = settings(activity, null);
        tap(settings, "global_settings");
        tap(settings, "hide_favorites_labels");
        androidx.recyclerview.widget.RecyclerView list = HomeModelTest.homeList(activity);
        // Child 0 is the favorite, which shows no text once labels are hidden. Child 1 is an
        // ordinary list row.
        assertEquals("", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("com.example.mail", ((TextView) list.getChildAt(1)).getText().toString());
        // Dropped again so that later tests do not see these two apps.
        WallpaperThemeTest.dropDatabase();
    }

    /** The system's colours of a dark wallpaper. */
    @Implements(WallpaperManager.class)
    public static class DarkWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            // Gives the wallpaper only a primary colour, with null secondary and tertiary colours,
            // for every wallpaper which.
            return new WallpaperColors(Color.valueOf(0xFF101020), null, null);
        }
    }

    @Test
    @Config(shadows = DarkWallpaper.class)
    public void systemAndWallpaperWithADarkWallpaperGivesTheDarkLook() {
        SettingsActivity activity = settings(null);
        tap(activity, "global_settings");
        // tap returns the dark mode sheet, and the row tagged DEFAULT is then read from it.
        ViewGroup following = tap(activity, "dark_mode").getWindow().getDecorView().findViewWithTag(DarkModeOption.DEFAULT);
        // Before any pick, the default row's second child, its radio button, is checked.
        assertTrue(((RadioButton) following.getChildAt(1)).isChecked());
        tap(activity, DarkModeOption.SYSTEM_AND_WALLPAPER);
        // With DarkWallpaper shadowing WallpaperManager, following the system and the wallpaper
        // gives night mode on.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
    }

    @Test
    public void hapticsRowOpensTheSheetWhoseButtonVibrates() {
        SettingsActivity activity = settings(null);
        tap(activity, "haptics");
        tap(activity, "button_primary");
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // Passes whether the button ran a timed vibration or played a predefined effect, as the
        // shadow records these two in different fields.
        assertTrue(Shadows.shadowOf(vibrator).isVibrating() || Shadows.shadowOf(vibrator).getEffectId() != 0);
    }

    @Test
    public void themesScreenOpensTheIconPagesAndTheirPicksAreStored() {
        // The screen extra opens the themes screen directly, skipping the root list.
        SettingsActivity activity = settings("screen_themes");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        tap(activity, "app_icons");
        // The automatic icons row is tagged with the AssistantKey singleton.
        tap(activity, AssistantKey.instance);
        assertTrue(prefs.getBoolean(PickerContext.KEY_AUTOMATIC_ICONS, false));
        tap(activity, "icon_shape");
        tap(activity, "rounded_square");
        // Reads the shape back through ShapePreferences over the same preferences, not by raw key.
        assertEquals(IconShape.ROUNDED_SQUARE, new ShapePreferences(prefs).getShape());
    }

    @Test
    public void anyconsExplanationOpensAndRevealsItsVideo() {
        SettingsActivity activity = settings("screen_themes");
        tap(activity, "app_icons");
        // Idles the looper so the app icons sheet finishes showing before the next tap looks for
        // it.
        ShadowLooper.idleMainLooper();
        Dialog sheet = tap(activity, HelpItemKey.instance);
        // Moves the clock one second so the reveal animation can end before the alpha is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The reveal ends with the play icon shown over the video.
        assertEquals(1f, sheet.findViewById(R.id.centered_image_view).getAlpha(), 0f);
    }

    @Test
    public void themesScreenStoresThePickedColourAndFont() {
        SettingsActivity activity = settings("screen_themes");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Dialog colours = tap(activity, "theme_color");
        ViewGroup hues = colours.findViewById(R.id.theme_color_chroma_row);
        // Child 1 of the chroma row, a hue other than the first.
        hues.getChildAt(1).performClick();
        colours.dismiss();
        ShadowLooper.idleMainLooper();
        // The assertion runs only after the sheet is dismissed and the looper idled, so it holds
        // whether the colour is stored on click or on dismissal. A missing key reads as 0.
        assertTrue(prefs.getInt(SettingsSheets.KEY_THEME_COLOR, 0) != 0);
        tap(activity, "font");
        tap(activity, new BuiltInFontOption(0));
        // The default of 2 makes the check fail unless font 0 was really stored.
        assertEquals(0, prefs.getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    @Test
    public void advancedScreenOpensTheNotificationsFixWhoseOptionOpensBatterySettings() {
        SettingsActivity activity = settings("screen_advanced");
        tap(activity, "notifications_broken");
        // The option rows of this sheet are tagged with integers. 0 is the first.
        tap(activity, 0);
        // The start is looked up on the application's shadow, not the activity's.
        Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started.getAction());
    }

    @Test
    public void batteryRowStoresTheChoiceAndMusicRowAsksForNearbyDevices() {
        SettingsActivity activity = settings(null);
        tap(activity, "show_battery");
        // Confirms the battery dialog. Only the positive button stores the choice.
        tap(activity, "button_positive");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dralalio.launcher.key.SHOW_BATTERY", false));
        tap(activity, "nearby_devices");
        tap(activity, "button_positive");
        // The shadow activity records the permission request, and its first entry must be the
        // nearby devices permission.
        assertEquals(NearbyDevicesFeature.PERMISSION, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void notificationBadgesRowOpensTheDialogWhoseButtonOpensTheSystemSetting() {
        SettingsActivity activity = settings(null);
        tap(activity, "notification_badges");
        tap(activity, "button_positive");
        Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.NOTIFICATION_SETTINGS", started.getAction());
        assertEquals("notification_badging", started.getStringExtra(":settings:fragment_args_key"));
    }

    @Test
    public void lockScreenDialogsIUnderstandOpensTheAccessibilitySettings() {
        SettingsActivity activity = settings(null);
        tap(activity, "lock_screen_implementation");
        tap(activity, "button_positive");
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void themesRowOpensTheThemesScreenWhereATakenThemeWithAMissingIconPackOffersIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Stores an icon pack package that is not installed, before settings opens.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString(PickerContext.KEY_ICON_PACK, "com.pack.gone").apply();
        SettingsActivity root = settings(home, null);
        tap(root, "screen_themes");
        // The themes row starts ThemesActivity. It is built from that intent and used as a
        // SettingsActivity, so tap works on it too.
        SettingsActivity themes = Robolectric.buildActivity(ThemesActivity.class, Shadows.shadowOf(root).getNextStartedActivity()).setup().get();
        // Create theme saves the current look and lists Your themes; the one picked lacks its pack.
        tap(themes, "create_theme");
        // Clicks the first entry of the Your themes list.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(themes, "button_positive");
        // The dialog's positive button sends the user to the store page of the missing pack.
        assertEquals("market://details?id=com.pack.gone", Shadows.shadowOf(themes).getNextStartedActivity().getDataString());
    }

    /** Themes screen → app icons → the Anycons style shown with this name: its customization. */
    private static SettingsActivity openAnycons(String style) {
        SettingsActivity activity = settings("screen_themes");
        tap(activity, "app_icons");
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains style, ignoring case. If nothing
        // matches, get(0) below throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, style, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return activity;
    }

    /** The customization → the option → Continue: the stored style. */
    private static AnyconsConfig pickAnycons(String style, Object option) {
        SettingsActivity activity = openAnycons(style);
        tap(activity, option);
        tap(activity, "button_primary");
        // Idles so the write made by Continue is done before the preferences are read.
        ShadowLooper.idleMainLooper();
        // Parses the stored icon pack string back into a config, which callers cast to the kind
        // they picked.
        return IconPackConfig.Companion.load(PreferenceManager.getDefaultSharedPreferences(activity).getString(PickerContext.KEY_ICON_PACK, null));
    }

    @Test
    public void pickingTheJellyfishAnyconsOpensItsCustomizationWhoseContinueStoresTheChoice() {
        assertEquals("RAINBOW", ((AnyconsConfig.OutlineChroma) pickAnycons("Jellyfish", AnyconsConfig.OutlineChroma.ColorPalette.RAINBOW)).getPalette().name());
    }

    private static boolean marked(Dialog sheet, Object option) {
        ViewGroup row = sheet.getWindow().getDecorView().findViewWithTag(option);
        // The radio button is the last child of the row tagged with the option.
        return ((android.widget.RadioButton) row.getChildAt(row.getChildCount() - 1)).isChecked();
    }

    @Test
    public void aTappedCustomizationOptionTakesTheMarkOfItsKindAndThePreviewShows() throws InterruptedException {
        SettingsActivity activity = openAnycons("Jellyfish");
        Dialog sheet = tap(activity, AnyconsConfig.OutlineChroma.ColorPalette.RAINBOW);
        assertTrue(marked(sheet, AnyconsConfig.OutlineChroma.ColorPalette.RAINBOW));
        assertFalse(marked(sheet, AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS));
        // BOLD is a thickness option. Tapping a palette leaves it marked, because the mark only
        // moves within its own kind.
        assertTrue(marked(sheet, AnyconsConfig.OutlineChroma.Thickness.BOLD));
        androidx.recyclerview.widget.RecyclerView preview = sheet.findViewById(R.id.carousel);
        // Nothing lays out the sheet under Robolectric, so each poll measures and lays out the
        // carousel itself until its adapter has added children.
        PaywallTest.waitFor(() -> {
            preview.measure(1080, 1920);
            preview.layout(0, 0, 1080, 1920);
            return preview.getChildCount() > 0;
        });
    }

    @Test
    public void editIconsIndividuallyOpensEditIconOrNameForThePickedApp() {
        new HomeModelTest().installApp("com.example.mail", "Mail", 0);
        SettingsActivity activity = settings("screen_themes");
        tap(activity, "app_icons");
        tap(activity, PickerItemKey.instance);
        // App rows in the picker are tagged with their ComponentName. The returned dialog is the
        // edit sheet.
        Dialog edit = tap(activity, new android.content.ComponentName("com.example.mail", "com.example.mail.Main"));
        // The edit field starts with the app's name as the home list shows it, here the package
        // name.
        assertEquals("com.example.mail", ((TextView) edit.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void pickingTheMaterialAnyconsOpensItsPageWhoseContinueStoresTheShade() {
        assertEquals("PASTEL", ((AnyconsConfig.Material) pickAnycons("Material", AnyconsConfig.Material.Shade.PASTEL)).getShade().name());
    }

    /** Answers the document picker the activity started with the file. */
    private static void pick(SettingsActivity activity, File file) {
        // Takes the pending picker request. A picker must have been started for a result before
        // this, or picker is null.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Delivers RESULT_OK with the file's URI to the activity, as if the user had picked it.
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void communitySheetImportsThePickedThemeIntoYourThemes() throws Exception {
        SettingsActivity activity = settings("screen_themes");
        tap(activity, "community_themes");
        ArrayList<View> found = new ArrayList<>();
        // Finds the import entry by its title text. Its parent is the clickable row.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, activity.getText(R.string.community_themes_dialog_import_title), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        File theme = new File(activity.getCacheDir(), "shared.nlt");
        // A small theme file with a shape and a predefined theme name.
        Files.write(theme.toPath(), "{\"shape\":\"squircle\",\"theme\":\"Black\"}".getBytes());
        pick(activity, theme);
        // Your themes lists it; picked, it is the launcher's theme.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Black", PreferenceManager.getDefaultSharedPreferences(activity).getString(IndexedFunction.KEY_THEME, null));
    }

    /** A fresh install whose app is renamed "Post" and whose alphabet is hidden, backed up to launcher.nlb from Advanced → Backup & restore. */
    private static SettingsActivity backUpRenamedAppAndSetting() throws Exception {
        // This install's database, not one an earlier test left open.
        WallpaperThemeTest.dropDatabase();
        // The home list will hold this one app, renamed below.
        new HomeModelTest().installApp("com.example.mail", "Mail", 0);
        SettingsActivity activity = settings("screen_advanced");
        // This setting has to come back after the restore in the next test.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("dralalio.launcher.key.HIDE_ALPHABET", true).apply();
        // Renames every App row directly in SQL, so the backup carries a label that differs from
        // the installed one.
        Database.get(activity).getOpenHelper().getWritableDatabase().execSQL("UPDATE App SET label = ?", new Object[]{"Post"});
        tap(activity, "backup");
        tap(activity, "backup_create");
        // Answers the create-document picker with launcher.nlb in the cache directory. The backup
        // is written there.
        pick(activity, new File(activity.getCacheDir(), "launcher.nlb"));
        return activity;
    }

    @Test
    public void backupRestoredIntoAFreshInstallBringsBackARenamedAppAndASetting() throws Exception {
        SettingsActivity activity = backUpRenamedAppAndSetting();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        File backup = new File(activity.getCacheDir(), "launcher.nlb");
        // A new phone: the app was installed after the backup was made.
        Thread.sleep(5);
        android.content.pm.PackageInfo mail = activity.getPackageManager().getPackageInfo("com.example.mail", 0);
        mail.lastUpdateTime = System.currentTimeMillis();
        Shadows.shadowOf(activity.getPackageManager()).installPackage(mail);
        Thread.sleep(5);
        // A fresh install: no database, no settings.
        WallpaperThemeTest.dropDatabase();
        // Removes the database file as well, not just the open instance.
        activity.deleteDatabase(Database.NAME);
        // commit rather than apply, so the settings are cleared before the next activity reads
        // them.
        prefs.edit().clear().commit();
        activity = settings("screen_advanced");
        tap(activity, "backup");
        tap(activity, "backup_restore");
        pick(activity, backup);
        // Confirms the restore, which starts a HomeActivity. That activity is built from the
        // recorded intent.
        tap(activity, "button_positive");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // The first home row shows the backed-up label, not the label of the package installed
        // afterwards.
        assertEquals("Post", ((TextView) HomeModelTest.homeList(home).getChildAt(0)).getText().toString());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.HIDE_ALPHABET", false));
    }

    @Test
    public void aNonBackupOrACutBackupIsReportedAndLeavesAppsAndSettingsAsTheyWere() throws Exception {
        SettingsActivity activity = backUpRenamedAppAndSetting();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        File cut = new File(activity.getCacheDir(), "launcher.nlb");
        // The backup itself must have succeeded before damaged copies are tried.
        assertEquals(activity.getString(R.string.backup_saved), ShadowToast.getTextOfLatestToast());
        byte[] whole = Files.readAllBytes(cut.toPath());
        // Keeps the first half of the backup, a truncated archive.
        Files.write(cut.toPath(), Arrays.copyOf(whole, whole.length / 2));
        File text = new File(activity.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "notes".getBytes());
        // Restores a plain text file first and the half backup second. Each must fail on its own.
        for (File file : new File[]{text, cut}) {
            // Resets the toasts so each pass checks only the toast it caused.
            ShadowToast.reset();
            tap(activity, "backup");
            tap(activity, "backup_restore");
            pick(activity, file);
            assertEquals(activity.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast());
        }
        // A new home screen reads the same database, so the label shows whether either failed
        // restore changed anything.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Post", ((TextView) HomeModelTest.homeList(home).getChildAt(0)).getText().toString());
        assertTrue(prefs.getBoolean("dralalio.launcher.key.HIDE_ALPHABET", false));
    }
}
