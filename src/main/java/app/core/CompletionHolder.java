package app.core;

/** The end of a service: its lock, the failure it ended with and its status. */
public final class CompletionHolder {
    public final Object lock = new Object();
    public Throwable failure;
    public final StatusData statusData = new StatusData();
}
