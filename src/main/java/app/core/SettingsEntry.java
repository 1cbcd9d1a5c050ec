/*
 * Wraps one ScreenAction in a final field set by the constructor.
 */
package app.core;

public final class SettingsEntry {
    public final ScreenAction action;

    public SettingsEntry(ScreenAction action) {
        this.action = action;
    }
}
