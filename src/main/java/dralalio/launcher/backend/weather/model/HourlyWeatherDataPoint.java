package dralalio.launcher.backend.weather.model;

/** One hour of a forecast: time in ms, temperature in degrees Celsius, precipitation in mm. */
public final class HourlyWeatherDataPoint {
    public final long time;
    public final float temperature;
    public final float precipitation;
    public final WeatherCondition condition;
    /** The temperature in degrees Fahrenheit. */
    public final kotlin.Lazy convertedTemperature;

    public HourlyWeatherDataPoint(long time, float temperature, float precipitation, WeatherCondition condition) {
        this.time = time;
        this.temperature = temperature;
        this.precipitation = precipitation;
        this.condition = condition;
        this.convertedTemperature = kotlin.LazyKt.lazy(() -> temperature * 9.0F / 5.0F + 32.0F);
    }

    public final WeatherCondition getCondition() {
        return this.condition;
    }
}
