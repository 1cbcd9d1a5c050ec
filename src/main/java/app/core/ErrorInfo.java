package app.core;

/** A failure and the result to show for it. */
public final class ErrorInfo {
    public final Object result;

    public ErrorInfo(Object result) {
        this.result = result;
    }
}
