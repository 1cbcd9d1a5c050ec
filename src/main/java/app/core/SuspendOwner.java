/*
 * Declares a suspending call with one argument, a boolean flag and a continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendOwner {
    Object execute(Object arg, boolean flag, Continuation continuation);
}
