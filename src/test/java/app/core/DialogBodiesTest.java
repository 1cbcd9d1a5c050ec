/*
 * Robolectric tests that present DialogSuspendLambda bodies through DialogBuilder.present or
 * SheetBuilder.present on a HomeActivity. Each test reads the shown texts, then clicks buttons or
 * rows and checks the state they write. Sheets have no fixed button ids, so find walks the decor
 * view for a TextView whose text starts with a prefix, and clickText climbs from that view to the
 * nearest ancestor with a click listener. Dialog clicks go through click, which idles the main
 * looper so posted work finishes before the assertions. The last two tests use the app database:
 * one inserts survey rows with raw SQL and reads them through a DAO, the other writes shortcuts
 * through a data source and reads them back with raw SQL.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import core.ShortcutDao;
import core.SurveyResponseDao;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;
import dralalio.launcher.text.FontChooser;
import dralalio.launcher.text.FontPreferences;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogBodiesTest {
    private HomeActivity activity;
    /**
     * Preferences file handed to the code under test, so the assertions can read back what the
     * dialogs wrote.
     */
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        this.preferences = this.activity.getSharedPreferences("dialog_bodies_test", Context.MODE_PRIVATE);
    }

    private static String message(LauncherDialog dialog) {
        // Reads the standard alert message view, so this works only for bodies that set a plain
        // message.
        return ((TextView) dialog.dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(LauncherDialog dialog, int which) {
        dialog.dialog.getButton(which).performClick();
        // Idles the main looper so that work posted by the click runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view showing text in the sheet, or null. */
    private static TextView find(View view, String text) {
        // Matches on a prefix, so a label followed by more text in the same view still matches.
        // The first match in depth-first child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(LauncherSheet sheet) {
        return sheet.dialog.getWindow().getDecorView();
    }

    /** Clicks the row or button showing text. */
    private static void clickText(LauncherSheet sheet, String text) {
        View view = find(root(sheet), text);
        // The text must be present: find returns null otherwise, and the loop needs a view to
        // climb from.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void weatherLocationDialogConfirmsTheLocation() {
        WeatherController controller = new WeatherController(this.preferences);
        WeatherLocation location = new WeatherLocation(null, 52.52, 13.405);
        ArrayList<Object> told = new ArrayList<>();
        // Records every callback value and maps null to "none" so the list can be compared.
        Function1<Object, Unit> callback = value -> {
            told.add(value == null ? "none" : value);
            return Unit.INSTANCE;
        };
        // The lambda holds the callback only weakly, while the local variable callback keeps it
        // alive for the rest of the test.
        LauncherDialog dialog = DialogBuilder.present(this.activity,
            new DialogSuspendLambda(location, controller, new WeakReference<>(callback), 28));
        assertEquals("weather_confirm_location", dialog.tag);
        assertEquals("WEATHER_LOCATION", dialog.builder.dialogTag);
        assertEquals("Weather location set", dialog.builder.title.toString());
        // Coordinates are shown with four decimals, so 52.52 becomes 52.5200 and 13.405 becomes
        // 13.4050.
        assertEquals("52.5200, 13.4050", message(dialog));
        // Presenting the dialog has already invoked the callback once, with null.
        assertEquals(Collections.singletonList("none"), told);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Confirming stores the very same location object and writes its formatted coordinates as
        // the place.
        assertSame(location, controller.confirmed);
        assertEquals("52.5200, 13.4050", this.preferences.getString(WeatherSettingsProvider.KEY_PLACE, null));
    }

    @Test
    public void widgetRestoreFailedDialogRemovesTheWidget() {
        WidgetRestorer restorer = new WidgetRestorer();
        WidgetRestoreRequest request = new WidgetRestoreRequest(7, "com.example.clock");
        // The request must be pending before the dialog opens. The positive button removes it and
        // closes the dialog.
        restorer.pending.add(request);
        LauncherDialog dialog = DialogBuilder.present(this.activity, new DialogSuspendLambda("Clock", restorer, request, 99));
        assertEquals("widget_restore_failed_app_unsupported", dialog.tag);
        assertEquals("“Clock” no longer supports this widget.\nCheck the app's other widgets.", message(dialog));
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(restorer.pending.isEmpty());
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void privacySheetSavesTheChosenConsents() {
        PrivacyViewModel model = new PrivacyViewModel(this.preferences, Arrays.asList("Vendor A", "Vendor B"));
        Ref.BooleanRef consent = new Ref.BooleanRef();
        Ref.BooleanRef analytics = new Ref.BooleanRef();
        // Consent starts true and analytics false, so the analytics row click must flip analytics
        // to true.
        consent.element = true;
        LauncherSheet sheet = SheetBuilder.present(this.activity, new DialogSuspendLambda(consent, analytics, model, 18));
        assertFalse(sheet.builder.cancelable);
        assertNotNull(find(root(sheet), "Choose what data you share."));
        assertNotNull(find(root(sheet), "Vendor B"));
        // the analytics switch row toggles its flag, then Save writes both
        clickText(sheet, "Functional analytics");
        assertTrue(analytics.element);
        // Save writes both refs to preferences under the consent and analytics keys.
        clickText(sheet, "Save preferences");
        assertTrue(this.preferences.getBoolean("dralalio.launcher.key.CONSENT", false));
        assertTrue(this.preferences.getBoolean("dralalio.launcher.key.ANALYTICS", false));
        // A second sheet on the same refs, which are now both true. Refuse still writes false for
        // both keys.
        LauncherSheet again = SheetBuilder.present(this.activity, new DialogSuspendLambda(consent, analytics, model, 18));
        clickText(again, "Refuse");
        assertFalse(this.preferences.getBoolean("dralalio.launcher.key.CONSENT", true));
        assertFalse(this.preferences.getBoolean("dralalio.launcher.key.ANALYTICS", true));
    }

    @Test
    public void termsSheetShowsTheEffectiveDateAndLinks() {
        TermsFormatting formatting = new TermsFormatting(DateTimeFormatter.ISO_LOCAL_DATE, new DateParser());
        // The epoch day and the date string name different days, so the asserted text shows which
        // one the sheet uses.
        TermsInfo terms = new TermsInfo(LocalDate.of(2026, 1, 1).toEpochDay(), "2026-02-01", "https://example.com/privacy",
            "https://example.com/terms");
        LauncherSheet sheet = SheetBuilder.present(this.activity,
            new DialogSuspendLambda(formatting, terms, "https://example.com/values", 23));
        // the parseable date string wins over the stored epoch day
        assertNotNull(find(root(sheet), "Our terms change on 2026-02-01."));
        TextView links = find(root(sheet), "By continuing");
        Spanned text = (Spanned) links.getText();
        // The link text carries exactly two clickable spans: the privacy policy first and the
        // terms of service second.
        ClickableSpanLink[] spans = text.getSpans(0, text.length(), ClickableSpanLink.class);
        assertEquals(2, spans.length);
        assertEquals(this.activity.getString(R.string.terms_privacy_policy), text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals(this.activity.getString(R.string.terms_terms_of_service), text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // Clicking the terms span starts an activity whose data is the terms address passed in
        // TermsInfo.
        spans[1].onClick(links);
        assertEquals("https://example.com/terms", shadowOf(this.activity).getNextStartedActivity().getDataString());
        // The values row opens the third address passed to the lambda.
        clickText(sheet, "Our values");
        assertEquals("https://example.com/values", shadowOf(this.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void fontChooserListsFontsAndSavesTheChoice() throws Exception {
        File dir = this.activity.getCacheDir();
        // The files are listed out of name order. c.ttf is stored below as the custom font.
        File[] files = {new File(dir, "b.ttf"), new File(dir, "a.ttf"), new File(dir, "c.ttf")};
        // Font type 1 together with a custom file name is what makes the custom option appear
        // selected.
        this.preferences.edit().putInt("dralalio.launcher.key.FONT_TYPE", 1)
            .putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", "c.ttf").commit();
        FontPreferences fontPreferences = new FontPreferences(this.preferences, new RemoteFontCache(dir));
        FontChooser chooser = new FontChooser(this.activity, fontPreferences,
            new WallpaperColorModeFormatter(this.activity, new ThemeController()));
        LauncherSheet sheet = SheetBuilder.present(this.activity,
            new DialogSuspendLambda(chooser, Arrays.asList(files), new WallpaperColorPrefs(this.preferences), 10));
        assertEquals("font_chooser", sheet.tag);
        assertEquals("FONT_CHOOSER", sheet.builder.dialogTag);
        assertTrue(sheet.builder.selected.contains(CustomFontOption.INSTANCE));
        // the selected file first, then one other (sorted by name) and "see all"
        assertNotNull(root(sheet).findViewWithTag(files[1]));
        assertNull(root(sheet).findViewWithTag(files[0]));
        assertNotNull(root(sheet).findViewWithTag(SeeAllCustomFontsKey.INSTANCE));
        // The wallpaper text colour row combines its label and the current mode on two lines.
        assertNotNull(find(root(sheet), "Text colour on wallpaper\nAutomatic · light text"));
        // findViewWithTag compares tags with equals, so a new BuiltInFontOption(0) finds the row.
        // Clicking that row sets font type 0.
        root(sheet).findViewWithTag(new BuiltInFontOption(0)).performClick();
        assertEquals(0, fontPreferences.getFontType());
    }

    @Test
    public void accountDialogSignsOut() {
        AccountService service = new AccountService();
        SignedInAccount account = new SignedInAccount("ann@example.com");
        // The account is set on the service before the dialog opens. The negative button clears
        // it.
        service.account = account;
        LauncherDialog dialog = DialogBuilder.present(this.activity,
            new DialogSuspendLambda(account, "https://example.com/manage", service, 13));
        assertEquals("Signed in as ann@example.com", dialog.builder.title.toString());
        assertEquals("Your purchase is linked to this account. Manage purchase", message(dialog));
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(service.account);
    }

    @Test
    public void permissionDialogsExplainAndReportClosing() {
        // The preview supplies the label shown in the custom view and named in the message.
        ShortcutPreview preview = new ShortcutPreview(this.activity.getDrawable(R.drawable.ic_ip_act_shield), "Mail");
        LauncherDialog denied = DialogBuilder.present(this.activity,
            new DialogSuspendLambda(preview, new PermissionExplainer(this.activity), "android.permission.READ_CONTACTS", 15));
        assertEquals("permission_denied", denied.tag);
        // The message uses the permission's name after its last dot and the preview's label.
        assertEquals("The launcher needs the READ_CONTACTS permission for this.\n"
            + "To allow it: tap Change settings, open Permissions and allow it for Mail.", message(denied));
        assertEquals("Mail", ((TextView) denied.customView.findViewById(R.id.preview_label)).getText().toString());
        PermissionUsageActivity usage = new PermissionUsageActivity();
        // detailsOpen starts true, and the positive button on the details dialog sets it to false.
        usage.detailsOpen = true;
        LauncherDialog details = DialogBuilder.present(this.activity, new DialogSuspendLambda("Location", "Used for weather.", usage, 16));
        assertEquals("Location and your privacy", details.builder.title.toString());
        click(details, AlertDialog.BUTTON_POSITIVE);
        assertFalse(usage.detailsOpen);
    }

    @Test
    public void themeMissingIconPackDialogOpensTheStore() {
        // The themes activity is only constructed, not set up. It starts the store intent, which
        // shadowOf(themes) then captures.
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).get();
        LauncherDialog dialog = DialogBuilder.present(this.activity,
            new DialogSuspendLambda(themes, "Whicons", new IconPackInfo() {
                @Override
                public String getPackageName() {
                    return "com.example.whicons";
                }

                @Override
                public String getLabel() {
                    return "Whicons";
                }
            }, 26));
        assertEquals("This theme uses the icon pack Whicons, which isn't installed.", message(dialog));
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(themes).getNextStartedActivity();
        // The store intent targets the package name from the IconPackInfo, not its label.
        assertEquals("market://details?id=com.example.whicons", intent.getDataString());
    }

    @Test
    public void surveyResponseLookupGivesTheNewestRow() {
        Database_Impl database = (Database_Impl) Database.get(this.activity);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Columns are filled by position. The bound values are the type key, the question id, the
        // response data and the timestamp.
        String insert = "INSERT INTO SurveyResponse VALUES (?, 'How happy?', ?, ?, '', ?, 0, 0, 0)";
        db.execSQL(insert, new Object[]{"phone_satisfaction", "q1", "3", 100L});
        db.execSQL(insert, new Object[]{"phone_satisfaction", "q1", "5", 300L});
        db.execSQL(insert, new Object[]{"phone_satisfaction", "q2", "1", 400L});
        SurveyResponseDao dao = database.surveyResponseDao();
        // Among the q1 rows, timestamp 300 beats 100, so the latest response is "5". The q2 row at
        // 400 is newer but belongs to another question.
        SurveyResponse newest = dao.getLatest(SurveyQuestionType.PHONE_SATISFACTION, "q1");
        assertEquals("5", newest.responseData);
        assertEquals(300L, newest.timestamp);
        assertSame(SurveyQuestionType.PHONE_SATISFACTION, newest.questionType);
        // With no q3 rows the lookup gives null rather than throwing.
        assertNull(dao.getLatest(SurveyQuestionType.PHONE_SATISFACTION, "q3"));
    }

    @Test
    public void shortcutCreationWritesRowsFromSesameAndUrls() throws Exception {
        Database_Impl database = (Database_Impl) Database.get(this.activity);
        ShortcutDao dao = database.shortcutDao();
        ShortcutRepository repository = new ShortcutRepository(this.activity, new DefaultGroupResolver(), new UserProfile(0L));
        ShortcutDataSource source = new ShortcutDataSource(() -> repository, database, dao);
        // Filled by the writer thread. join makes both ids visible here before they are read.
        long[] ids = new long[2];
        // the database is written off the main thread
        Thread writer = new Thread(() -> {
            // The ids come back as boxed Longs and are unboxed into the array.
            ids[0] = (Long) source.createFromSesame(new SesameShortcut("s1", "com.example.mail", "Inbox", null),
                new ShortcutAction("intent:#Intent;action=android.intent.action.VIEW;end"));
            ids[1] = (Long) source.createFromUrl("web", Uri.parse("https://example.com/news"));
        });
        writer.start();
        writer.join();
        long sesameId = ids[0];
        long urlId = ids[1];
        SupportSQLiteDatabase db = database.getOpenHelper().getReadableDatabase();
        try (Cursor row = db.query("SELECT package_name, shortcut_id, label, launch_intents FROM Shortcut WHERE id = ?",
                new Object[]{sesameId})) {
            assertTrue(row.moveToFirst());
            // The row keeps the package, shortcut id and label from the shortcut object.
            assertEquals("com.example.mail", row.getString(0));
            assertEquals("s1", row.getString(1));
            assertEquals("Inbox", row.getString(2));
        }
        try (Cursor row = db.query("SELECT package_name, shortcut_id, label, type FROM Shortcut WHERE id = ?", new Object[]{urlId})) {
            assertTrue(row.moveToFirst());
            // no app resolves the URL here, so the package is empty
            assertEquals("", row.getString(0));
            // The URL itself is stored as the shortcut id.
            assertEquals("https://example.com/news", row.getString(1));
            assertEquals("Web", row.getString(2));
            assertEquals(2, row.getInt(3));
        }
    }
}
