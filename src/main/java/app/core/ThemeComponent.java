package app.core;

/** Theme component of the dependency module. */
public final class ThemeComponent {
}
