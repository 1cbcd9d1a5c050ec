/*
 * Declares only invoke, which takes three untyped arguments, returns one untyped result, and has
 * no continuation parameter.
 */
package app.core;

/** Three-argument function. */
public interface SuspendTriFunction {
    Object invoke(Object first, Object second, Object third);
}
