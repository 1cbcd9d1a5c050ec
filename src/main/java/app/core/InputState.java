/*
 * Declares an empty marker interface; implementers need supply no methods.
 */
package app.core;

public interface InputState {
}
