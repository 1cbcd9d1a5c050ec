// Stand-in for the remote-config service's flags, which can't be had here: no flag comes from a
// server; each reads what the remote-config stand-in (RemoteConfig) serves, else its default.
package app.core;

/** Remote flags. */
public final class FeatureFlags {
    /** Lets the user choose between device location and an entered one. */
    public static volatile boolean locationChoice;
    /** Lets device sensors (the hinge angle of foldables) be read. */
    public static volatile boolean sensorsEnabled = true;
    /** Shows error details in a monospace font. */
    public static volatile boolean monospaceEnabled = true;

    private FeatureFlags() {
    }

    /** Remote values by key that differ from what RemoteConfig serves; none until set. */
    public static final java.util.Map<String, Object> values = new java.util.HashMap<>();

    public static Object get(String key) {
        synchronized (values) {
            return values.containsKey(key) ? values.get(key) : new RemoteConfig().values.get(key);
        }
    }
}
