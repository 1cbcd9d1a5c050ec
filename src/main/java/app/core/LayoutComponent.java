package app.core;

/** Layout component of the dependency module. */
public final class LayoutComponent {
}
