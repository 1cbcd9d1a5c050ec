/*
 * An empty interface: it declares no methods or constants.
 */
package app.core;

public interface PresenterArgs {
}
