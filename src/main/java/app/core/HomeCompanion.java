package app.core;

/** HomeActivity's companion. */
public final class HomeCompanion {
}
