package app.core;

/** Turns a failure into a future of a replacement value. */
public interface AsyncFallback {
    PendingResult apply(Throwable throwable);
}
