package app.core;

/** The settings entry a settings dialog's button hands to its listener. */
public final class SettingsProvider {
}
