/*
 * Empty marker interface; implementers take on no methods.
 */
package app.core;

public interface ActionRequest {
}
