package app.core;

/** Icon component of the dependency module. */
public final class IconComponent {
}
