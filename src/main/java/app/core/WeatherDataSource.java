package app.core;

/** Where weather locations and forecasts come from. */
public interface WeatherDataSource {
}
