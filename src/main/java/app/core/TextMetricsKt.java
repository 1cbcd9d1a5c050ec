/*
 * Estimates how a typeface's glyph heights compare with fixed reference heights for uppercase
 * letters, lowercase letters and digits. measureFont measures each range with one Paint via
 * sumScaledHeights, which adds up a clamped ratio per character, then averages those sums into a
 * FontMetricRatios.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Iterator;

import kotlin.ranges.CharRange;
import kotlin.ranges.RangesKt;

public final class TextMetricsKt {
    public static FontMetricRatios measureFont(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        // Bounds are measured at size 100, so the reference heights are compared against glyph
        // heights at that size.
        paint.setTextSize(100.0f);
        CharRange upper = new CharRange('A', 'Z');
        double upperAscender = sumScaledHeights(upper, paint, FontMetricRatios.UPPER);
        int upperSize = CharRanges.size(upper);
        CharRange lower = new CharRange('a', 'z');
        double lowerAscender = sumScaledHeights(lower, paint, FontMetricRatios.LOWER);
        int lowerSize = CharRanges.size(lower);
        CharRange digit = new CharRange('0', '9');
        double digitAscender = sumScaledHeights(digit, paint, FontMetricRatios.DIGIT);
        int digitSize = CharRanges.size(digit);
        // The lowercase average pools both letter ranges, dividing by 52 characters, while the
        // uppercase and digit averages divide by 26 and 10.
        double avgLower = (lowerAscender + upperAscender) / (lowerSize + upperSize);
        double avgUpper = upperAscender / upperSize;
        double avgDigit = digitAscender / digitSize;
        return new FontMetricRatios((float) avgLower, (float) avgUpper, (float) avgDigit);
    }

    public static double sumScaledHeights(CharRange charRange, Paint paint, int[] referenceHeights) {
        // Each character needs exactly one reference height, indexed by its offset from the
        // range's first character.
        if (!(referenceHeights.length == CharRanges.size(charRange))) {
            throw new IllegalArgumentException(("Expected " + CharRanges.size(charRange) + " reference heights for " + charRange + ", got " + referenceHeights.length).toString());
        }
        Rect bounds = new Rect();
        Iterator<Character> it = charRange.iterator();
        double sum = 0.0d;
        while (it.hasNext()) {
            char first = it.next().charValue();
            paint.getTextBounds(String.valueOf((char) first), 0, 1, bounds);
            // Uses the larger of the distances above and below the baseline; for a positive
            // reference, an empty glyph (0) gives an infinite ratio that the clamp turns into
            // 1.35.
            int max = Math.max(Math.abs(bounds.top), Math.abs(bounds.bottom));
            int index = first - charRange.getFirst();
            double rawScale = (double) referenceHeights[index] / max;
            // Example: reference 80 over a measured 70 gives about 1.14 and is kept, while 50 over
            // 70 gives about 0.71 and is raised to 0.75.
            double clamped = RangesKt.coerceIn(rawScale, 0.75d, 1.35d);
            sum += clamped;
        }
        return sum;
    }
}
