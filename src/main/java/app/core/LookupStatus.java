/*
 * The two states of a lookup, INITIAL and DONE.
 */
package app.core;

public enum LookupStatus {
    INITIAL,
    DONE
}
