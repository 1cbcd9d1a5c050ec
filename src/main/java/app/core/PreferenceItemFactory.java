package app.core;

/** Makes settings rows. */
public interface PreferenceItemFactory {
}
