package app.core;

/** A named hue in degrees. */
public final class HueEntry {
    public final double hue;
    public final String label;

    public HueEntry(double hue, String label) {
        this.hue = hue;
        this.label = label;
    }
}
