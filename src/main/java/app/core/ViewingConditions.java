/*
 * Computes one default set of color appearance viewing conditions at class load from ColorMath's
 * luminance, white point and XYZ-to-RGB matrix. The adapting luminance drives the degree of
 * adaptation and the luminance factor fl. Together these scale the white point's RGB into the
 * achromatic response stored in SRGB.
 */
package app.core;

/** Viewing conditions for color appearance calculations; {@link #SRGB} holds the default set. */
public final class ViewingConditions {
    public static final ViewingConditions SRGB;
    public final float achromaticResponse;
    public final float backgroundRatio;
    public final float c;
    public final float[] discountedRgb;
    public final float fl;
    public final float flRoot;
    public final float nbb;
    public final float ncb;
    public final float nc;
    public final float z;

    public ViewingConditions(
            float backgroundRatio, float achromaticResponse, float nbb, float ncb, float c, float nc, float[] discountedRgb, float fl, float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.discountedRgb = discountedRgb;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static {
        // Adapting luminance: 200 / PI * luminance() / 100.
        float adaptingLuminance = (float) (ColorMath.luminance() * 63.66197723675813 / 100.0);
        float[] whitePoint = ColorMath.WHITE_POINT;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[][] toRgb = ColorMath.XYZ_TO_RGB_MATRIX;

        // White point converted to the RGB space of the matrix.
        float[] row0 = toRgb[0];
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = toRgb[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = toRgb[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];

        // Degree of adaptation, clamped to [0, 1].
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if (degree > 1.0) {
            degree = 1.0F;
        } else if (degree < 0.0) {
            degree = 0.0F;
        }

        // At degree 1 a channel gets 100 divided by its white value, so an rW of 100 gives 1; at
        // degree 0 every channel gets 1.
        float[] rgbD = {
                100.0F / rW * degree + 1.0F - degree,
                100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree};

        // Luminance-level adaptation factor.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;

        // n becomes backgroundRatio. Both z and nbb derive from it, and nbb is also passed as ncb.
        float n = ColorMath.luminance() / whitePoint[1];
        float z = (float) Math.sqrt(n) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(n, 0.2);

        float[] rgbAFactors = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        // Each compressed value rises toward 400 as its factor grows, because the denominator adds
        // 27.13.
        float[] rgbA = {
                rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F),
                rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F),
                400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        float aw = (rgbA[2] * 0.05F + (rgbA[0] * 2.0F + rgbA[1])) * nbb;

        // The arguments follow the constructor's order, not the field order: n, aw, nbb twice, c
        // of 0.69, nc of 1.0, rgbD, fl, the fourth root of fl, then z.
        SRGB = new ViewingConditions(n, aw, nbb, nbb, 0.69F, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
