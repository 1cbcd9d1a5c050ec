/*
 * Robolectric tests for the chart card, the app icon loaded from the database cache, tap seeking
 * in the explainer video, the Anycons chroma customization sheet and the rendered video scene. The
 * chart tests compose the card through SlotComposer and finish the composition. They then draw its
 * first node onto RecordingCanvas, which records only text colours and circle paints, so colours
 * can be checked without reading pixels. The tap tests go through tap(), which builds a new
 * SeekGestureHandler for each tap and captures the seek target and the ended flag in a two-slot
 * array. Packed colour longs are turned into ARGB ints with argb() before they are compared with
 * Paint colours.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.media3.exoplayer.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;

import dralalio.launcher.savesystem.Database;

import java.io.ByteArrayOutputStream;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChartAndVideoTest {
    /** Records the texts and circles drawn on it. */
    static final class RecordingCanvas extends Canvas {
        /**
         * Keyed by the drawn string, so a text drawn twice keeps only the colour of its last draw
         * while keeping its first insertion position.
         */
        final Map<String, Integer> texts = new LinkedHashMap<>();
        /**
         * Colours of circles drawn with a plain paint. Circles whose paint carries a shader are
         * only counted in shadedCircles.
         */
        final List<Integer> circleColors = new ArrayList<>();
        int shadedCircles;

        RecordingCanvas() {
            // Backed by a real bitmap of the same 359 by 271 size that drawChart passes to the
            // node's draw call.
            super(Bitmap.createBitmap(359, 271, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Records instead of drawing, because super is not called, so nothing reaches the
            // bitmap.
            this.texts.put(text, paint.getColor());
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // A shader-backed paint counts as a glow. The dark chart test expects exactly one and
            // the light chart test expects none.
            if (paint.getShader() != null) {
                this.shadedCircles++;
            } else {
                this.circleColors.add(paint.getColor());
            }
        }
    }

    private static RecordingCanvas drawChart(int style) {
        // ChartCard needs the application context supplied as a local before it runs, and
        // endComposition must come before the nodes are read.
        SlotComposer composer = new SlotComposer(0L);
        composer.locals.put(PlatformLocals.CONTEXT, RuntimeEnvironment.getApplication());
        ChartStyles.ChartCard(GetUsedToItContent.legacyContent.chartLabels, style, new UiModifier(), composer, 0);
        composer.endComposition();
        RecordingCanvas canvas = new RecordingCanvas();
        ((CanvasNode) composer.nodes.get(0)).draw(canvas, 359.0f, 271.0f, 1.0f);
        return canvas;
    }

    private static int argb(long color) {
        // The ARGB int sits in the upper 32 bits of the packed colour. For example,
        // 0xFF00FF00_00000000L >>> 32 gives 0xFF00FF00.
        return (int) (color >>> 32);
    }

    @Test
    public void lightChartDrawsDayNumbersInThemeColoursAndNoGlow() {
        RecordingCanvas canvas = drawChart(1);
        // drawChart sets only the context local, so the palette comes from the local's default
        // value.
        Palette palette = (Palette) PaletteLocal.key.defaultValue;
        // Days 1 to 6 use the secondary colour, and only day 7 uses the primary colour.
        for (int day = 1; day <= 6; day++) {
            assertEquals(Integer.valueOf(argb(palette.secondaryColor)), canvas.texts.get(String.valueOf(day)));
        }
        assertEquals(Integer.valueOf(argb(palette.primaryColor)), canvas.texts.get("7"));
        assertTrue(canvas.texts.containsKey("Day 1"));
        assertTrue(canvas.texts.containsKey("Getting used to it"));
        assertTrue(canvas.circleColors.contains(argb(ChartStyles.lightStyle.high)));
        assertEquals(0, canvas.shadedCircles);
    }

    @Test
    public void darkChartColoursDayNumbersAlongTheCurveWithAGlow() {
        RecordingCanvas canvas = drawChart(2);
        ChartSpec dark = ChartStyles.darkStyle;
        // In the dark style the day labels follow the curve: day 1 takes the low colour and day 7
        // the high colour.
        assertEquals(Integer.valueOf(argb(dark.low)), canvas.texts.get("1"));
        assertEquals(Integer.valueOf(argb(dark.high)), canvas.texts.get("7"));
        assertTrue(canvas.circleColors.contains(argb(dark.high)));
        assertEquals(1, canvas.shadedCircles);
    }

    @Test
    public void appIconLoadReadsTheDatabaseCache() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Database db = Database.get(context);
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF00FF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Inserts the row directly with a 4x4 green PNG as the icon blob, so the green pixel
        // checked at the end has to come from this blob.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank) VALUES (7, 'a.b', 'a.b.Main', 0, 0, ?, 0, 1, 0, 0, 0, 'B', 'b', 0, 0, 0, 0)", new Object[]{png.toByteArray()});
        // The id 7 matches the inserted row's id, which links the entry to the stored icon.
        AppEntry entry = new AppEntry(7, "a.b", "a.b.Main", 0L, 0, 0, 1L, 0L, 0L, 0L, 0, 0, 0L, "B", null, null, null);
        ImageSource source = new ImageSource(context, new IconBlobDao(db), new IconConfig(context.getSharedPreferences("icons", 0)));
        ViewFadeCoroutine load = new ViewFadeCoroutine(false, source, new AppItem(entry), null);
        // runBlocking drives the suspend lambda to completion on the test thread and returns its
        // result.
        IconLoaderResult result = (IconLoaderResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> load.invoke(scope, cont));
        assertNotNull(result);
        // Any pixel inside the 4x4 image must carry the stored green colour.
        assertEquals(0xFF00FF00, result.bitmap.getPixel(1, 1));
    }

    private static TimeSpan seconds(double s) {
        // The assertions compare TimeSpans that were built separately, so they rely on value
        // equality of the wrapped Duration.
        return new TimeSpan(DurationKt.toDuration(s, DurationUnit.SECONDS));
    }

    /** Taps the scene at x (width 900) while the video is at position; returns [seek target or null, ended]. */
    private static Object[] tap(SeekGestureHandler handler, float x, double position) {
        // Slot 0 receives the seek target from the item callback and slot 1 the ended flag. A slot
        // stays null if its callback never runs.
        Object[] outcome = new Object[2];
        MutableValue start = new MutableValue(seconds(position));
        // Reuses the scene's positions but reads the current position from start, and wires both
        // callbacks into outcome.
        SeekGestureHandler h = new SeekGestureHandler(null, handler.positions, start::getValue, ended -> outcome[1] = ended, item -> outcome[0] = item, null);
        // Copies the dragging flag so that a drag in progress on the scene handler also applies to
        // this tap.
        h.dragging.element = handler.dragging.element;
        // The size packs width 900 in the upper 32 bits and 1600 in the lower 32 bits. The tap
        // lands at height 100.
        h.onTap(new TapPoint(PackedOffset.pack(x, 100.0f)), (900L << 32) | 1600L);
        return outcome;
    }

    @Test
    public void tapsOnTheExplainerSceneSeekBetweenScenesAndEndIt() {
        SeekGestureHandler scene = new SeekGestureHandler(null, Arrays.asList(seconds(0), seconds(10), seconds(20)), null, null, null, null);
        // Scenes start at 0, 10 and 20 s. A left tap (x 100) at 15 s goes back to the current
        // scene's start at 10 s, while at 11 s it goes back to the previous scene at 0 s. A right
        // tap at 15 s goes to 20 s.
        assertEquals(seconds(10), tap(scene, 100.0f, 15)[0]);
        assertEquals(seconds(0), tap(scene, 100.0f, 11)[0]);
        assertEquals(seconds(20), tap(scene, 600.0f, 15)[0]);
        // At 25 s a right tap has no next scene, so it reports the end instead of seeking.
        Object[] end = tap(scene, 600.0f, 25);
        assertEquals(null, end[0]);
        assertEquals(Boolean.TRUE, end[1]);
        // While a drag is in progress a tap produces no seek.
        scene.dragging.element = true;
        Object[] ignored = tap(scene, 600.0f, 15);
        assertEquals(null, ignored[0]);
        // Scene keys are 1-based, so index 1 maps to scene 2.
        assertEquals("value_explainer_scene_2", VideoPlayerScreenKt.explainerSceneKey(1));
    }

    @Test
    public void anyconsChromaCustomizationListsOptionsAndStoresAChoice() {
        SheetBuilder sheet = new SheetBuilder(RuntimeEnvironment.getApplication(), new DialogParams());
        IconPreviewFactory previews = new IconPreviewFactory();
        previews.ready = true;
        AnyconsConfig.OutlineChroma config = new AnyconsConfig.OutlineChroma(AnyconsConfig.OutlineChroma.Thickness.BOLD, AnyconsConfig.OutlineChroma.ColorPalette.RAINBOW);
        IconPackSource source = new IconPackSource(config);
        Ref.BooleanRef confirmed = new Ref.BooleanRef();
        // Builds the customization body into sheet. confirmed becomes true only once the continue
        // action runs.
        new DialogActionFunction(new IconPickerState(null, previews, null), new ArrayList<>(), source, config, null, null, confirmed, 0).invoke(sheet);
        assertEquals("anycons_chroma_customization", sheet.params.tag);
        assertFalse(sheet.cancelable);
        List<Object> checked = new ArrayList<>();
        SheetRow rainbow = null;
        for (Object item : sheet.items) {
            // Collects the keys of checked rows in item order: the palette row comes before the
            // thickness row.
            if (item instanceof SheetRow && ((SheetRow) item).checked) {
                checked.add(((SheetRow) item).key);
            }
            // Keeps the APP_COLORS row, under the name rainbow, for the click below.
            if (item instanceof SheetRow && ((SheetRow) item).key == AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS) {
                rainbow = (SheetRow) item;
            }
        }
        assertEquals(Arrays.asList(AnyconsConfig.OutlineChroma.ColorPalette.RAINBOW, AnyconsConfig.OutlineChroma.Thickness.BOLD), checked);
        // Choosing a palette row stores the choice in the source's choices, keyed by the enum
        // class.
        DialogCalls.call(rainbow.action, sheet, null);
        assertEquals(AnyconsConfig.OutlineChroma.ColorPalette.APP_COLORS, source.choices.get(AnyconsConfig.OutlineChroma.ColorPalette.class));
        // The continue button is expected to be the last item.
        SheetButton continueButton = (SheetButton) sheet.items.get(sheet.items.size() - 1);
        DialogCalls.call(continueButton.action, sheet, null);
        assertTrue(confirmed.element);
    }

    /**
     * Searches the modifier chain depth-first through the outer and inner links. A null link ends
     * that branch.
     */
    private static boolean has(UiModifier modifier, String name) {
        if (modifier == null) {
            return false;
        }
        if (modifier instanceof ModifierElement && ((ModifierElement) modifier).name.equals(name)) {
            return true;
        }
        return has(modifier.outer, name) || has(modifier.inner, name);
    }

    @Test
    public void videoSceneShowsItsCoverAndOneProgressTrackPerScene() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        DependencyScope scope = new DependencyScope();
        // Registers the view model under its Kotlin class so the scene can look it up. Its player
        // factory builds a real player on the test context.
        scope.instances.put(Reflection.getOrCreateKotlinClass(VideoViewModel.class), new VideoViewModel(() -> new ExoPlayer.Builder(context).build(), null, null, null));
        SlotComposer composer = new SlotComposer(0L);
        composer.locals.put(DependencyScopes.LOCAL, scope);
        android.view.View view = new android.view.View(context);
        composer.locals.put(PlatformLocals.VIEW, view);
        // Three scene start times are passed, so three progress tracks are expected.
        VideoPlayerScreenKt.RenderVideoScene("asset:///explainer.mp4", Arrays.asList(seconds(0), seconds(10), seconds(20)), ColorInterpolator.fromArgb(0xFF000000L), () -> null, composer, 0);
        composer.endComposition();
        int tracks = 0;
        boolean cover = false;
        for (Object node : composer.nodes) {
            UiModifier modifier = ((UiNode) node).modifier;
            // Each node with a weight modifier counts as one progress track.
            tracks += has(modifier, "weight") ? 1 : 0;
            cover |= has(modifier, "cover");
        }
        assertEquals(3, tracks);
        assertTrue(cover);
        // The scene's view keeps the screen on while the video runs (DialogAction 5).
        assertTrue(view.getKeepScreenOn());
    }
}
