/*
 * An interface that declares no members for implementers.
 */
package app.core;

public interface AttachTarget {
}
