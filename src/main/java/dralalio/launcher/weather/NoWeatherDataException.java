package dralalio.launcher.weather;

/** No weather could be had for the location (no location, no server, or a bad answer). */
public final class NoWeatherDataException extends Exception {
    public NoWeatherDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
