package app.core;

/** How much a font is scaled overall, in the alphabet and in the clock. */
public final class FontScaleMetadata {
    public final float scale;
    public final float alphabetScale;
    public final float clockScale;

    public FontScaleMetadata(float scale, float alphabetScale, float clockScale) {
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }
}
