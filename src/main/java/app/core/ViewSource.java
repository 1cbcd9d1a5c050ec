/*
 * An empty marker interface that ViewProvider returns by value.
 */
package app.core;

public interface ViewSource {
}
