package app.core;

/** Analytics event names; AnalyticsEvents.log extends its Companion. */
public final class EventKey {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
