/*
 * A singleton coroutine context element: its single INSTANCE is built with the static KEY, so a
 * context holding it can be queried by that key.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Context element marking coroutines that handle the widget's events. */
public final class EventKeys extends AbstractCoroutineContextElement {
    /**
     * KEY must be initialized before INSTANCE, because the private constructor passes KEY to the
     * superclass; swapping these lines would pass null.
     */
    public static final Key KEY = new Key();
    public static final EventKeys INSTANCE = new EventKeys();

    public static final class Key implements CoroutineContext.Key<EventKeys> {
    }

    private EventKeys() {
        super(KEY);
    }
}
