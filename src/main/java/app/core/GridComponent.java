package app.core;

/** Grid component of the dependency module. */
public final class GridComponent {
}
