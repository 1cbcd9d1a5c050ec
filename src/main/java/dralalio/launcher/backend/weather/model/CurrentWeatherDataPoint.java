package dralalio.launcher.backend.weather.model;

/** Current weather data point; DefaultProvider reads its Companion. */
public final class CurrentWeatherDataPoint {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
