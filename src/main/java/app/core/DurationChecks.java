package app.core;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public abstract class DurationChecks {
    /** duration in milliseconds as OkHttp takes a timeout (checked: not negative, fits an int). */
    public static int toMillis(Duration duration) {
        return Util.checkDuration("timeout", duration.toMillis(), TimeUnit.MILLISECONDS);
    }
}
