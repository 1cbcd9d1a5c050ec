/*
 * Declares no methods; only the type itself can be referenced.
 */
package app.core;

public interface SettingsStore {
}
