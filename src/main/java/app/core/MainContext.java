package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Context element marking coroutines that update the widget's main content. */
public final class MainContext extends AbstractCoroutineContextElement {
    public static final Key KEY = new Key();
    public static final MainContext INSTANCE = new MainContext();

    public static final class Key implements CoroutineContext.Key<MainContext> {
    }

    private MainContext() {
        super(KEY);
    }
}
