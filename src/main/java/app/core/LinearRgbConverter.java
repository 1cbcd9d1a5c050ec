/*
 * Static conversions between linear and gamma-encoded sRGB values. Each one uses a straight-line
 * segment near zero, so encodeGamma(0.001) gives 0.01292.
 */
package app.core;

/** sRGB transfer function. */
public final class LinearRgbConverter {
    private LinearRgbConverter() {
    }

    public static double encodeGamma(double linear) {
        return linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
    }

    public static double decodeGamma(double encoded) {
        return encoded <= 0.04045 ? encoded / 12.92 : Math.pow((encoded + 0.055) / 1.055, 2.4);
    }
}
