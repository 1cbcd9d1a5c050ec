package app.core;

/**
 * Holds a single function for later use.
 */
public final class ValueHolder4 implements ValueSource {
    public final SuspendTriFunction suspendTriFunction;

    public ValueHolder4(SuspendTriFunction suspendTriFunction) {
        this.suspendTriFunction = suspendTriFunction;
    }
}
