/*
 * Marker interface for source items, with no members.
 */
package app.core;

public interface SourceItem {
}
