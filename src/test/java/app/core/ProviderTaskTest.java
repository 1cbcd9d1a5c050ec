/*
 * Robolectric tests of ProviderTask, which chooses its work by an integer kind and a payload. Each
 * test builds the payload that one kind expects and checks what invoke returns. Native graphics
 * mode makes Bitmap compress and decode work on real pixels, so the PNG from png and the decoded
 * sizes are real. Some tests write to named SharedPreferences files and to the "p.db" database in
 * the application's no-backup directory.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.RevenueHolder;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProviderTaskTest {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Object run(int kind, Object payload) {
        // Each call makes a fresh task, so nothing carries over between runs.
        return new ProviderTask(kind, payload).invoke();
    }

    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void kind19ReadsTheMessagingUserFromExtras() {
        Bundle extras = new Bundle();
        // "android.messagingUser" is the notification extra key that holds the messaging user as a
        // Person.
        extras.putParcelable("android.messagingUser", new Person.Builder().setName("Ana").setKey("k1").build());
        MessageSender sender = (MessageSender) run(19, extras);
        assertEquals("Ana", sender.name.toString());
        assertEquals("k1", sender.key);
        // Without that extra, the result is null.
        assertNull(run(19, new Bundle()));
    }

    @Test
    public void serviceKindsReturnTheServicesTheyName() {
        ContextHolder holder = new ContextHolder(app());
        assertTrue(run(0, holder) instanceof AlarmManager);
        assertTrue(run(26, holder) instanceof ConnectivityManager);
        // No hinge-angle sensor on the test device.
        assertEquals(Boolean.FALSE, run(21, holder));
        // The three NetworkState pairs give (true, true) → TRUE, (true, false) → FALSE and (false,
        // false) → TRUE.
        assertEquals(Boolean.TRUE, run(27, new NetworkHolder(new NetworkState(true, true))));
        assertEquals(Boolean.FALSE, run(27, new NetworkHolder(new NetworkState(true, false))));
        assertEquals(Boolean.TRUE, run(27, new NetworkHolder(new NetworkState(false, false))));
    }

    @Test
    public void kind6BuildsTheLaunchIntent() {
        ComponentName component = new ComponentName("com.example", "com.example.Main");
        // The component reaches the task inside an UninstallRequest wrapped in an AppItem.
        Intent intent = (Intent) run(6, new AppItem(new UninstallRequest(component, null)));
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(component, intent.getComponent());
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, intent.getFlags());
    }

    @Test
    public void kind11DecodesSampledDownToTheTarget() {
        ImageContext options = new ImageContext(app(), new ImageSize(100, 100), ScaleType.FILL, 2);
        // A 400 × 200 PNG decoded for a 100 × 100 FILL target must come back sampled and narrower
        // than 400 pixels.
        ImageResult result = (ImageResult) run(11, new BitmapDecodeRequest(new DecodeSource(png(400, 200)), options));
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) result.image.drawable).getBitmap();
        assertTrue(result.sampled);
        assertTrue(bitmap.getWidth() < 400);
        // The 2:1 aspect ratio must survive the sampling, within 0.05.
        assertEquals(2.0, bitmap.getWidth() / (double) bitmap.getHeight(), 0.05);
    }

    @Test
    public void kind11RejectsDataThatIsNoImage() {
        ImageContext options = new ImageContext(app(), ImageSize.ORIGINAL, ScaleType.FIT, 0);
        try {
            run(11, new BitmapDecodeRequest(new DecodeSource("not an image".getBytes(StandardCharsets.UTF_8)), options));
            fail();
        } catch (IllegalStateException e) {
            // Only the start of the message is fixed, so the text that follows may change.
            assertTrue(e.getMessage().startsWith("BitmapFactory returned a null bitmap."));
        }
    }

    @Test
    public void kind25MemoryCacheEvictsToItsWeakLevel() {
        MemoryCache cache = (MemoryCache) run(25, new ContextHolder(app()));
        // The strong level's maxSize is the byte budget that the two entries below are sized
        // against.
        long max = cache.strong.maxSize;
        assertTrue(max > 0);
        Object first = new Object();
        cache.set("a", first, max / 2 + 1);
        // Two entries of max / 2 + 1 together exceed max by 2, so adding "b" evicts "a" from the
        // strong level.
        cache.set("b", new Object(), max / 2 + 1);
        // "a" is still found, through the weak level, because the local first keeps the object
        // reachable.
        assertSame(first, cache.get("a"));
        assertNull(cache.strong.cache.get("a"));
        assertTrue(cache.strong.cache.size <= max);
    }

    @Test
    public void kind22OpenHelperRunsTheCallback() {
        final List<String> steps = new ArrayList<>();
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE t (x INTEGER)");
                steps.add("create");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                steps.add("upgrade");
            }
        };
        Context context = app();
        DbOpenHelper helper = (DbOpenHelper) run(22, new DbParams(context, "p.db", callback, true, false, true));
        // The name given as "p.db" resolves to a file under the no-backup directory.
        assertEquals(new java.io.File(context.getNoBackupFilesDir(), "p.db").getAbsolutePath(), helper.getDatabaseName());
        helper.getWritableDatabase().execSQL("INSERT INTO t VALUES (1)");
        // The first getWritableDatabase call creates the database, so onCreate ran once and
        // onUpgrade never ran.
        assertEquals("[create]", steps.toString());
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
        helper.close();
    }

    @Test
    public void kind15ConvertsTheDaysTemperatures() {
        // The temperatures convert by F = C × 9/5 + 32: 0 → 32, 100 → 212, -40 → -40 and 30 → 86.
        // The fourth and fifth fields are not checked.
        DailyWeatherDataPoint day = new DailyWeatherDataPoint(0L, 0L, 0L, new DailyTemperatures(0f, 100f, -40f, 20f, 10f, 30f));
        DailyTemperatures converted = (DailyTemperatures) run(15, day);
        assertEquals(32f, converted.first, 0.001f);
        assertEquals(212f, converted.second, 0.001f);
        assertEquals(-40f, converted.third, 0.001f);
        assertEquals(86f, converted.sixth, 0.001f);
    }

    @Test
    public void kind28ReadsTheStoredRevenueMap() {
        SharedPreferences prefs = app().getSharedPreferences("revenue", Context.MODE_PRIVATE);
        RevenueHolder holder = new RevenueHolder(new JsonStore(prefs));
        // With no stored string, the task returns null.
        assertNull(run(28, holder));
        // commit writes at once, so the next run reads the map {"purchase": 1.5}.
        prefs.edit().putString("key_event_revenue_values", "{\"purchase\":1.5}").commit();
        assertEquals(1.5, ((KeyEventRevenueMap) run(28, holder)).values.get("purchase"), 0.0);
    }

    @Test
    public void kind3DismissesBothVersionWarnings() {
        SharedPreferences prefs = app().getSharedPreferences("versions", Context.MODE_PRIVATE);
        EventBus bus = new EventBus();
        final List<Object> events = new ArrayList<>();
        // The subscriber records every event it receives, in order.
        bus.subscribers.add((event, source) -> events.add(event));
        run(3, new ToggleState(new PreferenceValue(prefs, "version_warnings_off", false), bus));
        assertTrue(prefs.getBoolean("version_warnings_off", false));
        // Both events are posted, "stopped" first and then "unsupported".
        assertEquals("[ANDROID_VERSION_UPDATES_STOPPED, ANDROID_VERSION_UNSUPPORTED]", events.toString());
    }

    @Test
    public void smallKindsReturnWhatTheyName() throws Exception {
        android.database.sqlite.SQLiteDatabase memory = (android.database.sqlite.SQLiteDatabase) run(14, new DatabaseFactory(null));
        assertTrue(memory.isOpen());
        memory.close();
        // A 1024 × 512 bitmap comes back as PNG bytes whose decoded width equals DEFAULT_MAX_SIDE,
        // so the longer side is scaled to that maximum.
        byte[] bytes = (byte[]) run(17, new BitmapHolder(Bitmap.createBitmap(1024, 512, Bitmap.Config.ARGB_8888)));
        Bitmap stored = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(ImageScaler.DEFAULT_MAX_SIDE, stored.getWidth());
        // A ValueState of 0.5 gives TRUE, and a DatabaseFactory holding 0.3 gives FALSE.
        assertEquals(Boolean.TRUE, run(12, (ValueState) () -> 0.5f));
        assertEquals(Boolean.FALSE, run(29, new DatabaseFactory((FloatSupplier) () -> 0.3f)));
        // Kind 7 turns the array into a Function0 that returns its elements as a list.
        assertEquals(java.util.Arrays.asList("a", 1), ((kotlin.jvm.functions.Function0) run(7, new Object[]{"a", 1})).invoke());

        AtomicBoolean ran = new AtomicBoolean();
        run(18, new LaunchTask(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), () -> ran.set(true)));
        // The Main dispatcher posts the launch to the main looper, so the block runs only once the
        // looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(ran.get());
    }

    @Test
    public void hashPoolsHoldTheKeyTheDefaultProviderAndSha256() {
        // The primary pool must hold the same value that ServiceFactory(15) produces.
        assertEquals(new ServiceFactory(15).invoke(), HashPools.primaryPool.getValue());
        try {
            HashPools.secondaryPool.getValue();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Unexpected call to default provider", e.getMessage());
        }
        // The expected hex is the standard SHA-256 digest of "abc". %064x keeps leading zeros.
        byte[] digest = HashPools.sha256Digest.digest("abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", String.format("%064x", new BigInteger(1, digest)));
    }
}
