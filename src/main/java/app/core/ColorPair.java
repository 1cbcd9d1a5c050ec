package app.core;

/** A lightness and saturation to build a colour with. */
public final class ColorPair {
    public final double lightness;
    public final double saturation;

    public ColorPair(double lightness, double saturation) {
        this.lightness = lightness;
        this.saturation = saturation;
    }
}
