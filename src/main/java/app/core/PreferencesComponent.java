package app.core;

/** Preferences component of the dependency module. */
public final class PreferencesComponent implements PreferencesSource {
}
