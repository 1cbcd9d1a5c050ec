package app.core;

/**
 * Has no fields or methods and carries no state.
 * This class declares no members and holds no state.
 */
public final class EmptyHolder {
}
