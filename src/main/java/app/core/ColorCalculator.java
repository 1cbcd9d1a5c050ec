/*
 * Holds a color as OKLCH lightness, chroma and hue and turns it into a packed opaque sRGB int.
 * toArgb first checks the ranges. It then converts through Oklab and LMS to linear RGB and halves
 * a chroma interval until the color fits the gamut, building each trial with copy. clampChroma and
 * clampLightness also build changed colors through copy and return the same instance when nothing
 * changes. Equality and hashing compare the three doubles with Double semantics.
 */
package app.core;

import java.util.Arrays;

import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class ColorCalculator {
    /**
     * toArgb accepts lightness from 0 to 1, chroma from 0 to 0.37 and hue from 0 to 360 degrees; a
     * NaN in any of them fails its check.
     */
    public final double chroma;
    public final double hue;
    public final double lightness;

    public static final OklchCompanion Companion = new OklchCompanion();

    public ColorCalculator(double lightness, double chroma, double hue) {
        this.lightness = lightness;
        this.chroma = chroma;
        this.hue = hue;
    }

    // Each set bit of mask takes the matching component (1 lightness, 2 chroma, 4 hue) from color
    public static ColorCalculator copy(ColorCalculator color, double lightness, double chroma, double hue, int mask) {
        double newLightness = (mask & 1) != 0 ? color.lightness : lightness;
        double newChroma = (mask & 2) != 0 ? color.chroma : chroma;
        double newHue = (mask & 4) != 0 ? color.hue : hue;
        return new ColorCalculator(newLightness, newChroma, newHue);
    }

    public final int toArgb() {
        if (0.0 <= this.lightness && this.lightness <= 1.0 && 0.0 <= this.chroma && this.chroma <= 0.37 && 0.0 <= this.hue && this.hue <= 360.0) {
            // Bisects the chroma until the color fits into the sRGB gamut
            ColorCalculator current = this;
            double lowChroma = 0.0;
            double highChroma = this.chroma;
            // Invariant: highChroma is the lowest chroma tried that fell outside the gamut (or the
            // starting chroma), and lowChroma is the highest that fit. The first pass tests the
            // color as given; if it fits, highChroma minus a is 0 and it returns at once. Example:
            // chroma 0.3 out of gamut sets high to 0.3 and tries 0.15; if that fits, low becomes
            // 0.15 and the next try is 0.225, and so on until a fitting trial lies within 0.0001
            // of high.
            while (true) {
                double a = current.chroma;
                double l2 = current.lightness;
                double h2 = current.hue;
                // Hue in degrees turns chroma into the Oklab a and b axes; the next lines map to
                // LMS, cube each value and mix the cubes into linear sRGB.
                double a2 = a * Math.cos(Math.toRadians(h2));
                double b = a * Math.sin(Math.toRadians(h2));
                double l3 = l2 + (0.3963377774 * a2) + (0.2158037573 * b);
                double m = l2 - (a2 * 0.1055613458) - (b * 0.0638541728);
                double s = l2 - (a2 * 0.0894841775) - (b * 1.291485548);
                double l4 = l3 * l3 * l3;
                double m2 = m * m * m;
                double s2 = s * s * s;
                double r = (4.0767416621 * l4) - (3.3077115913 * m2) + (0.2309699292 * s2);
                double g = (-1.2684380046 * l4) + (2.6097574011 * m2) - (0.3413193965 * s2);
                double b2 = (-0.0041960863 * l4) - (0.7034186147 * m2) + (1.707614701 * s2);
                Integer argb = null;
                LinearRgbColor linear;
                // Any channel outside 0 to 1 means the trial is out of gamut, so linear and argb
                // stay null.
                if (!(0.0 <= r && r <= 1.0) || !(0.0 <= g && g <= 1.0) || !(0.0 <= b2 && b2 <= 1.0)) {
                    linear = null;
                } else {
                    linear = new LinearRgbColor(r, g, b2);
                }
                if (linear != null) {
                    double red = LinearRgbConverter.encodeGamma(linear.red);
                    double green = LinearRgbConverter.encodeGamma(linear.green);
                    double blue = LinearRgbConverter.encodeGamma(linear.blue);
                    // Each gamma-encoded channel is scaled to 0 to 255, rounded and clamped, so
                    // 1.0 gives 255. Alpha is always 0xff, with red in bits 16 to 23, green in 8
                    // to 15 and blue in 0 to 7.
                    int red8 = RangesKt.coerceIn(MathKt.roundToInt(red * 255.0), 0, 255);
                    int green8 = RangesKt.coerceIn(MathKt.roundToInt(green * 255.0), 0, 255);
                    int blue8 = RangesKt.coerceIn(MathKt.roundToInt(blue * 255.0), 0, 255);
                    argb = Integer.valueOf(0xff000000 | (red8 << 16) | (green8 << 8) | blue8);
                }
                if (argb != null) {
                    // Returns only for a color that fits and lies within 0.0001 of the failing
                    // bound, so the result keeps as much chroma as the bisection finds.
                    if (highChroma - a < 0.0001) {
                        return argb.intValue();
                    }
                    lowChroma = a;
                } else {
                    highChroma = a;
                }
                // Mask 5 keeps lightness and hue from this and takes only the midpoint chroma.
                current = copy(this, 0.0, (highChroma + lowChroma) / 2.0, 0.0, 5);
            }
        } else {
            // Reports only the first out-of-range component, checked in the order lightness,
            // chroma, hue, and returns 0, which is transparent black.
            if (0.0 <= this.lightness && this.lightness <= 1.0) {
                if (0.0 <= this.chroma && this.chroma <= 0.37) {
                    ListSizeGuard.reportInvalid(this.hue, "hue ");
                    return 0;
                } else {
                    ListSizeGuard.reportInvalid(this.chroma, "chroma ");
                    return 0;
                }
            } else {
                ListSizeGuard.reportInvalid(this.lightness, "lightness ");
                return 0;
            }
        }
    }

    public final boolean isDark() {
        // Lightness below 0.25 counts as dark.
        return this.lightness < 0.25;
    }

    public final boolean isChromaTooHigh() {
        // True when chroma is under the threshold, which is 0.04 for lightness below 0.15 and
        // 0.028 otherwise. With chroma 0.03, lightness 0.1 gives true and lightness 0.5 gives
        // false.
        double threshold = this.lightness < 0.15 ? 0.04 : 0.028;
        return this.chroma < threshold;
    }

    public final ColorCalculator clampChroma(double maxChroma) {
        // Kotlin's coerceIn throws IllegalArgumentException for an empty range, so a negative or
        // NaN maxChroma fails here.
        Number n = (Number) RangesKt.coerceIn(Double.valueOf(this.chroma), RangesKt.rangeTo(0.0, maxChroma));
        double m = n.doubleValue();
        if (m == this.chroma) {
            return this;
        }
        // Mask 5 replaces only chroma, keeping lightness and hue.
        return copy(this, 0.0, m, 0.0, 5);
    }

    public final ColorCalculator clampLightness(ClosedFloatingPointRange<Double> range) {
        // coerceIn throws IllegalArgumentException when the range is empty, for example when its
        // start is above its end.
        Number n = (Number) RangesKt.coerceIn(Double.valueOf(this.lightness), range);
        double m = n.doubleValue();
        if (m == this.lightness) {
            return this;
        }
        // Mask 6 replaces only lightness, keeping chroma and hue.
        return copy(this, m, 0.0, 0.0, 6);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorCalculator)) {
            return false;
        }
        ColorCalculator that = (ColorCalculator) other;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches the
        // Double.hashCode values used in hashCode.
        int value = Double.compare(this.lightness, that.lightness);
        if (value != 0) {
            return false;
        }
        int value2 = Double.compare(this.chroma, that.chroma);
        if (value2 != 0) {
            return false;
        }
        return Double.compare(this.hue, that.hue) == 0;
    }

    @Override
    public final int hashCode() {
        return (((Double.hashCode(this.lightness) * 31) + Double.hashCode(this.chroma)) * 31) + Double.hashCode(this.hue);
    }

    @Override
    public final String toString() {
        // Lightness shows as a percent with one decimal, chroma with three decimals and hue
        // rounded, so 0.625, 0.1, 250.4 gives Oklch(l≈62.5%, c≈0.100, h≈250°). Formatting uses the
        // default locale, and roundToInt throws on a NaN hue.
        return String.format("Oklch(l≈%.1f%%, c≈%.3f, h≈%d°)", Arrays.copyOf(new Object[]{Double.valueOf(this.lightness * 100.0), Double.valueOf(this.chroma), Integer.valueOf(MathKt.roundToInt(this.hue))}, 3));
    }
}
