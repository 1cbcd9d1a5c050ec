package app.core;

/**
 * This class declares no members and holds no state.
 */
public final class EmptyHolder {}
