/*
 * Callback that receives the Exception of a failed operation.
 */
package app.core;

public interface FailureListener {
    void onFailure(Exception exception);
}
