package app.core;

/** A target that no callback of these dispatchers acts on. */
public final class UnsupportedTarget {
}
