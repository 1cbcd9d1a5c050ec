/*
 * Empty key class with no state, so two instances are equal only when they are the same object.
 */
package app.core;

public final class PointerKey {
}
