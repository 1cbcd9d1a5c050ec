package app.core;

/** How failed tasks are retried. */
public interface RetryPolicy2 {
}
