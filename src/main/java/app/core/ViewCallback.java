/*
 * An empty marker interface; it declares no methods.
 */
package app.core;

public interface ViewCallback {
}
