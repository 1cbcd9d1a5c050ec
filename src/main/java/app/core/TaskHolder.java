/*
 * Completes its Task with a value or an exception. The payload is written before the volatile
 * complete flag, so a reader that sees complete also sees it.
 */
package app.core;

public final class TaskHolder {
    public final Task result = new Task();

    public void setResult(Object value) {
        this.result.result = value;
        this.result.complete = true;
    }

    public void setException(Exception exception) {
        this.result.exception = exception;
        this.result.complete = true;
    }
}
