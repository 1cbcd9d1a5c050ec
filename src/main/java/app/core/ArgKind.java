/*
 * Enum with a single constant, DEFAULT.
 */
package app.core;

public enum ArgKind {
    DEFAULT
}
