/*
 * Receives a click on one hourly item of the weather strip.
 */
package app.core;

public interface WeatherStripListener {
    void onItemClicked(HourlyWeatherItem item);
}
