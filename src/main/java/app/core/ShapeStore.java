/*
 * Interface with no members; implementers take on no methods through it.
 */
package app.core;

public interface ShapeStore {
}
