package app.core;

/** A permission whose state gates an option (e.g. notification access for the music app). */
public interface Permissions extends StateHolder {
}
