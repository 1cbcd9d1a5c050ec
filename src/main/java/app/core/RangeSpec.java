/*
 * Holds the start and end bounds of a range together with a formatter that shows its values as
 * text.
 */
package app.core;

public final class RangeSpec {
    public final IndexedBound start;
    public final IndexedBound end;
    /** Shows a value of the range as text: whole numbers without decimals. */
    public final ValueFormatter formatter = new ValueFormatter();

    public static final class ValueFormatter {
        public final String format(Object value) {
            // A number whose double equals its rounded value counts as whole, so 3.0 shows as 3
            // and 2.5 as 2.5. NaN and non-numbers fall through to String.valueOf.
            if (value instanceof Number && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
                return String.valueOf(((Number) value).longValue());
            }
            return String.valueOf(value);
        }
    }

    public RangeSpec(IndexedBound start, IndexedBound end) {
        this.start = start;
        this.end = end;
    }
}
