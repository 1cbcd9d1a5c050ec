/*
 * Robolectric tests for the home screen's at-a-glance line and the place setup it drives: its
 * text, the dialogs a tap opens, coordinate parsing and place search in WeatherRepository, sample
 * forecasts per unit, time-zone changes and TimeChangeMonitor. Each test runs against a local
 * WeatherServer whose URL is written to the WeatherGlance preferences before the activity is set
 * up, and tests change preferences and permissions before calling start(). Dialogs are followed
 * one at a time through nextDialog, which polls until a new showing dialog replaces the previous
 * one. tearDown restores the remote-config flag and default locale that some tests change.
 */
package app.core;

import static app.core.PaywallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.weather.WeatherServer;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTimeTest {
    private WeatherServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private SharedPreferences preferences;
    /**
     * Captured when the test object is created, so tearDown can undo Locale.setDefault.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        this.server = new WeatherServer();
        // The controller is built but not set up; get() already returns an activity whose
        // preferences can be written before it is created.
        this.controller = Robolectric.buildActivity(HomeActivity.class);
        this.preferences = this.controller.get().getSharedPreferences(WeatherGlance.PREFERENCES, Context.MODE_PRIVATE);
        this.preferences.edit().putString(WeatherApi.KEY_BASE_URL, this.server.baseUrl()).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Puts back the flag the coordinate-entry test sets to true.
        OnboardingSteps.remoteConfig.values.put("location_choice", false);
        Locale.setDefault(this.locale);
        this.server.stop();
    }

    private HomeActivity start() {
        this.activity = this.controller.setup().get();
        return this.activity;
    }

    private TextView glance() {
        return this.activity.findViewById(R.id.at_a_glance);
    }

    /**
     * Waits until the latest alert dialog is a different object from previous and is showing; null
     * accepts the first one shown.
     */
    private static AlertDialog nextDialog(AlertDialog previous) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private LocationResult parse(String input) throws Exception {
        // Takes the repository from a throwaway WeatherGlance bound to a detached TextView;
        // parseCoordinates is a suspend function, so runBlocking supplies its continuation and the
        // result is cast.
        WeatherRepository repository = new WeatherGlance(this.activity, new TextView(this.activity)).getRepository();
        return (LocationResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.parseCoordinates(input, cont));
    }

    @Test
    public void homeScreenShowsTheWeatherOfTheSavedPlace() throws Exception {
        // A manually chosen Berlin saved before start, so the first glance uses it.
        this.preferences.edit().putString(WeatherEvents.KEY_SOURCE, "MANUAL").putFloat(WeatherSettingsProvider.KEY_LATITUDE, 52.52F)
                .putFloat(WeatherSettingsProvider.KEY_LONGITUDE, 13.405F).putString(WeatherSettingsProvider.KEY_PLACE, "Berlin").commit();
        start();
        waitFor(() -> glance().getText().toString().contains("Berlin"));
        // (?s) lets the first .+ cover the date line, then a newline, a signed whole-degree
        // Celsius value, lower-case condition words and " · Berlin".
        assertTrue(glance().getText().toString(), glance().getText().toString().matches("(?s).+\\n-?\\d+°C [a-z ]+ · Berlin"));
    }

    @Test
    public void latLonIsParsedAndNamedOtherInputIsSearched() throws Exception {
        start();
        // Two comma-separated numbers are read as latitude and longitude, and the point gets the
        // name Berlin.
        LocationResult berlin = parse("52.5, 13.4");
        assertEquals(52.5F, berlin.coordinates.latitude, 0.0F);
        assertEquals(13.4F, berlin.coordinates.longitude, 0.0F);
        assertEquals("Berlin", berlin.name);
        // Space-separated numbers also count; far from any known place there is no name.
        LocationResult sea = parse("-40 -30");
        // The second number is the longitude.
        assertEquals(-30.0F, sea.coordinates.longitude, 0.0F);
        assertNull(sea.name);
        // Text that is not a number pair goes to the place search.
        LocationResult tokyo = parse("tok");
        assertEquals("Tokyo", tokyo.name);
        assertEquals(35.6762F, tokyo.coordinates.latitude, 0.001F);
    }

    @Test
    public void badInputIsLocationNotFound() throws Exception {
        start();
        // "95, 10" has a latitude beyond ±90 and "12.5, -" has no second number.
        for (String input : new String[] {"", "95, 10", "12.5, -"}) {
            try {
                parse(input);
                fail(input);
            } catch (LocationNotFoundException expected) {
                // empty, latitude out of range and a non-number all end in the failed search
            }
        }
    }

    @Test
    public void tapWithoutPermissionAsksForAPlaceAndFillsTheGlance() throws Exception {
        start();
        // Before anything is saved, the glance's second line is the tap-to-set prompt.
        assertEquals(this.activity.getString(R.string.weather_tap_to_set), glance().getText().toString().split("\n")[1]);
        typePlace("Paris");
        waitFor(() -> glance().getText().toString().endsWith(" · Paris"));
        // The typed place is stored as a MANUAL source with Paris's latitude, about 48.8566.
        assertEquals("MANUAL", this.preferences.getString(WeatherEvents.KEY_SOURCE, null));
        assertEquals(48.8566F, this.preferences.getFloat(WeatherSettingsProvider.KEY_LATITUDE, 0.0F), 0.001F);
    }

    @Test
    public void tapWithPermissionAndNothingSavedAsksHowToSetThePlace() throws Exception {
        // Permission is granted before start, so the tap opens the choice list instead of the
        // plain confirm dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        start();
        glance().performClick();
        AlertDialog choice = nextDialog(null);
        // Item 1 of the choice leads to a dialog with a custom view.
        shadowOf(choice).clickOnItem(1);
        assertNotNull(shadowOf(nextDialog(choice)).getView());
    }

    @Test
    public void tapWithPermissionAfterAPlaceWasEnteredAsksAgainAndChangesIt() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        this.preferences.edit().putString(WeatherEvents.KEY_SOURCE, "MANUAL").putFloat(WeatherSettingsProvider.KEY_LATITUDE, 52.52F)
                .putFloat(WeatherSettingsProvider.KEY_LONGITUDE, 13.405F).putString(WeatherSettingsProvider.KEY_PLACE, "Berlin").commit();
        start();
        glance().performClick();
        AlertDialog choice = nextDialog(null);
        shadowOf(choice).clickOnItem(1);
        AlertDialog place = nextDialog(choice);
        ((EditText) shadowOf(place).getView()).setText("Paris");
        // Confirming the typed name replaces the saved Berlin.
        place.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> glance().getText().toString().endsWith(" · Paris"));
    }

    @Test
    public void coordinatesTypedInThePlaceDialogSetThePlace() throws Exception {
        start();
        // Coordinates typed into the place field are parsed and named like parse() above.
        typePlace("-33.87, 151.21");
        waitFor(() -> glance().getText().toString().endsWith(" · Sydney"));
        assertEquals(-33.87F, this.preferences.getFloat(WeatherSettingsProvider.KEY_LATITUDE, 0.0F), 0.0001F);
    }

    /** Taps the glance line, confirms the place question and types the place. */
    private void typePlace(String text) throws InterruptedException {
        glance().performClick();
        AlertDialog confirm = nextDialog(null);
        // Without location permission the first dialog is a confirm; its positive button opens the
        // text entry.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog place = nextDialog(confirm);
        ((EditText) shadowOf(place).getView()).setText(text);
        place.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void emptyPlaceIsNotFound() throws Exception {
        start();
        // An empty place ends in the not-found toast and no latitude is stored.
        typePlace("");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(this.activity.getString(R.string.weather_place_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(!this.preferences.contains(WeatherSettingsProvider.KEY_LATITUDE));
    }

    @Test
    public void glanceDateFollowsATimeZoneChange() {
        // The default zone is JVM-wide, so it is restored in finally or it would leak into later
        // tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
            start();
            String before = glance().getText().toString().split("\n")[0];
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
            // The time-zone broadcast makes the glance rebuild its first, date line from the new
            // default zone.
            this.activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            // UTC+14 and UTC-11 are a day apart at any instant.
            String after = glance().getText().toString().split("\n")[0];
            assertTrue(before + " / " + after, !before.equals(after));
            // The new line is the medium localized date for the new zone.
            assertEquals(LocalDate.now(ZoneId.of("Pacific/Pago_Pago")).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), after);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void choosingToEnterCoordinatesReadsThemInTheLocale() throws Exception {
        // The flag turns on the location choice; the German locale writes decimals with a comma.
        OnboardingSteps.remoteConfig.values.put("location_choice", true);
        Locale.setDefault(Locale.GERMANY);
        // With search turned off, item 1 of the choice opens a two-field coordinate entry.
        this.preferences.edit().putBoolean(LocationAccess.KEY_USE_SEARCH, false).commit();
        start();
        glance().performClick();
        AlertDialog choice = nextDialog(null);
        shadowOf(choice).clickOnItem(1);
        AlertDialog entry = nextDialog(choice);
        ViewGroup fields = (ViewGroup) shadowOf(entry).getView();
        ((EditText) fields.getChildAt(0)).setText("-33,87");
        ((EditText) fields.getChildAt(1)).setText("151,21");
        // The fields hold "-33,87" and "151,21", read in the German locale as -33.87 and 151.21.
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The typed point is confirmed in the "weather location set" dialog, whose OK stores it.
        waitFor(() -> ShadowDialog.getLatestDialog() != entry);
        androidx.appcompat.app.AlertDialog set = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The message shows the point with four decimals and a dot, whatever the locale.
        assertEquals("-33.8700, 151.2100", ((TextView) set.findViewById(android.R.id.message)).getText().toString());
        set.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The point is stored only after OK, asynchronously, so the test polls for the key.
        waitFor(() -> this.preferences.contains(WeatherSettingsProvider.KEY_LATITUDE));
        assertEquals(-33.87F, this.preferences.getFloat(WeatherSettingsProvider.KEY_LATITUDE, 0.0F), 0.0001F);
        waitFor(() -> glance().getText().toString().contains("°C"));
    }

    @Test
    public void sampleForecastsFollowTheUnit() {
        start();
        WeatherRepository repository = new WeatherGlance(this.activity, new TextView(this.activity)).getRepository();
        // Thirteen samples; the one at index 5 is snow at -2°C with the cold icon.
        ArrayList<ForecastItem> celsius = repository.getSampleForecasts();
        assertEquals(13, celsius.size());
        assertEquals("-2°C", celsius.get(5).temperature);
        assertEquals(R.drawable.ic_weather_temp_cold, celsius.get(5).icon);
        assertEquals(ForecastMapper.SNOW, celsius.get(5).code);
        // The same repository reads the unit again, so the first sample now shows 82°F with the
        // hot icon.
        this.preferences.edit().putString(WeatherSettingsProvider.KEY_UNIT, "Fahrenheit").commit();
        ForecastItem hot = repository.getSampleForecasts().get(0);
        assertEquals("82°F", hot.temperature);
        assertEquals(R.drawable.ic_weather_temp_hot, hot.icon);
        assertEquals(ForecastMapper.CLEAR, hot.code);
    }

    @Test
    public void monitorFollowsTimeSetWhileStartedAndNotifiesOncePerStart() throws Exception {
        start();
        // A monitor of its own on the started activity, with callbacks added after that start.
        TimeChangeMonitor monitor = new TimeChangeMonitor(this.activity, new DismissHost(this.activity));
        AtomicInteger starts = new AtomicInteger();
        monitor.callbacks.items.add((MonitorCallback) starts::incrementAndGet);
        // 03:04:05 UTC in a +2 offset reads as 05:04:05 local, the time checked below.
        monitor.clock = Clock.fixed(Instant.parse("2030-01-02T03:04:05Z"), ZoneOffset.ofHours(2));
        // While the activity is started, the time-set broadcast makes the monitor read its clock.
        this.activity.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocalDateTime.of(2030, 1, 2, 5, 4, 5), monitor.currentTime);

        // After pause and stop, a new clock and broadcast leave currentTime unchanged.
        this.controller.pause().stop();
        monitor.clock = Clock.fixed(Instant.parse("2031-01-01T00:00:00Z"), ZoneOffset.UTC);
        this.activity.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocalDateTime.of(2030, 1, 2, 5, 4, 5), monitor.currentTime);

        // The new start takes a fresh default-zone clock and tells the callbacks again.
        this.controller.start();
        // The restart notified the callback once; the first start came before it was added.
        assertEquals(1, starts.get());
        // A year below 2030 shows the fixed clocks were replaced.
        assertTrue(monitor.currentTime.getYear() < 2030);
        // A second onStart with no stop in between does not notify again.
        monitor.onStart();
        assertEquals(1, starts.get());
    }
}
