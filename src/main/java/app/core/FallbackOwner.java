/*
 * Holds a FallbackHandler; ensureReady sets ready without touching uses, and calling it on a
 * handler that is already ready changes nothing.
 */
package app.core;

public final class FallbackOwner {
    public final FallbackHandler handler;

    public FallbackOwner(FallbackHandler handler) {
        this.handler = handler;
    }

    public static void ensureReady(FallbackHandler handler) {
        if (!handler.ready) {
            handler.ready = true;
        }
    }
}
