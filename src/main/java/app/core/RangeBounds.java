/*
 * Empty interface that declares no members for implementations to provide.
 */
package app.core;

public interface RangeBounds {
}
