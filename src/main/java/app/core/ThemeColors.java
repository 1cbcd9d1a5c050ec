/*
 * Holds two long-packed colours, one for a track and one for progress.
 */
package app.core;

public final class ThemeColors {
    public final long trackColor;
    public final long progressColor;

    public ThemeColors(long trackColor, long progressColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
    }
}
