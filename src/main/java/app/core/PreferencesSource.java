package app.core;

/** The source of the preferences. */
public interface PreferencesSource {
}
