/*
 * Callback that maps one value to another through convert.
 */
package app.core;

public interface LayoutInfoCallback {
    Object convert(Object value);
}
