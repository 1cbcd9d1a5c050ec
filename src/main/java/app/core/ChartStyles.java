/*
 * Packs chart points as two floats in one long, with x in the high half and y in the low half. A
 * fixed start point, six curve segments and two colour styles are built once in the static block.
 * ChartCard picks a style by variant and gathers fonts, density, text styles, palette colours and
 * label strings from the composer. It hands them to a remembered ChartRenderer, which
 * CanvasHost.render uses to draw. createNode measures one label, and drawSegment uses it to place
 * two labels one under the other.
 */
package app.core;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ChartStyles {
    /**
     * Start of the curve, x 14.2 and y 121.6, set once in the static block.
     */
    public static final long startPoint;
    public static final List curvePoints;
    /**
     * Seven floats in curve order, built from startPoint and curvePoints in the static block.
     */
    public static final ArrayList curveValues;
    /**
     * ChartCard uses lightStyle for variant ordinal 0 and darkStyle for ordinal 1.
     */
    public static final ChartSpec lightStyle;
    public static final ChartSpec darkStyle;

    // Points are packed into one long: x in the high 32 bits, y in the low 32 bits.
    public static final long scalePackedPoint(float f, float f2, long j) {
        // Only y gets the 27 offset before scaling: j = (10, 3), f = 2 and f2 = 0.5 give (20, 15).
        float x = Float.intBitsToFloat((int) (j >> 32)) * f;
        float y = (Float.intBitsToFloat((int) (j & 4294967295L)) + 27.0f) * f2;
        // Masking the y bits keeps a negative int's sign extension from overwriting the x half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /**
     * Draws both labels' keys in the colours held in their values. action maps each measured
     * layout to a packed offset, but the second label takes only its own x from it.
     */
    public static final void drawSegment(DrawSurface draw, TextBuilder textBuilder, TextStyle textStyle, int i, KeyedValue firstLabel, KeyedValue secondLabel, Action action) {
        TextLayout createNode = createNode(textBuilder, (String) firstLabel.key, textStyle, i);
        TextLayout createNode2 = createNode(textBuilder, (String) secondLabel.key, textStyle, i);
        long packedValue = ((PackedOffset) action.invoke(createNode)).value;
        long packedValue2 = ((PackedOffset) action.invoke(createNode2)).value;
        TextPainter.draw(draw, createNode, ((ColorValue) firstLabel.value).value, packedValue);
        long secondColor = ((ColorValue) secondLabel.value).value;
        // The second label keeps its own x and is placed right below the first one.
        float secondX = Float.intBitsToFloat((int) (packedValue2 >> 32));
        // The low half of the first layout's packedSize, read as an int, is added to the first
        // label's y: y 40 plus 18 puts the second label at y 58.
        float secondY = Float.intBitsToFloat((int) (packedValue & 4294967295L)) + ((int) (createNode.packedSize & 4294967295L));
        long packedX = Float.floatToRawIntBits(secondX);
        TextPainter.draw(draw, createNode2, secondColor, (Float.floatToRawIntBits(secondY) & 4294967295L) | (packedX << 32));
    }

    /**
     * i is mapped to an ordinal by ChartVariants.ordinalOf; i2 holds bits from the caller that are
     * merged into the change mask below.
     */
    public static final void ChartCard(final ChartLabels data, final int i, final UiModifier modifier, SlotComposer composer, final int i2) {
        composer.startRestartGroup(188667930);
        // Two bits per argument in the change mask: 4/32/256 mark a changed value, 2/16/128 an unchanged one.
        int i3 = i2 | (composer.changed(data) ? 4 : 2)
                | (composer.changedInt(ChartVariants.ordinalOf(i)) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // 147 is 128 + 16 + 2 + 1, so the second argument is false only when the unchanged bits
        // for all three arguments are set and bit 1 is clear.
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            FontResolver fontResolver = (FontResolver) composer.consume(UiLocals.fontResolver);
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density);
            TextDirection direction = (TextDirection) composer.consume(UiLocals.textDirection);
            // The TextBuilder is rebuilt only when the font resolver, density or direction
            // changed, or when the slot still holds ComposerEmpty on first use.
            boolean measurerInputsChanged = composer.changed(fontResolver) | composer.changed(density) | composer.changedInt(direction.ordinal());
            Object rememberedMeasurer = composer.rememberedValue();
            if (measurerInputsChanged || rememberedMeasurer == ComposerEmpty.INSTANCE) {
                rememberedMeasurer = new TextBuilder(fontResolver, density, direction);
                composer.updateRememberedValue(rememberedMeasurer);
            }
            TextBuilder textBuilder = (TextBuilder) rememberedMeasurer;
            TextStyle primaryTextStyle = ((TypeScale) composer.consume(TypeScaleLocal.key)).primaryStyle;
            TextStyle secondaryTextStyle = ((TypeScale) composer.consume(TypeScaleLocal.key)).secondaryStyle;
            long j = ((Palette) composer.consume(PaletteLocal.key)).secondaryColor;
            long j2 = ((Palette) composer.consume(PaletteLocal.key)).primaryColor;
            long j3 = ((Palette) composer.consume(PaletteLocal.key)).backgroundColor;
            int variant = ChartVariants.ordinalOf(i);
            ChartSpec style;
            // Any ordinal other than 0 or 1 goes to WhenBranches.noMatch, and the method returns
            // without drawing.
            if (variant != 0) {
                if (variant != 1) {
                    WhenBranches.noMatch();
                    return;
                }
                style = ChartStyles.darkStyle;
            } else {
                style = ChartStyles.lightStyle;
            }
            long j4;
            // j4 is the accent colour when the style's flag is set and the primary colour j2
            // otherwise. Each branch opens and closes a replace group with its own key, so the
            // composer can tell the branches apart.
            if (style.highLabelInPrimaryColor) {
                composer.startReplaceGroup(921272739);
                j4 = ((Palette) composer.consume(PaletteLocal.key)).accentColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(921273224);
                composer.endGroup(false);
                j4 = j2;
            }
            // Three labels come from resource ids in data; the low sublabel is one fixed resource
            // for every data value.
            String primaryLabel = StringResources.get(data.primaryLabelRes, composer);
            String lowSublabel = StringResources.get(R.string.onboarding_get_used_to_it_chart_low_sublabel, composer);
            String secondaryLabel = StringResources.get(data.secondaryLabelRes, composer);
            String tertiaryLabel = StringResources.get(data.tertiaryLabelRes, composer);
            UiModifier chartModifier = modifier.then(new ChartModifierElement());
            // Every argument of ChartRenderer is in this check, so changing any colour, style,
            // measurer or label builds a new renderer; an input left out would let the remembered
            // one draw stale values.
            boolean rendererInputsChanged = (((((((((((composer.changed(style) | composer.changedLong(j3)) | composer.changed(textBuilder)) | composer.changed(secondaryTextStyle)) | composer.changedLong(j2)) | composer.changedLong(j)) | composer.changed(primaryTextStyle)) | composer.changed(primaryLabel)) | composer.changed(lowSublabel)) | composer.changed(secondaryLabel)) | composer.changedLong(j4)) | composer.changed(tertiaryLabel));
            Object rememberedRenderer = composer.rememberedValue();
            if (rendererInputsChanged || rememberedRenderer == ComposerEmpty.INSTANCE) {
                ChartRenderer chartRenderer = new ChartRenderer(style, j3, textBuilder, primaryTextStyle, primaryLabel, lowSublabel, secondaryLabel, j4, tertiaryLabel, j2, secondaryTextStyle, j);
                composer.updateRememberedValue(chartRenderer);
                rememberedRenderer = chartRenderer;
            }
            CanvasHost.render(chartModifier, (Action) rememberedRenderer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        // When endRestartGroup returns a scope, it gets a ChartCardRestarter holding the same four
        // arguments, so the card can be run again with them.
        if (restartScope != null) {
            restartScope.updateBlock = new ChartCardRestarter(data, i, modifier, i2);
        }
    }

    static {
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(14.2f) << 32) | (Float.floatToRawIntBits(121.6f) & 4294967295L);
        startPoint = floatToRawIntBits;
        List points = CollectionsKt.listOf(new CurveSegment[]{new CurveSegment(((long) Float.floatToRawIntBits(41.3f) << 32) | (Float.floatToRawIntBits(134.1f) & 4294967295L), ((long) Float.floatToRawIntBits(55.5f) << 32) | (Float.floatToRawIntBits(145.5f) & 4294967295L), ((long) Float.floatToRawIntBits(69.7f) << 32) | (Float.floatToRawIntBits(145.5f) & 4294967295L)), new CurveSegment(((long) Float.floatToRawIntBits(96.8f) << 32) | (4294967295L & Float.floatToRawIntBits(145.5f)), ((long) Float.floatToRawIntBits(109.8f) << 32) | (Float.floatToRawIntBits(126.2f) & 4294967295L), ((long) Float.floatToRawIntBits(124.0f) << 32) | (Float.floatToRawIntBits(126.2f) & 4294967295L)), new CurveSegment(((long) Float.floatToRawIntBits(151.2f) << 32) | (Float.floatToRawIntBits(126.2f) & 4294967295L), ((long) Float.floatToRawIntBits(165.3f) << 32) | (Float.floatToRawIntBits(102.3f) & 4294967295L), ((long) Float.floatToRawIntBits(179.5f) << 32) | (Float.floatToRawIntBits(94.4f) & 4294967295L)), new CurveSegment(((long) Float.floatToRawIntBits(206.7f) << 32) | (Float.floatToRawIntBits(77.3f) & 4294967295L), ((long) Float.floatToRawIntBits(220.8f) << 32) | (Float.floatToRawIntBits(68.2f) & 4294967295L), ((long) Float.floatToRawIntBits(235.0f) << 32) | (Float.floatToRawIntBits(65.9f) & 4294967295L)), new CurveSegment(((long) Float.floatToRawIntBits(262.2f) << 32) | (Float.floatToRawIntBits(59.1f) & 4294967295L), ((long) Float.floatToRawIntBits(276.3f) << 32) | (Float.floatToRawIntBits(50.0f) & 4294967295L), ((long) Float.floatToRawIntBits(289.3f) << 32) | (Float.floatToRawIntBits(46.6f) & 4294967295L)), new CurveSegment(((long) Float.floatToRawIntBits(316.5f) << 32) | (Float.floatToRawIntBits(42.1f) & 4294967295L), ((long) Float.floatToRawIntBits(330.7f) << 32) | (Float.floatToRawIntBits(36.4f) & 4294967295L), ((long) Float.floatToRawIntBits(344.8f) << 32) | (Float.floatToRawIntBits(34.1f) & 4294967295L))});
        curvePoints = points;
        // The list starts with startPoint's x, and the loop appends the x half of each segment's
        // endPoint, so six segments give seven values.
        List startValues = Collections.singletonList(Float.valueOf(Float.intBitsToFloat((int) (floatToRawIntBits >> 32))));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator it = points.iterator();
        while (it.hasNext()) {
            arrayList.add(Float.valueOf(Float.intBitsToFloat((int) (((CurveSegment) it.next()).endPoint >> 32))));
        }
        curveValues = (ArrayList) CollectionsKt.plus(startValues, arrayList);
        // The specs differ in both boolean flags, false in light and true in dark, and in the
        // float parameters, of which light leaves four at 0.
        lightStyle = new ChartSpec(ColorInterpolator.fromArgb(4294091580L), ColorInterpolator.fromArgb(4291398206L), ColorInterpolator.fromArgb(4286483416L), ColorInterpolator.fromArgb(4285438975L), ColorInterpolator.fromArgb(4282216191L), false, false, 0.0f, 0.0f, 0.0f, 8.0f, 15.0f, 2.3f, 0.4f, 0.0f);
        darkStyle = new ChartSpec(ColorInterpolator.fromArgb(4294234977L), ColorInterpolator.fromArgb(4294434962L), ColorInterpolator.fromArgb(4285900259L), ColorInterpolator.fromArgb(4285904639L), ColorInterpolator.fromArgb(4281297108L), true, true, 8.0f, 16.0f, 6.0f, 9.5f, 16.5f, 2.5f, 0.75f, 28.0f);
    }

    /**
     * Measures str with textStyle under constraints built from i; drawSegment passes the same i
     * for both labels.
     */
    public static final TextLayout createNode(TextBuilder textBuilder, String str, TextStyle textStyle, int i) {
        return TextBuilder.measure(textBuilder, new TextContent(str), textStyle, LayoutConstraints.create(i, 0, 13), 1960);
    }
}
