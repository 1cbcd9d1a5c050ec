package app.core;

/** Pager component of the dependency module. */
public final class PagerComponent {
}
