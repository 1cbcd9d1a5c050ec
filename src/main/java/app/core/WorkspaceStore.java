/*
 * An interface with no members of its own to implement.
 */
package app.core;

public interface WorkspaceStore {
}
