package app.core;

/** Colour science constants of the sRGB viewing conditions. */
public abstract class ColorMath {
    /** D65 white point in XYZ. */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    /** XYZ to cone response (CAM16). */
    public static final float[][] XYZ_TO_RGB_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** Relative luminance Y of mid grey, L* 50. */
    public static float luminance() {
        return yFromLstar(50.0f);
    }

    public static float yFromLstar(float lstar) {
        float ft = (lstar + 16.0f) / 116.0f;
        float ft3 = ft * ft * ft;
        return (ft3 > 216.0f / 24389.0f ? ft3 : lstar / (24389.0f / 27.0f)) * 100.0f;
    }
}
