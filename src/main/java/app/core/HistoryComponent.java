package app.core;

/** History component of the dependency module. */
public final class HistoryComponent {
}
