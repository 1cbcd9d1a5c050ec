/*
 * Declares no members, so implementers gain only the type.
 */
package app.core;

public interface CallbackTarget {
}
