package app.core;

import dralalio.launcher.backend.weather.model.WeatherCondition;

/** The weather now: temperature in degrees Celsius, precipitation in mm per hour. */
public final class CurrentWeather {
    public final float temperature;
    public final float precipitation;
    public final WeatherCondition condition;

    public CurrentWeather(float temperature, float precipitation, WeatherCondition condition) {
        this.temperature = temperature;
        this.precipitation = precipitation;
        this.condition = condition;
    }
}
