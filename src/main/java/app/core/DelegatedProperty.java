/*
 * Declares no members; DelegatedPropertyRef implements it as a marker type.
 */
package app.core;

public interface DelegatedProperty {
}
