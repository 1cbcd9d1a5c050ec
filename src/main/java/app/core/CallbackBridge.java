/*
 * Adapts the BridgeBase callbacks: apply runs the given Mapper on the argument, and accept casts
 * its input to Payload and passes it to the inherited submit.
 */
package app.core;

public final class CallbackBridge extends BridgeBase {
    @Override
    public final Object apply(final Object function, final Object argument) {
        return ((Mapper) function).map(argument);
    }

    @Override
    public final void accept(final Object o) {
        final Payload payload = (Payload)o;
        this.submit(payload);
    }
}
