package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChartAndVideoTest {
    /** Records the texts and circles drawn on it. */
    static final class RecordingCanvas extends Canvas {
        final Map<String, Integer> texts = new LinkedHashMap<>();
        final List<Integer> circleColors = new ArrayList<>();
        int shadedCircles;

        RecordingCanvas() {
            super(Bitmap.createBitmap(359, 271, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            this.texts.put(text, paint.getColor());
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            if (paint.getShader() != null) {
                this.shadedCircles++;
            } else {
                this.circleColors.add(paint.getColor());
            }
        }
    }

    private static RecordingCanvas drawChart(int style) {
        SlotComposer composer = new SlotComposer(0L);
        composer.locals.put(PlatformLocals.CONTEXT, RuntimeEnvironment.getApplication());
        ChartStyles.ChartCard(GetUsedToItContent.legacyContent.chartLabels, style, new UiModifier(), composer, 0);
        composer.endComposition();
        RecordingCanvas canvas = new RecordingCanvas();
        ((CanvasNode) composer.nodes.get(0)).draw(canvas, 359.0f, 271.0f, 1.0f);
        return canvas;
    }

    private static int argb(long color) {
        return (int) (color >>> 32);
    }

    @Test
    public void lightChartDrawsDayNumbersInThemeColoursAndNoGlow() {
        RecordingCanvas canvas = drawChart(1);
        Palette palette = (Palette) PaletteLocal.key.defaultValue;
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
        assertEquals(Integer.valueOf(argb(dark.low)), canvas.texts.get("1"));
        assertEquals(Integer.valueOf(argb(dark.high)), canvas.texts.get("7"));
        assertTrue(canvas.circleColors.contains(argb(dark.high)));
        assertEquals(1, canvas.shadedCircles);
    }
}
