/*
 * Robolectric tests for WeatherTileAdapter, the tile list built from a CalendarData source, run
 * against a local WeatherServer whose base URL and a fixed location are stored in preferences
 * before each test. Tests either build the adapter directly through adapter(), load weather in the
 * background and poll with PaywallTest.waitFor, or reach it through the home screen's at-a-glance
 * long press with a fake calendar provider. Tiles are counted by type in differ.items; error tiles
 * report retries to the listener, and the pro status decides whether a promotion button appears.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.weather.NoWeatherDataException;
import dralalio.launcher.weather.WeatherServer;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherTilesTest {
    private WeatherServer server;
    private HomeActivity activity;
    private SharedPreferences preferences;
    /**
     * Each retry error is stored as the reason and the exception message joined by "|".
     */
    private final ArrayList<String> errors = new ArrayList<>();

    /**
     * Scrolls are ignored; only errors are recorded.
     */
    private final TileScrollListener listener = new TileScrollListener() {
        @Override
        public void onScrolled(int position) {
        }

        @Override
        public void onError(String reason, NoWeatherDataException exception) {
            errors.add(reason + "|" + exception.getMessage());
        }
    };

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, stopped in tearDown; commit writes its URL and the 52.52 / 13.4
        // position synchronously, so they are on disk before any adapter reads them.
        this.server = new WeatherServer();
        this.activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        this.preferences = this.activity.getSharedPreferences("weather_tiles_test", Context.MODE_PRIVATE);
        this.preferences.edit().putString(WeatherApi.KEY_BASE_URL, this.server.baseUrl())
            .putFloat(WeatherSettingsProvider.KEY_LATITUDE, 52.52F).putFloat(WeatherSettingsProvider.KEY_LONGITUDE, 13.4F).commit();
    }

    @After
    public void tearDown() throws Exception {
        this.server.stop();
    }

    private WeatherTileAdapter adapter(CalendarData data) {
        WeatherSettingsProvider settings = new WeatherSettingsProvider(this.preferences);
        // The adapter's background work runs on the IO dispatcher, off the test thread, so refresh
        // results are polled rather than read at once.
        TaskScope scope = new TaskScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return Dispatchers.getIO();
            }
        };
        // Wrapping the activity in the launcher theme lets tile views resolve theme attributes
        // when inflated.
        ContextThemeWrapper context = new ContextThemeWrapper(this.activity, R.style.Theme_Launcher);
        // Pro status comes from PurchaseServices for this activity, the weather provider reads the
        // same preferences setUp wrote, and the listener receives retry errors.
        return new WeatherTileAdapter(data, false, context, null, null, scope, PurchaseServices.get(this.activity).proStatus, null,
            new WeatherProvider(new WeatherApi(this.preferences), settings), new UnitSettingsImpl(settings), null, null,
            new ProPromoterImpl(context), this.listener);
    }

    /**
     * Counts top-level tiles of a type; isInstance means subclasses count too.
     */
    private static int count(WeatherTileAdapter adapter, Class type) {
        int n = 0;
        for (Object tile : adapter.differ.items) {
            if (type.isInstance(tile)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void refreshFillsTheStripAndTiles() throws Exception {
        // A null result means no weather yet, so no strip tile exists before loading.
        WeatherTileAdapter adapter = adapter(new CalendarData(null, Collections.emptyList()));
        assertEquals(0, count(adapter, WeatherStripTile.class));
        adapter.loadWeatherInBackground();
        // Polls until the background load has put a strip tile in the list.
        PaywallTest.waitFor(() -> count(adapter, WeatherStripTile.class) != 0);
        assertEquals(1, count(adapter, WeatherStripTile.class));
        assertTrue(adapter.tileAdapter.differ.items.size() > 1);
        // tileAdapter holds the inner strip of hourly items; its first entry reads Now.
        HourlyWeatherItem first = (HourlyWeatherItem) adapter.tileAdapter.differ.items.get(0);
        assertEquals("Now", first.timeText);
        // sorted by time, and the tiles after it: day headers, create-event, promotion (not pro) and more
        for (int i = 1; i < adapter.tileAdapter.differ.items.size(); i++) {
            // Times must not decrease; equal neighbouring times pass.
            assertTrue(((HourlyWeatherItem) adapter.tileAdapter.differ.items.get(i - 1)).time
                <= ((HourlyWeatherItem) adapter.tileAdapter.differ.items.get(i)).time);
        }
        assertTrue(count(adapter, DayHeaderTile.class) >= 1);
        // Three buttons when not pro; the pro test below shows one of them is the promotion.
        assertEquals(3, count(adapter, ButtonTile.class));
        assertEquals(0, count(adapter, WeatherErrorTile.class));
    }

    @Test
    public void longPressOnTheAtAGlanceLineOpensTheCalendarTiles() throws Exception {
        // The at-a-glance line reads its own preferences file, so the server URL and a 48.85 /
        // 2.35 position are written there as well.
        this.activity.getSharedPreferences(WeatherGlance.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(WeatherApi.KEY_BASE_URL, this.server.baseUrl())
            .putFloat(WeatherSettingsProvider.KEY_LATITUDE, 48.85F).putFloat(WeatherSettingsProvider.KEY_LONGITUDE, 2.35F).commit();
        // Registers the fake provider below under the calendar authority before the long press
        // queries it.
        Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        // The long press shows a dialog whose recycler view holds a WeatherTileAdapter.
        this.activity.findViewById(R.id.at_a_glance).performLongClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.recycler_view);
        WeatherTileAdapter adapter = (WeatherTileAdapter) list.getAdapter();
        // Waits for both loads, the weather strip and the calendar event, since they may arrive
        // separately.
        PaywallTest.waitFor(() -> count(adapter, WeatherStripTile.class) != 0 && count(adapter, CalendarEventItem.class) != 0);
        assertEquals(1, count(adapter, WeatherStripTile.class));
        assertEquals(1, count(adapter, CalendarEventItem.class));
        assertTrue(list.getAdapter().getItemCount() > 0);
        CalendarEventItem event = null;
        // Keeps the last CalendarEventItem seen; the count above proves there is exactly one.
        for (Object tile : adapter.differ.items) {
            event = tile instanceof CalendarEventItem ? (CalendarEventItem) tile : event;
        }
        // The event is the single row the fake provider returns for calendar 3.
        assertEquals("Dentist", event.title);
        assertEquals(7L, event.id);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void errorTileRetryReportsTheErrorToTheListener() {
        NoWeatherDataException error = new NoWeatherDataException("offline", null);
        // createFailure wraps the exception as a failed Kotlin Result, so the error tile is
        // present as soon as the adapter is built, with no load.
        WeatherTileAdapter adapter = adapter(new CalendarData(ResultKt.createFailure(error), Collections.emptyList()));
        WeatherErrorTile tile = null;
        for (Object item : adapter.differ.items) {
            if (item instanceof WeatherErrorTile) {
                tile = (WeatherErrorTile) item;
            }
        }
        assertNotNull(tile);
        // A plain parent for creating the view holder by hand, the same create-then-bind order a
        // RecyclerView uses.
        FrameLayout parent = new FrameLayout(this.activity);
        int position = adapter.differ.items.indexOf(tile);
        TileViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        assertSame(tile, holder.tile);
        // Clicking the error tile retries, which reports the no-weather string and the exception
        // message "offline" to the listener once.
        holder.itemView.performClick();
        assertEquals(1, this.errors.size());
        assertEquals(this.activity.getString(R.string.error_no_weather) + "|offline", this.errors.get(0));
    }

    @Test
    public void proUsersGetNoPromotionTile() throws Exception {
        WeatherTileAdapter adapter = adapter(new CalendarData(null, Collections.emptyList()));
        assertEquals(3, count(adapter, ButtonTile.class));
        PlayBillingManager billing = PurchaseServices.get(this.activity).billing;
        // A lifetime pro purchase is added to the billing client and purchases are refreshed;
        // refreshPurchases is a suspend function, so runBlocking supplies its continuation.
        billing.getBillingClient().addPurchase("inapp", new PurchaseRecord("{\"productId\":\"dralalio.iap.pro.lifetime\",\"purchaseToken\":\"t\",\"purchaseState\":1}"));
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, c) -> billing.refreshPurchases(c));
        // A new adapter reusing the first one's parts but reading the updated pro status shows one
        // button fewer: 3 - 1 = 2.
        WeatherTileAdapter paid = new WeatherTileAdapter(adapter.source, false, adapter.context, null, null, adapter.coroutineScope, PurchaseServices.get(this.activity).proStatus,
            null, adapter.weatherProvider, adapter.unitProvider, null, null, adapter.promoter, this.listener);
        assertEquals(2, count(paid, ButtonTile.class));
    }

    /** The calendar provider: one calendar (id 3) with one event (id 7) in an hour; only calendar 3's instances are asked for. */
    public static final class Calendars extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are the requested projection, so each row's values must follow
            // the order the adapter asks for: id, name, account and colour for calendars; id,
            // title, begin, end and 0 for instances.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            // The first path segment tells the calendars query apart from the instances query.
            if (uri.getPathSegments().get(0).equals("calendars")) {
                cursor.addRow(new Object[]{3L, "Personal", "me@example.com", 0xff00ff00});
            } else if (java.util.Arrays.equals(args, new String[]{"3"})) {
                // The event begins 3,600,000 ms = 1 hour from now and lasts 1,800,000 ms = 30
                // minutes.
                long begin = System.currentTimeMillis() + 3_600_000L;
                cursor.addRow(new Object[]{7L, "Dentist", begin, begin + 1_800_000L, 0});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // The remaining methods do nothing: the provider only answers queries.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
