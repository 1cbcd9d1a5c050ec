/*
 * A single method that takes an action and a Continuation and returns a cached value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ValueCache {
    Object getCachedValue(Function1 action, Continuation continuation);
}
