package dralalio.launcher.backend.weather.model;

/** A weather condition: its text, its weather id (800 clear sky etc.) and its icon code. */
public final class WeatherCondition {
    public final String description;
    public final int id;
    public final String icon;

    public WeatherCondition(String description, int id, String icon) {
        this.description = description;
        this.id = id;
        this.icon = icon;
    }
}
