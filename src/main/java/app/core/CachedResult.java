/*
 * Holds one value of any type, fixed at construction.
 */
package app.core;

public final class CachedResult {
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
    }
}
