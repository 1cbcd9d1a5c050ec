/*
 * Robolectric tests, run with native graphics so bitmaps hold real pixels, that drive the
 * wallpaper collection screen and its controller against the shadow WallpaperManager. They also
 * build the theme colour grid preference and click its swatches, add a widget to the home model
 * from a worker thread, and run continuation blocks under runBlocking to check task state, entry
 * release and foreground promotion of workers. The state shared between tests is the Database
 * singleton, which the @After hook closes and clears through reflection. Test images are written
 * as PNG files in the app cache dir and passed on as file Uris.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetHolder;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Applying a wallpaper from the collection, the theme colour grid and adding a widget to the home model. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperThemeTest {
    /**
     * The Robolectric application, used as the context for the cache dir, the database and the
     * shadow checks on started services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so a database opened through Database.get in one test is never seen
     * by the next.
     */
    @After
    public void closeDatabase() throws Exception {
        dropDatabase();
    }

    /** Closes the database and forgets it: the next test opens a fresh one. */
    public static void dropDatabase() throws Exception {
        // The field is private and static, so it is reached by reflection and read with a null
        // receiver; a non-static field would make get(null) throw.
        Field field = Database.class.getDeclaredField("instance");
        field.setAccessible(true);
        Database database = (Database) field.get(null);
        // Nothing to do when no test opened the database; the handle is closed before the field is
        // cleared, since clearing alone would leave it open.
        if (database != null) {
            database.close();
            field.set(null, null);
        }
    }

    /**
     * Writes a width x height PNG of one opaque colour under a fixed cache name and returns its
     * file Uri; each call overwrites the same file. PNG is lossless, so pixel checks can compare
     * the colour exactly.
     */
    private Uri imageFile(int width, int height) throws Exception {
        File file = new File(this.app.getCacheDir(), "wallpaper.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void wallpaperPickedInTheCollectionIsSetWithTheScreenRatio() throws Exception {
        // setup() takes the activity through create, start and resume; the root then gets a fixed
        // 300 x 600 frame, the screen size the crop is checked against.
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        activity.rootLayout.layout(0, 0, 300, 600);
        WallpaperInfo info = new WallpaperInfo("w1", imageFile(400, 400));
        List<Boolean> outcomes = new ArrayList<>();
        // The callback gets back the same WallpaperInfo it was given plus a success flag; outcomes
        // records every call, so the assertion also proves it ran exactly once.
        activity.controller.apply(info, (applied, success) -> {
            assertSame(info, applied);
            outcomes.add(success);
        });
        // Draining the main looper lets work posted there finish before outcomes and the shadow
        // wallpaper are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), outcomes);
        // For a 400 x 400 image and a 300:600 = 1:2 screen, the largest 1:2 region keeps all 400
        // rows and 400 / 2 = 200 columns, and the result is not scaled afterwards.
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        // 300 x 600 screen: the centre 200 x 400 of the square image
        assertEquals(200, set.getWidth());
        assertEquals(400, set.getHeight());
    }

    @Test
    public void wallpaperRowOpensTheCollectionOfPlaceholdersWhoseTapAppliesOne() throws Exception {
        // The settings activity for the screen_themes key; the wallpapers row is found by its view
        // tag.
        SettingsActivity settings = SettingsSheetsTest.settings("screen_themes");
        settings.findViewById(R.id.settings_list).findViewWithTag("wallpapers").performClick();
        // The row's click only starts an activity, so its Intent is captured and used to build the
        // real collection screen, carrying any extras the row set.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class, intent).setup().visible().get();
        // Measuring before layout gives the RecyclerView a real size to lay children out in;
        // getChildCount counts laid-out child views, not adapter items.
        activity.rootLayout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        activity.rootLayout.layout(0, 0, 300, 600);
        // A fresh install lists the three plain placeholders; a tap sets the first, the blue one.
        assertEquals(3, activity.recyclerView.getChildCount());
        activity.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The pixel matches the colour imageFile paints, although this test writes no image;
        // isFinishing shows the screen closes itself after applying.
        assertEquals(0xFF3366CC, set.getPixel(0, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableWallpaperIsReportedAndNothingIsSet() {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        List<Boolean> outcomes = new ArrayList<>();
        // The Uri names a cache file that no test writes, so the image cannot be read.
        activity.controller.apply(new WallpaperInfo("gone", Uri.fromFile(new File(this.app.getCacheDir(), "missing.png"))),
                (applied, success) -> outcomes.add(success));
        shadowOf(Looper.getMainLooper()).idle();
        // Failure comes through the same callback, once, with false, and the shadow manager still
        // holds no bitmap for the home-screen flag.
        assertEquals(List.of(false), outcomes);
        assertEquals(null, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * Maps options to their labels in order, so a list can be compared with literal names.
     */
    private static List<String> labels(List<ColorOption> options) {
        List<String> labels = new ArrayList<>();
        for (ColorOption option : options) {
            labels.add(option.label);
        }
        return labels;
    }

    @Test
    public void colourGridListsAutoWallpaperAndNamedColours() {
        // PrefBuilder collects what ThemeColorBlock.invoke configures: the key, the layout
        // resource and the binder that fills that layout.
        PrefBuilder pref = new PrefBuilder(this.app);
        WallpaperColorPalette palette = new WallpaperColorPalette(0xFF112233, 0xFF445566, null);
        // With a saved value of 0 no Previous entry appears and the selection is the default
        // colour, unlike the unmatched non-zero value in the next test.
        new ThemeColorBlock(0, 3, palette, new ContextHolder(this.app), new IconResource(android.R.drawable.checkbox_on_background)).invoke(pref);
        assertEquals("theme_color", pref.key);
        assertEquals(R.layout.content_view_theme_color_grid, pref.layoutRes);
        ColorGridCallback grid = (ColorGridCallback) pref.layoutBinder;
        // The main list starts with Automatic carrying defaultColor, followed by one entry per
        // non-null palette colour, so the null third colour adds no third wallpaper entry.
        List<String> main = labels(grid.mainColors);
        assertEquals("Automatic", main.get(0));
        assertEquals(grid.defaultColor, grid.mainColors.get(0).color);
        assertEquals(List.of("Wallpaper color 1", "Wallpaper color 2"), main.subList(1, 3));
        assertFalse(main.contains("Wallpaper color 3"));
        assertFalse(main.contains("Previous wallpaper color"));
        assertEquals(List.of("Gray", "Red", "Orange", "Yellow", "Green", "Turquoise", "Blue", "Indigo", "Purple"), labels(grid.chromaColors));
        assertEquals(grid.defaultColor, grid.selected.value);

        // Inflated without a parent and handed to the binder, which fills snapPoints with main
        // colours first and chroma colours after them: with 3 main options, index 3 + 1 = 4 is
        // chroma index 1, Red.
        View root = LayoutInflater.from(this.app).inflate(pref.layoutRes, null);
        grid.invoke(root);
        View red = grid.snapPoints.get(grid.mainColors.size() + 1);
        assertTrue(grid.snapPoints.get(0).isSelected());
        // A click moves the selection: selected.value takes Red's colour, Red's view becomes
        // selected and Automatic's view is cleared.
        red.performClick();
        assertEquals(grid.chromaColors.get(1).color, grid.selected.value);
        assertTrue(red.isSelected());
        assertFalse(grid.snapPoints.get(0).isSelected());
    }

    @Test
    public void savedColourMatchingNoOptionIsAppendedAsPrevious() {
        PrefBuilder pref = new PrefBuilder(this.app);
        // The saved 0xFF010203 matches neither Automatic, the one palette colour nor a named
        // colour, so it is appended last in the main list as the previous wallpaper colour and
        // becomes the selection.
        new ThemeColorBlock(0xFF010203, 3, new WallpaperColorPalette(0xFF112233, null, null), new ContextHolder(this.app), new IconResource(0)).invoke(pref);
        ColorGridCallback grid = (ColorGridCallback) pref.layoutBinder;
        ColorOption last = grid.mainColors.get(grid.mainColors.size() - 1);
        assertEquals("Previous wallpaper color", last.label);
        assertEquals(0xFF010203, last.color);
        assertEquals(0xFF010203, grid.selected.value);
    }

    @Test
    public void widgetIsAddedToTheHomeModelThroughTheRegisteredHost() throws Exception {
        // Context here is the app.core type, built on the database; android.content.Context is not
        // imported in this file.
        TaskRegistry registry = new TaskRegistry(new Context(Database.get(this.app), 1));
        ComponentName provider = new ComponentName("pkg", "pkg.ClockProvider");
        // The host is put into the registry context through get; the block below receives a
        // separate WidgetHost instance with the same host id 7 and provider.
        WidgetHost registered = new WidgetHost(new AppWidgetHost(this.app, 7), 7, provider);
        registry.context.get(registered);
        // Target cells of 3 x 2 become the request's span 3 and size 2.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.targetCellWidth = 3;
        info.targetCellHeight = 2;
        Bundle options = new Bundle();
        options.putString("style", "digital");
        WidgetHolder holder = new WidgetHolder(new WidgetSpec("pkg", "pkg.ClockProvider", null, options));
        // The 4 becomes the request's slot; the holder carries the options bundle that ends up as
        // the request's extra.
        ThemeColorBlock add = new ThemeColorBlock(4, 99, new WidgetHost(new AppWidgetHost(this.app, 7), 7, provider), holder, info);
        // invoke runs on a single-thread executor instead of the test thread; get() waits for it
        // and rethrows any failure wrapped in ExecutionException, and shutdown in finally ends the
        // thread either way.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        GroupItem item;
        try {
            item = (GroupItem) worker.submit(() -> add.invoke(registry)).get();
        } finally {
            worker.shutdown();
        }
        // The request gets a positive id, and the returned item is both first in groupList and
        // queued in pendingItems.
        assertTrue(item.request.id > 0);
        assertEquals("pkg.ClockProvider", item.request.className);
        assertEquals(4, item.request.slot);
        assertEquals(3, item.request.span);
        assertEquals(2, item.request.size);
        assertEquals("digital", ((Bundle) item.request.extra).getString("style"));
        assertSame(item, registry.context.groupList.get(0));
        assertTrue(registry.pendingItems.contains(item));
    }

    /**
     * A ScopedTask that records the argument it runs with, then throws or returns "done"; the
     * "source" string lets the test see where state.current came from.
     */
    private static ScopedTask task(List<Object> ran, boolean fails) {
        return new ScopedTask() {
            @Override
            public Object run(Object arg, Continuation continuation) {
                ran.add(arg);
                if (fails) {
                    throw new IllegalStateException("task failed");
                }
                return "done";
            }

            @Override
            public Object getSource() {
                return "source";
            }

            @Override
            public CoroutineContext getDispatcher() {
                return EmptyCoroutineContext.INSTANCE;
            }
        };
    }

    @Test
    public void scopedTaskRunsWithItsStateAndReleasesTheEntryEvenWhenItFails() throws Exception {
        TaskRegistry registry = new TaskRegistry(new Context(Database.get(this.app), 1));
        TaskState state = new TaskState();
        List<Object> ran = new ArrayList<>();
        Removal entry = new Removal(1, 5);
        // The continuation doubles as the block runBlocking invokes, hence the raw Function2 cast.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) new WallpaperApplyContinuation(new ValueHolder(state), task(ran, false), registry, entry, null, 1));
        // After a normal run the state holds the task's source, the task ran once and the Removal
        // entry was added to removedItems.
        assertEquals("source", state.current);
        assertEquals(1, ran.size());
        assertTrue(registry.removedItems.contains(entry));

        // A second entry with a failing task and a null state value: runBlocking rethrows the
        // task's exception unchanged, yet removedItems still gets the entry.
        Removal failed = new Removal(1, 6);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (Function2) new WallpaperApplyContinuation(new ValueHolder(null), task(ran, true), registry, failed, null, 1));
            // Reached only if no exception escaped runBlocking.
            throw new AssertionError("expected the task's failure");
        } catch (IllegalStateException e) {
            assertEquals("task failed", e.getMessage());
        }
        assertTrue(registry.removedItems.contains(failed));
    }

    /**
     * A bare ListenableWorker whose foreground-info future completes at once with info, which may
     * be null; its parameters run work inline through Runnable::run.
     */
    private ListenableWorker worker(ForegroundInfo info) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new ListenableWorker(this.app, params) {
            @Override
            public ListenableFuture<Result> startWork() {
                return null;
            }

            @Override
            public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
                // The future is completed inside the attach callback itself; the returned string
                // only tags the future for debugging.
                return CallbackToFutureAdapter.getFuture(completer -> {
                    completer.set(info);
                    return "foregroundInfo";
                });
            }
        };
    }

    @Test
    public void importantWorkerIsMovedToTheForegroundAndOneWithoutForegroundInfoFails() throws Exception {
        List<String> started = new ArrayList<>();
        // A processor that records the ids it is asked to start and ignores stops; the task
        // executor also runs everything inline.
        ForegroundNotifier notifier = new ForegroundNotifier(new ForegroundProcessor() {
            @Override
            public void startForeground(String id, ForegroundInfo info) {
                started.add(id);
            }

            @Override
            public void stopForeground(String id) {
            }
        }, new WorkManagerTaskExecutor(Runnable::run));
        ListenableWorker worker = worker(new ForegroundInfo(3, new Notification()));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) new WallpaperApplyContinuation(worker, new WorkSpec(worker.getId().toString(), "app.Sync"), notifier, this.app, null));
        // The foreground start is keyed by the worker's id, and a start of SystemForegroundService
        // is recorded on the application.
        assertEquals(List.of(worker.getId().toString()), started);
        Intent notify = shadowOf(this.app).getNextStartedService();
        assertEquals(SystemForegroundService.class.getName(), notify.getComponent().getClassName());

        // A null ForegroundInfo makes the continuation throw, naming the WorkSpec's worker class
        // in the message.
        ListenableWorker silent = worker(null);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (Function2) new WallpaperApplyContinuation(silent, new WorkSpec(silent.getId().toString(), "app.Sync"), notifier, this.app, null));
            throw new AssertionError("expected a failure");
        } catch (IllegalStateException e) {
            assertEquals("Worker was marked important (app.Sync) but did not provide ForegroundInfo", e.getMessage());
        }
        // The failing worker caused no second foreground start.
        assertEquals(1, started.size());
    }
}
