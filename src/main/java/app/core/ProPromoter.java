/*
 * An interface with no members; it is used as a type.
 */
package app.core;

public interface ProPromoter {
}
