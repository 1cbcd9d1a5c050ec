/*
 * Exercises ActionDispatcher2, whose integer first argument picks the sheet, dialog or step to run
 * against the object passed second. Sheets and dialogs are built with SheetBuilder.present or
 * DialogBuilder.present on a real HomeActivity. The helpers find rows by the text they contain and
 * dig out typed child views, so a test can click or toggle them and then check stored preferences
 * or dialog state. Other variants are invoked directly with a preference editor, a fragment
 * transaction or a null receiver, and their return values are checked.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dralalio.launcher.niagarald.SystemUiController;
import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcher2Test {
    private HomeActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Each test gets a fresh HomeActivity, and the private preferences file ad2 backs every
        // preference object the tests build.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        prefs = activity.getSharedPreferences("ad2", Context.MODE_PRIVATE);
    }

    /**
     * Flattens a view tree to text. A TextView gives its own text, a ViewGroup joins its
     * children's text with each part followed by a newline, and any other view adds nothing. For
     * example, a row holding a title and a summary yields "title\nsummary\n".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * Returns the first sheet view whose flattened text contains the substring, or null. The match
     * is case-sensitive, so "Circle" does not hit the "Squircle" row.
     */
    private static View row(LauncherSheet sheet, String contains) {
        for (View view : sheet.views) {
            if (text(view).contains(contains)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the view itself if it has the requested type. Otherwise it
     * returns the first match among the descendants in child order, or null.
     */
    private static <T extends View> T child(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = child(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the standard message TextView of the underlying AlertDialog; a dialog without a
     * message view would make this throw.
     */
    private String dialogMessage(LauncherDialog shown) {
        return ((TextView) shown.dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void globalSettingsSheetShowsSwitchesAndStoresThem() {
        // darkMode 2 with blackAsDark set is expected to show in the Dark mode row as "Always dark
        // · " followed by the black-theme label.
        ThemeSettings theme = new ThemeSettings();
        theme.darkMode = 2;
        theme.blackAsDark = true;
        GlobalSettingsController settings = new GlobalSettingsController(activity, prefs, theme, new SystemUiController(false));
        settings.hideStatusBarPref.set(true);
        LauncherSheet sheet = SheetBuilder.present(activity, new ActionDispatcher2(0, settings));
        assertEquals("global_settings", sheet.tag);
        assertTrue(text(row(sheet, "Dark mode")).contains("Always dark · " + activity.getString(dralalio.launcher.R.string.pref_use_black_as_dark_theme)));
        // Stored true, but the system can't hide the status bar: the switch shows off.
        assertFalse(child(row(sheet, "Hide status bar"), SwitchMaterial.class).isChecked());
        assertNotNull(row(sheet, "Dim wallpaper"));
        // Clicking the whole row, not its switch, is enough to toggle the hide-alphabet
        // preference.
        row(sheet, "Hide alphabet").performClick();
        assertTrue(settings.hideAlphabetPref.isEnabled());
        row(sheet, "Hide favorites labels").performClick();
        assertEquals(Boolean.TRUE, settings.hideFavoritesLabelsPref.get());
        // Even with the switch turned on, the controller built with false is expected to keep
        // statusBarHidden false.
        child(row(sheet, "Hide status bar"), SwitchMaterial.class).setChecked(true);
        assertFalse(((SystemUiController) settings.systemUi).getState().statusBarHidden);
    }

    @Test
    public void hapticsSheetVibratesOnTry() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        LauncherSheet sheet = SheetBuilder.present(activity, new ActionDispatcher2(1, vibrator));
        assertEquals("haptics", sheet.tag);
        View button = row(sheet, "Try it");
        button.performClick();
        // Either an active vibration or a recorded predefined effect passes, and the sheet must
        // stay open after the try button.
        assertTrue(Shadows.shadowOf(vibrator).isVibrating() || Shadows.shadowOf(vibrator).getEffectId() != 0);
        assertTrue(sheet.dialog.isShowing());
    }

    @Test
    public void iconShapePickerSelectsCurrentAndStoresChoice() {
        ShapePreferences shapes = new ShapePreferences(prefs);
        // Squircle is stored before the sheet is built, so its radio button starts checked while
        // Circle carries the Default label.
        shapes.setShape(IconShape.SQUIRCLE);
        IconProvider icons = new IconProvider(activity);
        IconShapePicker picker = new IconShapePicker(icons, shapes);
        LauncherSheet sheet = SheetBuilder.present(activity, new ActionDispatcher2(8, picker));
        assertNull(row(sheet, "not part of your icon pack"));
        assertTrue(child(row(sheet, "Squircle"), RadioButton.class).isChecked());
        assertFalse(child(row(sheet, "Circle"), RadioButton.class).isChecked());
        assertTrue(text(row(sheet, "Circle")).contains("Default"));
        // Toggling the reshape switch and clicking the Rounded row each write straight to
        // ShapePreferences.
        child(row(sheet, "Reshape all icons"), SwitchMaterial.class).setChecked(true);
        assertTrue(shapes.isReshapeEnabled());
        row(sheet, "Rounded").performClick();
        assertEquals(IconShape.ROUNDED_SQUARE, shapes.getShape());

        // With no active icon pack, the warning row was absent. Setting activeIconPack and
        // presenting again adds it, because each present builds the rows from the provider's
        // current state.
        icons.activeIconPack = "pack";
        LauncherSheet withPack = SheetBuilder.present(activity, new ActionDispatcher2(8, picker));
        assertNotNull(row(withPack, "not part of your icon pack"));
    }

    @Test
    public void anyconsExplanationShowsItemsAndGoesBack() {
        // A PickerContext with only preferences set is enough for this explanation sheet, which
        // opens expanded and has a video.
        PickerContext context = new PickerContext(null, null, prefs);
        LauncherSheet sheet = SheetBuilder.present(activity, new ActionDispatcher2(7, context));
        assertEquals("anycons_explanation", sheet.tag);
        assertTrue(sheet.builder.expanded);
        assertNotNull(sheet.builder.video);
        assertNotNull(row(sheet, "Uniform style"));
        assertNotNull(row(sheet, "Hassle-free"));
        // performClick returning false means the "Personal touch" row has no click listener, so
        // the dialog stays open. "Go back" then dismisses it.
        assertFalse(row(sheet, "Personal touch").performClick());
        assertTrue(sheet.dialog.isShowing());
        row(sheet, "Go back").performClick();
        assertFalse(sheet.dialog.isShowing());
        // Presented again because "Go back" closed the first sheet. The learn-more row starts a
        // view intent that is recorded on the application, and its data ends in the anycons
        // article slug.
        LauncherSheet again = SheetBuilder.present(activity, new ActionDispatcher2(7, context));
        row(again, activity.getString(dralalio.launcher.R.string.button_learn_more)).performClick();
        android.content.Intent help = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(help.getData().toString().endsWith("149-anycons"));
    }

    @Test
    public void tipDialogsShowTextsAndRunTheirButtons() {
        // The positive button dismisses the tip. The main looper is idled before the check, so
        // work queued by the click has run.
        SamsungGestureTip tip = new SamsungGestureTip(prefs);
        LauncherDialog shown = DialogBuilder.present(activity, new ActionDispatcher2(3, tip));
        assertEquals("samsung_recent_apps_tip", shown.tag);
        assertTrue(dialogMessage(shown).contains("swipe up and hold"));
        shown.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tip.isDismissed());

        // Variant 28 takes the activity itself and shows the unknown-file dialog with a fixed
        // message.
        LauncherDialog file = DialogBuilder.present(activity, new ActionDispatcher2(28, activity));
        assertEquals("unknown_file_type", file.tag);
        assertEquals("Only .nlb backups and .nlt themes can be opened.", dialogMessage(file));

        LauncherDialog pro = DialogBuilder.present(activity, new ActionDispatcher2(21, new SwipeProPrompt(dralalio.launcher.R.drawable.ic_ip_act_flash)));
        assertEquals("niagara_button_swipe_pro", pro.tag);
        assertEquals("Cancel", pro.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // A separate HomeActivity is used because dismissing the wallpaper-applied dialog is
        // expected to finish its activity. This dialog also does not capture back presses.
        Activity wallpaperActivity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LauncherDialog applied = DialogBuilder.present(wallpaperActivity, new ActionDispatcher2(17, new WallpaperApplier(wallpaperActivity)));
        assertEquals("lock_screen_wallpaper_applied", applied.tag);
        assertFalse(applied.builder.captureBackPresses);
        applied.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(wallpaperActivity.isFinishing());
    }

    @Test
    public void paywallNoConnectionRetries() {
        // The single-element array lets the lambda count calls. The retry button must trigger
        // exactly one load, and the dialog params type is expected to be 4.
        int[] loads = {0};
        PaywallScreen paywall = new PaywallScreen(() -> loads[0]++);
        LauncherDialog shown = DialogBuilder.present(activity, new ActionDispatcher2(26, paywall));
        assertEquals("paywall_no_connection", shown.tag);
        assertEquals(4, shown.builder.dialogParams.type);
        assertEquals("Check your internet connection and try again.", dialogMessage(shown));
        shown.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1, loads[0]);
    }

    @Test
    public void verificationPickerTitleFollowsPurpose() {
        // With the item-click handler its host (AccountDialogs.signIn) sets: rows without an action or handler take no clicks.
        LauncherSheet sheet = SheetBuilder.present(activity, (Action) b -> {
            // Variant 22 fills the builder from the VerificationChange purpose before the
            // item-click handler is installed, and the title follows that purpose.
            new ActionDispatcher2(22, new VerificationChange()).invoke(b);
            SheetBuilder.setOnItemClick((SheetBuilder) b, (Action) key -> null);
            return null;
        });
        assertEquals("How do you want to verify the change?", sheet.builder.title.toString());
        row(sheet, "Email").performClick();
        // Clicking the Email row stores VerificationMethod.EMAIL as the sheet's result.
        assertEquals(VerificationMethod.EMAIL, sheet.result);
        SheetBuilder other = new SheetBuilder(activity, new DialogParams());
        // An anonymous purpose matches none of the handled kinds, so the Kotlin when throws before
        // any title is set on the builder.
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> new ActionDispatcher2(22, new VerificationPurpose() { }).invoke(other));
        assertNull(other.title);
    }

    @Test
    public void onboardingStepsMarkDoneThenNavigate() {
        List<Object> opened = new ArrayList<>();
        BooleanPref done = new BooleanPref(prefs, "step", false);
        // The navigator records the destination with the done flag as it is at call time, so
        // ":true" shows that each step marks itself done before it navigates.
        OnboardingNavigator navigator = (destination, step) -> opened.add(destination + ":" + done.get());
        // Both steps share one done preference and return TRUE when invoked with a null receiver.
        assertEquals(Boolean.TRUE, new ActionDispatcher2(25, new CustomizeHomeStep(done, navigator)).invoke(null));
        assertEquals(Boolean.TRUE, new ActionDispatcher2(27, new ChooseFeaturesStep(done, navigator)).invoke(null));
        assertEquals(List.of("ONBOARDING_CUSTOMIZE_HOME_SCREEN:true", "ONBOARDING_CHOOSE_FEATURES:true"), opened);

        // Variant 24 only adds the stale fragment's removal to the given transaction; nothing
        // changes until the caller commits it.
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment stale = new Fragment();
        fragments.beginTransaction().add(stale, "##ONBOARDING##old").commitNow();
        FragmentTransaction transaction = fragments.beginTransaction();
        new ActionDispatcher2(24, stale).invoke(transaction);
        transaction.commitNow();
        assertNull(fragments.findFragmentByTag("##ONBOARDING##old"));
    }

    @Test
    public void mostUsedTutorialDismissIsStored() {
        // The tutorial starts out showing. Variant 4 hides it and stores the dismissal, so a new
        // tutorial over the same prefs starts hidden.
        MostUsedTutorial tutorial = new MostUsedTutorial(prefs);
        assertTrue(tutorial.showing);
        assertEquals(Boolean.TRUE, new ActionDispatcher2(4, tutorial).invoke(null));
        assertFalse(tutorial.showing);
        assertFalse(new MostUsedTutorial(prefs).showing);
    }

    @Test
    public void dayKeyPassKeepsOnlyTodayAndCounts() {
        DayKeyTracker tracker = new DayKeyTracker();
        // today comes from the tracker's own dayKey, so it matches whatever format the pass
        // compares against.
        String today = tracker.dayKey(System.currentTimeMillis());
        Map<Object, Object> stored = new HashMap<>();
        // Three cases: a set mixing an old day with today keeps only today, a set holding only an
        // old day is removed outright, and a non-set value is left untouched. Afterwards COUNT_KEY
        // is expected to hold 1.
        stored.put(new PrefKey("a"), new java.util.HashSet<>(List.of("2000-01-01", today)));
        stored.put(new PrefKey("b"), Collections.singleton("2000-01-01"));
        stored.put(new PrefKey("c"), "text");
        PrefsEditor editor = new PrefsEditor(stored);
        new ActionDispatcher2(2, tracker).invoke(editor);
        assertEquals(Collections.singleton(today), editor.values.get(new PrefKey("a")));
        assertFalse(editor.values.containsKey(new PrefKey("b")));
        assertEquals("text", editor.values.get(new PrefKey("c")));
        assertEquals(1L, editor.values.get(DayKeyTracker.COUNT_KEY));
    }

    @Test
    public void onboardingHandlerRemovesStalePagesWhenHomeResumes() {
        // The loop keeps the last entry of CallbackRegistry.callbacks and casts it, so the handler
        // must be the most recently registered callback.
        OnboardingHandler handler = null;
        for (Object callback : CallbackRegistry.callbacks) {
            handler = (OnboardingHandler) callback;
        }
        assertNotNull(handler);
        // With no pending onboarding, the resume below is expected only to drop fragments tagged
        // with the ##ONBOARDING## prefix.
        handler.pendingOnboarding = null;
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        fragments.beginTransaction().add(new Fragment(), "##ONBOARDING##old").add(new Fragment(), "other").commitNow();
        // Pausing and resuming the new activity runs the handler's resume path, which removes the
        // onboarding-tagged fragment and keeps the one tagged other.
        controller.pause().resume();
        assertNull(fragments.findFragmentByTag("##ONBOARDING##old"));
        assertNotNull(fragments.findFragmentByTag("other"));
    }
}
