package app.core;

/** Remote flags; none are fetched here, so each keeps its default. */
public final class FeatureFlags {
    /** Lets the user choose between device location and an entered one. */
    public static volatile boolean locationChoice;
    /** Lets device sensors (the hinge angle of foldables) be read. */
    public static volatile boolean sensorsEnabled = true;

    private FeatureFlags() {
    }
}
