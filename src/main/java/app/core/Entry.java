/*
 * A marker type with no members, for the rows that EntryTask inserts and updates.
 */
package app.core;

public interface Entry {
}
