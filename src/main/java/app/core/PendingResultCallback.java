/*
 * Callback interface through which a pending result object is dispatched.
 */
package app.core;

public interface PendingResultCallback {
    void dispatchPending(Object result);
}
