package dralalio.launcher.weather.location;

/** No location could be found; reason tells which source failed. */
public final class NoLocationException extends Exception {
    public final int reason;

    public NoLocationException(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }
}
