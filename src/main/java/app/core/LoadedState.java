package app.core;

/** A finished load: its result and, when it failed, the error. */
public final class LoadedState {
    public final Object result;
    public final ErrorInfo errorInfo;

    public LoadedState(Object result, ErrorInfo errorInfo) {
        this.result = result;
        this.errorInfo = errorInfo;
    }
}
