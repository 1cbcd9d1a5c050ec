package app.core;

/** Remote flags; none are fetched here, so each keeps its default. */
public final class FeatureFlags {
    /** Lets the user choose between device location and an entered one. */
    public static volatile boolean locationChoice;
    /** Lets device sensors (the hinge angle of foldables) be read. */
    public static volatile boolean sensorsEnabled = true;

    private FeatureFlags() {
    }

    /** Remote values by key; none are fetched here, so every value is absent until set. */
    public static final java.util.Map<String, Object> values = new java.util.HashMap<>();

    public static Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }
}
