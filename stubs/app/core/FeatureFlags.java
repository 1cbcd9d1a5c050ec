// Stand-in for the remote-config service's flags, which can't be had here: no flag comes from a
// server; each reads by key what the program's remote-config stand-in (OnboardingSteps.remoteConfig)
// serves, its default included.
package app.core;

/** Remote flags. */
public final class FeatureFlags {
    /** Lets the user choose between device location and an entered one. */
    public static boolean locationChoice() {
        return Boolean.TRUE.equals(get("location_choice"));
    }

    /** Lets device sensors (the hinge angle of foldables) be read. */
    public static boolean sensorsEnabled() {
        return Boolean.TRUE.equals(get("sensors_enabled"));
    }

    /** Shows error details in a monospace font. */
    public static boolean monospaceEnabled() {
        return Boolean.TRUE.equals(get("monospace_enabled"));
    }

    private FeatureFlags() {
    }

    /** Remote values by key that differ from what RemoteConfig serves; none until set. */
    public static final java.util.Map<String, Object> values = new java.util.HashMap<>();

    public static Object get(String key) {
        synchronized (values) {
            return values.containsKey(key) ? values.get(key) : OnboardingSteps.remoteConfig.values.get(key);
        }
    }
}
