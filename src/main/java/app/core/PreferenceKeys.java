/*
 * An interface in app.core that declares no members.
 */
package app.core;

public interface PreferenceKeys {
}
