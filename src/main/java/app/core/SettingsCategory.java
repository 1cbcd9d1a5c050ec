/*
 * The three categories a settings screen can report from getCategory.
 */
package app.core;

public enum SettingsCategory {
    ADVANCED,
    COMMUNITY,
    THEMES
}
