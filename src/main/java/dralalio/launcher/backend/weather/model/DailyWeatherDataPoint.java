package dralalio.launcher.backend.weather.model;

/** One day of a forecast: its start in ms, sunrise and sunset in seconds. */
public final class DailyWeatherDataPoint {
    public final long day;
    public final long sunrise;
    public final long sunset;
    public final DailyTemperatures temperatures;

    public DailyWeatherDataPoint(long day, long sunrise, long sunset) {
        this(day, sunrise, sunset, null);
    }

    public DailyWeatherDataPoint(long day, long sunrise, long sunset, DailyTemperatures temperatures) {
        this.day = day;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.temperatures = temperatures;
    }
}
