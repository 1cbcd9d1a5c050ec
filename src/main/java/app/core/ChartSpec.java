/*
 * Immutable set of chart drawing settings: five long values handled through the ColorValue and
 * ColorText helpers, two booleans for the high label's colour and where day numbers sit, and eight
 * floats for label offsets and the peak marker's dot, ring and glow. The constructor only stores
 * its arguments. equals, hashCode and toString each walk every field in declaration order, so
 * adding a field means updating all three together.
 */
package app.core;

public final class ChartSpec {

    /**
     * Every long field is compared with ColorValue.areEqual and printed with ColorText.describe,
     * never as a raw number.
     */
    public final long low;
    public final long lowSecondary;

    public final long    middle;
    public final long             high;

    public final long                                       area;
    public final boolean                       highLabelInPrimaryColor;

    public final boolean          dayNumbersFollowCurve;

    /**
     * lowLabelLift, highLabelLift and peakRingAlpha are compared with Float.compare; the other
     * five floats go through FloatCompare.areEqual.
     */
    public final float lowLabelLift;
    public final float             highLabelLift;
    public final float dayNumberDrop;
    public final float          peakDotRadius;

    public final float  peakRingRadius;

    public final float                          peakRingStroke;

    public final float               peakRingAlpha;

    public final float peakGlowRadius;

    /**
     * No range checks are made, so negative radii or an alpha outside 0 to 1 are stored exactly as
     * given.
     */
    public ChartSpec(long low, long lowSecondary, long middle, long high, long area, boolean highLabelInPrimaryColor,
            boolean dayNumbersFollowCurve, float lowLabelLift, float highLabelLift, float dayNumberDrop, float peakDotRadius, float peakRingRadius, float peakRingStroke, float peakRingAlpha,
            float peakGlowRadius) {
        this.low = low;
        this.lowSecondary = lowSecondary;
        this.middle = middle;
        this.high = high;
        this.area = area;
        this.highLabelInPrimaryColor = highLabelInPrimaryColor;
        this.dayNumbersFollowCurve = dayNumbersFollowCurve;
        this.lowLabelLift = lowLabelLift;
        this.highLabelLift = highLabelLift;
        this.dayNumberDrop = dayNumberDrop;
        this.peakDotRadius = peakDotRadius;
        this.peakRingRadius = peakRingRadius;
        this.peakRingStroke = peakRingStroke;
        this.peakRingAlpha = peakRingAlpha;
        this.peakGlowRadius = peakGlowRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or any non-ChartSpec argument fails instanceof and falls through to false.
        if (obj instanceof ChartSpec) {
            ChartSpec that = (ChartSpec) obj;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
            // these fields consistent with the Float-based hashing below; if the way any field is
            // compared changes, the hashing must change with it.
            if (ColorValue.areEqual(this.low, that.low) && ColorValue.areEqual(this.lowSecondary, that.lowSecondary) && ColorValue
                    .areEqual(this.middle, that.middle) && ColorValue
                    .areEqual(this.high, that.high) && ColorValue
                    .areEqual(this.area, that.area) && this.highLabelInPrimaryColor == that.highLabelInPrimaryColor && this.dayNumbersFollowCurve == that.dayNumbersFollowCurve && Float
                    .compare(this.lowLabelLift, that.lowLabelLift) == 0 && Float
                    .compare(this.highLabelLift, that.highLabelLift) == 0 && FloatCompare
                    .areEqual(this.dayNumberDrop, that.dayNumberDrop) && FloatCompare
                    .areEqual(this.peakDotRadius, that.peakDotRadius) && FloatCompare
                    .areEqual(this.peakRingRadius, that.peakRingRadius) && FloatCompare
                    .areEqual(this.peakRingStroke, that.peakRingStroke) && Float
                    .compare(this.peakRingAlpha, that.peakRingAlpha) == 0 && FloatCompare
                    .areEqual(this.peakGlowRadius, that.peakGlowRadius)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The nested calls run inside out: low's hash times 31 seeds the chain, then lowSecondary,
        // middle, high and area are folded in with multiplier 31, and the two booleans last, so
        // the result depends on field order.
        int result = ErrorFactory.hashBoolean(ErrorFactory.hashBoolean(DialogFactory.hashLong(DialogFactory.hashLong(DialogFactory.hashLong(DialogFactory.hashLong(Long.hashCode(this.low)
                * 31, this.lowSecondary, 31), this.middle, 31), this.high, 31),
                this.area, 31), 31, this.highLabelInPrimaryColor), 31, this.dayNumbersFollowCurve);
        // The floats are folded in declaration order; peakGlowRadius is added at the end without a
        // further multiply.
        result = MigrationUtils.hashFloat(this.lowLabelLift, result, 31);
        result = MigrationUtils.hashFloat(this.highLabelLift, result, 31);
        result = MigrationUtils.hashFloat(this.dayNumberDrop, result, 31);
        result = MigrationUtils.hashFloat(this.peakDotRadius, result, 31);
        result = MigrationUtils.hashFloat(this.peakRingRadius, result, 31);
        result = MigrationUtils.hashFloat(this.peakRingStroke, result, 31);
        result = MigrationUtils.hashFloat(this.peakRingAlpha, result, 31);
        return Float.hashCode(this.peakGlowRadius) + result;
    }

    @Override
    public final String toString() {
        // Longs use ColorText.describe and five floats use FloatCompare.format, while
        // lowLabelLift, highLabelLift and peakRingAlpha are appended raw by StringBuilder.append.
        String low = ColorText.describe(this.low);
        String lowSecondary = ColorText.describe(this.lowSecondary);
        String middle = ColorText.describe(this.middle);
        String high = ColorText.describe(this.high);
        String area = ColorText.describe(this.area);
        String dayNumberDrop = FloatCompare.format(this.dayNumberDrop);
        String peakDotRadius = FloatCompare.format(this.peakDotRadius);
        String peakRingRadius = FloatCompare.format(this.peakRingRadius);
        String peakRingStroke = FloatCompare.format(this.peakRingStroke);
        String peakGlowRadius = FloatCompare.format(this.peakGlowRadius);
        // The builder is seeded with the class name and the first fields, and closeWith appends
        // the last value and ")" to produce the returned text.
        StringBuilder sb = ErrorFactory.newBuilder("ChartSpec(low=", low, ", lowSecondary=",
                lowSecondary, ", middle=");
        ErrorFactory.appendAll(sb, middle, ", high=", high, ", area=");
        sb.append(area);
        sb.append(", highLabelInPrimaryColor=");
        sb.append(this.highLabelInPrimaryColor);
        sb.append(", dayNumbersFollowCurve=");
        sb.append(this.dayNumbersFollowCurve);
        sb.append(", lowLabelLift=");
        sb.append(this.lowLabelLift);
        sb.append(", highLabelLift=");
        sb.append(this.highLabelLift);
        sb.append(", dayNumberDrop=");
        sb.append(dayNumberDrop);
        sb.append(", peakDotRadius=");
        ErrorFactory.appendAll(sb, peakDotRadius, ", peakRingRadius=", peakRingRadius, ", peakRingStroke=");
        sb.append(peakRingStroke);
        sb.append(", peakRingAlpha=");
        sb.append(this.peakRingAlpha);
        sb.append(", peakGlowRadius=");
        return ErrorFactory.closeWith(sb, peakGlowRadius, ")");
    }
}
