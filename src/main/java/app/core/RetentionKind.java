/*
 * Declares two enum constants, whose ordinals follow declaration order: 0 and 1.
 */
package app.core;

public enum RetentionKind {
    RETENTION_EVENTS,
    SET_AS_DEFAULT
}
