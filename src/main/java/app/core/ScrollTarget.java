package app.core;

/**
 * Marker type for scroll targets; it declares no methods.
 */
public interface ScrollTarget {
}
