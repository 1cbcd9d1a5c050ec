/*
 * Carries the settings controller a screen works with; the reference never changes.
 */
package app.core;

public final class ScreenHolder {
    public final SettingsController settings;

    public ScreenHolder(SettingsController settings) {
        this.settings = settings;
    }
}
