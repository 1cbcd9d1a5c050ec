package app.core;

/** A value no callback of these dispatchers accepts. */
public final class UnsupportedValue {
}
