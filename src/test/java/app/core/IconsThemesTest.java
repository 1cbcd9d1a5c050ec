/*
 * Robolectric tests for icon and theme behaviour: the package icon registry, OKLCH colour
 * conversion, icon shape serialization, badge layout, icon export to the media store, icon pack
 * listing and previews, and the font and text sheets in settings. Home screen tests first register
 * a fake launcher app with addMailApp and, where needed, a fake icon pack with installIconPack.
 * They then build HomeActivity and read its first list row through homeRow or homeIcon. Settings
 * are changed by writing the default shared preferences or by tapping sheet rows through
 * SettingsSheetsTest, and the home row must follow without rebuilding the activity. Suspending
 * Kotlin code is driven from Java with BuildersKt.runBlocking and hand-written stubs of the
 * repository, sheet host and item interfaces.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Xml;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.text.FontPreferences;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Robolectric gives each test a fresh application, so packages installed into the shadow package
 * manager and preferences written by one test are not seen by the next.
 */
@RunWith(RobolectricTestRunner.class)
public class IconsThemesTest {
    @Test
    public void registryLooksUpPrimaryAliasAndMissingPackages() {
        // The primary tables are keyed by package name; the drawable, label and colour for one
        // package are looked up separately, each with the same key.
        assertEquals(R.drawable.ic_ip_app_ai_muditalabs, AppIconRegistry.packageIcons.get("ai.muditalabs"));
        assertEquals("Mudita Labs", AppIconRegistry.packageLabels.get("ai.muditalabs"));
        assertEquals(-6944568, AppIconRegistry.packageColors.get("ai.muditalabs"));
        // Aliases share the primary drawable; the alias table also answers primary keys.
        assertEquals(R.drawable.ic_ip_app_com_dominos, AppIconRegistry.aliasPackageIcons.get("au.com.dominos.offers"));
        assertEquals(R.drawable.ic_ip_app_ai_muditalabs, AppIconRegistry.aliasPackageIcons.get("ai.muditalabs"));
        // The primary table does not hold alias keys, so a caller that must resolve an alias has
        // to consult the alias table, which covers both kinds of key.
        assertNull(AppIconRegistry.packageIcons.get("au.com.dominos.offers"));
        // An unknown package yields null, not a default value, so callers must handle the missing
        // case themselves.
        assertNull(AppIconRegistry.packageLabels.get("com.example.unknown"));
    }

    @Test
    public void oklchGreyIsNeutral() {
        // The three arguments are lightness, chroma and hue; with zero chroma the hue has no
        // effect and the result must be a fully opaque grey.
        int grey = new ColorCalculator(0.83, 0.0, 0.0).toArgb();
        assertEquals(0xff, Color.alpha(grey));
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        assertTrue(new ColorCalculator(0.83, 0.0, 0.0).isChromaTooHigh());
    }

    @Test
    public void oklchSaturatedColourIsBroughtIntoGamut() {
        // Chroma 0.37 at a red hue lies outside sRGB; the search lowers it until the colour fits.
        int red = new ColorCalculator(0.6, 0.37, 29.0).toArgb();
        assertEquals(0xff, Color.alpha(red));
        // The bounds are loose on purpose: they only check that the result stays strongly red
        // after the chroma is lowered, not the exact channel values the search lands on.
        assertTrue(Color.red(red) > 200 && Color.green(red) < 80 && Color.blue(red) < 100);
    }

    @Test
    public void oklchOutOfRangeGivesZero() {
        // Each call breaks exactly one range: lightness 1.5, then chroma 0.5, then hue 400. In
        // every case the result is 0, not a clamped colour.
        assertEquals(0, new ColorCalculator(1.5, 0.1, 10.0).toArgb());
        assertEquals(0, new ColorCalculator(0.5, 0.5, 10.0).toArgb());
        assertEquals(0, new ColorCalculator(0.5, 0.1, 400.0).toArgb());
    }

    @Test
    public void sharedThemeShapeRoundTripsAndRejectsUnknownShape() {
        // The companion's serializer is typed raw because the Kotlin generic does not carry over
        // into this Java call.
        KSerializer serializer = IconShape.Companion.serializer();
        String json = Json.Default.encodeToString(serializer, IconShape.ROUNDED_SQUARE);
        // Shapes encode as a lower-case, underscore-separated string id, and the same id decodes
        // back to the enum constant.
        assertEquals("\"rounded_square\"", json);
        assertEquals(IconShape.SQUIRCLE, Json.Default.decodeFromString(serializer, "\"squircle\""));
        try {
            // An id that matches no shape must throw SerializationException; reaching fail() means
            // the decoder accepted it.
            Json.Default.decodeFromString(serializer, "\"hexagon\"");
            fail();
        } catch (SerializationException expected) {
        }
    }

    @Test
    public void badgeSquareModeCentresContent() {
        ColorDrawable content = new ColorDrawable(Color.WHITE);
        // Unboxed enum values: border 1 (plain), pattern 2 (tiled), size 2 (square).
        RoundedBadgeDrawable badge = new RoundedBadgeDrawable(Color.RED, Color.BLACK, 1, 2, 2, content);
        // The bounds are wider than they are tall, so the shorter side, 60, drives the size in
        // square mode.
        badge.setBounds(0, 0, 100, 60);
        // 95% of the shorter side gives a 57 px circle; the content is 58% of it.
        assertEquals(57f, badge.bounds.width(), 0.01f);
        // 57 × 0.58 ≈ 33, so the content is a 33 px square centred on (50, 30) of the 100 × 60
        // bounds, spanning 33 to 66 across and 13 to 46 down.
        assertEquals(new Rect(33, 13, 66, 46), content.getBounds());
    }

    @Test
    public void iconExportSavesDecodableIconsAndSkipsTheRest() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // One icon holds a real 4 × 4 PNG and the other has no bytes at all, so exactly one can be
        // decoded.
        List<ExportIcon> icons = Arrays.asList(new ExportIcon("My App!", "0", png.toByteArray()), new ExportIcon("Empty", "0", new byte[0]));
        // The lambda returns the list directly, so the suspend call finishes without suspending;
        // the trailing boolean is passed as false.
        IconSource source = new IconSource(continuation -> icons, false) {
        };
        ShadowContentResolver resolver = Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Writes to the image that the first insert into the external images collection is
        // expected to get, id 1, are captured here so the test can check that bytes were written.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        IconSaveCoroutine save = new IconSaveCoroutine(source, RuntimeEnvironment.getApplication());
        // runBlocking drives the suspending run from plain Java; the two-argument lambda stands in
        // for the coroutine body and passes its continuation on.
        IconSaveResult result = (IconSaveResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> save.run(continuation));
        // One icon saved and one skipped: the empty byte array is counted as a failure, not thrown
        // as an error.
        assertEquals(new IconSaveResult(1, 1), result);
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The display name is built from the label with each character outside the allowed set
        // replaced by an underscore, so "My App!" becomes "My_App_", then "-", the second field
        // "0" and ".png".
        assertEquals("My_App_-0.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Only the prefix is fixed, so a subfolder may follow under Pictures/AppIcons/.
        assertTrue(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("Pictures/AppIcons/"));
        assertTrue(written.size() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenIconPackKeepsItsShapeUntilReshapeIsOn() throws Exception {
        // Native graphics mode is needed here because the checks read real pixel colours from the
        // drawn icon bitmaps.
        Context context = RuntimeEnvironment.getApplication();
        addMailApp(context);
        // The fake pack answers the theme intent, which is what makes it count as an icon pack.
        installIconPack("com.pack.red", "Red icons", "org.adw.launcher.THEMES");
        Resources base = context.getResources();
        // Robolectric hands out this Resources object for the pack's package name, so every lookup
        // the launcher makes in the pack goes through these overrides.
        ShadowPackageManager.resources.put("com.pack.red", new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pack) {
                // Only the appfilter and mail_red names resolve, to ids 1 and 2; any other name
                // returns 0, which Android treats as not found.
                return "appfilter".equals(name) ? 1 : "mail_red".equals(name) ? 2 : 0;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                // The id is ignored, so any XML requested from the pack is this appfilter, which
                // maps the mail component to the mail_red drawable.
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader("<resources><item component=\"ComponentInfo{com.example.mail/com.example.mail.Main}\" drawable=\"mail_red\"/></resources>"));
                } catch (XmlPullParserException e) {
                    throw new AssertionError(e);
                }
                // XmlResourceParser is an interface, so a dynamic proxy wraps the plain pull
                // parser and forwards each call by reflection, matching on method name and
                // parameter types.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{XmlResourceParser.class},
                        (proxy, method, args) -> parser.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
            }

            @Override
            public Drawable getDrawable(int id, Resources.Theme theme) {
                // Every pack drawable is solid red, so a pack icon drawn without a mask fills even
                // the corner of the bitmap.
                return new ColorDrawable(Color.RED);
            }
        });
        // The activity is built before the pack is chosen, so the preference write below must
        // reach the already displayed home list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The app list is the first child of the home root view.
        RecyclerView list = (RecyclerView) ((ViewGroup) home.findViewById(R.id.home_root)).getChildAt(0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so the preference is stored before polling starts.
        prefs.edit().putString(PickerContext.KEY_ICON_PACK, "com.pack.red").commit();
        // The pack's own square: red in the corner too.
        homeIcon(list, shown -> shown.getPixel(20, 20) == Color.RED);
        // Themes → icon shape → "Reshape all icons": drawn in the default circle, clear in the corner.
        SettingsActivity settings = SettingsSheetsTest.settings("screen_themes");
        SettingsSheetsTest.tap(settings, "icon_shape");
        // The Integer.MIN_VALUE item in the icon shape sheet is the reshape toggle named in the
        // comment above.
        SettingsSheetsTest.tap(settings, Integer.MIN_VALUE);
        // Red at the centre (96, 96) and transparent at (20, 20) show that the red drawable is now
        // masked to a circle.
        homeIcon(list, shown -> shown.getPixel(96, 96) == Color.RED && shown.getPixel(20, 20) == Color.TRANSPARENT);
        // A stored rounded square shape takes over from the default circle while reshaping stays
        // on.
        prefs.edit().putString(IconPreferencesImpl.KEY_ICON_SHAPE, IconShape.ROUNDED_SQUARE.id).commit();
        // The rounded square covers (20, 20), which the circle left clear.
        homeIcon(list, shown -> shown.getPixel(20, 20) == Color.RED);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconSizePercentageScalesTheHomeIcons() throws Exception {
        addMailApp(RuntimeEnvironment.getApplication());
        // The same icon pack key stores either a package name or a config saved by IconPackConfig;
        // here the generated outline style supplies the icon, so no installed pack is needed.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 150).putString(PickerContext.KEY_ICON_PACK,
                IconPackConfig.Companion.save(new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.BOLD))).commit();
        RecyclerView list = (RecyclerView) ((ViewGroup) Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.home_root)).getChildAt(0);
        // The predicate accepts any bitmap, so this only waits until an icon has been drawn before
        // the size is read.
        homeIcon(list, icon -> true);
        TextView row = homeRow(list);
        // At 150 the icon's drawn width equals three times the label's text size, cast to int, so
        // a 40 px label would give a 120 px icon.
        assertEquals((int) (row.getTextSize() * 3), row.getCompoundDrawablesRelative()[0].getBounds().width());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenAnyconsStyleDrawsTheHomeIconOnItsShape() throws Exception {
        addMailApp(RuntimeEnvironment.getApplication());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(PickerContext.KEY_ICON_PACK,
                IconPackConfig.Companion.save(new AnyconsConfig.Outline(AnyconsConfig.Outline.FillType.FILL, AnyconsConfig.Outline.Thickness.BOLD))).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) home.findViewById(R.id.home_root)).getChildAt(0);
        // The style's plain circle: the corner clear, its rim coloured.
        assertEquals(Color.TRANSPARENT, homeIcon(list, icon -> Color.alpha(icon.getPixel(96, 8)) == 255).getPixel(8, 8));
    }

    @Test
    public void aSecondTapOnReshapeInTheOpenSheetTurnsItOffAgain() {
        SettingsActivity settings = SettingsSheetsTest.settings("screen_themes");
        SettingsSheetsTest.tap(settings, "icon_shape");
        // The first tap turns reshaping on and the second, made while the same sheet is still
        // open, turns it off again.
        SettingsSheetsTest.tap(settings, Integer.MIN_VALUE);
        SettingsSheetsTest.tap(settings, Integer.MIN_VALUE);
        // The flag is read back through a new ShapePreferences over the stored preferences, not
        // from the sheet's own state.
        assertFalse(new ShapePreferences(PreferenceManager.getDefaultSharedPreferences(settings)).isReshapeEnabled());
    }

    @Test
    public void pickedFontLabelsTheHomeApps() {
        addMailApp(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) home.findViewById(R.id.home_root)).getChildAt(0);
        // The starting typeface is kept so the change can be proved by reference below.
        Typeface shown = homeRow(list).getTypeface();
        // Settings are opened over the live home activity, so a pick must update the existing home
        // row.
        SettingsActivity settings = SettingsSheetsTest.settings(home, "screen_themes");
        SettingsSheetsTest.tap(settings, "font");
        // Built-in option 0 is the system font.
        SettingsSheetsTest.tap(settings, new BuiltInFontOption(0));
        // From the default font to the system one.
        assertNotSame(shown, homeRow(list).getTypeface());
        // The system choice resolves to the shared Typeface.DEFAULT instance itself, so a
        // reference check is enough.
        assertSame(Typeface.DEFAULT, homeRow(list).getTypeface());
    }

    @Test
    public void addedFontAndPickedTextSizeLabelTheHomeApps() throws Exception {
        addMailApp(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) home.findViewById(R.id.home_root)).getChildAt(0);
        Typeface shown = homeRow(list).getTypeface();
        float size = homeRow(list).getTextSize();
        SettingsActivity settings = SettingsSheetsTest.settings(home, "screen_themes");
        SettingsSheetsTest.tap(settings, "font");
        // Adding a font starts a document pick for a result, which the test answers by hand below.
        SettingsSheetsTest.tap(settings, AddFontKey.INSTANCE);
        File picked = new File(settings.getCacheDir(), "Kumbh.ttf");
        // The relative path resolves against the working directory, so the test expects to run
        // from the module root where src/main/res exists.
        Files.copy(new File("src/main/res/font/kumbh_sans_semibold.ttf").toPath(), picked.toPath());
        // The pending request is answered with RESULT_OK and a file Uri, as a document picker
        // would return it.
        Shadows.shadowOf(settings).receiveResult(Shadows.shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked font is copied into the app's files directory under fonts/, keeping its file
        // name.
        assertTrue(new File(settings.getFilesDir(), "fonts/Kumbh.ttf").isFile());
        assertNotSame(shown, homeRow(list).getTypeface());
        SettingsSheetsTest.tap(settings, "font");
        SettingsSheetsTest.tap(settings, FontScaleKey.INSTANCE);
        // The fourth scale option multiplies the label size by 1.3, so a 40 px label becomes 52
        // px.
        SettingsSheetsTest.tap(settings, FontScaleOption.ALL.get(3));
        assertEquals(size * 1.3f, homeRow(list).getTextSize(), 0.01f);
    }

    @Test
    public void seeAllYourFontsListsEveryFontFileAndSelectsThePick() throws Exception {
        SettingsActivity settings = SettingsSheetsTest.settings("screen_themes");
        File fonts = new File(settings.getFilesDir(), "fonts");
        fonts.mkdirs();
        for (String name : new String[] {"a.ttf", "b.ttf", "c.ttf"}) {
            // Empty files are enough: the list is built from the directory's file names, and
            // picking one only stores its name.
            new File(fonts, name).createNewFile();
        }
        SettingsSheetsTest.tap(settings, "font");
        SettingsSheetsTest.tap(settings, SeeAllCustomFontsKey.INSTANCE);
        SettingsSheetsTest.tap(settings, new File(fonts, "c.ttf"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // A pick from the file list stores font type 1 and, under a separate key, the bare file
        // name, not the full path.
        assertEquals(1, prefs.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        assertEquals("c.ttf", prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null));
    }

    @Test
    public void seeAllBuiltInFontsDownloadsThePickedRemoteFontAndSelectsIt() {
        SettingsActivity settings = SettingsSheetsTest.settings("screen_themes");
        SettingsSheetsTest.tap(settings, "font");
        SettingsSheetsTest.tap(settings, SeeAllRemoteFontsKey.INSTANCE);
        // A remote font is identified by family name and weight.
        SettingsSheetsTest.tap(settings, new RemoteFont("Nunito Sans", "600"));
        // Reading back through FontPreferences with a cache over the same cache directory checks
        // both what was stored and what was downloaded.
        FontPreferences font = new FontPreferences(PreferenceManager.getDefaultSharedPreferences(settings), new RemoteFontCache(settings.getCacheDir()));
        assertEquals(4, font.getFontType());
        assertEquals("Nunito Sans", font.getRemoteFontName());
        // The stored id round-trips through RemoteFont.fromId to the same family and weight.
        assertEquals(new RemoteFont("Nunito Sans", "600"), RemoteFont.Companion.fromId(font.sharedPreferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", "")));
        // The cached font file must already hold data when the tap returns, so selection and
        // download finish together.
        assertTrue(font.fontCache.file().length() > 0);
    }

    @Test
    public void textColourOnWallpaperStoresThePickedModeAndItsSummaryFollows() {
        SettingsActivity settings = SettingsSheetsTest.settings("screen_themes");
        SettingsSheetsTest.tap(settings, "font");
        SettingsSheetsTest.tap(settings, WallpaperColorModeKey.INSTANCE);
        // The tap selects the colour mode with value 2.
        SettingsSheetsTest.tap(settings, 2);
        assertEquals(2, new WallpaperColorPrefs(PreferenceManager.getDefaultSharedPreferences(settings)).colorMode.read());
        // Reopening the font sheet rebuilds its rows; the colour mode row is found by its key tag
        // and shows the summary in its second child.
        ViewGroup row = SettingsSheetsTest.tap(settings, "font").getWindow().getDecorView().findViewWithTag(WallpaperColorModeKey.INSTANCE);
        // The summary is the row title, a newline and the name of the chosen mode, so mode 2 reads
        // as the dark option.
        assertEquals(settings.getText(R.string.pref_on_wallpaper_color_mode) + "\n" + settings.getText(R.string.wallpaper_color_mode_dark),
                ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void lockedFontFamilyOpensThePaywallWithoutProAndIsPickedWithPro() throws Exception {
        SettingsActivity settings = SettingsSheetsTest.settings("screen_themes");
        SettingsSheetsTest.tap(settings, "font");
        SettingsSheetsTest.tap(settings, new BuiltInFontOption(3));
        // The paywall is detected by polling until the latest dialog's title equals the pro title
        // string.
        PaywallTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle) instanceof TextView
                && settings.getString(R.string.app_options_pro_title).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // Without pro the stored font type keeps its default of 2, so the locked pick was not
        // saved.
        assertEquals(2, prefs.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        PurchaseServices services = PurchaseServices.get(settings);
        // The purchase goes into the fake billing client; pro status is then expected to turn on
        // by itself, so the test polls for it.
        services.billing.getBillingClient().addPurchase("inapp", new PurchaseRecord("{\"productId\":\"dralalio.iap.pro.lifetime\",\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}"));
        PaywallTest.waitFor(services.proStatus::isPro);
        SettingsSheetsTest.tap(settings, "font");
        // Once pro is active, the same locked family is stored as font type 3.
        SettingsSheetsTest.tap(settings, new BuiltInFontOption(3));
        assertEquals(3, prefs.getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    /**
     * Registers a launchable Mail activity for the current user in the shadow LauncherApps; it
     * must run before HomeActivity is built for the app to be in its list.
     */
    private static void addMailApp(Context context) {
        ActivityInfo mail = new ActivityInfo();
        mail.packageName = "com.example.mail";
        mail.name = "com.example.mail.Main";
        mail.nonLocalizedLabel = "Mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        // LauncherActivityInfo is built through its hidden constructor by reflection; the states
        // info reports the app as not loading, with progress 1.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(mail, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())));
        Shadows.shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launcherInfo);
    }

    /** The first home row, laid out again. */
    private static TextView homeRow(RecyclerView list) {
        // Plain pixel counts passed as measure specs carry mode UNSPECIFIED with those sizes;
        // measuring and laying out makes the RecyclerView bind its rows without a window.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // getChildAt returns null when the list has no rows yet, which homeIcon checks for.
        return (TextView) list.getChildAt(0);
    }

    /** The first home row's icon once it shows what the check looks for. */
    static Bitmap homeIcon(RecyclerView list, java.util.function.Predicate<Bitmap> check) throws InterruptedException {
        // A one-element array lets the polling lambda hand the bitmap back out.
        Bitmap[] icon = new Bitmap[1];
        // Rows are laid out again on each poll, so icons that load in the background are seen once
        // they arrive.
        PaywallTest.waitFor(() -> {
            TextView row = homeRow(list);
            // Index 0 of the relative compound drawables is the start drawable, where the app icon
            // sits.
            Drawable shown = row == null ? null : row.getCompoundDrawablesRelative()[0];
            // Only bitmap-backed icons count; any other drawable keeps polling until the check
            // gives up.
            icon[0] = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
            return icon[0] != null && check.test(icon[0]);
        });
        return icon[0];
    }

    @Test
    public void useDefaultIconsOnTheMissingIconsSheetTurnsTheIconAssistantOff() {
        // Mail is installed through the home model helper, with no pack icon for it.
        new HomeModelTest().installApp("com.example.mail", "Mail", 0);
        installIconPack("com.pack.red", "Red icons", "org.adw.launcher.THEMES");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // apply() updates the in-memory preferences at once, so the settings activity built next
        // sees both values.
        prefs.edit().putString(PickerContext.KEY_ICON_PACK, "com.pack.red").putBoolean(PickerContext.KEY_AUTOMATIC_ICONS, true).apply();
        SettingsActivity activity = SettingsSheetsTest.settings("screen_themes");
        SettingsSheetsTest.tap(activity, "app_icons");
        // The pack has no icon for Mail: Edit icons individually opens the missing-icons sheet.
        SettingsSheetsTest.tap(activity, PickerItemKey.instance);
        SettingsSheetsTest.tap(activity, IconAction.USE_DEFAULT_ICONS);
        // Reading with a default of true proves that false was actually written.
        assertFalse(prefs.getBoolean(PickerContext.KEY_AUTOMATIC_ICONS, true));
    }

    @Test
    public void iconPackListHasBuiltInPacksThenInstalledPacksByLabel() throws Exception {
        installIconPack("com.pack.zeta", "Zeta icons", "org.adw.launcher.THEMES");
        // Installing in reverse label order shows that sorting follows the label, not install
        // order.
        installIconPack("com.pack.alpha", "Alpha icons", "com.novalauncher.THEME");
        // Listed under two intents, still one entry.
        installIconPack("com.pack.alpha", "Alpha icons", "org.adw.launcher.THEMES");
        String saved = IconPackConfig.Companion.save(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.PASTEL, AnyconsConfig.Material.Thickness.THIN));
        List<?> packs = loadPacks(saved);
        // 11 built-in styles plus 2 installed packs give 13; the saved Material config replaces
        // the default Material entry at index 0 and adds no extra row.
        assertEquals(13, packs.size());
        assertEquals(new LauncherIcon(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.PASTEL, AnyconsConfig.Material.Thickness.THIN)), packs.get(0));
        assertEquals(new LauncherIcon(new AnyconsConfig.Sticker(AnyconsConfig.Sticker.ColorPalette.APP_COLORS)), packs.get(1));
        // Installed packs follow the built-ins, sorted by label, so Alpha at 11 comes before Zeta
        // at 12.
        assertEquals(new InstalledIconPack("com.pack.alpha", "Alpha icons"), packs.get(11));
        assertEquals(new InstalledIconPack("com.pack.zeta", "Zeta icons"), packs.get(12));
    }

    @Test
    public void iconPackListIgnoresBrokenSavedConfig() throws Exception {
        // The options array cannot be decoded as a Material config, so the saved value is ignored
        // and the default Material config, vivid and bold, leads the list.
        List<?> packs = loadPacks("{\"id\":\"material\",\"options\":[\"NEON\"]}");
        // No pack is installed in this fresh application, so only the 11 built-ins remain.
        assertEquals(11, packs.size());
        assertEquals(new LauncherIcon(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD)), packs.get(0));
    }

    private static List<?> loadPacks(String packName) throws Exception {
        AppContext appContext = new AppContext(RuntimeEnvironment.getApplication());
        // The loader is a suspending function, so it runs under runBlocking; packName is the saved
        // icon pack value, whether a package name or a saved config.
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> IconPackLoaderKt.loadIconPacks(packName, appContext, continuation));
    }

    private static void installIconPack(String packageName, String label, String action) {
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        // A second call for the same package installs its info again, while the resolve info below
        // is added for each action.
        pm.installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Theme";
        resolve.activityInfo.applicationInfo = app;
        // The resolve entry makes the package answer the given theme intent, which is what the
        // pack listing queries.
        pm.addResolveInfoForIntent(new Intent(action), resolve);
    }

    @Test
    public void previewLoadsPackIconsAndFallsBackPerItem() throws Exception {
        ColorDrawable packIcon = new ColorDrawable(Color.RED);
        ColorDrawable ownIcon = new ColorDrawable(Color.BLUE);
        IconRepository repository = new IconRepository() {
            @Override
            public Object createRequest(IconPackConfig config, IconShape shape) {
                // The request is just the shape, so loadIcon can check which shape was passed on.
                return shape;
            }

            @Override
            public Object loadIcon(Object request, int index, Function2 loadFallback, Continuation continuation) {
                assertEquals(IconShape.CIRCLE, request);
                // Index 0 gets the pack's red icon; any other index calls the item's fallback with
                // the same request and continuation.
                return index == 0 ? packIcon : loadFallback.invoke(request, continuation);
            }

            @Override
            public Object pickIconDrawable(Context context, Object config, IconShape shape, Continuation continuation) {
                // Throwing proves that previews use createRequest and loadIcon, never
                // pickIconDrawable.
                throw new AssertionError();
            }
        };
        // Item 0 has no drawable of its own, and item 1 has the blue one that its fallback
        // returns.
        List<IndexedItem> items = Arrays.asList(item(0, null), item(1, ownIcon));
        // The pack factory's Shadow style is passed in, but the stub repository decides every
        // icon.
        IconShapeLoader loader = new IconShapeLoader(repository, items, new IconPackFactory(new AnyconsConfig.Shadow()), 0);
        List<?> drawables = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.invoke(RuntimeEnvironment.getApplication(), continuation));
        // Order is kept: item 0 shows the pack icon and item 1 falls back to its own.
        assertEquals(Arrays.asList(new DrawableItem(packIcon), new DrawableItem(ownIcon)), drawables);
    }

    private static IndexedItem item(int index, Drawable drawable) {
        // Items return their drawable directly, so the suspending load never suspends.
        return new IndexedItem() {
            @Override
            public int getIndex() {
                return index;
            }

            @Override
            public Object loadDrawable(Continuation continuation) {
                return drawable;
            }
        };
    }

    @Test
    public void pickingASourceStoresTheShapeAndClearsTheBadge() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("icons", 0);
        IconSourceChoice choice = pickSource(prefs, true);
        // With nothing shown to pick from, the chosen source is rebuilt with the owl variant
        // clicked in the sheet.
        assertEquals(new IconSourceChoice(new GargoyleSource(EMPTY_ICONS, AnyconsConfig.AnyconsVariant.OWL)), choice);
        IconPreferencesImpl readBack = new IconPreferencesImpl(prefs);
        // The squircle clicked in the same sheet is stored as the icon shape, and the shape badge
        // is turned off.
        assertEquals(IconShape.SQUIRCLE, readBack.getIconShape());
        assertEquals(false, readBack.getShowShapeBadge());
    }

    @Test
    public void dismissedPickerStoresNothing() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("icons", 0);
        // Without confirm the loader returns null and writes no shape, so reading it back gives
        // the default circle.
        assertNull(pickSource(prefs, false));
        assertNull(prefs.getString(IconPreferencesImpl.KEY_ICON_SHAPE, null));
        assertEquals(IconShape.CIRCLE, new IconPreferencesImpl(prefs).getIconShape());
    }

    /**
     * An icon set that always yields an empty list, so no real icons are loaded.
     */
    private static final IconSet EMPTY_ICONS = continuation -> java.util.Collections.emptyList();

    /** Runs the gargoyle source picker, picking the owl style and the squircle shape. */
    private static IconSourceChoice pickSource(SharedPreferences prefs, boolean confirm) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionSheetHostImpl host = new OptionSheetHostImpl(context) {
            @Override
            public Object showSheet(Function1 content, Continuation continuation) {
                OptionSheet sheet = new OptionSheet(context);
                content.invoke(sheet);
                for (OptionSheet.Option option : sheet.getOptions()) {
                    if (option.getValue() == IconShape.SQUIRCLE || option.getValue() == AnyconsConfig.AnyconsVariant.OWL) {
                        sheet.click(option);
                    }
                }
                if (confirm) {
                    sheet.confirm();
                }
                return Unit.INSTANCE;
            }
        };
        // The store stubs override nothing, the variant list offers every Anycons variant, and
        // each variant maps to the same empty icon set.
        IconLoader loader = new IconLoader(host, new ThemeManager(), new PackageStore() {
        }, new AppStore() {
        }, continuation -> Arrays.asList(AnyconsConfig.AnyconsVariant.values()), new IconSettingsImpl(prefs), new IconFactoryProviderImpl(), new IconSizesImpl(context), new IconSlots(new IconPreferencesImpl(prefs)), variant -> EMPTY_ICONS);
        // The start choice has no variant, so the loader must show the sheet to get one.
        IconSourceChoice start = new IconSourceChoice(new GargoyleSource(EMPTY_ICONS, null));
        return (IconSourceChoice) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.resolveIconState(start, continuation));
    }

    @Test
    public void customisationPreviewChangesOnlyTheShadeAndFallsBackToDefaultShape() throws Exception {
        // pickIconDrawable records each config and shape it receives, so the list shows what each
        // preview asked for.
        List<Object> picked = new java.util.ArrayList<>();
        IconRepository repository = new IconRepository() {
            @Override
            public Object pickIconDrawable(Context context, Object config, IconShape shape, Continuation continuation) {
                picked.add(config);
                picked.add(shape);
                return config;
            }

            @Override
            public Object createRequest(IconPackConfig config, IconShape shape) {
                return shape;
            }

            @Override
            public Object loadIcon(Object request, int index, Function2 loadFallback, Continuation continuation) {
                return null;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        IconPackFactory pack = new IconPackFactory(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD));
        IconSelection selection = new IconSelection(0, false);
        // The selection's current value supplies the shape for the first preview.
        selection.value = IconShape.SQUIRCLE;
        // Previewing the pastel shade keeps the pack's bold thickness and changes only the shade.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> IconPackLoadCoroutineKt.loadIconCase1(context, repository, pack, AnyconsConfig.Material.Shade.PASTEL, selection, continuation));
        // The variant lookup returns the pack's current config, which is still the vivid one, so
        // the shade preview did not write back into the factory.
        Action configs = variant -> pack.scope;
        // These settings have no stored shape, so the second preview gets the default circle.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> IconPackLoadCoroutineKt.loadIconCase0(context, repository, configs, AnyconsConfig.AnyconsVariant.KOI, new IconSettingsImpl(context.getSharedPreferences("icons", 0)), continuation));
        assertEquals(Arrays.asList(new LauncherIcon(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.PASTEL, AnyconsConfig.Material.Thickness.BOLD)), IconShape.SQUIRCLE, pack.scope, IconShape.CIRCLE), picked);
    }

    @Test
    public void anyconsMaterialPageListsOptionsAndAppliesAThickness() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("icons", 0);
        IconRepository repository = new IconRepository() {
            @Override
            public Object pickIconDrawable(Context c, Object config, IconShape shape, Continuation continuation) {
                return config;
            }

            @Override
            public Object createRequest(IconPackConfig config, IconShape shape) {
                return config;
            }

            @Override
            public Object loadIcon(Object request, int index, Function2 loadFallback, Continuation continuation) {
                // Each preview is coloured from the request's hash, so loading needs no real icon
                // resources.
                return new ColorDrawable(request.hashCode());
            }
        };
        // Setup state is passed as true.
        AnyconsPreferences anycons = new AnyconsPreferences(new ThemeManager(), () -> new SetupState(true), new IconSlots(new IconPreferencesImpl(prefs)), repository);
        AnyconsConfig.Material vivid = new AnyconsConfig.Material(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.BOLD);
        IconPackFactory pack = new IconPackFactory(vivid);
        kotlin.jvm.internal.Ref.BooleanRef continued = new kotlin.jvm.internal.Ref.BooleanRef();
        AnyconsMaterialPage page = new AnyconsMaterialPage(anycons, new IconSelection(0, false), Arrays.asList(item(0, null)), pack, new LauncherIcon(vivid), new OptionHandler() {
        }, new OptionHandler() {
        }, continued);
        OptionsDialog dialog = new OptionsDialog(context);
        // Invoking the page fills the dialog with its key, its option rows and a final button.
        page.invoke(dialog);
        assertEquals("anycons_material_customization", dialog.key);
        OptionsDialog.Option thin = null;
        int selected = 0;
        // Rows are counted only when they are options, so headers and buttons are skipped.
        for (Object row : dialog.rows) {
            if (row instanceof OptionsDialog.Option) {
                OptionsDialog.Option option = (OptionsDialog.Option) row;
                selected += option.selected ? 1 : 0;
                if (option.value == AnyconsConfig.Material.Thickness.THIN) {
                    thin = option;
                }
            }
        }
        // The default shade, the default thickness and the current shape start selected.
        assertEquals(3, selected);
        // The last row is the button whose action continues the flow; invoking it sets the shared
        // flag the page was given.
        Object last = dialog.rows.get(dialog.rows.size() - 1);
        ((ContinueCoroutine) ((OptionsDialog.Button) last).action).invoke();
        assertTrue(continued.element);
        // Selecting an option returns a suspending handler, which needs a host to run.
        OptionSelectHandler pickThin = (OptionSelectHandler) dialog.select(thin);
        // The host activity is created but not set up, so it only serves as a context provider.
        AppContextProvider host = org.robolectric.Robolectric.buildActivity(TestHost.class).get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> pickThin.invoke(host, continuation));
        // Applying thin keeps the vivid shade and writes the new config into the pack factory.
        assertEquals(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.VIVID, AnyconsConfig.Material.Thickness.THIN), pack.scope);

        // A preview reload with fewer icons than the last fill leaves only its own rows.
        int[] count = {3};
        // The loader ignores its provider and returns as many empty items as count holds at the
        // time of the call.
        IconAdapter previews = new IconAdapter((provider, continuation) -> java.util.Collections.nCopies(count[0], new DrawableItem(null)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(previews);
        // Loading 3 and then 1 checks that the second, smaller load leaves no rows from the first.
        for (int shown : new int[]{3, 1}) {
            count[0] = shown;
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> previews.loadItems(host, continuation));
            list.measure(400, 2000);
            list.layout(0, 0, 400, 2000);
            assertEquals(shown, list.getChildCount());
        }
    }

    /**
     * Robolectric.buildActivity needs an Activity class it can instantiate; this empty subclass of
     * AppContextProvider is that host.
     */
    public static final class TestHost extends AppContextProvider {
    }

    @Test
    public void fontMetricRatiosStayInRangeAndNeedOneReferencePerCharacter() {
        // Each ratio for the default typeface must fall within 0.75 to 1.35.
        FontMetricRatios ratios = TextMetricsKt.measureFont(android.graphics.Typeface.DEFAULT);
        for (float ratio : new float[]{ratios.letterRatio, ratios.upperRatio, ratios.digitRatio}) {
            assertTrue(ratio >= 0.75f && ratio <= 1.35f);
        }
        try {
            // Digits measured against the upper-case reference are rejected with
            // IllegalArgumentException, since each character needs its own matching reference.
            TextMetricsKt.sumScaledHeights(new kotlin.ranges.CharRange('0', '9'), new android.graphics.Paint(), FontMetricRatios.UPPER);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
