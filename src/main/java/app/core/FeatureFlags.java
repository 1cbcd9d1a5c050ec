package app.core;

/** Remote flags; none are fetched here, so each keeps its default. */
public final class FeatureFlags {
    /** Lets the user choose between device location and an entered one. */
    public static volatile boolean locationChoice;
    public static volatile boolean monospaceEnabled = true;

    private FeatureFlags() {
    }
}
