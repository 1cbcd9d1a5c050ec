/*
 * Interface with no members; it adds no methods to implementers.
 */
package app.core;

public interface SheetConfig {
}
