/*
 * Queues an effect on the composer; endComposition runs the queued effects in order.
 */
package app.core;

public final class SideEffects {
    private SideEffects() {
    }

    public static void schedule(ValueSupplier effect, SlotComposer composer) {
        composer.sideEffects.add(effect);
    }
}
