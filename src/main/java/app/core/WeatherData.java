/*
 * One place's forecast: its name, current weather, hourly and daily points, when it was made and
 * until when it holds. The fields are final, but the hourly and daily lists are the ones passed
 * in, not copies, so changes to them show here.
 */
package app.core;

import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

import java.util.ArrayList;
import java.util.List;

/** A forecast for one place: now, by hour and by day; times in ms. */
public final class WeatherData {
    public final String place;
    public final CurrentWeather current;
    public final ArrayList<HourlyWeatherDataPoint> hourly;
    public final List<DailyWeatherDataPoint> daily;
    /**
     * WeatherApi fills timestamp and validUntil by scaling the server's seconds to ms.
     */
    public final long timestamp;
    public final long validUntil;

    public WeatherData(String place, CurrentWeather current, ArrayList<HourlyWeatherDataPoint> hourly, List<DailyWeatherDataPoint> daily, long timestamp, long validUntil) {
        this.place = place;
        this.current = current;
        this.hourly = hourly;
        this.daily = daily;
        this.timestamp = timestamp;
        this.validUntil = validUntil;
    }
}
