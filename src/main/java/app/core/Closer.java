package app.core;

import java.io.Closeable;

public final class Closer {
    private Closer() {
    }

    /** Closes closeable after cause was thrown; a failure to close is added to cause as suppressed. */
    public static void addSuppressed(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
