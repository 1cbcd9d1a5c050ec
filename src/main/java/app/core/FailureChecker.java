package app.core;

/** Tells whether errors are reported instead of results. */
public interface FailureChecker {
    boolean isEnabled();
}
