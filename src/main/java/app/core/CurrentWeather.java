package app.core;

import dralalio.launcher.backend.weather.model.WeatherCondition;

/** The weather now: temperature in degrees Celsius, precipitation in mm per hour. */
public final class CurrentWeather {
    public final float temperature;
    public final float precipitation;
    public final WeatherCondition condition;
    /** The condition's icon (0 when unknown), and whether precipitation is worth showing (wet conditions). */
    public final int iconRes;
    public final boolean showPrecipitation;

    public CurrentWeather(float temperature, float precipitation, WeatherCondition condition) {
        this.temperature = temperature;
        this.precipitation = precipitation;
        this.condition = condition;
        Integer icon = condition != null ? WeatherFormatter.getIconRes(condition) : null;
        this.iconRes = icon != null ? icon : 0;
        this.showPrecipitation = condition != null && WeatherFormatter.getCategory(condition) != 1;
    }
}
