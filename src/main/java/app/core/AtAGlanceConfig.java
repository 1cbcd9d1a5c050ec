/*
 * Immutable date and weather flags; toString prints both in data-class form.
 */
package app.core;

/** The at-a-glance settings a theme carries. */
public final class AtAGlanceConfig {
    public final boolean showDate;
    public final boolean showWeather;

    public AtAGlanceConfig(boolean showDate, boolean showWeather) {
        this.showDate = showDate;
        this.showWeather = showWeather;
    }

    @Override
    public String toString() {
        return "AtAGlanceConfig(showDate=" + this.showDate + ", showWeather=" + this.showWeather + ")";
    }
}
