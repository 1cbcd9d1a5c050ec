/*
 * Theme and text-span helpers. The nine RangeSpec constants each pair two IndexedBound indices.
 * The span setter drops earlier spans of the same class on the exact range before adding the new
 * one. A lookup returns a theme attribute's resource id.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;

public abstract class ThemeSpanUtils {
    public static final RangeSpec primaryRange = new RangeSpec(new IndexedBound(4), new IndexedBound(21));
    public static final RangeSpec secondaryRange = new RangeSpec(new IndexedBound(5), new IndexedBound(6));
    public static final RangeSpec tertiaryRange = new RangeSpec(new IndexedBound(7), new IndexedBound(8));
    public static final RangeSpec quaternaryRange = new RangeSpec(new IndexedBound(9), new IndexedBound(10));
    public static final RangeSpec quinaryRange = new RangeSpec(new IndexedBound(11), new IndexedBound(12));
    public static final RangeSpec senaryRange = new RangeSpec(new IndexedBound(13), new IndexedBound(14));
    public static final RangeSpec septenaryRange = new RangeSpec(new IndexedBound(15), new IndexedBound(16));
    public static final RangeSpec octonaryRange = new RangeSpec(new IndexedBound(17), new IndexedBound(18));
    public static final RangeSpec nonaryRange = new RangeSpec(new IndexedBound(19), new IndexedBound(20));

    // Replaces an identical span of the same type on the same range before setting the new one
    public static void setExclusiveSpan(SpannableStringBuilder ssb, Object span, int start, int end) {
        Class<?> spanClass = span.getClass();
        Object[] spans = ssb.getSpans(start, end, spanClass);
        int index = 0;

        // The loop walks the array that getSpans returned, so removing spans from ssb does not
        // disturb it. Overlapping spans with other bounds, or with flags other than 33, stay in
        // place.
        for (int count = spans.length; index < count; ++index) {
            Object spanAtIndex = spans[index];
            if (ssb.getSpanStart(spanAtIndex) == start && ssb.getSpanEnd(spanAtIndex) == end && ssb.getSpanFlags(spanAtIndex) == 33) {
                ssb.removeSpan(spanAtIndex);
            }
        }

        ssb.setSpan(span, start, end, 33);
    }

    public static int resolveThemeAttribute(Context context, int attr) {
        // Reads attr from the platform Animation_Activity style. getResourceId gives -1 when the
        // style does not define the attribute, and recycle releases the TypedArray once the id has
        // been read.
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }
}
