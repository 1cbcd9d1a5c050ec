package app.core;

public interface SettingsProvider {
}
