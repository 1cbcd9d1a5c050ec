/*
 * A single coroutine context element that coroutine code finds by looking up KEY in its context.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Context element marking coroutines that update the widget's tags. */
public final class ScreenTags extends AbstractCoroutineContextElement {
    /**
     * Created before INSTANCE so that the constructor below passes a non-null key to the
     * superclass.
     */
    public static final Key KEY = new Key();
    public static final ScreenTags INSTANCE = new ScreenTags();

    public static final class Key implements CoroutineContext.Key<ScreenTags> {
    }

    private ScreenTags() {
        super(KEY);
    }
}
