/*
 * An interface that declares no methods; only its type can be used.
 */
package app.core;

public interface SettingsSource {
}
