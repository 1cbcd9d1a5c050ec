/*
 * Builds one RetryPolicy2 from x values, values and colours, passing 17 as well.
 */
package app.core;

public final class SeriesBundle {

    public final RetryPolicy2 series;

    public SeriesBundle(ValueSource xValues, ValueSource values, ColorSource colors) {
        this.series = new RetryPolicy2(xValues, values, colors, 17);
    }
}
