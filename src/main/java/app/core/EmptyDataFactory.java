package app.core;

/** Factory of empty data. */
public final class EmptyDataFactory {
}
