/*
 * Enum with the single constant NONE, so every value of this type is NONE.
 */
package app.core;

public enum ReferenceMode {
    NONE
}
