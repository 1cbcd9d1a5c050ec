package app.core;

/**
 * One chart series: its x values, values and colors.
 */
public final class RetryPolicy2 {
    public final ValueSource xValues;
    public final ValueSource values;
    public final ColorSource colors;

    public RetryPolicy2(ValueSource xValues, ValueSource values, ColorSource colors, int defaults) {
        this.xValues = xValues;
        this.values = values;
        this.colors = colors;
    }
}
