package app.core;

/** Gives the app's details to settings rows. */
public interface AppInfoProvider {
}
