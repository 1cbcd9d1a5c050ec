/*
 * Draws a styled line chart onto the DrawSurface given to invoke. It scales ChartStyles' shared
 * start point, curve segments and curve values from a 359 by 271 design space, and takes its
 * colors and sizes from the ChartSpec and the fields. Later layers paint over earlier ones in this
 * order: gradient area, gradient line, start marker, optional glow, end marker, numbered bottom
 * labels, then two pairs of axis labels.
 */
package app.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Holds the colors, texts and text styles for one drawing pass; geometry is read from ChartStyles
 * on each call.
 */
public final class ChartRenderer implements Action {
    public final ChartSpec style;
    /**
     * Fill color of the start marker's inner dot.
     */
    public final long lineColor;
    /**
     * Measures the number labels and is handed on to ChartStyles.drawSegment for the axis labels.
     */
    public final TextBuilder builder;
    public final TextStyle textStyle;
    public final String xAxisLabel;
    public final String yAxisLabel;
    public final String topLabel;
    public final long topColor;
    public final String bottomLabel;
    /**
     * Color of bottomLabel, and the color of a number label when no other rule applies.
     */
    public final long defaultColor;
    public final TextStyle labelStyle;
    /**
     * Used for every number label except the last when the style does not tint numbers along the
     * curve.
     */
    public final long fallbackColor;

    public ChartRenderer(ChartSpec style, long lineColor, TextBuilder builder, TextStyle textStyle, String xAxisLabel, String yAxisLabel, String topLabel, long topColor, String bottomLabel, long defaultColor, TextStyle labelStyle, long fallbackColor) {
        this.style = style;
        this.lineColor = lineColor;
        this.builder = builder;
        this.textStyle = textStyle;
        this.xAxisLabel = xAxisLabel;
        this.yAxisLabel = yAxisLabel;
        this.topLabel = topLabel;
        this.topColor = topColor;
        this.bottomLabel = bottomLabel;
        this.defaultColor = defaultColor;
        this.labelStyle = labelStyle;
        this.fallbackColor = fallbackColor;
    }

    /**
     * Draws the whole chart in one call and returns Unit; obj must be a DrawSurface, or the cast
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ChartSpec style = this.style;
        long areaColor = style.area;
        long highColor = style.high;
        DrawSurface canvas = (DrawSurface) obj;
        ArrayList curveValues = ChartStyles.curveValues;
        // Offsets and sizes are packed as two float bit patterns: x in the high word, y in the low word.
        float dp = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) / 359.0f;
        // For example, a 718 by 542 surface gives dp 2 and scaleY 2, so the baseline at 243 design
        // units sits 486 pixels down.
        float scaleY = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) / 271.0f;
        long startPoint = ChartStyles.startPoint;
        long start = ChartStyles.scalePackedPoint(dp, scaleY, startPoint);
        List curvePoints = ChartStyles.curvePoints;
        // The start marker is drawn at the first segment's end point, not at startPoint; first and
        // last throw NoSuchElementException if curvePoints is empty.
        long first = ChartStyles.scalePackedPoint(dp, scaleY, ((CurveSegment) CollectionsKt.first(curvePoints)).endPoint);
        long last = ChartStyles.scalePackedPoint(dp, scaleY, ((CurveSegment) CollectionsKt.last(curvePoints)).endPoint);
        // Bottom edge of the filled area, also used as the end of its vertical gradient.
        float baseline = 243.0f * scaleY;
        PathHolder curve = PathFactory.create();
        int startXBits = (int) (start >> 32);
        float startX = Float.intBitsToFloat(startXBits);
        float startY = Float.intBitsToFloat((int) (start & 4294967295L));
        Path path = curve.path;
        path.moveTo(startX, startY);
        // Each segment appends a cubic from the previous end point, so the segments must be in
        // left-to-right drawing order.
        for (CurveSegment segment : (List<CurveSegment>) curvePoints) {
            long control1 = ChartStyles.scalePackedPoint(dp, scaleY, segment.control1);
            long control2 = ChartStyles.scalePackedPoint(dp, scaleY, segment.control2);
            long end = ChartStyles.scalePackedPoint(dp, scaleY, segment.endPoint);
            path.cubicTo(Float.intBitsToFloat((int) (control1 >> 32)), Float.intBitsToFloat((int) (4294967295L & control1)), Float.intBitsToFloat((int) (control2 >> 32)), Float.intBitsToFloat((int) (4294967295L & control2)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (4294967295L & end)));
        }
        // The filled area under the curve, closed along the baseline.
        PathHolder area = PathFactory.create();
        Path areaPath = area.path;
        // The area starts as a copy of the curve; then two lines drop from the last x to the
        // baseline and run back to the start x, and close joins it to the start point.
        PathHolder.addPath(area, curve);
        int lastXBits = (int) (last >> 32);
        areaPath.lineTo(Float.intBitsToFloat(lastXBits), baseline);
        areaPath.lineTo(Float.intBitsToFloat(startXBits), baseline);
        areaPath.close();
        KeyedValue[] colorStops = new KeyedValue[3];
        long middleColor = style.middle;
        float lift = style.peakGlowRadius;
        long lowColor = style.low;
        List areaColors = CollectionsKt.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(areaColor, 0.42f)), new ColorValue(ColorValue.withAlpha(areaColor, 0.0f))});
        float lastY = Float.intBitsToFloat((int) (last & 4294967295L));
        // Vertical gradient from the last point's height down to the baseline, fading from 42% to
        // 0% alpha; with lastY 80 and baseline 486 it spans those 406 pixels.
        long areaStart = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lastY) & 4294967295L;
        long areaEnd = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(baseline) & 4294967295L;
        DrawSurface.drawPath$default(canvas, area, new LinearGradientBrush(areaColors, null, areaStart, areaEnd), 0.0f, null, 60);
        // Stops at 0, 0.45 and 1 put the middle color just left of the curve's horizontal
        // midpoint.
        colorStops[0] = new KeyedValue(Float.valueOf(0.0f), new ColorValue(lowColor));
        colorStops[1] = new KeyedValue(Float.valueOf(0.45f), new ColorValue(middleColor));
        colorStops[2] = new KeyedValue(Float.valueOf(1.0f), new ColorValue(highColor));
        float curveStartX = Float.intBitsToFloat(startXBits);
        float curveEndX = Float.intBitsToFloat(lastXBits);
        KeyedValue[] colorStopsCopy = (KeyedValue[]) Arrays.copyOf(colorStops, 3);
        // Horizontal gradient spanning the curve's first to last x, so the line shifts from low
        // through middle to high color.
        long curveStart = (long) Float.floatToRawIntBits(curveStartX) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
        long curveEnd = (long) Float.floatToRawIntBits(curveEndX) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
        int stopCount = colorStopsCopy.length;
        // Colors and positions are split into two lists in the same order, so index k of each
        // describes the same stop.
        ArrayList gradientColors = new ArrayList(stopCount);
        for (int k = 0; k < stopCount; k++) {
            gradientColors.add((ColorValue) colorStopsCopy[k].value);
        }
        int positionCount = colorStopsCopy.length;
        ArrayList gradientPositions = new ArrayList(positionCount);
        for (int k = 0; k < positionCount; k++) {
            gradientPositions.add(Float.valueOf(((Number) colorStopsCopy[k].key).floatValue()));
        }
        // Strokes the curve 4 units wide with the horizontal gradient.
        DrawSurface.drawPath$default(canvas, curve, new LinearGradientBrush(gradientColors, gradientPositions, curveStart, curveEnd), 0.0f, new Stroke(canvas.toPx(4.0f), 0.0f, 1, 0, 26), 52);
        float dotRadius = canvas.toPx(7.0f);
        // Start marker: a filled dot, then a lowColor ring of the same radius drawn over it.
        DrawSurface.drawCircle$default(canvas, this.lineColor, dotRadius, first, null, 120);
        DrawSurface.drawCircle$default(canvas, lowColor, canvas.toPx(7.0f), first, new Stroke(canvas.toPx(3.5f), 0.0f, 0, 0, 30), 104);
        // The glow is drawn only for a positive glow radius (the dark style).
        if (DpValues.compare(lift, 0.0f) > 0) {
            // Soft glow around the last point.
            List glowColors = CollectionsKt.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(highColor, 0.35f)), new ColorValue(ColorValue.withAlpha(highColor, 0.0f))});
            float glowRadius = canvas.toPx(lift);
            canvas.drawCircle(new FillSpec(glowColors, last, glowRadius), canvas.toPx(lift), last, FillStyle.INSTANCE);
        }
        // End marker: a solid dot, then a ring whose radius, width and alpha all come from the
        // style.
        DrawSurface.drawCircle$default(canvas, highColor, canvas.toPx(style.peakDotRadius), last, null, 120);
        DrawSurface.drawCircle$default(canvas, ColorValue.withAlpha(highColor, style.peakRingAlpha), canvas.toPx(style.peakRingRadius), last, new Stroke(canvas.toPx(style.peakRingStroke), 0.0f, 0, 0, 30), 104);
        int size = curveValues.size();
        int position = 0;
        int index = 0;
        // One label per curve value, numbered from 1; an empty list draws none, so last() below
        // never sees an empty list.
        while (position < size) {
            Object value = curveValues.get(position);
            position++;
            int number = index + 1;
            // Guards against the running index wrapping negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float floatValue = ((Number) value).floatValue();
            TextLayout layout = TextBuilder.measure(this.builder, new TextContent(String.valueOf(number)), this.labelStyle, 0L, 2044);
            long labelSize = layout.packedSize;
            long color = this.defaultColor;
            if (style.dayNumbersFollowCurve) {
                int originXBits = (int) (startPoint >> 32);
                // Fraction of the way from the start x to the last value; with start x 20, last
                // value 340 and value 180 it is 0.5, which is past 0.45, so the color is 0.05 /
                // 0.55 ≈ 9% of the way from middle to high.
                float fraction = (floatValue - Float.intBitsToFloat(originXBits)) / (((Number) CollectionsKt.last(curveValues)).floatValue() - Float.intBitsToFloat(originXBits));
                color = fraction <= 0.45f ? ColorInterpolator.interpolate(lowColor, middleColor, fraction / 0.45f) : ColorInterpolator.interpolate(middleColor, highColor, (fraction - 0.45f) / 0.55f);
            } else if (index != CollectionsKt.getLastIndex(curveValues)) {
                color = this.fallbackColor;
            }
            // Centers the label under the value's pixel x, using half the high word of the packed
            // size taken as an integer.
            float labelX = floatValue * dp - ((int) (labelSize >> 32)) / 2.0f;
            float labelTop = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) - ((int) (labelSize & 4294967295L));
            // Bottom-aligns the label to the surface, then shifts it down by dayNumberDrop.
            float labelY = canvas.toPx(style.dayNumberDrop) + labelTop;
            TextPainter.draw(canvas, layout, color, (long) Float.floatToRawIntBits(labelX) << 32 | Float.floatToRawIntBits(labelY) & 4294967295L);
            index = number;
        }
        // Left pair: the inset of 10 design units and the surface width minus it, truncated to
        // int, go to drawSegment with position mode 0.
        float inset = 10.0f * dp;
        int leftEdge = (int) (Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - inset);
        KeyedValue xAxisStop = new KeyedValue(this.xAxisLabel, new ColorValue(lowColor));
        KeyedValue yAxisStop = new KeyedValue(this.yAxisLabel, new ColorValue(style.lowSecondary));
        ChartStyles.drawSegment(canvas, this.builder, this.textStyle, leftEdge, xAxisStop, yAxisStop, new AxisLabelPosition(inset, style, scaleY, 0));
        // Right pair is anchored at 351 of 359 design units, 8 units in from the right, with
        // position mode 1.
        float rightEdge = dp * 351.0f;
        KeyedValue topStop = new KeyedValue(this.topLabel, new ColorValue(this.topColor));
        KeyedValue bottomStop = new KeyedValue(this.bottomLabel, new ColorValue(this.defaultColor));
        ChartStyles.drawSegment(canvas, this.builder, this.textStyle, (int) rightEdge, topStop, bottomStop, new AxisLabelPosition(rightEdge, style, scaleY, 1));
        return Unit.INSTANCE;
    }
}
