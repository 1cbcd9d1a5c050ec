/*
 * When called with a dialog, this two-argument callback asks the weather controller to notify the
 * callback held in a weak reference.
 */
package app.core;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 8: once the dialog shows, the controller reports the confirmed location to the callback. */
public final class ReferenceLambda implements Function2 {
    public final WeatherController controller;
    public final WeakReference reference;
    public final int kind;

    /**
     * The continuation argument is accepted but not stored.
     */
    public ReferenceLambda(WeatherController controller, WeakReference reference, Object continuation, int kind) {
        this.controller = controller;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        // Passes the weak reference itself rather than its referent, so notifyCallback resolves
        // it. Both invoke arguments are ignored.
        this.controller.notifyCallback(this.reference);
        return Unit.INSTANCE;
    }
}
