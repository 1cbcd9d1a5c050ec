package app.core;

/**
 * A font's glyph heights relative to the reference font: all letters, capitals, digits. The tables
 * hold the reference font's glyph heights (px at 100 px text size) for A-Z, a-z and 0-9.
 */
public final class FontMetricRatios {
    public static final int[] UPPER = {72, 72, 73, 72, 72, 72, 73, 72, 72, 72, 72, 72, 72, 72, 73, 72, 73, 72, 73, 72, 73, 72, 72, 72, 72, 72};
    public static final int[] LOWER = {54, 76, 54, 76, 54, 77, 54, 76, 74, 74, 76, 76, 54, 54, 54, 54, 54, 54, 54, 66, 53, 53, 53, 53, 53, 53};
    public static final int[] DIGIT = {73, 72, 73, 73, 72, 72, 73, 72, 73, 73};

    public final float letterRatio;
    public final float upperRatio;
    public final float digitRatio;

    public FontMetricRatios(float letterRatio, float upperRatio, float digitRatio) {
        this.letterRatio = letterRatio;
        this.upperRatio = upperRatio;
        this.digitRatio = digitRatio;
    }
}
