package app.core;

/** One colour of the theme colour grid and its name. */
public final class ColorOption {
    public final int color;
    public final String label;

    public ColorOption(int color, String label) {
        this.color = color;
        this.label = label;
    }
}
