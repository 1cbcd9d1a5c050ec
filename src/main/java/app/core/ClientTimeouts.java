package app.core;

import java.time.Duration;

/** Timeouts of the app's HTTP client (values not known from callers). */
public abstract class ClientTimeouts {
    public static final Duration CONNECT_TIMEOUT = Duration.ofSeconds(30);
    public static final Duration READ_TIMEOUT = Duration.ofSeconds(30);
}
