package app.core;

public abstract class SizeSpec {
    /** Logs a value that has no entry. */
    public static void reportMissing(Object key) {
        CoroutineGuard.log("No entry for " + key);
    }
}
