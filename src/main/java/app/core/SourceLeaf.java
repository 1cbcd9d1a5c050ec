/*
 * Marker interface for leaf children held inside a SourceGroup.
 */
package app.core;

public interface SourceLeaf {
}
