package app.core;

/** Search component of the dependency module. */
public final class SearchComponent {
}
