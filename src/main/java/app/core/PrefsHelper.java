/*
 * Declares no members and is used only as a type.
 */
package app.core;

public interface PrefsHelper {
}
