/*
 * Callback that is told by a single boolean whether an operation succeeded.
 */
package app.core;

public interface PersistedCallback {
    void onResult(boolean success);
}
