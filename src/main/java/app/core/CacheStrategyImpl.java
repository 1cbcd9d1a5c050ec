/*
 * Strategy that always reports caching as on.
 */
package app.core;

/** Caches responses. */
public final class CacheStrategyImpl implements CacheStrategy {
    @Override
    public final boolean isCaching() {
        return true;
    }
}
