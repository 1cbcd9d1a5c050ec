/*
 * A CacheStrategy whose isCaching answer is always false.
 */
package app.core;

/** Caches nothing. */
public final class NoCacheStrategy implements CacheStrategy {
    @Override
    public final boolean isCaching() {
        return false;
    }
}
