/*
 * Holds the Throwable of a failed outcome.
 */
package app.core;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
