/*
 * A marker interface with no members, implemented by UnitSettingsImpl.
 */
package app.core;

public interface UnitSettings {
}
