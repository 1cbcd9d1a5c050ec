/*
 * Three ordered levels; ordinal() goes from 0 for LOW to 2 for HIGH.
 */
package app.core;

public enum SelectorLevel {
    LOW,
    MEDIUM,
    HIGH
}
