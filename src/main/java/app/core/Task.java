package app.core;

/** Result of a submitted callable: its value, or the failure it threw. */
public final class Task {
    public volatile boolean complete;
    public volatile Object result;
    public volatile Exception exception;
}
