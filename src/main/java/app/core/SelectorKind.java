/*
 * Two values; SINGLE has ordinal 0 and MULTIPLE has ordinal 1.
 */
package app.core;

public enum SelectorKind {
    SINGLE,
    MULTIPLE
}
