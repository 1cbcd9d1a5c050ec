/*
 * Interface with one check, isPlaceholder, that list entries answer.
 */
package app.core;

public interface ListEntry {
    boolean isPlaceholder();
}
