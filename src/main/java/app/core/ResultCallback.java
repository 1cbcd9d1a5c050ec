package app.core;

public interface ResultCallback {
    void dispatchPending(Object result);
}
