package app.core;

/** How responses are cached. */
public interface CacheStrategy {
    boolean isCaching();
}
