package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class NotificationIds {
    /** Ids for parsed notifications whose record has none. */
    public static final AtomicLong counter = new AtomicLong(1);

    private NotificationIds() {}
}
