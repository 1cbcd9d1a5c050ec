/*
 * Immutable holder for a colour's red, green and blue values as doubles.
 */
package app.core;

/** Linear-light sRGB colour, channels 0 to 1. */
public final class LinearRgbColor {
    public final double red;
    public final double green;
    public final double blue;

    public LinearRgbColor(double red, double green, double blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
