/*
 * Raises the error for disposing or aborting the global snapshot.
 */
package app.core;

public abstract class SnapshotErrors {
    public static void fail() {
        // This always throws, so no call to fail ever returns normally.
        throw new IllegalStateException("Cannot dispose or abort the global snapshot");
    }
}
